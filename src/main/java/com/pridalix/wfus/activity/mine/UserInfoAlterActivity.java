/*
 * Edits one text field of the signed-in user's profile, chosen by the "type" extra: 0 nickname, 1
 * email, 2 address, with 0 used when the extra is absent. The title bar shows the "title" extra,
 * and its finish button runs queryData. queryData trims the input, rejects empty text, and posts
 * the field with the user id to the update endpoint. On success it updates the cached user, posts
 * UserInfoEvent and MyFragmentEvent "refresh" so the profile screens redraw from the cache, and
 * closes the screen. On failure the screen stays open and keeps the text.
 */
package com.pridalix.wfus.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.MyFragmentEvent;
import com.pridalix.wfus.event.UserInfoEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserInfoAlterActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Title bar text, read from the "title" extra in onInit.
     */
    String title;
    //0昵称，1邮箱，2地址
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields and its @OnClick handler to the views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_user_info_alter);

    }

    @Override
    protected void onInit() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // Defaults to 0, so a missing extra edits the nickname.
        type = intent.getIntExtra("type", 0);
        LogUtil.i("UserInfoAlterActivity-->" + title + "--" + type);
        initTitleView();
        // Runs after initTitleView and replaces the default title it set with the one passed in.
        rlTitle.setTitle(title);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the box holds text, with StringUtil.isEmpty
                // deciding what counts as empty.
                if (StringUtil.isEmpty(editable.toString())) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle(getString(R.string.setting), R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, R.color.black_txt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand button is how the edit gets saved.
        rlTitle.setTvRight(getString(R.string.finish), R.color.black_txt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryData();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_delete) {
            // Setting empty text triggers afterTextChanged, which hides the icon again.
            etContent.setText("");
        }
    }

    private void queryData() {
        // The trimmed text is both checked and saved, so "  abc  " is stored as "abc" and blank
        // input is refused.
        final String content = etContent.getText().toString().trim();
        if (StringUtil.isEmpty(content)) {
            ToastUtil.showShort(this, "请正确填写信息");
            return;
        }
        showDialog();
        Map<String, Object> params = new HashMap<>();
        // A type outside 0 to 2 adds no field, so only the id is sent.
        if (type == 0) {
            params.put("nickname", content);
        } else if (type == 1) {
            params.put("email", content);
        } else if (type == 2) {
            params.put("address", content);
        }
        params.put("id", AppGlobal.getUser().getId());
        String data = new Gson().toJson(params);
        OkUtil.postRequest(ApiConstant.UPDATE, "完善信息", null, data, new JsonCallback<ResponseBean<String>>() {

            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                User user = AppGlobal.getUser();
                // The same type code picks which cached field to update, so the cache matches what
                // was sent.
                if (type == 0) {
                    user.setNickname(content);
                } else if (type == 1) {
                    user.setEmail(content);
                } else if (type == 2) {
                    user.setAddress(content);
                }
                AppGlobal.updateUser(user);
                // UserInfoEvent makes UserInfoActivity re-read the cache; it is posted before
                // finish() so that screen refreshes as this one closes.
                EventBus.getDefault().post(new UserInfoEvent("refresh"));
                EventBus.getDefault().post(new MyFragmentEvent("refresh"));
                finish();
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                // The screen stays open with the entered text, so the user can try again.
                dismissDialog();
            }
        });
    }
}
