/*
 * A partial-shadow drop-down with three tab options: all, system and score. Tapping an option
 * dismisses the popup and passes that option's TextView to an optional OnTabClickListener, so the
 * caller can tell which choice was made by the view. A second optional listener is told about
 * dismissal through the overridden dismiss.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.pridalix.wfus.R;

public class SystemMessagePopup extends PartShadowPopupView {



    private TextView tv_all;
    private TextView tv_system;
    private TextView tv_score;
    private OnTabClickListener onTabClickListener;

    public SystemMessagePopup(Context context) {
            super(context);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    @Override
    protected void onCreate() {
            // Each handler passes its own field rather than v, and both refer to the same view.
            tv_all = (TextView) findViewById(R.id.tv_all);
            tv_system = (TextView) findViewById(R.id.tv_system);
            tv_score = (TextView) findViewById(R.id.tv_score);
            tv_all.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the tab is reported, and with no listener set
                    // the tap is just a plain close.
                    dialog.dismiss();
                    if (onTabClickListener != null) {
                        onTabClickListener.tabClick(tv_all);
                    }
                }
            });
            tv_system.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onTabClickListener != null) {
                        onTabClickListener.tabClick(tv_system);
                    }
                }
            });
            tv_score.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onTabClickListener != null) {
                        onTabClickListener.tabClick(tv_score);
                    }
                }
            });

        }

    @Override
    public void dismiss() {
        // The base dismiss runs first, and then onDimissListener is notified if it is set. With no
        // listener, this behaves like the inherited dismiss.
        super.dismiss();
        if (onDimissListener!=null)
            onDimissListener.dismiss();
    }

    private OnDimissListener onDimissListener;

    public void setOnDimissListener(OnDimissListener onDimissListener) {
        this.onDimissListener = onDimissListener;
    }

    @Override
    protected int getImplLayoutId() {
            // This layout must contain tv_all, tv_system and tv_score, which onCreate casts to
            // TextView.
            return R.layout.popup_message_tabs;

        }


    public interface OnTabClickListener {
         void tabClick(View view);
    }
    public interface OnDimissListener {
        void dismiss();
    }
}
