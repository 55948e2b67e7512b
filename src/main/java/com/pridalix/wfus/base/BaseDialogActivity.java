package com.pridalix.wfus.base;

import android.os.Bundle;

/**
 * A screen shown as a bottom dialog (its manifest entry gives it a dialog theme; the subclass
 * places its window). It keeps the status bar as it is.
 */
public abstract class BaseDialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isSettingState = false;
        super.onCreate(savedInstanceState);
    }
}
