/*
 * Holds one page of messages as a records list.
 */
package com.pridalix.wfus.been.databeen;

import com.pridalix.wfus.been.Msg;

import java.util.List;

/**
 * 消息分页
 */
public class MsgData {

    private List<Msg> records;

    public List<Msg> getRecords() {
        return records;
    }
}
