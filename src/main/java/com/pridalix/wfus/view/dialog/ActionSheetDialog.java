package com.pridalix.wfus.view.dialog;

import android.content.Context;

import com.telberia.library.widget.dialog.AcActionSheetDialog;

/**
 * The app's bottom action sheet: the library's AcActionSheetDialog under the name the web chooser
 * uses.
 */
public class ActionSheetDialog extends AcActionSheetDialog {

    public ActionSheetDialog(Context context) {
        super(context);
    }
}
