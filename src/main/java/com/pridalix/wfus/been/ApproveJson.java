/*
 * Adds an Approve data property to whatever BaseBean provides.
 */
package com.pridalix.wfus.been;

public class ApproveJson extends BaseBean{
    private Approve data;

    public Approve getData() {
        return data;
    }

    public void setData(Approve data) {
        this.data = data;
    }
}
