package com.pridalix.wfus.event;

/**
 * Code "1" shows msg as a toast; "outDate" means the login has expired.
 */
public class MainActivityEven {
    private String code;
    private String msg;

    public MainActivityEven(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
