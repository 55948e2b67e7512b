/*
 * Bottom sheet for starting a claim: onCreate fills the bound-confirm layout with fixed claim
 * texts and labels the two buttons by whether a ticket was bought. Either button dismisses and
 * passes the tapped view on, so the listener tells the choices apart by view id, while the close
 * icon only dismisses. Height is capped at nine tenths of the screen.
 */
package com.pridalix.wfus.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.pridalix.wfus.R;

public class BoundBreachPopup extends BottomPopupView {

        private TextView tv_ok;
        private TextView tv_title;
        /**
         * Kept from the constructor because onCreate casts it to Activity for the resource lookup.
         */
        private Context context;
        private OnPopupItemClickListener onPopupItemClickListener;
        private TextView tv_text;
        private ImageView image_close;       //取消
        private Button btn_close;

    public BoundBreachPopup(Context context) {
        super(context);
        this.context = context;
    }

        @Override
        protected void onCreate() {
            super.onCreate();
            image_close = findViewById(R.id.image_close);
            tv_ok = findViewById(R.id.tv_ok);
            tv_text = findViewById(R.id.tv_text);
            tv_title = findViewById(R.id.tv_title);
            btn_close = findViewById(R.id.btn_close);

                // The cast needs an Activity context from the constructor; another Context type
                // throws ClassCastException here.
                tv_text.setText(((Activity)context).getResources().getString(R.string.bound_work_breach_status_text_not));
                tv_ok.setText("未购买车票/机票");
                btn_close.setText("已购买车票/机票");
                tv_title.setText("申请理赔");

            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The listener must be set through setOnPopupItemClickListener before a tap,
                    // since it is called without a null check.
                    onPopupItemClickListener.onItemClick(v);
                }
            });
            image_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Sends the same callback as tv_ok; the listener can tell them apart only by
                    // the view it receives.
                    onPopupItemClickListener.onItemClick(v);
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

        /**
         * 最大高度为屏幕高度的0.9
         *
         * @return
         */
        @Override
        protected int getMaxHeight() {
            // Example: a 2000-pixel screen gives (int)(2000 * 0.9) = 1800; the cast drops any
            // fraction.
            return (int) (XPopupUtils.getScreenHeight(getContext()) * .9f);

        }

        /**
         * 设置选项监听
         *
         * @param onPopupItemClickListener
         */
        public void setOnPopupItemClickListener(OnPopupItemClickListener onPopupItemClickListener) {
            this.onPopupItemClickListener = onPopupItemClickListener;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_bound_confirm;
        }

    /**
     * popup 选项点击回调
     */
    public interface OnPopupItemClickListener {
        void onItemClick(View view);
    }
}
