/*
 * Shows a centred prompt naming the region detected for the user and asking whether to switch to
 * it. The ok button dismisses and hands the tapped view to the caller's listener, the decline
 * button stores the region with Hawk before dismissing, and the close icon only dismisses.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;

public class HomeLocationPopup extends CenterPopupView {

    private String title;
    private String content;

    private TextView tv_content,tv_title;


    private ImageView image_close;
    private Button btn_ok,btn_close;
    private HomeLocationPopup.OnPopupItemClickListener onPopupItemClickListener;

    /**
     * The region text given here is both shown in the prompt and saved when the user declines.
     */
    public HomeLocationPopup(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_location;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        tv_title = findViewById(R.id.tv_title);
        btn_ok = findViewById(R.id.btn_ok);
        btn_close = findViewById(R.id.btn_close);
        tv_content.setText("系统检测到您当前区域为："+content+";\n是否切换区域到当前地区？");

        // The listener is called without a null check, so setOnPopupItemClickListener must be
        // called before the user can tap ok.
        findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onPopupItemClickListener.onItemClick(v);
            }
        });
        // Declining overwrites whatever was saved under the "location" key with this region; the
        // close icon below dismisses without saving anything.
        findViewById(R.id.btn_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 记录当前拒绝的城市
                Hawk.put("location",content);
                dismiss();
            }
        });
        findViewById(R.id.image_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    @Override
    protected void onShow() {
        super.onShow();

    }

    public void setOnPopupItemClickListener(HomeLocationPopup.OnPopupItemClickListener onPopupItemClickListener){
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    public interface OnPopupItemClickListener{
        void onItemClick(View view);
    }
}
