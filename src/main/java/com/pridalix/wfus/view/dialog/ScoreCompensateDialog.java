/*
 * Shows a confirm dialog with a title and two text buttons. The caller sets each button's text,
 * colour and tap handling, and can hide the cancel button. The layout is inflated in the
 * constructor, so every setter works right after construction.
 */
package com.pridalix.wfus.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pridalix.wfus.R;

public class ScoreCompensateDialog extends Dialog{
    private TextView title;
    private TextView btnSure;
    private TextView btnCancle;
    Context mContext;

    public ScoreCompensateDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * Called from the constructor. All three views must be found here before any setter runs,
     * because the setters use them without null checks.
     */
    public void initView() {

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_score_compensate, null);

        title = (TextView) view.findViewById(R.id.dialog_title);
        btnSure = (TextView) view.findViewById(R.id.dialog_confirm_sure);
        btnCancle = (TextView) view.findViewById(R.id.dialog_confirm_cancle);

        super.setContentView(view);
    }

    /**
     * Returns this so the title can be chained onto construction; the other setters return
     * nothing.
     */
    public ScoreCompensateDialog setTile(String text){
        title.setText(text);
        return this;
    }

    /**
     * The buttons do not close the dialog themselves; the listener must call dismiss if the dialog
     * should close.
     */
    public void setOnOkListener(View.OnClickListener listener){
        btnSure.setOnClickListener(listener);
    }

    public void setOkText(String text){
        btnSure.setText(text);
    }

    public void setOkColor(int color){
        btnSure.setTextColor(color);
    }

    /**
     * This takes a View.OnClickListener, so it overloads Dialog's own cancel listener method. It
     * handles taps on the cancel button, not the dialog being cancelled.
     */
    public void setOnCancelListener(View.OnClickListener listener){
        btnCancle.setOnClickListener(listener);
    }
    public void setCancelText(String text){
        btnCancle.setText(text);
    }
    public void setCancelColor(int color){
        btnCancle.setTextColor(color);
    }
    /**
     * Passing false uses GONE, so the hidden button also gives up its space.
     */
    public void setCancelVisibility(boolean visibility){
        if(visibility){
            btnCancle.setVisibility(View.VISIBLE);
        }else {
            btnCancle.setVisibility(View.GONE);
        }
    }

}
