// Part of the RongCloud IMKit 5.x stand-in: the kit's rows give their views the ids the app knows by name
// (e.g. R.id.rc_text, R.id.rc_conversation_title) when the app's resources define them, as the real kit's
// merged resources do; a name the app does not define gets an id of its own.
package io.rong.imkit.utils;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ResIds {
    private static final Map<String, Integer> OWN = new HashMap<>();

    private ResIds() {
    }

    public static synchronized int id(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        if (id != 0) {
            return id;
        }
        Integer own = OWN.get(name);
        if (own == null) {
            own = View.generateViewId();
            OWN.put(name, own);
        }
        return own;
    }

    /** The app's layout of that name, or 0 when the app has none. */
    public static int layout(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
