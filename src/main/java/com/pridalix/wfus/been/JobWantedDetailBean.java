/*
 * Detail reply; data is one JobWantedJson record.
 */
package com.pridalix.wfus.been;

/**
 * 求职进度详情
 */
public class JobWantedDetailBean {

    private JobWantedJson.DataBean.RecordsBean data;

    public JobWantedJson.DataBean.RecordsBean getData() {
        return data;
    }
}
