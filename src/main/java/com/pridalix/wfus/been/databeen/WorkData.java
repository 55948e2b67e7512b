/*
 * Holds one page of binding orders as a records list of Work.
 */
package com.pridalix.wfus.been.databeen;

import com.pridalix.wfus.been.Work;

import java.util.List;

/**
 * 绑定订单分页
 */
public class WorkData {

    private List<Work> records;

    public List<Work> getRecords() {
        return records;
    }
}
