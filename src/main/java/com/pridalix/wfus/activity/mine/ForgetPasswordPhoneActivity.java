/*
 * Runs the first step of phone-based password recovery: it takes a phone number, refuses an empty
 * one, and passes it under the key "phone" to ForgetPasswordPhoneCodeActivity. It then finishes
 * itself, so going back from the next screen does not return here. Both the OK button and the
 * email text are routed to onViewClicked.
 */
package com.pridalix.wfus.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

/**
 * 找回密码(手机验证)
 */
public class ForgetPasswordPhoneActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_email)
    TextView tvEmail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window, so the layout must already be set; any required id
        // missing from it makes it throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_forget_password_phone);
    }

    @Override
    protected void onInit() {
        initTitleView();

    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("忘记密码", R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    @OnClick({R.id.btn_ok, R.id.tv_email})
    public void onViewClicked(View view) {
        // Only the OK button is handled by this switch.
        switch (view.getId()) {
            case R.id.btn_ok:
                String phone = etPhone.getText().toString();
                if (StringUtil.isEmpty(phone)) {
                    ToastUtil.showShort(activity, "请输入电话号码");
                    return;
                }
                Bundle bundle = new Bundle();
                // The next screen reads the number from the "phone" key, so the key and the screen
                // must stay in step.
                bundle.putString("phone", phone);
                startActivity(ForgetPasswordPhoneCodeActivity.class, bundle);
                // Finishing right after starting the next screen removes this one from the back
                // stack.
                finish();
                break;
        }
    }
}
