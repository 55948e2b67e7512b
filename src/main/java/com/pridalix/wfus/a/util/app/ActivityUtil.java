/*
 * Records every created activity in creation order through lifecycle callbacks and works out
 * whether the app is in the foreground. init creates the single instance and registers it.
 * getTopActivity and closeAll then read the list that onActivityCreated and onActivityDestroyed
 * keep current. A pause posts this object to run 500 ms later and a resume cancels that post, so
 * moving between activities keeps the foreground flag, while a pause with no following resume
 * clears it.
 */
package com.pridalix.wfus.a.util.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.pridalix.wfus.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：界面通用
 */
public class ActivityUtil implements Application.ActivityLifecycleCallbacks, Runnable {
    /**
     * The no-argument Handler binds to the looper of the thread that calls init, so init must run
     * on a thread with a looper, normally the main one.
     */
    private Handler handler =
            new Handler();
    /**
     * Activity管理数组
     */
    private List<Activity> activities =
            new ArrayList<>();
    /**
     * Null until init runs, and getInstance returns it without checking.
     */
    private static ActivityUtil instance;
    /**
     * 应用是否处于前台
     */
    private boolean foreground;
    /**
     * Set on each pause and cleared on each resume; run clears foreground only while this is still
     * set.
     */
    private boolean paused;

    private ActivityUtil() {
    }
    /**
     * 初始化ActivityUtil
     * 建议在Application中初始化
     */
    public static void init(Application app) {
        instance = new ActivityUtil();
        app.registerActivityLifecycleCallbacks(instance);
    }



    public static ActivityUtil getInstance() {
        return instance;
    }

    /**
     * 检查Activity是否是最上层Activity
     */
    public boolean isActivityFront(Activity activity) {
        if (activity == getTopActivity()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 从栈顶向下查找第一个未在finish的Activity，全部在finish时返回最底层的那个
     */
    public Activity getTopActivity() {
        final int size = activities.size();
        if (size == 0) {
            return null;
        }
        Activity top = null;
        // Walks down from the newest activity past finishing ones. With [A, B] and B finishing,
        // i=1 reads B and i=2 reads A. If A is finishing too, i=3 makes size-i negative and A, the
        // bottom one, is returned.
        int i = 1;
        do {
            if ((size - i) < 0) {
                return top;
            }
            top = activities.get(size - i);
            i++;
        } while (top.isFinishing());
        return top;
    }

    public void closeAll() {
        //倒序遍历，防止移除list元素时出现（java.util.ConcurrentModificationException）
        for (int i = activities.size() - 1; i >= 0; i--) {
            // finish only asks for destruction, so entries leave the list later, in
            // onActivityDestroyed; MainActivity instances are left running.
            if (!(activities.get(i) instanceof MainActivity)) {
                activities.get(i).finish();
            }
        }
    }

    /**
     * Returns 当前应用是否处于前台状态
     */
    public boolean isForeground() {
        // False until the first activity resumes, and false again 500 ms after a pause that no
        // resume follows.
        return foreground;
    }

    /**
     * 开启或关闭屏幕常亮
     */
    public void screenKeepOn(Activity activity, boolean on) {
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused =
                false;
        foreground =
                true;
        handler.removeCallbacks(this);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused =
                true;
        handler.removeCallbacks(this);
        handler.postDelayed(this, 500);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void run() {
        if (foreground && paused) {
            foreground =
                    false;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }



}
