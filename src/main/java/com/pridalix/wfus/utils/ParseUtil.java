package com.pridalix.wfus.utils;

import com.google.gson.reflect.TypeToken;
import com.pridalix.wfus.app.lifecycle.ActivityStackManager;
import com.pridalix.wfus.constant.AppConstant;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.utils.encrypt.AesUtil;

/**
 * Reads the inner envelope of a response: the outer data field (AES text, see AesUtil) holds a
 * second {"code","msg","data"} JSON. Success is code "200" or a numeric code from 9000 to 9100,
 * the same range OkUtil.postRequestResult accepts. On any other code the server's msg is shown
 * and null is returned; a body that does not decrypt or parse also gives null.
 */
public class ParseUtil {

    /**
     * The inner data on success (may itself be null when the server sends none), else null.
     */
    public static <T> T parseNet(String data, TypeToken<ResponseBean<T>> token) {
        ResponseBean<T> bean = parseNet2(data, token);
        return bean == null ? null : bean.data;
    }

    /**
     * The whole inner envelope on success, so a success without data is still non-null; null on
     * an error code or an unreadable body.
     */
    public static <T> ResponseBean<T> parseNet2(String data, TypeToken<ResponseBean<T>> token) {
        ResponseBean<T> bean;
        try {
            String json = AesUtil.aesDecrypt(data, AppConstant.AES_KEY);
            LogUtil.i("parse-->parseNet:" + json);
            if (json == null) {
                return null;
            }
            bean = GsonUtil.getGsonInstance().fromJson(json, token.getType());
        } catch (Exception e) {
            LogUtil.e("parse-->error:" + e.getMessage());
            return null;
        }
        if (bean == null) {
            return null;
        }
        if (isSuccess(bean.code)) {
            return bean;
        }
        ToastUtil.showShort(ActivityStackManager.getInstance().getCurrentActivity(), bean.msg);
        return null;
    }

    /**
     * "200", or a number from 9000 to 9100 inclusive.
     */
    private static boolean isSuccess(String code) {
        if (code == null) {
            return false;
        }
        if ("200".equals(code)) {
            return true;
        }
        try {
            int c = Integer.parseInt(code.trim());
            return c >= 9000 && c <= 9100;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
