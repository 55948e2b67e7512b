package com.pridalix.wfus.activity.video;

import android.view.View;

/**
 * Click callback for the extra buttons of SampleControlVideo (more: R.id.image_more, share:
 * R.id.iamge_share); v is the button tapped.
 */
public interface VideoClickListenter {
    void OnClickListener(View v);
}
