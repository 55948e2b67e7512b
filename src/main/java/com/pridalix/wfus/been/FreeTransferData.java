/*
 * Adds one FreeTransfer, held in data, to whatever BaseBean carries; data stays null until setData
 * is called.
 */
package com.pridalix.wfus.been;

public class FreeTransferData extends BaseBean {

    private FreeTransfer data;

    public FreeTransfer getData() {
        return data;
    }

    public void setData(FreeTransfer data) {
        this.data = data;
    }
}
