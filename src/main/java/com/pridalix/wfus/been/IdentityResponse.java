/*
 * Dictionary reply; data is a bare TypeClassify list, null if unset.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 字典列表返回
 */
public class IdentityResponse {

    private List<TypeClassify> data;

    public List<TypeClassify> getData() {
        return data;
    }
}
