/*
 * A menu popup attached to another view, offering three items: edit, down and delete. Each item
 * forwards the clicked view to an optional listener and then dismisses the popup, so a single
 * listener tells the items apart by the view's id. The listener is read when the click happens, so
 * it may be set at any time before a tap.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.pridalix.wfus.R;

public class RecruitMenuPopup extends AttachPopupView {

    private LinearLayout ll_edit;
    private LinearLayout ll_down;
    private LinearLayout ll_del;
    private OnPopupItemClickListener onPopupItemClickListener;

    public RecruitMenuPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ll_edit =  findViewById(R.id.ll_edit);
        ll_down =  findViewById(R.id.ll_down);
        ll_del =  findViewById(R.id.ll_del);
        // The three handlers are identical, and the item is identified only through the View
        // passed on.
        findViewById(R.id.ll_edit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap just closes the menu.
                if (onPopupItemClickListener!=null) {
                    onPopupItemClickListener.onPopupItemClick(v);
                }
                // Dismiss is called after the listener returns, so the callback runs before the
                // popup starts closing.
                dismiss();
            }
        });
        findViewById(R.id.ll_down).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopupItemClickListener!=null) {
                    onPopupItemClickListener.onPopupItemClick(v);
                }
                dismiss();
            }
        });
        findViewById(R.id.ll_del).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopupItemClickListener!=null) {
                    onPopupItemClickListener.onPopupItemClick(v);
                }
                dismiss();
            }
        });

    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener onPopupItemClickListener) {
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_recruit_menu;
    }



    public interface OnPopupItemClickListener {
        void onPopupItemClick(View view);
    }
}
