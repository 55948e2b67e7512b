/*
 * Describes one item in a transfer listing. All fields are strings with getters only, and the
 * class is Serializable, so an item can be put into an Intent or Bundle as a whole.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;

/**
 * 过户列表条目。
 */
public class TransferList implements Serializable {

    private String id;
    private String icon;
    private String title;
    private String transferMoney;
    private String ifTop;
    private String areasName;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getTransferMoney() {
        return transferMoney;
    }

    public String getIfTop() {
        return ifTop;
    }

    public String getAreasName() {
        return areasName;
    }
}
