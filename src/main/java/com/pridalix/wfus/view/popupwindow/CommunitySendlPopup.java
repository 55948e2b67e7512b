/*
 * Bottom sheet that offers ways to start a community post. The image, shot and shot_and options
 * pass the tapped view to the listener from setOnPopupItemClickListener and then close, so the
 * caller tells them apart by view id. The text option launches SendCommunityActivity itself. The
 * listener must be set before any of those three options is tapped.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.community.MycommunityActivity;
import com.pridalix.wfus.activity.community.SendCommunityActivity;

public class CommunitySendlPopup extends BottomPopupView {
    private ImageView image_close;
    private TextView tv_shot;
    private TextView tv_shot_and;
    private TextView tv_image;
    private TextView tv_text;
    private OnPopupItemClickListener onPopupItemClickListener;

    public CommunitySendlPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_commuity_send;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        image_close = findViewById(R.id.image_close);
        tv_shot = findViewById(R.id.tv_shot);
        tv_shot_and = findViewById(R.id.tv_shot_and);
        tv_image = findViewById(R.id.tv_image);
        tv_text = findViewById(R.id.tv_text);
        image_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPopupItemClickListener.onItemClick(v);
                dismiss();
            }
        });
        tv_shot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPopupItemClickListener.onItemClick(v);
                dismiss();
            }
        });
        tv_shot_and.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPopupItemClickListener.onItemClick(v);
                dismiss();
            }
        });
        // A text-only post is handled here with type "6"; when the sheet was opened from
        // MycommunityActivity, the intent also carries the my_community flag.
        tv_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                //6纯文本
                intent.putExtra("communityType","6");
                if(getContext()instanceof MycommunityActivity){
                    intent.putExtra("flag","my_community");

                }
                intent.setClass(getContext(), SendCommunityActivity.class);
                getContext().startActivity(intent);
                dismiss();
            }
        });


    }


    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "评论 onShow");
    }

    @Override
    protected void onDismiss() {
        Log.e("tag", "评论 onDismiss");
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 90% of the screen height.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .9f);
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener onPopupItemClickListener) {
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    /**
     * Receives the tapped option view; compare its id with tv_image, tv_shot or tv_shot_and.
     */
    public interface OnPopupItemClickListener {
        void onItemClick(View View);
    }


}
