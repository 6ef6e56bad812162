package com.brivinex.cosfun.callback;

/**
 * Supplies the request code and permission list for one request, plus callbacks for success or
 * failure.
 */
public interface PermissionInterface {

    /**
     * 获取请求权限的 requestCode
     *
     * @return 请求权限的 requestCode
     */
    int getPermissionsRequestCode();

    /**
     * 获取权限数组
     *
     * @return String[]  权限数组
     */
    String[] getPermissions();

    /**
     * 请求权限成功回调方法
     */
    void requestPermissionsSuccess();

    /**
     * 请求权限失败回调方法
     */
    void requestPermissionsFail();
}
