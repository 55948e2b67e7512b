/*
 * Reads the video URL, the cover and the title from the launching intent, and closes with a toast
 * if the URL is empty. Otherwise it sets up and starts the bound player at once, showing its title
 * and a back button that finishes the activity. The lifecycle callbacks then pause, resume and
 * release that player.
 */
package com.pridalix.wfus.activity.video;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频播放: plays "videoUrl" full screen, with "title" and the cover "videoImage" (may be empty)
 * until playback starts. Pauses in the background, frees the player on close.
 */
public class VideoActivity extends BaseActivity {

    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        isSettingState = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_video);
    }

    @Override
    protected void onInit() {
        getWindow().setStatusBarColor(Color.BLACK);
        String videoUrl = getIntent().getStringExtra("videoUrl");
        String videoImage = getIntent().getStringExtra("videoImage");
        String title = getIntent().getStringExtra("title");
        // Returning right after finish keeps the player from being set up without a URL.
        if (StringUtil.isEmpty(videoUrl)) {
            ToastUtil.showShort(activity, "视频获取失败");
            finish();
            return;
        }
        if (!StringUtil.isEmpty(videoImage)) {
            ImageView cover = new ImageView(this);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.showImage(videoImage, cover);
            videoPlayer.setThumbImageView(cover);
        }
        videoPlayer.setUp(videoUrl, true, title == null ? "" : title);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null checks cover lifecycle calls that arrive after the view binding has cleared the
        // field.
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Release comes before super.onDestroy, so the player is freed while this activity still
        // holds it.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.onDestroy();
    }
}
