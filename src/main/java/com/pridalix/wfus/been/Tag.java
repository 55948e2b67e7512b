/*
 * Serializable holder of three string lists: data1 is flat, while data2 and data3 are lists of
 * lists. The setters keep the passed list itself, so later changes to it show through the getters.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;
import java.util.List;

public class Tag implements Serializable{
    private List<String> data1;
    private List<List<String>> data2;
    private List<List<String>> data3;
    public List<String> getData1() {
        return data1;
    }
    public void setData1(List<String> data1) {
        this.data1 = data1;
    }
    public List<List<String>> getData2() {
        return data2;
    }
    public void setData2(List<List<String>> data2) {
        this.data2 = data2;
    }
    public List<List<String>> getData3() {
        return data3;
    }
    public void setData3(List<List<String>> data3) {
        this.data3 = data3;
    }
}
