// Stand-in for Android-PickerView (com.bigkoo.pickerview): gets the date confirmed in a
// TimePickerView and the view passed to show(View) (null for show()).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
