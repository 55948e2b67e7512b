/*
 * Adds one InShelf, held in data, to BaseBean, which it names by its fully qualified class name;
 * data stays null until set.
 */
package com.pridalix.wfus.been;

public class InShelfData extends com.pridalix.wfus.been.BaseBean {

    private InShelf data;

    public InShelf getData() {
        return data;
    }

    public void setData(InShelf data) {
        this.data = data;
    }
}
