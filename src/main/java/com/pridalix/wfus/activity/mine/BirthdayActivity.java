/*
 * Second step of profile completion: the user picks a birthday, which is saved together with the
 * gender passed from SexActivity. onInit limits the DatePicker to the range from 1 January 1920 to
 * now, and preselects the stored birthday when it parses. The finish button formats the picked
 * date as yyyy-MM-dd and passes it to save. save posts a single update; only a parsed success
 * updates the cached user, refreshes the "my" page and closes both steps.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CommonEvent;
import com.pridalix.wfus.event.MyFragmentEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 完善资料第二步: the birthday. Saves the gender chosen on SexActivity ("sex": "1" man, "0" woman)
 * together with the birthday, then closes itself and SexActivity (CommonEvent "finish").
 */
public class BirthdayActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.date_picker)
    DatePicker datePicker;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * Gender extra from SexActivity; when it is empty, save leaves gender out of the request and
     * leaves the cached user's gender unchanged.
     */
    private String sex;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_birthday);
    }

    @Override
    protected void onInit() {
        sex = getIntent().getStringExtra("sex");
        Calendar max = Calendar.getInstance();
        // The maximum is the current moment, so a future birthday cannot be picked.
        datePicker.setMaxDate(max.getTimeInMillis());
        Calendar min = Calendar.getInstance();
        // Calendar months are zero-based, so JANUARY is 0.
        min.set(1920, Calendar.JANUARY, 1);
        datePicker.setMinDate(min.getTimeInMillis());
        // Starts at a stored birthday ("yyyy-MM-dd") when there is one.
        User user = AppGlobal.getUser();
        // A length of at least 10 keeps the substrings below in range. For example, "1990-05-17"
        // gives year 1990, month 5-1=4 (DatePicker months are zero-based) and day 17.
        if (user != null && !StringUtil.isEmpty(user.getBirthday()) && user.getBirthday().length() >= 10) {
            try {
                // If a part is not numeric, parseInt throws, the exception is ignored, and the
                // picker keeps today's date.
                String b = user.getBirthday();
                datePicker.updateDate(Integer.parseInt(b.substring(0, 4)), Integer.parseInt(b.substring(5, 7)) - 1,
                        Integer.parseInt(b.substring(8, 10)));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_finish})
    public void onViewClicked(View view) {
        // Ignores a rapid second tap, so one press starts at most one save.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_finish:
                // Locale.US keeps the digits ASCII. getMonth is zero-based, hence the +1: year
                // 2000, month index 1 and day 5 become "2000-02-05".
                String birthday = String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(),
                        datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                save(birthday);
                break;
        }
    }

    /**
     * Sends gender and birthday in one update, as UserInfoActivity sends them one at a time.
     */
    private void save(final String birthday) {
        final User user = AppGlobal.getUser();
        // Without a logged-in user there is no id to update, so the login screen opens instead and
        // this activity stays open.
        if (user == null) {
            startActivity(LoginActivity.class);
            return;
        }
        showDialog();
        Map<String, Object> params = new HashMap<>();
        if (!StringUtil.isEmpty(sex)) {
            // Gender is sent as a number: "1" maps to 1, and any other non-empty value maps to 0.
            params.put("gender", "1".equals(sex) ? 1 : 0);
        }
        params.put("birthday", birthday);
        params.put("id", user.getId());
        OkUtil.postRequest(ApiConstant.UPDATE, "完善信息", null, new Gson().toJson(params), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                // A null parse result stops here, with the dialog closed and the screen still open
                // so the user can try again.
                if (ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                }) == null) {
                    return;
                }
                if (!StringUtil.isEmpty(sex)) {
                    // The cache stores gender as the string form of the number just sent.
                    user.setGender("1".equals(sex) ? "1" : "0");
                }
                user.setBirthday(birthday);
                // The cache is written only after the server accepted the update, so the stored
                // user matches what was saved.
                AppGlobal.updateUser(user);
                EventBus.getDefault().post(new MyFragmentEvent("refresh"));
                // SexActivity closes on this.
                EventBus.getDefault().post(new CommonEvent("finish"));
                finish();
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }
}
