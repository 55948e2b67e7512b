package com.pridalix.wfus.adapter.Imp;

/**
 * A tab picked in a tabs popup.
 */
public interface PopupTabsSelectListener {
    void onItemClick(int position);
}
