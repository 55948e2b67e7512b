/*
 * Lets the user view and change a lock code for either a staff role or a boss role, with two tabs
 * to switch between them. The launching intent supplies the role to show, the current code and an
 * optional work-info bean. initTitleView decides which tabs appear and which code applies, and
 * initCml then redraws the selected tab. The split input cells store a completed entry in
 * password. The OK button posts that entry with the role's change type, broadcasts the parsed
 * response over EventBus and closes the screen.
 */
package com.pridalix.wfus.activity.Lockjob.workbinding;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.al.open.OnInputListener;
import com.al.open.SplitEditTextView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.EditLockCodeBean;
import com.pridalix.wfus.been.MyFrgDetailBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 锁定码设置
 * 老板和员工都可以设置
 */
public class EditWorkCodeActivity extends BaseActivity {
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_password)
    TextView tv_password;
    @BindView(R.id.splitEdit1)
    SplitEditTextView splitEdit1;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_staff)
    LinearLayout llStaff;
    @BindView(R.id.ll_boss)
    LinearLayout llBoss;
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    @BindView(R.id.view_staff)
    View viewStaff;
    @BindView(R.id.tv_boss)
    TextView tvBoss;
    @BindView(R.id.view_boss)
    View viewBoss;
    /**
     * Set only when the split input reports a finished entry and never cleared on a tab switch, so
     * the OK handler compares it with what the cells hold now.
     */
    private String password;
    private String lockCode;//锁定码
    /**
     * A value of -1 from the intent means both roles; initTitleView narrows it to 0 or 1 when
     * workInfo's identify is 1, 2 or 3.
     */
    private int visableType = 0;// 显示锁定码类型 0员工 1老板
    MyFrgDetailBean.DataBean.WorkInfoBean workInfoBean;//其中有锁定码bean  有可能为null

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_work_edit_code);
    }

    @Override
    protected void onInit() {
        // Defaults to 0 (staff) when the extra is absent.
        visableType = getIntent().getIntExtra("visableType", 0);
        lockCode = getIntent().getStringExtra("lockCode");
        workInfoBean = (MyFrgDetailBean.DataBean.WorkInfoBean) getIntent().getSerializableExtra("workInfo");

        // initTitleView must run first because it can rewrite visableType and lockCode, which
        // initCml then renders.
        initTitleView();
        initCml();
    }

    private void initTitleView() {
        // When workInfo is null or its identify is not 1, 2 or 3, visableType stays -1 and
        // lockCode keeps the intent value. No tab visibility is changed, and initCml draws the
        // staff texts because -1 is not 1.
        if (visableType == -1) {//老板员工都有
            if (workInfoBean != null) {
                if ("1".equals(workInfoBean.getIdentify())) {//老板员工
                    llBoss.setVisibility(View.VISIBLE);
                    llStaff.setVisibility(View.VISIBLE);
                    // Both tabs are shown, but the staff tab is selected first and shows the staff
                    // code.
                    visableType=0;
                    lockCode = workInfoBean.getHonestyCode();
                } else if ("2".equals(workInfoBean.getIdentify())) {//老板
                    llBoss.setVisibility(View.VISIBLE);
                    llStaff.setVisibility(View.GONE);
                    visableType=1;
                    lockCode = workInfoBean.getRestaurantCode();
                } else if ("3".equals(workInfoBean.getIdentify())) {//员工
                    llBoss.setVisibility(View.GONE);
                    llStaff.setVisibility(View.VISIBLE);
                    visableType=0;
                    lockCode = workInfoBean.getHonestyCode();
                }
            }

        } else if (visableType == 1) {//老板
            // Only the boss tab's visibility is set here; the staff tab keeps whatever visibility
            // the layout gives it.
            llBoss.setVisibility(View.VISIBLE);
        } else if (visableType == 0) {//员工
            llStaff.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws the tab state for the current visableType: 1 gets the boss texts, any other value
     * gets the staff texts. It runs again on every tab switch and sets the listener anew each time.
     */
    protected void initCml() {
        if (visableType != 1) {
            viewStaff.setVisibility(View.VISIBLE);
            viewBoss.setVisibility(View.INVISIBLE);
            tvStaff.setText("我是员工");
            tvBoss.setText("老板");
            tv_tip.setText(getString(R.string.work_bindding_user_set_code_tip));
        } else {
            viewStaff.setVisibility(View.INVISIBLE);
            viewBoss.setVisibility(View.VISIBLE);
            tvStaff.setText("员工");
            tvBoss.setText("我是老板");
            tv_tip.setText(getString(R.string.work_bindding_restaurant_code_tip));
        }
        // A null or blank code shows a placeholder instead of a code.
        if (StringUtils.isNotBlank(lockCode)) {
            tv_password.setText("" + lockCode);
        } else {
            tv_password.setText("暂未设置");
        }
        splitEdit1.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputChanged(String editContent) {
            }

            @Override
            public void onInputFinished(String editContent) {
                // Only a finished entry is kept, so partial typing leaves the previous value in
                // password.
                password = editContent;
            }
        });
    }


    @OnClick({R.id.rl_left, R.id.ll_staff, R.id.ll_boss, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ll_boss:
                // Without workInfo the code is not replaced, so both tabs then show the same code
                // that came from the intent.
                visableType = 1;
                if (workInfoBean != null) {
                    lockCode = workInfoBean.getRestaurantCode();
                }
                initCml();
                break;
            case R.id.ll_staff:
                visableType = 0;
                if (workInfoBean != null) {
                    lockCode = workInfoBean.getHonestyCode();
                }
                initCml();
                break;
            case R.id.btn_ok:
                // Nothing is sent unless the cells still hold the complete code last entered.
                if (StringUtils.isBlank(password) || !password.equals(splitEdit1.getText().toString())) {
                    ToastUtil.showShort(getActivity(), "请输入锁定码");
                    return;
                }
                setLockCode();
                break;
        }
    }

    /**
     * 修改，设置锁定码
     */
    private void setLockCode() {
        // The dialog opened here is dismissed in onFinish.
        showDialog();
        Map<String, String> params = new HashMap<>();
        // Any visableType other than 1, including an unresolved -1, sends change type 2.
        if (visableType == 1) {
            params.put("changeType", "1");//1 老板锁定码
        } else {
            params.put("changeType", "2");//2 员工信用码
        }
        params.put("newLockCode", password);

        OkUtil.postRequestResult(ApiConstant.JOB_BOUND_EDIT_CHANGELOCKCODE, EditWorkCodeActivity.this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onError(String errorcode, String errmsg) {

            }


            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------修改锁定码");
                // If the response cannot be parsed, Gson throws here, so the toast, the event and
                // finish do not run. Otherwise the parsed bean is posted as it is, for subscribers
                // that refresh their data.
                EditLockCodeBean editLockCodeBean = GsonUtil.getGsonInstance().fromJson(data, EditLockCodeBean.class);
                ToastUtil.showShort(EditWorkCodeActivity.this.getActivity(), "修改成功");
                EventBus.getDefault().post(editLockCodeBean);//通知更新数据
                EditWorkCodeActivity.this.finish();
            }

            @Override
            public void onFinish() {
                EditWorkCodeActivity.this.dismissDialog();
            }
        });
    }

}
