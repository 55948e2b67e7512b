// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.utils.RouteUtils): opens the conversation and
// conversation-list screens the app registered. The conversation screen gets the caller's bundle plus
// TARGET_ID and CONVERSATION_TYPE (the type's name); the list screen gets TITLE.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;

import java.util.EnumMap;
import java.util.Map;

public class RouteUtils {
    public static final String TARGET_ID = "targetId";
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TITLE = "title";

    public enum RongActivityType {
        ConversationActivity,
        ConversationListActivity
    }

    private static final Map<RongActivityType, Class<? extends Activity>> SCREENS = new EnumMap<>(RongActivityType.class);

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        SCREENS.put(type, activity);
    }

    public static Class<? extends Activity> getActivity(RongActivityType type) {
        return SCREENS.get(type);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle bundle) {
        Intent intent = intentFor(context, RongActivityType.ConversationActivity);
        if (intent == null) {
            return;
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(CONVERSATION_TYPE, type.name());
        context.startActivity(intent);
    }

    public static void routeToConversationListActivity(Context context, String title) {
        Intent intent = intentFor(context, RongActivityType.ConversationListActivity);
        if (intent == null) {
            return;
        }
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    private static Intent intentFor(Context context, RongActivityType type) {
        Class<? extends Activity> screen = SCREENS.get(type);
        // An unregistered screen type logs an error here and opens nothing, unlike IMKit, where
        // the kit's own conversation or conversation-list screen opens until the app registers one
        // in its place.
        if (screen == null) {
            RLog.e("RouteUtils", "no activity registered for " + type);
            return null;
        }
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
