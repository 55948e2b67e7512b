/*
 * Related items; data is a bare CommonList01 list with no paging.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 详情页下方的更多信息
 */
public class DetailMoreListJson {

    private List<CommonList01> data;

    public List<CommonList01> getData() {
        return data;
    }
}
