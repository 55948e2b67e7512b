package com.pridalix.wfus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The app on a phone of 360 by 740 dp, with native graphics: the user goes from the first screen by touch (a real
 * press at the middle of the control, which reaches what lies on top there), and every control and text that each
 * screen shows has a size, lies on the screen and is reached by a touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-xhdpi")
public class ScreenWalkTest extends WithBackend {

    /** This test's sandbox (native graphics) is not the other tests': a backend it started is stopped for theirs. */
    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void theScreensWithinThreeTouchesOfTheStartShowTheirControls() {
        Activity main = AppStart.launch();
        assertUsable(main.getWindow().getDecorView());
        // The other tabs and back, and the sign-in that a guest's messages and My tabs lead to.
        for (int[] tab : new int[][]{{R.id.rl_information}, {R.id.ll_messages, R.id.btn_login}, {R.id.ll_services, R.id.ll_login}, {R.id.rl_page}}) {
            touch(main.findViewById(tab[0]));
            assertUsable(main.getWindow().getDecorView());
            if (tab.length > 1) {
                touch(main.findViewById(tab[1]));
                assertUsable(AppStart.openNext().getWindow().getDecorView());
            }
        }
        // The home tab's search, services, city and first module, each a screen of its own.
        for (int entry : new int[]{R.id.tv_search, R.id.tv_services, R.id.ll_city_lay}) {
            touch(main.findViewById(entry));
            assertUsable(AppStart.openNext().getWindow().getDecorView());
        }
        touch(clickable(AppStart.findText(main.getWindow().getDecorView(), "餐饮招聘")));
        assertUsable(AppStart.openNext().getWindow().getDecorView());
        // The + button's publish choices.
        touch(main.findViewById(R.id.tab_more_iv));
        Dialog choices = ShadowDialog.getLatestDialog();
        assertUsable(choices.getWindow().getDecorView());
        choices.dismiss();
    }

    /** The view, or the nearest view around it, that takes taps. */
    private static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A press and release at the middle of the view, given to its window as the screen gives it. */
    private static void touch(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = view.getRootView();
        assertTrue(describe(view) + " is not reached by a touch at its middle", reaches(root, view));
        float[] middle = middle(view);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, middle[0], middle[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, middle[0], middle[1], 0));
        AppStart.settle();
    }

    /** Each control (a view that takes taps) and each text or picture shown under root: its size, place and touch. */
    private static void assertUsable(View root) {
        root.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> faults = new ArrayList<>();
        check(root, root.getRootView(), false, faults);
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /** The middle of the view, in its window's coordinates. */
    private static float[] middle(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[]{at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    private static void check(View view, View window, boolean scrolled, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean control = view.hasOnClickListeners();
        boolean shows = view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        if (control || shows) {
            float[] middle = middle(view);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(describe(view) + " is 0 px");
            } else if (!scrolled && (middle[0] < 0 || middle[1] < 0 || middle[0] > window.getWidth() || middle[1] > window.getHeight())) {
                faults.add(describe(view) + " is off the screen, its middle at " + middle[0] + "," + middle[1]);
            } else if (control && !scrolled && !reaches(window, view)) {
                faults.add(describe(view) + " is covered: a touch at its middle goes elsewhere");
            }
        }
        if (view instanceof ViewGroup) {
            // What lies in a scrolling or pulling container (lists, pagers, pull-to-refresh headers) may lie past the screen.
            boolean scrolls = scrolled || view instanceof NestedScrollingParent || view instanceof ScrollingView
                    || view instanceof ScrollView || view instanceof HorizontalScrollView || view instanceof AbsListView
                    || view instanceof ViewPager;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(group.getChildAt(i), window, scrolls, faults);
            }
        }
    }

    /** Whether a touch at the view's middle goes to it or to a view inside it, as the window's views hand touches down. */
    private static boolean reaches(View window, View view) {
        float[] middle = middle(view);
        View target = target(window, middle[0], middle[1]);
        for (View v = target; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return true;
            }
        }
        return false;
    }

    /** The view that takes a touch at x, y (window coordinates): the top child under it that takes it, else the view. */
    private static View target(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int[] at = new int[2];
                child.getLocationInWindow(at);
                if (child.getVisibility() == View.VISIBLE && x >= at[0] && y >= at[1]
                        && x < at[0] + child.getWidth() && y < at[1] + child.getHeight()) {
                    View found = target(child, x, y);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static String describe(View view) {
        String name = "";
        try {
            name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (Resources.NotFoundException e) {
            // an id made in code has no name
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + (name.isEmpty() ? "" : " #" + name) + text;
    }
}
