/*
 * One search-page tab with a name, an integer search type and a module code; it is Serializable,
 * so it can be passed as a whole object.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;

/**
 * 搜索页的导航标签。
 */
public class Navigation implements Serializable {

    private String name;
    private int searchType;
    private String modulesCode;

    public String getName() {
        return name;
    }

    public int getSearchType() {
        return searchType;
    }

    public String getModulesCode() {
        return modulesCode;
    }
}
