/*
 * Opens the device's messaging app with a recipient and prefilled text, without sending anything
 * itself.
 */
package com.telberia.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands the user over to other apps.
 */
public class AcToOtherUtil {

    private AcToOtherUtil() {
    }

    /**
     * 打开短信应用，正文为 body（可为空），收件人为 phone
     */
    public static void sendSMS(Context context, String body, String phone) {
        // A null phone becomes an empty recipient, giving a bare "smsto:" URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phone == null ? "" : phone)));
        intent.putExtra("sms_body", body);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the Application, needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
