/*
 * Holds a search result: a list of navigation entries and a list of Search groups, each null if
 * the response omits it.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索结果：导航标签与各分组
 */
public class SearchData implements Serializable {

    private List<Navigation> navigation;
    private List<Search> data;

    public List<Navigation> getNavigation() {
        return navigation;
    }

    public List<Search> getData() {
        return data;
    }
}
