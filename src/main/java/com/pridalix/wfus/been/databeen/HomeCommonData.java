/*
 * Groups the pieces of one home-screen payload: a broker list, module entries, a single
 * advertisement module entry and a list of records. The fields are independent; each one is stored
 * and returned exactly as given, and is null until set.
 */
package com.pridalix.wfus.been.databeen;

import com.pridalix.wfus.been.BrokerList;

import java.io.Serializable;
import java.util.List;

/**
 * T types only records; the other fields have fixed types, so the same holder can carry different
 * kinds of record.
 */
public class HomeCommonData<T> implements Serializable {

    private BrokerList brokerList;

    private List<HomeListData> modulesList;

    private List<T> records;

    private HomeListData modulesAd;

    public BrokerList getBrokerList() {
        return brokerList;
    }

    public void setBrokerList(BrokerList brokerList) {
        this.brokerList = brokerList;
    }

    public List<HomeListData> getModulesList() {
        return modulesList;
    }

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }


    public void setModulesList(List<HomeListData> modulesList) {
        this.modulesList = modulesList;
    }

    public HomeListData getModulesAd() {
        return modulesAd;
    }

    public void setModulesAd(HomeListData modulesAd) {
        this.modulesAd = modulesAd;
    }
}
