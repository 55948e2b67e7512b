package com.pridalix.wfus.been;

/**
 * data 为单个值的返回（数字或 true/false 也按文本读取）
 */
public class DataBaseJson {

    private String data;

    public String getData() {
        return data;
    }
}
