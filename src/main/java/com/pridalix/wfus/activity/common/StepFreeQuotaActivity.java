/*
 * Walks the user through a fixed sequence of guide pages, one animated image per step taken from
 * ApiConstant.STEP_GIF_LOCAL_URLS, with previous and next buttons. On the last step the next
 * button becomes a claim button. The claim posts the user id to the free-qualification endpoint.
 * On success, claimed is set and showStep(STEPS) shows a static success image and a done button
 * that closes the page. step and claimed together decide what showStep draws and what a next click
 * does.
 */
package com.pridalix.wfus.activity.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 免费名额认证指引: five steps, each with its GIF (ApiConstant.STEP_GIF_LOCAL_URLS), then a button
 * that claims the free honesty-plan qualification. A successful claim shows the success picture
 * (the sixth entry).
 */
public class StepFreeQuotaActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.btn_previous)
    Button btnPrevious;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Number of guide steps (the GIFs); the step after the last is the success picture.
     */
    private static final int STEPS = ApiConstant.STEP_GIF_URLS.length;
    /**
     * Index of the page shown: 0 to STEPS - 1, or STEPS once the claim has succeeded.
     */
    private int step;
    /**
     * Becomes true only after a successful claim and is never reset.
     */
    private boolean claimed;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_step_free_quota);
    }

    @Override
    protected void onInit() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("认证指引", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
        showStep(0);
    }

    private void showStep(int i) {
        step = i;
        // After a claim the requested index is ignored and the entry at position STEPS is shown,
        // so STEP_GIF_LOCAL_URLS needs at least STEPS + 1 entries.
        if (claimed) {
            tvStep.setText("领取成功");
            GlideUtil.showImage(ApiConstant.STEP_GIF_LOCAL_URLS[STEPS], ivGif);
            btnPrevious.setVisibility(View.GONE);
            btnNext.setText("完成");
            return;
        }
        // Step numbers shown are one-based: if STEPS were 5, index 0 would read 第1步 and index 4
        // would turn the next button into 免费领取.
        tvStep.setText("第" + (i + 1) + "步");
        GlideUtil.showGifImage(ApiConstant.STEP_GIF_LOCAL_URLS[i], ivGif);
        btnPrevious.setVisibility(i > 0 ? View.VISIBLE : View.GONE);
        btnNext.setText(i < STEPS - 1 ? "下一步" : "免费领取");
    }

    @OnClick({R.id.btn_previous, R.id.btn_next})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.btn_previous:
                if (step > 0) showStep(step - 1);
                break;
            case R.id.btn_next:
                // The next button has three roles chosen by state: close after a claim, advance
                // before the last step, or claim on the last step.
                if (claimed) {
                    finish();
                } else if (step < STEPS - 1) {
                    showStep(step + 1);
                } else {
                    claim();
                }
                break;
        }
    }

    /**
     * 免费领取诚信计划资格
     */
    private void claim() {
        // A logged-out user is sent to login and stays on the last step, so pressing the claim
        // button again after logging in retries the claim.
        if (!AppGlobal.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppGlobal.getUser().getId());
        OkUtil.postRequestResult(ApiConstant.HOME_LIST_FREEACCESSTOQUALIFICATION, this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Only a successful reply changes state; onError leaves claimed false, so the
                // claim button stays available.
                claimed = true;
                showStep(STEPS);
            }

            @Override
            public void onError(String msg, String code) {
                // postRequestResult has already shown the server's message.
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }
}
