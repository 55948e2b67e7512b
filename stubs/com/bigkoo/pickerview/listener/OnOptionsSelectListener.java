// Stand-in for Android-PickerView (com.bigkoo.pickerview): gets the option positions confirmed in
// an OptionsPickerView (options2 and options3 are 0 for a one-level picker) and the view passed to
// show(View) (null for show()).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
