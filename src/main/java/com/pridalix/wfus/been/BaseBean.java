package com.pridalix.wfus.been;

/**
 * Common response head: code and msg as the server sends them. code "200" is success; other codes
 * (such as "9000") carry a business state that msg describes. Subclasses add their own data.
 */
public class BaseBean {

    public String code;
    public String msg;

    public String getCode() {
        return code;
    }
}
