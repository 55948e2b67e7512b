/*
 * Holds one page of transfer listings: TransferList records, a second, separate list records222 of
 * CommonList01, and a total.
 */
package com.pridalix.wfus.been.databeen;

import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.TransferList;

import java.io.Serializable;
import java.util.List;

public class TransferListData implements Serializable {

    private List<TransferList> records;

    /**
     * Nothing here keeps this list's size in step with records or with total.
     */
    private List<CommonList01> records222;

    public List<CommonList01> getRecords222() {
        return records222;
    }

    public void setRecords222(List<CommonList01> records222) {
        this.records222 = records222;
    }

    /**
     * total is a String, so callers must parse it before doing arithmetic.
     */
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<TransferList> getRecords() {
        return records;
    }

    public void setRecords(List<TransferList> records) {
        this.records = records;
    }
}
