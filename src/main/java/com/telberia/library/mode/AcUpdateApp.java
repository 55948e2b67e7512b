package com.telberia.library.mode;

import java.io.Serializable;

/**
 * Update offer shown by AcUpdateDialogActivity (passed as the "updateApp" extra). force 1 is an
 * optional update, 2 a forced one that cannot be dismissed.
 */
public class AcUpdateApp implements Serializable {
    private String version;
    private String msg;
    private String url;
    private int force;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }
}
