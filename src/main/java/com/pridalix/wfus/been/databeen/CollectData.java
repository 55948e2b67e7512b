/*
 * Holds one page of favourites as a records list, which is null if the response omits it.
 */
package com.pridalix.wfus.been.databeen;

import com.pridalix.wfus.been.Collect;

import java.util.List;

/**
 * 收藏分页
 */
public class CollectData {

    private List<Collect> records;

    public List<Collect> getRecords() {
        return records;
    }
}
