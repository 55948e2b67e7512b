/*
 * Serializable pair of strings for an upload to Qiniu cloud storage, an upload token and the
 * stored key, both null until set; the class sends nothing itself.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;

public class Qiniu implements Serializable {

    /**
     * qtoken : 七牛云上传token
     * qkey : 图片保存在七牛云的名字
     */

    private String qtoken;
    private String qkey;

    public String getQtoken() {
        return qtoken;
    }

    public void setQtoken(String qtoken) {
        this.qtoken = qtoken;
    }

    public String getQkey() {
        return qkey;
    }

    public void setQkey(String qkey) {
        this.qkey = qkey;
    }
}
