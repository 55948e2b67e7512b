/*
 * Filters clicks so that onNoDoubleClick runs only for clicks arriving more than 800 ms after the
 * last forwarded one.
 */
package com.telberia.library.listener;

import android.view.View;

import java.util.Calendar;

public abstract class AcNoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 800;
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            // Only accepted clicks restart the window, so repeated taps never extend it.
            lastClickTime = currentTime;
            onNoDoubleClick(view);
        }
    }
    public abstract void onNoDoubleClick(View view);
}
