/*
 * Wraps a list of Broker.BrokerDetail entries; getList returns the stored list, which is null
 * until set.
 */
package com.pridalix.wfus.been;

import java.util.List;

public class BrokerList {
    private List<Broker.BrokerDetail> list;

    public List<Broker.BrokerDetail> getList() {
        return list;
    }

    public void setList(List<Broker.BrokerDetail> list) {
        this.list = list;
    }
}
