package com.pridalix.wfus.event;

/**
 * "More" on a search module: code and name of the module to scroll to.
 */
public class SearchScrollEvent {
    private String modulesCode;
    private String name;

    public SearchScrollEvent(String modulesCode, String name) {
        this.modulesCode = modulesCode;
        this.name = name;
    }

    public String getModulesCode() {
        return modulesCode;
    }

    public String getName() {
        return name;
    }
}
