/*
 * Holds one group of search results, with its name, its total and its child entries. It also
 * serves as a row in a multi-type list: getItemType returns searchType, so the adapter picks the
 * row layout from the same value that marks the group's kind.
 */
package com.pridalix.wfus.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索结果分组。searchType：1 模块列表，2 资讯，3 社区，同时作为多类型列表的 item type。
 */
public class Search implements Serializable, MultiItemEntity {

    private String name;
    private int total;
    private int searchType;
    private String modulesId;
    private String modulesCode;
    private List<SearchDetail> children;

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public int getSearchType() {
        return searchType;
    }

    /**
     * Changing this value also changes the row layout, because getItemType reads the same field.
     */
    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public String getModulesId() {
        return modulesId;
    }

    public String getModulesCode() {
        return modulesCode;
    }

    public List<SearchDetail> getChildren() {
        return children;
    }

    @Override
    public int getItemType() {
        return searchType;
    }
}
