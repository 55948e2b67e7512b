/*
 * Shows a bottom sheet for choosing why an item is removed or taken down. The type passed in sets
 * the title and confirm label; onCreate then fetches a reason list from the server and appends a
 * local manual entry with id 0. Tapping a row checks only that row, and tapping the manual row
 * swaps the list for a free-text field. On confirm, getReasonDetail reads the checked row or the
 * typed text, and the listener is called only when that text is not blank.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.DelAndOffReasonAdapter;
import com.pridalix.wfus.been.DelReasonBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 删除与下架 list 设置弹框
 */
public class DelAndDownSetPopup extends BottomPopupView {

    RecyclerView recyclerTab;
    LinearLayout ll_custom;
    /**
     * Holds the server reasons followed by the manual entry; getReasonDetail relies on the manual
     * entry being last.
     */
    List<DelReasonBean.DataBean> mData = new ArrayList<>();
    private String type;
    private ImageView image_close;
    private TextView tv_ok;
    private TextView tv_close;
    private TextView tv_title;
    private DelAndOffReasonAdapter delAndOffReasonAdapter;
    private EditText et_detail;
    private OnPopupItemClickListener onPopupItemClickListener;
    /**
     * Stored only by the two-argument constructor.
     */
    private Context context;


    public DelAndDownSetPopup(@NonNull Context context) {
        super(context);
    }

    public DelAndDownSetPopup(@NonNull Context context, String type) {
        super(context);
        this.type = type;
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        image_close = findViewById(R.id.image_close);
        tv_ok = findViewById(R.id.tv_ok);
        ll_custom = findViewById(R.id.ll_custom);
        tv_close = findViewById(R.id.tv_close);
        tv_title = findViewById(R.id.tv_title);
        et_detail = findViewById(R.id.et_detail);
        recyclerTab = findViewById(R.id.recycler_tab);

        // Any other type, including null from the one-argument constructor, keeps the layout's
        // title and button text.
        if ("remove-the-reason".equals(type)) {
            tv_title.setText("请选择删除原因");
            tv_ok.setText("确认删除");
        } else if ("down-the-reason".equals(type)) {
            tv_title.setText("请选择下架原因");
            tv_ok.setText("确认下架");
        }

        // Until its success callback has run, the adapter is null, so getReasonDetail returns null
        // and confirm shows the title as a prompt.
        getTabNum();

        tv_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isBlank(getReasonDetail())) {
                    // The title text doubles as the prompt, for example asking the user to choose
                    // a delete reason.
                    ToastUtil.showShort(getContext(), tv_title.getText().toString());
                    return;
                }
                // Does not dismiss; closing the popup after confirmation is left to the listener's
                // owner.
                onPopupItemClickListener.onItemClick(v);
            }
        });
        tv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        image_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void getTabNum() {
        // These are query parameters. The endpoint path is the reason-tree base plus a fixed
        // remove-the-reason segment, whatever type was given.
        Map map = new HashMap<>();
        map.put("openAll", "false");
        map.put("modulesCode", "home");
        OkUtil.getRequestResult(ApiConstant.TYPE_TREE + "remove-the-reason", "获取删除原因", map, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取删除原因");
                DelReasonBean delReasonBean = GsonUtil.getGsonInstance().fromJson(result, DelReasonBean.class);
                // Server rows are added first, so the manual entry appended next is the last item.
                mData.addAll(delReasonBean.getData());
                DelReasonBean.DataBean dataBean = new DelReasonBean.DataBean();
                dataBean.setName("手动填写原因");
                dataBean.setId("0");
                mData.add(dataBean);
                // The adapter and layout manager are created only here, so the list stays empty
                // until a successful response arrives.
                delAndOffReasonAdapter = new DelAndOffReasonAdapter(R.layout.item_del_off_tab, mData);
                recyclerTab.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerTab.setAdapter(delAndOffReasonAdapter);

                delAndOffReasonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The manual row hides the list and shows the text field. It becomes the
                        // only checked row, but no refresh is issued because the list is hidden.
                        if (delAndOffReasonAdapter.getData().get(position).getId().equals("0")) {
                            recyclerTab.setVisibility(View.GONE);
                            ll_custom.setVisibility(View.VISIBLE);
                            for (int i = 0; i < delAndOffReasonAdapter.getData().size(); i++) {
                                delAndOffReasonAdapter.getData().get(i).setCheck(false);
                            }
                            delAndOffReasonAdapter.getData().get(position).setCheck(true);
                        } else {
                            for (int i = 0; i < delAndOffReasonAdapter.getData().size(); i++) {
                                delAndOffReasonAdapter.getData().get(i).setCheck(false);
                            }
                            delAndOffReasonAdapter.getData().get(position).setCheck(true);
                            // Refreshes so that each row redraws its checked state, leaving
                            // exactly one row checked.
                            delAndOffReasonAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onError(String error, String erroMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Returns the first checked row. With three server reasons plus the manual row (4 items), a
     * check at index 3 returns the typed text and a check at index 1 returns that reason's name;
     * if nothing is checked it returns null.
     */
    public String getReasonDetail() {
        if (delAndOffReasonAdapter == null) {
            return null;
        }
        for (int i = 0; i < delAndOffReasonAdapter.getData().size(); i++) {
            if (delAndOffReasonAdapter.getData().get(i).isCheck()) {
                if (i == delAndOffReasonAdapter.getData().size() - 1) {
                    return et_detail.getText().toString();
                } else {
                    return delAndOffReasonAdapter.getData().get(i).getName();
                }
            }
        }
        return null;
    }


    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "评论 onShow");
    }

    @Override
    protected void onDismiss() {
        Log.e("tag", "评论 onDismiss");
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 90% of the screen height; for example, 2000 px gives 1800.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .9f);
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener onPopupItemClickListener) {
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_del_set;
    }

    public interface OnPopupItemClickListener {
        void onItemClick(View v);
    }
}
