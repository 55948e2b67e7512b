/*
 * Inflates each layout file in the app's own layout directory inside a themed activity and gathers
 * every one that throws, then checks how FlowLayout wraps inflated tags into rows.
 * everyLayoutInflates walks the fields of R.layout by reflection and keeps only those with a
 * matching XML file on disk. For each, isMerge decides whether the root needs a parent to attach
 * to, and rootCause turns any failure into one line. All broken layouts are reported together in a
 * single assertion, and the file-count check ties the reflected fields to the directory.
 */
package com.pridalix.wfus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pridalix.wfus.view.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app (src/main/res/layout; the libraries' own layouts share R.layout but are theirs) inflates
 * in an activity of the app theme, with its custom views, without an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme has to be set before setup runs onCreate, so views inflated later resolve
        // their attributes against the app theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();

        // This path is relative to the test run's working directory, which must be the module
        // directory for any file to be found.
        File dir = new File("src/main/res/layout");
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            // R.layout also holds library layouts; a field counts only when a file of its name
            // exists here.
            if (!new File(dir, field.getName() + ".xml").isFile()) {
                continue;
            }
            // The fields are static, so the receiver is null.
            int id = field.getInt(null);
            count++;
            // Catching Throwable rather than Exception means errors from a custom view's class
            // loading are recorded too, and the loop goes on to the next layout.
            try {
                FrameLayout parent = new FrameLayout(activity);
                // a <merge> root can only be inflated into a parent
                inflater.inflate(id, parent, isMerge(activity, id));
            } catch (Throwable t) {
                failures.add(field.getName() + ": " + rootCause(t));
            }
        }
        // Each file in the directory must have matched a field. A file with no generated field, or
        // any other file there, makes the listing longer than count.
        assertEquals(dir.list().length, count);
        assertTrue(failures.size() + " of " + count + " layouts fail to inflate:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    @Test
    public void flowLayoutRowsOfInflatedTagsInAScrollingParent() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // The flow has no padding set, so row positions come from the margins alone.
        FlowLayout flow = new FlowLayout(activity);
        // Two city tags from their layout, the second taller; two fit in no row of 1000 pixels.
        for (int height : new int[]{40, 100}) {
            View tag = activity.getLayoutInflater().inflate(R.layout.item_city_all, flow, false);
            tag.getLayoutParams().width = 600;
            tag.getLayoutParams().height = height;
            flow.addView(tag);
        }
        // Both tags come from one layout, so this top margin stands for every margin; the width
        // check below assumes the side margins equal it.
        int margin = ((ViewGroup.MarginLayoutParams) flow.getChildAt(0).getLayoutParams()).topMargin;
        flow.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout is needed before getTop reports where the second row starts.
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());
        // Each row's height plus its tag's top and bottom margins: 40 + 100 + 2m + 2m.
        assertEquals(40 + 100 + 4 * margin, flow.getMeasuredHeight());
        // The second row starts below the first tag's top margin, height and bottom margin, and
        // then its own top margin: 40 + 3m.
        assertEquals(40 + 3 * margin, flow.getChildAt(1).getTop());
        // With no width given, both go in one row.
        flow.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With one row, the width is both tags with their side margins, e.g. 2 × (600 + 2 × 10) =
        // 1240 for a margin of 10.
        assertEquals(2 * (600 + 2 * margin), flow.getMeasuredWidth());
    }

    private static boolean isMerge(AppCompatActivity activity, int id) throws Exception {
        try (XmlResourceParser parser = activity.getResources().getLayout(id)) {
            int type;
            // This skips START_DOCUMENT and anything before the first element; an empty document
            // stops at END_DOCUMENT and gives false.
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // skip to the root element
            }
            return type == XmlPullParser.START_TAG && "merge".equals(parser.getName());
        }
    }

    private static String rootCause(Throwable t) {
        StringBuilder sb = new StringBuilder(String.valueOf(t));
        Throwable c = t;
        // The self-cause check stops a Throwable that names itself as its cause from looping
        // forever.
        while (c.getCause() != null && c.getCause() != c) {
            c = c.getCause();
            sb.append(" <- ").append(c);
        }
        // The deepest cause's first frame is added only when there is a cause, pointing to where
        // the failure began.
        if (c != t) {
            StackTraceElement[] st = c.getStackTrace();
            if (st.length > 0) {
                sb.append(" at ").append(st[0]);
            }
        }
        return sb.toString();
    }
}
