package com.pridalix.wfus.adapter.Imp;

import android.view.View;

import com.pridalix.wfus.been.Publish;

/**
 * A paid action (top, refresh ...) tapped on one of the user's posts.
 */
public interface MyPublishScoreListener {
    void onResult(View view, int position, Publish data);
}
