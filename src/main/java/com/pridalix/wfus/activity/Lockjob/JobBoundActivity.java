/*
 * Collects a display name, a contact phone, an optional remark and a lock code, then posts them as
 * a binding request. On success it opens LockSuccessActivity and closes itself. The intent's
 * jobBoundType chooses between the job-seeker form (0) and the boss form (any other value), and
 * that choice also sets the bindingCategory that is sent. The password input hands its finished
 * value to the password field through a listener. getBindingWork checks that field against the
 * input's current text before it uses the value.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.Lockjob.workbinding.LockSuccessActivity;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.UserWorkCodeJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.HashMap;
import java.util.Map;

import lsp.com.lib.PasswordInputEdt;

/**
 * description：  锁定职位
 * <p>
 * 求职者（jobBoundType 为 0）或老板填写称呼、联系电话和锁定码后提交绑定
 */
public class JobBoundActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.cml_name)
    CustomMenuLayout cmlName;
    @BindView(R.id.cml_phone)
    CustomMenuLayout cmlPhone;
    @BindView(R.id.edt)
    PasswordInputEdt edt;
    /**
     * Holds the last value reported by onInputOver, cleared on submit if the input no longer
     * matches it; it stays null until the password input first reports completion.
     */
    private String password;
    @BindView(R.id.tv_gz_explain)
    TextView tvGzExplain;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_gz_hint)
    TextView tvGzHint;
    @BindView(R.id.et_content_bound)
    EditText etContentBound;
    @BindView(R.id.ll_not_boss)
    LinearLayout llNotBoss;
    @BindView(R.id.ll_boss)
    LinearLayout llBoss;
    private String id;
    private int jobBoundType = 0; //0-求职者  其他-老板
    /**
     * Read from the intent and sent unchanged as modulesCode; nothing here checks it for null.
     */
    private String modualsId;
    /**
     * Read from the intent and sent unchanged as belongId.
     */
    private String belongId;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_job_bound);
    }

    @Override
    protected void onInit() {
        id = getIntent().getStringExtra("id");
        // Defaults to 0 when the extra is absent, so a caller that omits it gets the job-seeker
        // form.
        jobBoundType = getIntent().getIntExtra("jobBoundType", 0);
        modualsId = getIntent().getStringExtra("modualsId");
        belongId = getIntent().getStringExtra("belongId");
        initTitleView();
        initCml();
        // The listener only records the completed code; it does not submit, so the user still has
        // to press the OK button.
        edt.setOnInputOverListener(new PasswordInputEdt.onInputOverListener() {
            @Override
            public void onInputOver(String s) {
                password = s;
            }
        });
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("锁定职位", R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStateBgColor(R.color.activity_bg_green, true);
    }

    /**
     * Both branches set the same name field and a digits-only phone field. They differ only in the
     * hint texts, the explain text and which of llNotBoss or llBoss is visible.
     */
    protected void initCml() {
        if (jobBoundType == 0) {//求职者
            cmlName.init(0, "*称呼      ", "怎么称呼您", 10, 0);
            cmlPhone.init(0, "*联系电话", "老板将通过这个电话联系您", 10, 0);
            etContentBound.setHint("可以填写您与老板的沟通备注，以便 老板可以知道您是哪一个求职者。" +
                    "\n\n 如:我是布鲁克林的小王，刚刚跟您沟 通周一报道的。");
            // The numeric keyboard pairs with the exact ten-character check in getBindingWork.
            cmlPhone.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);

            llNotBoss.setVisibility(View.VISIBLE);
            llBoss.setVisibility(View.GONE);
        } else  {//老板
            cmlName.init(0, "*称呼      ", "怎么称呼您", 10, 0);
            cmlPhone.init(0, "*联系电话", "方便员工联系您", 10, 0);
            etContentBound.setHint("可以描述下您招聘的职位，方便员工 记忆。\n 如:我是布鲁克林的餐馆老板，刚刚跟 你沟通超过这个岗位，请在12号前到 岗。");
            // Only the boss form replaces the explain text; the job-seeker form keeps whatever the
            // layout defines.
            tvGzExplain.setText("请向员工询问职位锁定码");
            cmlPhone.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);

            llNotBoss.setVisibility(View.GONE);
            llBoss.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All four views route here, but only btn_ok triggers any work; clicks on the other three fall
     * to default and do nothing.
     */
    @OnClick({R.id.cml_name, R.id.cml_phone, R.id.tv_gz_explain, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                getBindingWork();
                break;
            default:
        }
    }

    /**
     * Validates the form, builds the parameter map and posts it; any failed check shows a toast
     * and returns before the dialog or request starts.
     */
    private void getBindingWork() {
        String name = cmlName.getEtContent();
        String phone = cmlPhone.getEtContent();
        String numcontent = etContentBound.getText().toString();//备注
        // Drops a stale code: if the user completes "1234" and then deletes a digit, the text
        // "123" no longer matches, so password becomes null and the required-field check below
        // rejects the form.
        if (password != null && !password.equals(edt.getText().toString())) {
            password = null;
        }
        // The remark is not required; name, phone and lock code are.
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(phone) || StringUtil.isEmpty(password)) {
            ToastUtil.showShort(activity, "请完善必填选项");
            return;
        }
        // The length must be exactly 10: "555123456" (9 characters) is rejected and so is an
        // 11-character entry.
        if (phone.length() != 10) {
            ToastUtil.showShort(activity, "请填写正确的联系方式");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // bindingCategory is "1" for a job seeker and "2" for any other jobBoundType.
        if (jobBoundType == 0) {
            params.put("bindingCategory", "1");//绑定类型
        } else {
            params.put("bindingCategory", "2");
        }
        params.put("modulesCode", modualsId);//模块编号： 岗位编号
        params.put("belongId", belongId);//精确到业务  根据模块编号精确到某个具体的申请的业务id 或者uuid
        params.put("sourceUserAppellation", name);//称呼
        params.put("sourceUserPhoneNumber", phone);//联系电话
        // The remark is sent even when it is an empty string.
        params.put("sourceUserRemark", numcontent);//备注
        params.put("lockCode", password);

        // The dialog is dismissed in onFinish.
        showDialog();
        OkUtil.postRequestResult(ApiConstant.WORKBINDING_BINDINGWORK, JobBoundActivity.this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------员工锁定");
                UserWorkCodeJson json = GsonUtil.getGsonInstance().fromJson(result, UserWorkCodeJson.class);
                Bundle bundle = new Bundle();
                // The role is passed on as visableType so the success screen can tell a job seeker
                // (0) from a boss.
                bundle.putInt("visableType", jobBoundType);
                startActivity(LockSuccessActivity.class, bundle);
                // Finishing removes this form from the back stack, so pressing back from the
                // success screen does not return to it.
                finish();
            }

            @Override
            public void onError(String errCode, String errMessage) {
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }
}
