/*
 * A centered popup with three actions: a close icon, an edit link that opens CommentActivity, and
 * a score button that hands off to OtherAppUtil.rateNow. Its views are looked up and wired in
 * onCreate, after the layout from getImplLayoutId has been inflated.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.mine.CommentActivity;
import com.pridalix.wfus.utils.OtherAppUtil;

public class PraisePopup extends CenterPopupView {

    private ImageView iv_close;
    private TextView tv_edit;
    private TextView btn_score;

    public PraisePopup(Context context ) {
        super(context);
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        btn_score = (TextView) findViewById(R.id.btn_score);
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the popup's own context, and only then is the popup
                // dismissed.
                getContext().startActivity(new Intent(getContext(),CommentActivity.class));
                dialog.dismiss();
            }
        });

        btn_score.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two actions, this one leaves the popup open after the hand-off.
                OtherAppUtil.rateNow(getContext());
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain iv_close, tv_edit and btn_score, which onCreate casts to
        // ImageView and TextView.
        return R.layout.popup_praise;
    }


}
