package com.pridalix.wfus.http.callbck;

/**
 * onError receives the code as a string; JsonCallback builds it with code + "".
 */
public interface JsonResultCallback {
    void onSuccess(String response);
    /**
     * 错误回调
     * @param msg 信息
     * @param code 错误码
     */
    void onError(String msg, String code);
    void onFinish();
}
