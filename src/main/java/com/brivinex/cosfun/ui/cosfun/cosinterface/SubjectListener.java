package com.brivinex.cosfun.ui.cosfun.cosinterface;

/**
 * The subject keeps a list of observers and sends each notification to every one added.
 */
public interface SubjectListener {
    /**
     * 添加监听对象
     *
     * @param observer
     */
    void add(ObserverListener observer);

    /**
     * 移除监听对象
     *
     * @param observer
     */
    void remove(ObserverListener observer);

    /**
     * 通知更新UI
     *
     * @param eventType  事件类型。
     * @param value      数量统计
     * @param sureCancel 确认或者否认
     */
    void notifyObserver(int eventType, int value, int sureCancel);
}
