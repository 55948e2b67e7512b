/*
 * Edits the restaurant phone numbers for an authentication request, prefilled from the "phones"
 * extra. Save in the title bar checks the numbers with PhoneEditView.isPhoneCorrect. Valid input
 * is posted as an ApproveEvent tagged "approve_restaurant" and the screen finishes; invalid input
 * shows a toast and keeps the screen open. The back icon finishes without posting anything.
 */
package com.pridalix.wfus.activity.approve;

import android.view.View;

import butterknife.BindView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.event.ApproveEvent;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.custom.PhoneEditView;

import org.greenrobot.eventbus.EventBus;

public class ApprovePhoneEditActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_phones)
    PhoneEditView tvPhones;
    private String phones;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_approve_phone_edit);
    }

    @Override
    protected void onInit() {
        initTitleView();
        // phones is null when the extra is absent, and it is passed to setPhonesControl as it is.
        phones = getIntent().getStringExtra("phones");
        tvPhones.setPhonesControl(phones);

    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("餐馆电话", R.color.black_txt);
        rlTitle.setTvRight("保存", R.color.black_txt, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (tvPhones.isPhoneCorrect()) {
                    EventBus.getDefault().post(new ApproveEvent(tvPhones.getPhones(), "approve_restaurant"));
                    finish();
                } else {
                    ToastUtil.showLong(getActivity(), "请填写正确的餐馆电话");
                }
            }
        });

        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);

    }
}
