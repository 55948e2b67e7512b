/*
 * Wraps a response whose data field is a single Search group.
 */
package com.pridalix.wfus.been;

/**
 * 单个模块的搜索返回
 */
public class SearchModuleJson {

    private Search data;

    public Search getData() {
        return data;
    }
}
