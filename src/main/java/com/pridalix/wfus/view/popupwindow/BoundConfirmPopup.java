/*
 * Bottom sheet that confirms a change to a bound worker's status: the status code given to the
 * constructor picks the body text, title and confirm label, and only the confirm text forwards the
 * tap to the listener. The close icon and the close button just dismiss. Layout and 0.9-screen
 * height cap match the claim sheet, which uses the same layout.
 */
package com.pridalix.wfus.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.pridalix.wfus.R;

public class BoundConfirmPopup extends BottomPopupView {

        private TextView tv_ok;
        private TextView tv_text2;
        private TextView tv_title;
        private String status;
        private Context context;
        private OnPopupItemClickListener onPopupItemClickListener;
        private TextView tv_text;
        private ImageView image_close;
        private Button btn_close;

        /**
         * Leaves status and context null, so no branch in onCreate matches and the layout's own
         * texts show; context is never dereferenced on this path.
         */
        public BoundConfirmPopup(Context context) {
            super(context);
        }

        public BoundConfirmPopup(Context context,String status) {
            super(context);
            this.status=status;
            this.context=context;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            image_close = findViewById(R.id.image_close);
            tv_ok = findViewById(R.id.tv_ok);
            tv_text = findViewById(R.id.tv_text);
            tv_title = findViewById(R.id.tv_title);
            tv_text2 = findViewById(R.id.tv_text2);
            btn_close = findViewById(R.id.btn_close);
            // Codes are compared as exact strings, so a value with spaces or leading zeros matches
            // no branch and leaves the layout's default texts.
            if("3".equals(status)){
                // Only this branch casts context to Activity and sets the text without HTML
                // parsing; it shares its string resource with the "2" branch.
                tv_text.setText(((Activity)context).getResources().getString(R.string.bound_work_status_text_confirm));
                tv_ok.setText("确认接到员工");
                tv_title.setText("接到员工");
            }else  if("2".equals(status)){
                tv_text.setText(Html.fromHtml(context.getResources().getString(R.string.bound_work_status_text_confirm)));
                tv_ok.setText("确认员工放鸽子");
                tv_title.setText("员工放鸽子");
            }else  if("4".equals(status)){
                tv_text.setText(Html.fromHtml(context.getResources().getString(R.string.bound_work_status_text_confirm02)));
                tv_ok.setText("确认不去报到");
                tv_title.setText("有事去不了");
                // The secondary text is made visible only for code "4"; the other branches keep
                // the layout's own visibility.
                tv_text2.setVisibility(View.VISIBLE);
            } else if("1".equals(status)){
                tv_text.setText(Html.fromHtml(context.getResources().getString(R.string.bound_work_status_text_not)));
                tv_ok.setText("确认临时解除员工");
                tv_title.setText("临时解除员工");
            }


            //确定
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The listener is invoked without a null check, so it must be set before the
                    // confirm text can be tapped.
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
                    // Unlike the claim sheet, this button only dismisses and never reaches the
                    // listener.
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

        /**
         * 最大高度为屏幕高度的0.9
         *
         * @return
         */
        @Override
        protected int getMaxHeight() {
            // Example: a 1600-pixel screen gives (int)(1600 * 0.9) = 1440 as the maximum sheet
            // height.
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
