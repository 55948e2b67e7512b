/*
 * Mutable search-history row: content and module code are read and written, while id and
 * create_time have setters only.
 */
package com.pridalix.wfus.been;

/**
 * 本地搜索历史（数据库行）。
 */
public class HistorySearch {

    private String id;
    private String content;
    private String modulesCode;
    /**
     * Creation time as a long; settable only, with no getter.
     */
    private long create_time;

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getModulesCode() {
        return modulesCode;
    }

    public void setModulesCode(String modulesCode) {
        this.modulesCode = modulesCode;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
