/*
 * Reply to a new post; data reuses CommunityJson's list record type.
 */
package com.pridalix.wfus.been;

/**
 * 发布社区动态的返回
 */
public class CommunityAddJson {

    private CommunityJson.DataBean.PagingBean.RecordsBean data;

    public CommunityJson.DataBean.PagingBean.RecordsBean getData() {
        return data;
    }
}
