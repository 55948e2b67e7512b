/*
 * An activity whose content-view and init hooks from BaseActivity are both empty.
 */
package com.pridalix.wfus.activity.common;

import com.pridalix.wfus.base.BaseActivity;

public class CalendarActivity extends BaseActivity {
    @Override
    protected void initContentView() {

    }

    @Override
    protected void onInit() {

    }
}
