/*
 * Shows one of two result screens, chosen by the intent's visableType: 0 (also the default when
 * the extra is absent) for joining the program, and any other value for a settled claim. Each
 * choice sets its own header image, title and texts. The close icon only finishes the screen.
 */
package com.pridalix.wfus.activity.Lockjob.workbinding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;

/**
 * 设置成功
 */
public class SetSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info01)
    TextView tvInfo01;
    @BindView(R.id.tv_info02)
    TextView tvInfo02;
    private int visableType = 0;//0员工加入，1餐馆违约理赔


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_work_add_success);
    }

    @Override
    protected void onInit() {
        visableType = getIntent().getIntExtra("visableType", 0);
        if (visableType == 0) {//0员工加入
            // The header is set as the view's background, not as its image source.
            ivHead.setBackgroundResource(R.mipmap.ic_bg_jieguoye);
            tvTitle.setText("加入成功~恭喜您");
            tvInfo01.setText("已加入诚信求职计划");
            tvInfo02.setText("168平台将保障您的权益，致力于提高您的求职体验，严格监督放鸽子的行为");
        } else {//1 餐馆违约理赔
            ivHead.setBackgroundResource(R.mipmap.ic_bg_settlement);
            tvTitle.setText("理赔成功");
            tvInfo01.setVisibility(View.GONE);
            tvInfo02.setText("系统已对违约的餐馆进行处罚 并赔付您300积分");
        }
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }
}
