/*
 * Shows the coupon that was just redeemed, read from the serializable "bean" extra, in a set of
 * text views under a title bar with a back button.
 */
package com.pridalix.wfus.activity.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.CouponBean;
import com.pridalix.wfus.view.CustomTitleLayout;

public class ExchangeSuccessActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_score_type)
    TextView tvScoreType;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    private CouponBean.DataBean.RecordsBean data;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exchange_success);
    }

    @Override
    protected void onInit() {
        initTitleView();
        // The extra must be present and of type RecordsBean; otherwise the cast throws, or data is
        // null and the next line throws.
        data = (CouponBean.DataBean.RecordsBean) getIntent().getSerializableExtra("bean");
        // Discount type "1" shows the 积分 label; any other value, including null, shows 折.
        if ("1".equals(data.getDiscountType())) {
            tvScoreType.setText("积分");
        } else {
            tvScoreType.setText("折");
        }
        tvScore.setText(data.getDiscountQuota());
        tvContent.setText(data.getDiscountCouponName());
        tvTime.setText(data.getIndateTimeText());
        tvRule.setText(data.getDiscountRule());
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("优惠卡券", R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
