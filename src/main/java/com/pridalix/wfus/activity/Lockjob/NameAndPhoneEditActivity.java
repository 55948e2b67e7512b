/*
 * Edits one value, a name or a phone number, chosen by the "title" extra, and hands it back
 * through an EventBus UserInfoEvent when the save action in the title bar is tapped. onInit reads
 * the extras, builds the title bar, then shows the matching field prefilled with "content". In
 * phone mode it also requests commonly used numbers and turns them into autocomplete suggestions.
 * Back posts nothing, and the event key tells receivers which field changed.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.HistoryPhonesBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.UserInfoEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NameAndPhoneEditActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.et_name)
    AutoCompleteTextView etName;
    @BindView(R.id.et_phone)
    AutoCompleteTextView etPhone;
    /**
     * Decides the mode: exactly "姓名" selects the name field, and any other non-null title selects
     * the phone field.
     */
    private String title;
    private String content;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_name_and_phone_edit);
    }

    @Override
    protected void onInit() {
        title = this.getIntent().getStringExtra("title");
        content = this.getIntent().getStringExtra("content");
        // The title bar is built before the null check, so even without a title the screen can
        // still be left through back or save.
        initTitleView();
        // With no title, neither field's visibility is changed and no phone history is requested.
        if (title == null) return;

        if (title.equals("姓名")){
            etName.setVisibility(View.VISIBLE);
            etPhone.setVisibility(View.GONE);
            etName.setText(content);
        }else {
            etName.setVisibility(View.GONE);
            etPhone.setVisibility(View.VISIBLE);
            etPhone.setText(content);
            // Suggestions are loaded only in phone mode, after the field has been prefilled.
            getHistoryPhones();
        }
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle(title, R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setTvRight("保存", R.color.black_txt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing title closes the screen without posting an event.
                if (title == null) { finish(); return; }
                if (title.equals("姓名")){
                    // The text is read when save is tapped, so receivers get the field as last
                    // edited, not the prefilled content.
                    EventBus.getDefault().post(new UserInfoEvent("personal_info_edit_name", etName.getText().toString()));
                }else {
                    EventBus.getDefault().post(new UserInfoEvent("personal_info_edit_phone", etPhone.getText().toString()));
                }
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    /**
     * 获取常用手机号，用于填充
     */
    private void getHistoryPhones() {
        HashMap<String, String> params = new HashMap<>();
        OkUtil.postRequestResult(ApiConstant.USER_GETCOMMONLYUSEDPHONE, getActivity(), params, null, ApiConstant.POST_TYPE_BODY,

                new JsonResultCallback() {
                    @Override
                    public void onSuccess(String resultJson) {
                        LogUtil.d("OkGoUtil---------method post-------------------");
                        HistoryPhonesBean historyPhonesBean = GsonUtil.getGsonInstance().fromJson(resultJson, HistoryPhonesBean.class);
                        // The list from the response goes straight to the field's adapter; the
                        // error callback does nothing, so on failure the field simply has no
                        // suggestions.
                        initEdit(historyPhonesBean.getData().getCommonlyUsedPhone());
                    }

                    @Override
                    public void onError(String errMsg, String resultJson) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 初始化输入框
     *
     * @param commonlyUsedPhone 常用手机号
     */
    private void initEdit(List<String> commonlyUsedPhone) {
        // Each returned number becomes one row of the dropdown layout.
        ArrayAdapter<String> arr_adapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, commonlyUsedPhone);
        etPhone.setAdapter(arr_adapter);
        etPhone.setThreshold(0);   //从0个字符开始
        // Showing the list on focus lets the user pick a number before typing. The listener is
        // attached only once the response arrives, so a field already focused at that moment opens
        // the list only after it regains focus.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etPhone.showDropDown();
                }
            }
        });

    }
}
