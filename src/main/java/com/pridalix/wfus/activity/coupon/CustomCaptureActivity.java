/*
 * Extends the library's QR CaptureActivity with a title bar. When a scan result is not blank, it
 * opens the result in the app's web view with the current user's id appended. It registers on
 * EventBus in onCreate before binding views and unregisters in onDestroy. It finishes when an
 * event with the close code arrives.
 */
package com.pridalix.wfus.activity.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.king.zxing.CaptureActivity;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.FrontLightMode;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.event.CouponEvent;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomCaptureActivity extends CaptureActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.viewfinderView)
    ViewfinderView viewfinderView;

    private Toast toast;
    private boolean isContinuousScan = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views are bound after super.onCreate, because this class never sets a content view
        // itself and relies on the base class to inflate getLayoutId.
        ButterKnife.bind(this);
        initTitleView();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("二维码扫描", R.color.white);
        rlTitle.setIvLeft(R.mipmap.ic_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    /**
     * Configures the library's capture helper; with isContinuousScan false, scanning is not
     * continuous.
     */
    public void initCameraScan() {
        getCaptureHelper()
                //设置是否播放音效
                .playBeep(false)
                //设置是否震动
                .vibrate(true)
                //设置是否支持扫垂直的条码
                .supportVerticalCode(true)
                //设置闪光灯模式
                .frontLightMode(FrontLightMode.AUTO)
                //设置手动点亮手电筒的环境光阈值（单位：lux）
                .tooDarkLux(45f)
                //设置手动关闭手电筒的环境光阈值（单位：lux）
                .brightEnoughLux(100f)
                //设置是否连扫
                .continuousScan(isContinuousScan)
                //设置是否支持反色识别
                .supportLuminanceInvert(true);
    }

    @Override
    public boolean onResultCallback(String result) {
        if (StringUtils.isNotBlank(result)) {
            // The result is joined with "&", so it is expected to carry a query string already: a
            // result of "a?b=1" for user 12 opens "a?b=1&userId=12".
            WfUtil.toMyWeb(CustomCaptureActivity.this, result + "&" + "userId=" + AppGlobal.getUser().getId(), false, "");
        }
        // The base class's return value decides any further handling of the result.
        return super.onResultCallback(result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(CouponEvent event) {
        if (CouponEvent.MESSAGE_CODE_CLOSE_WEB_COUPON.equals(event.getCode())) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_capture;
    }
}
