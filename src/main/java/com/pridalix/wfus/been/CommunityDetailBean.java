/*
 * Post detail; data reuses the same record type as the community list.
 */
package com.pridalix.wfus.been;

/**
 * 社区动态详情
 */
public class CommunityDetailBean {

    private CommunityJson.DataBean.PagingBean.RecordsBean data;

    public CommunityJson.DataBean.PagingBean.RecordsBean getData() {
        return data;
    }
}
