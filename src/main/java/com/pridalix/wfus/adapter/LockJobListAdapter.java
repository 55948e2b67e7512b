/*
 * Binds work-binding records into cards. Each card shows the title, money, tags, a status text
 * with a set of action buttons, an expandable panel, a complaint link and a nested timeline of
 * flow steps. The status code ("0" to "4") and the viewer role set at construction decide the
 * status text and which buttons show. Action button clicks go to the host as item-child clicks,
 * while complaint, expand, detail and phone taps are handled here. On each bind a fresh
 * LockJobAdapter fills the nested list. Its phone tap opens a number dialog and, once the
 * CALL_PHONE permission is granted, places the call.
 */
package com.pridalix.wfus.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telberia.library.permission.PermissionListener;
import com.telberia.library.permission.PermissionsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.Work;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.dialog.CustomPhoneDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class LockJobListAdapter extends BaseQuickAdapter<Work, BaseViewHolder> {

    /**
     * Viewer role, fixed for the adapter's life. It decides the status wording and which side's
     * buttons and countdown appear.
     */
    private boolean isBoss;


    public LockJobListAdapter(int layoutResId, @Nullable List<Work>data, boolean isBoss) {
        super(layoutResId, data);
        this.isBoss = isBoss;
    }

    @Override
    protected void convert(BaseViewHolder helper, Work item) {
        helper.setText(R.id.tv_name, item.getBelongTitle());
        helper.setText(R.id.tv_price,item.getBelongMoney());
        // The expanded state lives on the Work item, so a recycled row shows the right state for
        // the item now bound to it.
        if (item.isMoreView()){
            helper.getView(R.id.ll_more_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_more).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.ll_more_view).setVisibility(View.GONE);
            helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
        }

        if (StringUtils.isNotBlank(item.getBelongCitiesIdsChineseText())) {
            helper.setText(R.id.tv_tag2, item.getBelongCitiesIdsChineseText());
            helper.setVisible(R.id.tv_tag2, true);
        } else {
            // An empty tag is made invisible rather than gone, so it keeps its space in the row.
            helper.setVisible(R.id.tv_tag2, false);
        }
        if (StringUtils.isNotBlank(item.getBelongWorkWayText())) {
            helper.setText(R.id.tv_tag1, item.getBelongWorkWayText());
            helper.setVisible(R.id.tv_tag1, true);
        } else {
            helper.setVisible(R.id.tv_tag1, false);
        }
        // Status "0" is awaiting arrival. The boss side shows receive, not-arrived and relieve;
        // the other side shows only refuse. A status value outside "0" to "4" sets nothing in this
        // chain, so the row keeps the text and buttons its recycled view last had.
        if ("0".equals(item.getStatus())) {
            if (isBoss) {
                helper.setText(R.id.tv_status_title, "待员工报到");
                helper.getView(R.id.ll_btns).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_receive).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_not).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_relieve).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_compensate).setVisibility(View.GONE);
                helper.getView(R.id.tv_refuse).setVisibility(View.GONE);
            } else {
                helper.setText(R.id.tv_status_title, "待报到");
                helper.getView(R.id.ll_btns).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_receive).setVisibility(View.GONE);
                helper.getView(R.id.tv_not).setVisibility(View.GONE);
                helper.getView(R.id.tv_relieve).setVisibility(View.GONE);
                helper.getView(R.id.tv_compensate).setVisibility(View.GONE);
                helper.getView(R.id.tv_refuse).setVisibility(View.VISIBLE);
            }
        } else if ("1".equals(item.getStatus())) {
            if (isBoss) {
                helper.setText(R.id.tv_status_title, "您已违约");
            } else {
                helper.setText(R.id.tv_status_title, "餐馆放鸽子");
            }
            if ("0".equals(item.getCompensateWay()) && !isBoss) {
                helper.getView(R.id.ll_btns).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_receive).setVisibility(View.GONE);
                helper.getView(R.id.tv_not).setVisibility(View.GONE);
                helper.getView(R.id.tv_relieve).setVisibility(View.GONE);
                helper.getView(R.id.tv_compensate).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_refuse).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_btns).setVisibility(View.GONE);
                helper.getView(R.id.tv_compensate).setVisibility(View.GONE);
            }
        } else if ("2".equals(item.getStatus())) {
            helper.getView(R.id.ll_btns).setVisibility(View.GONE);
            if (isBoss) {
                helper.setText(R.id.tv_status_title, "员工放鸽子");
            } else {
                helper.setText(R.id.tv_status_title, "您已违约");
            }
        }else if ("4".equals(item.getStatus())) {
            helper.getView(R.id.ll_btns).setVisibility(View.GONE);
            if (isBoss) {
                helper.setText(R.id.tv_status_title, "员工放鸽子");
            } else {
                helper.setText(R.id.tv_status_title, "您已违约");
            }
        } else if ("3".equals(item.getStatus())) {
            helper.getView(R.id.ll_btns).setVisibility(View.GONE);
            if (isBoss) {
                helper.setText(R.id.tv_status_title, "员工已到岗");
            } else {
                helper.setText(R.id.tv_status_title, "已到岗");
            }
        }
        if (item.isShowComplaint()){
            helper.getView(R.id.ll_complaint).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.ll_complaint).setVisibility(View.GONE);
        }

        // The auto-confirm countdown applies only to the boss at status "0". For example, with
        // autoConfirmDays 3 the text embeds "3". The extend button also depends on the item's
        // showExtend flag.
        if ("0".equals(item.getStatus()) && isBoss){
            helper.getView(R.id.ll_showextend).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tip_showextend,"剩"+item.getAutoConfirmDays()+"天自动确认接到员工");
            if (item.isShowExtend()){
                helper.getView(R.id.tv_showextend).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_showextend).setVisibility(View.GONE);
            }
        }else {
            helper.getView(R.id.ll_showextend).setVisibility(View.GONE);
        }


        // These ids are registered on each bind. The host's OnItemChildClickListener tells the
        // actions apart by view id, and the position tells it which item.
        helper.addOnClickListener(R.id.tv_showextend);
        helper.addOnClickListener(R.id.tv_receive);
        helper.addOnClickListener(R.id.tv_refuse);
        helper.addOnClickListener(R.id.tv_not);
        helper.addOnClickListener(R.id.tv_relieve);
        helper.addOnClickListener(R.id.tv_compensate);

        // A new listener is set on each bind, so it always captures the item now bound. The record
        // id, the current user id and belongId are serialized to JSON with Gson and appended as
        // the detail query value of the complaint web page.
        helper.getView(R.id.tv_complaint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> detail = new HashMap<>();
                detail.put("dimField", item.getId());
                detail.put("userId", AppGlobal.getUser().getId());
                detail.put("belongId", item.getBelongId());
                WfUtil.toMyWeb((Activity) mContext, ApiConstant.WEB_COMPLAIN_BANDING+ "?detail=" + GsonUtil.getGsonInstance().toJson(detail));



            }
        });

        // The tap toggles the flag and updates the two views directly, without notifying the
        // adapter. The flag keeps the state for later rebinds.
        helper.getView(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setMoreView(!item.isMoreView());
                if (item.isMoreView()){
                    helper.getView(R.id.ll_more_view).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_more).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.ll_more_view).setVisibility(View.GONE);
                    helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
                }
            }
        });
        helper.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity, so this adapter must be created with an Activity
                // context.
                WfUtil.toPageDetail((Activity) mContext,item.getModulesCode(),item.getBelongId());
            }
        });

        // A second tap target for the same toggle as the more row, and it must stay in step with
        // it.
        helper.getView(R.id.iv_more_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setMoreView(!item.isMoreView());
                if (item.isMoreView()){
                    helper.getView(R.id.ll_more_view).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_more).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.ll_more_view).setVisibility(View.GONE);
                    helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
                }
            }
        });



        RecyclerView recyclerView = helper.getView(R.id.recycler);


        // A new nested adapter is built on every bind, with the item's own flow list.
        // isShowPhoneButton is passed as its breach flag, so the phone icon appears on the first
        // step when true.
        LockJobAdapter jobAdapter = new LockJobAdapter(R.layout.item_lockjob_progress, item.getBindingFlowList(), item.isShowPhoneButton());
        jobAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A blank source phone number makes the tap do nothing. Otherwise the dialog lists
                // that single number, and the picked position is not used.
                if (StringUtils.isNotBlank(item.getSourceUserPhoneNumber())) {
                    List<String> phoneNums = new ArrayList<>();
                    phoneNums.add(item.getSourceUserPhoneNumber());
                    final CustomPhoneDialog dialog = new CustomPhoneDialog(mContext, phoneNums);
                    dialog.setListener(new CustomPhoneDialog.OnClickListener() {
                        @Override
                        public void onClick(int pos, String phoneNum) {
                            dialog.dismiss();
                            // The dialog is dismissed before the permission request, so the
                            // request is not shown beneath it.
                            getCallPhonePermission(mContext, phoneNum);
                        }
                    });
                    dialog.show();
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(jobAdapter);


    }

    //拨打电话服务
    private void getCallPhonePermission(Context context, String phoneNum) {
        // The request runs on mContext and the denial toast uses the passed context. The one
        // caller passes mContext for both.
        PermissionsUtil.getInstance().requestPermission(mContext, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                callPhone(mContext, phoneNum);
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtil.showShort(context, "权限被拒绝");
            }
        }, false, new String[]{Manifest.permission.CALL_PHONE});
    }

    //拨打电话功能
    public void callPhone(Context context, String phoneNumber) {
        // ACTION_CALL dials at once rather than opening the dialer, which is why it needs
        // CALL_PHONE. This method is public and does no permission check itself.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        context.startActivity(intent);
    }

    //刷新
    public void setDataList(List<Work> mData) {
        // The caller's list becomes the adapter's list as is, so later changes the caller makes to
        // it are shown after the next refresh. Every row is rebound.
        this.mData = mData;
        notifyDataSetChanged();
    }
}
