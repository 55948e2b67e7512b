/*
 * Holds the server's error code and message as received, and toResponseBean copies them into a new
 * ResponseBean, leaving that bean's other fields as constructed.
 */
package com.pridalix.wfus.http;

import java.io.Serializable;

/**
 * 服务器返回数据的基类
 */
public class BaseResponseBean implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;
    public String Code;//服务器返回的错误码
    public String Msg;//服务器返回的错误信息

    public ResponseBean toResponseBean() {
        ResponseBean responseBean = new ResponseBean();
        responseBean.code = Code;
        responseBean.msg = Msg;
        return responseBean;
    }
}
