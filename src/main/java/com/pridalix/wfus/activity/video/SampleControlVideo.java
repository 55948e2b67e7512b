/*
 * Adds a row of two icon buttons to the top-end corner of the standard player and passes their
 * taps to whichever VideoClickListenter was set last. The listener may be set or replaced at any
 * time after construction.
 */
package com.pridalix.wfus.activity.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pridalix.wfus.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player of the news detail: the standard player with two buttons at the top right,
 * "more" (R.id.image_more) and "share" (R.id.iamge_share), whose taps go to the
 * VideoClickListenter.
 */
public class SampleControlVideo extends StandardGSYVideoPlayer {

    /**
     * Null until setVideoClickListenter is called; taps before that are ignored.
     */
    private VideoClickListenter videoClickListenter;

    public SampleControlVideo(Context context) {
        this(context, null);
    }

    public SampleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Share is added before more, so in a left-to-right layout share sits to the left of more.
        buttons.addView(createButton(context, R.id.iamge_share, R.mipmap.ic_fenxiang));
        buttons.addView(createButton(context, R.id.image_more, android.R.drawable.ic_menu_more));
        addView(buttons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    private ImageView createButton(Context context, int id, int icon) {
        // Converts 44 dp to pixels, rounded to the nearest pixel. For example, density 3.0 gives
        // 132.5, cast to 132 px, with a quarter of that, 33 px, as padding on each side, so the
        // icon draws in the inner 66 px.
        int size = (int) (44 * getResources().getDisplayMetrics().density + 0.5f);
        int padding = size / 4;
        ImageView button = new ImageView(context);
        button.setId(id);
        button.setImageResource(icon);
        button.setPadding(padding, padding, padding, padding);
        button.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoClickListenter != null) {
                    videoClickListenter.OnClickListener(v);
                }
            }
        });
        return button;
    }

    public void setVideoClickListenter(VideoClickListenter videoClickListenter) {
        this.videoClickListenter = videoClickListenter;
    }
}
