package com.pridalix.wfus.adapter.Imp;

import android.view.View;

/**
 * The send button (or the keyboard's return) of an input popup, with the text typed.
 */
public interface PopupOnClickListener {
    void onClickOrReturn(View source, String content);
}
