package com.pridalix.wfus.http;

import java.io.Serializable;

/**
 * 服务器返回的基础数据格式
 *
 * @param <T> 承载的数据 实体类
 */
public class ResponseBean<T> implements Serializable {

    /**
     * Only "200" counts as success in JsonConvert; any other code is thrown as a MyException.
     */
    public String code;
    public String msg;
    public T data;
}
