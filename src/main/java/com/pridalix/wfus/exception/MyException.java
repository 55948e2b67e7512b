package com.pridalix.wfus.exception;

import com.pridalix.wfus.utils.GsonUtil;

/**
 * A server error carried through OkGo's error path. The message is the JSON
 * {"Code":..,"Msg":".."} built by JsonConvert; getErrorBean() gives it parsed.
 */
public class MyException extends Exception {

    private final ErrorBean errorBean;

    public MyException(String json) {
        super(json);
        ErrorBean bean = null;
        try {
            bean = GsonUtil.getGsonInstance().fromJson(json, ErrorBean.class);
        } catch (Exception ignored) {
            // not JSON: keep the text as the message, without a code
        }
        if (bean == null) {
            bean = new ErrorBean();
            bean.Msg = json;
        }
        errorBean = bean;
    }

    public ErrorBean getErrorBean() {
        return errorBean;
    }

    /**
     * Field names as the server error JSON spells them. A numeric Code is read as its text.
     */
    public static class ErrorBean {
        public String Code;
        public String Msg;
    }
}
