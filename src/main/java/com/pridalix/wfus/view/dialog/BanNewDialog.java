/*
 * A dialog anchored to the bottom for picking a ban type from a wheel, adding a remark and viewing
 * past ban records. The constructor takes the list of Ban options, preselects the first and builds
 * the UI. Moving the wheel updates select, and the confirm button dismisses the dialog and reports
 * select with the remark. queryDataBanRecord loads the record list for a user into the adapter.
 */
package com.pridalix.wfus.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.utils.AcDisplayUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.home.RemarkActivity;
import com.pridalix.wfus.adapter.BanAdapter;
import com.pridalix.wfus.been.Ban;
import com.pridalix.wfus.been.BanRecord;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.view.SpaceItemDecoration;
import com.pridalix.wfus.view.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BanNewDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.wheel)
    WheelView wheel;
    @BindView(R.id.tv_ban_remark)
    TextView tvBanRemark;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private Activity activity;
    /**
     * Must be non-empty, since the constructor reads element 0 and the wheel maps positions back
     * into it.
     */
    private List<Ban> typeClassifyList;
    private List<BanRecord> data = new ArrayList<>();
    /**
     * Starts as the first option, so confirming without touching the wheel reports
     * typeClassifyList.get(0).
     */
    private Ban select;
    private BanAdapter adapter;

    public BanNewDialog(Activity activity, List<Ban> typeClassifyList) {
        super(activity, R.style.Mydialog);
        this.activity = activity;
        this.typeClassifyList = typeClassifyList;
        // An empty list throws IndexOutOfBoundsException here, before any view is built.
        this.select = typeClassifyList.get(0);
        initView();
    }

    @OnClick({R.id.tv_ban_remark, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ban_remark:
                Intent intent = new Intent(this.activity, RemarkActivity.class);
                intent.putExtra("from", "remark_ban");
                this.activity.startActivity(intent);
                break;
            case R.id.tv_ok:
                dismiss();
                break;
        }
    }


    private OnListener listener;

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    public interface OnListener {
        void onClick(Ban ban, String remark);
    }

    private void initView() {
        View inflate = View.inflate(this.getContext(), R.layout.dialog_ban_new, null);
        setContentView(inflate);
        ButterKnife.bind(this, inflate);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ac_anim_popup_dir);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is fixed at 430 dp converted to pixels, rather than wrapping content as
        // BanDialog does.
        wlp.height = AcDisplayUtil.dip2px(getContext(), 430);
        window.setLayout(wlp.width, wlp.height);

        // Replaces the listener bound by ButterKnife so confirming also reports the selection
        inflate.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remark is still null here if setRemark was never called, so the listener may
                // receive null.
                dismiss();
                if (listener != null) {
                    listener.onClick(select, remark);
                }
            }
        });

        // The listener below treats selectedIndex as one past the list position: selectedIndex 1
        // selects typeClassifyList.get(0).
        wheel.setOffset(1);
        List<String> strings = new ArrayList<>();
        // Labels are added in list order so each wheel position lines up with the same index in
        // typeClassifyList.
        for (int i = 0; i < typeClassifyList.size(); i++) {
            strings.add(typeClassifyList.get(i).getDictLabel());
        }
        wheel.setItems(strings);
        wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                select = typeClassifyList.get(selectedIndex - 1);
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is disabled on the record list inside the dialog.
        recycler.setNestedScrollingEnabled(false);
        // The adapter starts over an empty list; rows appear only after queryDataBanRecord
        // succeeds.
        adapter = new BanAdapter(R.layout.item_ban, data);
        recycler.addItemDecoration(new SpaceItemDecoration(0, 3));
        recycler.setAdapter(adapter);
    }

    public Ban getSelect() {
        return select;
    }


    /**
     * Null until setRemark, unlike BanDialog, which starts from an empty string.
     */
    private String remark;

    public void setRemark(String remark) {
        this.remark = remark;
        if (StringUtil.isEmpty(remark)) {
            tvBanRemark.setText("备注");
        } else {
            tvBanRemark.setText(remark);
        }
    }

    /**
     * Sends a GET to DETAIL_BAN_RECORD with userId as the only parameter. The response's data
     * field holds JSON that ParseUtil turns into BanRecord objects.
     */
    public void queryDataBanRecord(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        OkUtil.getRequets(ApiConstant.DETAIL_BAN_RECORD, "封号", map, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                List<BanRecord> myData = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<List<BanRecord>>>() {
                });
                // An empty or null result, or a closing activity, leaves the current rows
                // untouched and avoids touching views of a finishing screen.
                if (myData != null && myData.size() > 0 && activity != null && !activity.isFinishing()) {
                    adapter.setDataList(myData);
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                // Failures get only the base callback's handling; the list is not cleared.
                super.onError(response);
            }
        });
    }
}
