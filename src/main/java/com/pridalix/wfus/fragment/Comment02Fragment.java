/*
 * Sends the feedback typed into etContent to the evaluate endpoint as JSON and closes the host
 * activity once the reply parses. A progress dialog covers the request and is dismissed on both
 * success and error. Empty input is rejected with a toast before any request is made.
 */
package com.pridalix.wfus.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseFragment;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class Comment02Fragment extends BaseFragment {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_ok)
    TextView btnOk;

    @Override
    protected void onInit() {
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_comment2;
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                queryData();
                break;
        }
    }

    /**
     * Reads the text, checks it, serializes it and posts it. Nothing happens after an error apart
     * from the base callback and closing the dialog.
     */
    private void queryData() {
        String content = etContent.getText().toString();
        // Returns before showDialog, so an empty input never leaves a dialog open.
        if (StringUtil.isEmpty(content)) {
            ToastUtil.showShort(getContext(), "建议不能为空");
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("evaluateContent", content);
        // For the input "abc" the body is {"evaluateContent":"abc"}.
        String params = new Gson().toJson(data);
        showDialog();
        OkUtil.postRequest(ApiConstant.EVALUATE, getActivity(), null, params, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                // The body's data string is parsed a second time into a ResponseBean. Only a
                // non-null result counts as success and finishes the activity. A null result
                // leaves the screen open with the dialog already gone.
                String netData = response.body().data;
                ResponseBean<Object> responseBean = ParseUtil.parseNet2(netData, new TypeToken<ResponseBean<Object>>() {
                });
                if (responseBean != null) {
                    ToastUtil.showShort(getActivity(), "提交成功");
                    getActivity().finish();
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                // The base error handling runs first, then the dialog is closed.
                super.onError(response);
                dismissDialog();
            }
        });
    }
}
