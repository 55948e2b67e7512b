/*
 * Holds one page of published items as a records list.
 */
package com.pridalix.wfus.been.databeen;

import com.pridalix.wfus.been.Publish;

import java.util.List;

/**
 * 发布分页
 */
public class PublishData {

    private List<Publish> records;

    public List<Publish> getRecords() {
        return records;
    }
}
