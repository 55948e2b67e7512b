/*
 * Reports which of the update dialog's buttons was pressed.
 */
package com.pridalix.wfus.update;

public interface ConfrimCancleCallback {
    void confirm();

    void cancle();
}
