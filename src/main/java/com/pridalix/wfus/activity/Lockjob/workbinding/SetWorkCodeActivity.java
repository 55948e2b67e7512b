/*
 * Collects a four-character lock code from a split input box and, depending on the visableType
 * extra, either starts a payment screen or hands the code back through the event bus. onInit
 * registers for events, reads the extra and sets up the title and input, and the input listener
 * keeps password current as the user types. With visableType 0, confirming opens ScorePayActivity
 * with payType 2000. A later PayPublishEvent carrying code 2000 then sends password to the
 * join-plan endpoint and moves on to SetSuccessActivity. With any other visableType, confirming
 * closes the screen and posts an ApproveEvent with the code.
 */
package com.pridalix.wfus.activity.Lockjob.workbinding;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.al.open.OnInputListener;
import com.al.open.SplitEditTextView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.ApproveEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetWorkCodeActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.splitEdit1)
    SplitEditTextView splitEdit1;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.image_view)
    ImageView image_view;
    private int visableType = 0; //0个人用户，1 餐厅
    /**
     * Latest text from splitEdit1, set on every change and on completion. It stays null until the
     * user types, and StringUtils.isBlank in onViewClicked treats that the same as empty input.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Resizing the window when the soft keyboard opens keeps the code boxes and the confirm
        // button from being covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_work_set_code);
    }

    @Override
    protected void onInit() {
        // EventBus throws if the same instance registers twice, so the check guards against onInit
        // running again on this activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A missing extra falls back to 0, the personal-user path.
        visableType = getIntent().getIntExtra("visableType", 0);
        initTitleView();
        initCml();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("锁定码", R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    protected void initCml() {
        // Only 0 selects the user text. Every other value takes the restaurant branch, which also
        // shows image_view.
        if (visableType == 0) {
            tv_tip.setText(getString(R.string.work_bindding_user_set_code_tip));
        } else {
            image_view.setVisibility(View.VISIBLE);
            tv_tip.setText(getString(R.string.work_bindding_restaurant_code_tip));
        }
        // Both callbacks store the text, so password can hold partial input. The length check in
        // onViewClicked, not this listener, decides whether the code is complete.
        splitEdit1.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputChanged(String txt) {
                password = txt;
            }

            @Override
            public void onInputFinished(String txt) {
                password = txt;
            }
        });

    }


    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_ok) {
            if (StringUtils.isBlank(password)) {
                ToastUtil.showShort(getActivity(), "请输入锁定码");
                return;
            }
            // For example, "123" passes the blank check but stops here. Only exactly four
            // characters go on.
            if (password.length() != 4) {
                ToastUtil.showShort(getActivity(), "请输入正确锁定码");
                return;
            }
            if (visableType == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("payType", "2000");
                // The code is not handed to the payment screen. It stays in password until a
                // PayPublishEvent with code 2000 comes back, so this activity must still be alive
                // and registered when that event arrives.
                startActivity(ScorePayActivity.class, bundle);
            } else {
                finish();
                // This activity subscribes only to PayPublishEvent, so the ApproveEvent tagged
                // approve_set_code is for other subscribers. The post still goes out even though
                // finish was already called.
                EventBus.getDefault().post(new ApproveEvent(password, "approve_set_code"));
            }


        }
    }

    /**
     * Delivered on the main thread because it shows a dialog and starts activities. Events with
     * codes other than 2000 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        if ("2000".equals(event.getCode())) {
            getWorkStatus();
        }

    }

    /**
     * @Title getWorkStatus
     * @Description 加入诚信求职计划
     */
    private void getWorkStatus() {
        // The dialog opened here is closed in the callback's onFinish.
        showDialog();
        Map<String, String> map = new HashMap<>();
        // The code sent is whatever password held when the user confirmed before paying.
        map.put("lockCode", password);
        map.put("remark", "");

        OkUtil.postRequestResult(ApiConstant.WORKBINDING_JOINHONESTYPLAN, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String bodyStr) {
                LogUtil.d("OkGoUtil---------method post-------------------加入诚信求职状");

                Bundle bundle = new Bundle();    //传参
                bundle.putInt("visableType", 0);
                // The success screen is told visableType 0, the user path, whatever value this
                // activity was started with.
                startActivity(SetSuccessActivity.class, bundle);
                finish();
            }

            @Override
            public void onError(String httpCode, String errorMsg) {
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This mirrors the guarded register in onInit, so unregistering an instance that never
        // registered cannot throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
