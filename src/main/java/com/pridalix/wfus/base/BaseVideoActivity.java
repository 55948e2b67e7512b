package com.pridalix.wfus.base;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A screen with an inline video player. The subclass supplies the player and its options and
 * calls initVideoBuilderMode() once the player view is bound; the base pauses, resumes and
 * releases the player with the screen.
 * clickForFullScreen and getDetailOrientationRotateAuto are the subclass's answers for full
 * screen and rotation; the player in this build (the GSYVideoPlayer stand-in) has no full-screen
 * mode, so they are not asked.
 */
public abstract class BaseVideoActivity<T extends StandardGSYVideoPlayer> extends BaseActivity {

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /**
     * Called when the full screen button was used.
     */
    public abstract void clickForFullScreen();

    /**
     * Whether turning the device switches to and from full screen.
     */
    public abstract boolean getDetailOrientationRotateAuto();

    /**
     * Applies the options (url, title, cover...) to the player.
     */
    public void initVideoBuilderMode() {
        getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
    }

    @Override
    protected void onPause() {
        super.onPause();
        T player = getGSYVideoPlayer();
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        T player = getGSYVideoPlayer();
        if (player != null) {
            player.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        T player = getGSYVideoPlayer();
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
