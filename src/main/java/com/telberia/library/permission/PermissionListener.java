package com.telberia.library.permission;

/**
 * Both callbacks receive the full requested array, not only the affected permissions.
 */
public interface PermissionListener {
    /**
     * 授权成功后调用
     * @param permissions  权限集合
     */
    void permissionGranted(String[] permissions);

    /**
     * 授权失败后调用
     * @param permissions 权限集合
     */
    void permissionDenied(String[] permissions);

}
