package com.brivinex.cosfun.app;

/**
 * 提示框确认后的回调, 参数为所操作的对象 id
 */
public interface DialogListener {
    void clickDialog(long workId);
}
