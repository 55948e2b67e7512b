package com.pridalix.wfus.adapter.Imp;

/**
 * The comments shown in a popup changed.
 */
public interface UpdataCommentListener {
    void onUpdataComment();
}
