/*
 * Carries one boolean, false by default, which its accessors expose under the JavaBeans property
 * full.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;

public class InShelf implements Serializable {
    private boolean isFull;

    public boolean isFull() {
        return isFull;
    }

    public void setFull(boolean full) {
        isFull = full;
    }
}
