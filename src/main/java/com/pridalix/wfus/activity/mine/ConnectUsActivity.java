/*
 * Routes taps on three entry labels by view id, and the screen keeps no state of its own. Two
 * entries open web pages through WfUtil. The third opens FeedbackActivity, or LoginActivity
 * instead when AppGlobal reports no logged-in user. onInit only sets up the title bar.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

/**
 * 联系我们: the ways to reach the team: business cooperation and the help centre (H5 pages), and
 * written feedback (FeedbackActivity, which needs a login).
 */
public class ConnectUsActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_cooperation)
    TextView tvCooperation;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_help)
    TextView tvHelp;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_connect_us);
    }

    @Override
    protected void onInit() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("联系我们", R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    @OnClick({R.id.tv_cooperation, R.id.tv_feedback, R.id.tv_help})
    public void onViewClicked(View view) {
        // Taps that ClickUtil judges too close to the previous one are dropped before the switch,
        // so a double tap cannot open two pages.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_cooperation://商务合作
                // The cooperation page goes through WfUtil.toWeb and the help centre through
                // WfUtil.toMyWeb, so changing one page's helper changes only how that page is
                // opened.
                WfUtil.toWeb(activity, ApiConstant.WEB_BUSINESS_COOPERATION);
                break;
            case R.id.tv_feedback://意见反馈
                if (AppGlobal.isLogin()) {
                    startActivity(FeedbackActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_help://帮助中心
                WfUtil.toMyWeb(activity, ApiConstant.WEB_HELPCENTER);
                break;
        }
    }
}
