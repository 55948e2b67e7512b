/*
 * Wraps a response whose data field holds one SearchData.
 */
package com.pridalix.wfus.been;

/**
 * 搜索返回
 */
public class SearchJson {

    private SearchData data;

    public SearchData getData() {
        return data;
    }
}
