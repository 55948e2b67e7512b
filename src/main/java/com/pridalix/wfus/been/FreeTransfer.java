/*
 * Holds a list of CommonList01 entries together with a separate int num. num is not derived from
 * the list: it starts at 0, and the list starts null, so each must be set on its own.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;
import java.util.List;

public class FreeTransfer implements Serializable {
    private List<CommonList01> freeList;

    public List<CommonList01> getFreeList() {
        return freeList;
    }

    public void setFreeList(List<CommonList01> freeList) {
        this.freeList = freeList;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    private int num;
}
