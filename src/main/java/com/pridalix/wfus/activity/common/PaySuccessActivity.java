/*
 * Shows the outcome of an operation from the intent's "title" and "content" extras, then asks the
 * server for an advert banner for the current city and shows it only when the reply carries an
 * image URL. The title bar's back arrow and the finish button both call the overridden finish.
 * That finish posts one PayPublishEvent with "pay_success" on the default EventBus before the
 * activity closes. The posted flag keeps that event to a single post even if finish runs more than
 * once.
 */
package com.pridalix.wfus.activity.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.CommonBannerJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功 / 注销成功: shows "title" and "content" (may hold line breaks) with the payment-success
 * advert. Leaving it posts PayPublishEvent("pay_success"), on which a waiting ScorePayActivity
 * hands the payment back to its caller.
 */
public class PaySuccessActivity extends BaseActivity {

    /**
     * "from" value of every caller so far (payments and certification cancelling).
     */
    public static final String FROM_APPROVE = "from_approve";

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.image_banner)
    ImageView imageBanner;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * Set on the first finish, so repeated finish calls (a quick second tap, or the back arrow
     * after the button) post the event only once.
     */
    private boolean posted;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_pay_success);
    }

    @Override
    protected void onInit() {
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        rlTitle.setVisibility(View.VISIBLE);
        // An empty or missing title falls back to 操作结果 in the bar, while tvTitle below still gets
        // the raw extra.
        rlTitle.setTitle(StringUtil.isEmpty(title) ? "操作结果" : title, R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
        tvTitle.setText(title);
        tvContent.setText(content);
        // Hidden until getBanner's reply supplies a URL, so no empty image slot shows while the
        // request runs or when it fails.
        imageBanner.setVisibility(View.GONE);
        getBanner();
    }

    @OnClick(R.id.btn_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void finish() {
        if (!posted) {
            posted = true;
            EventBus.getDefault().post(new PayPublishEvent("pay_success"));
        }
        super.finish();
    }

    /**
     * 获取支付成功页 banner (the same advert slot ScoreRechargeActivity shows).
     */
    private void getBanner() {
        // Without a current city there is no citiesId to send, so no request is made and the
        // banner stays hidden.
        if (AppGlobal.getCurrentCity() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", ApiConstant.COMMON_BANNER_INTEGRAL_PAY_PAGE);
        params.put("citiesId", AppGlobal.getCurrentCity().getId());
        OkUtil.postRequestResult(ApiConstant.COMMON_BANNER, this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                // The reply can arrive after the activity has finished or its views were unbound,
                // so touching imageBanner is skipped in that case.
                if (isFinishing() || imageBanner == null) {
                    return;
                }
                final CommonBannerJson banner = GsonUtil.getGsonInstance().fromJson(response, CommonBannerJson.class);
                // A missing body, missing data or blank image URL keeps the banner hidden.
                if (banner == null || banner.getData() == null || StringUtils.isBlank(banner.getData().getUrl())) {
                    imageBanner.setVisibility(View.GONE);
                    return;
                }
                imageBanner.setVisibility(View.VISIBLE);
                GlideUtil.showUrlImage(banner.getData().getUrl(), imageBanner);
                imageBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // skipUrl is read when the banner is tapped; a blank skip URL makes the
                        // banner a plain picture.
                        if (StringUtils.isNotBlank(banner.getData().getSkipUrl())) {
                            WfUtil.toMyWeb(activity, banner.getData().getSkipUrl(), false, "");
                        }
                    }
                });
            }

            // Errors leave the banner hidden, and nothing else on the page depends on it.
            @Override
            public void onError(String code, String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
