/*
 * Collects a two-way sex choice from a pair of radio buttons and passes it to BirthdayActivity as
 * a "sex" string extra, or shows a short toast when neither button is checked. Views are bound
 * right after super.onCreate. The activity then registers with the default EventBus and
 * unregisters in onDestroy, so a CommonEvent with code "finish" posted during its lifetime closes
 * it on the main thread. Clicks on back and continue pass through a fast-double-click check before
 * anything happens.
 */
package com.pridalix.wfus.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.event.CommonEvent;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SexActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.gb_man)
    RadioButton gbMan;
    @BindView(R.id.gb_woman)
    RadioButton gbWoman;
    @BindView(R.id.gp_sex)
    RadioGroup gpSex;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sex);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view for each id and fails on a missing required
        // view, so the layout must already be set here.
        ButterKnife.bind(this);
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps a repeated onCreate path from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInit() {

    }


    @OnClick({R.id.btn_continue, R.id.iv_back})
    public void onViewClicked(View view) {
        // A rejected quick second tap does nothing, so a double tap on continue cannot open
        // BirthdayActivity twice.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_continue:
                boolean selMan = gbMan.isChecked();
                boolean selWoman = gbWoman.isChecked();
                // The buttons are expected to share one group, so at most one is checked; the man
                // button is tested first in any case.
                if (selMan || selWoman) {
                    // Man maps to "1" and woman to "0"; checking the woman button sends a bundle
                    // with sex = "0".
                    String sex = selMan ? "1" : "0";
                    Bundle bundle = new Bundle();
                    bundle.putString("sex", sex);
                    startActivity(BirthdayActivity.class, bundle);
                } else {
                    ToastUtil.showShort(SexActivity.this, "请选择性别");
                }

                break;
        }


    }

    /**
     * Runs on the main thread because finish touches the activity; codes other than "finish",
     * including a null code, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(CommonEvent commonEvent) {
        if ("finish".equals(commonEvent.getCode())) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard mirrors registration, so unregister is only called for a registered
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
