/*
 * Binds job-application records into rows for the applicant side. A status code picks the status
 * icon, label and visible action buttons, then the job fields and the first schedule entry are
 * filled in. Button clicks are not handled here. Child view ids are registered so the host
 * receives the clicks through the adapter's child-click callback and tells them apart by view id.
 * Because rows are recycled, each handled status sets every button's visibility explicitly.
 */
package com.pridalix.wfus.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.JobWantedJson;
import com.pridalix.wfus.utils.GlideUtil;

import java.util.List;

public class JobWantedAdapter extends BaseQuickAdapter<JobWantedJson.DataBean.RecordsBean, BaseViewHolder> {

    public JobWantedAdapter(int layoutResId, List<JobWantedJson.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, JobWantedJson.DataBean.RecordsBean item) {

        // In this library setGone shows the view when passed true and sets it to GONE when passed
        // false. The tip text set here is overwritten by the status "2" branch, which runs later.
        if (item.isComplaint()){
            helper.setGone(R.id.ll_complaint,true);
            helper.setText(R.id.tv_tip_top, "如果对本条消息有疑义，请在3天内投诉。");
        }else{
            helper.setGone(R.id.ll_complaint,false);
        }

        // getStatus must not be null, since equals is called on it. A code outside "0" to "6" and
        // "8", such as "7", matches no branch, so the icon, label and buttons stay as a previous
        // bind of this recycled row left them.
        if (item.getStatus().equals("0")) {
            GlideUtil.showCirImage(R.mipmap.icon_rzgl_bhs, (ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_status, "被驳回");
            helper.setGone(R.id.btn_not_go, false);
            helper.setGone(R.id.btn_chat, false);
            helper.setGone(R.id.btn_cancel, false);
            helper.setGone(R.id.btn_phone, false);
            helper.setGone(R.id.btn_fine, false);
        } else if (item.getStatus().equals("1")) {
            GlideUtil.showCirImage(R.mipmap.icon_qzjd_shz, (ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_status, "审核中");

            // While the application is under review, the phone and chat buttons follow the
            // record's own flags, and the cancel button is always offered.
            if (item.isIsPhone()){
                helper.setGone(R.id.btn_phone, true);
            } else {
                helper.setGone(R.id.btn_phone, false);
            }

            if (item.isIsSmallTalk()){
                helper.setGone(R.id.btn_chat, true);
            } else {
                helper.setGone(R.id.btn_chat, false);
            }
            helper.setGone(R.id.btn_cancel, true);
            helper.setGone(R.id.btn_not_go, false);
            helper.setGone(R.id.btn_fine, false);
        } else if (item.getStatus().equals("2")) {
            GlideUtil.showCirImage(R.mipmap.icon_qzjd_dbd, (ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_status, "待报到");
            helper.setText(R.id.tv_tip_top, "如果对本条消息有疑义，请及时投诉。");
            helper.setGone(R.id.btn_not_go, true);
            helper.setGone(R.id.btn_chat, false);
            helper.setGone(R.id.btn_phone, false);
            helper.setGone(R.id.btn_fine, false);
            helper.setGone(R.id.btn_cancel, false);
        } else if (item.getStatus().equals("3")) {
            GlideUtil.showCirImage(R.mipmap.icon_rzgl_jdyg, (ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_status, "入职成功");
            helper.setGone(R.id.btn_not_go, false);
            helper.setGone(R.id.btn_chat, false);
            helper.setGone(R.id.btn_cancel, false);
            helper.setGone(R.id.btn_phone, false);
            helper.setGone(R.id.btn_fine, false);
        } else if (item.getStatus().equals("4")) {
            GlideUtil.showCirImage(R.mipmap.icon_qzjd_wycl, (ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_status, "违约待处理");
            helper.setGone(R.id.btn_fine, true);
            helper.setGone(R.id.btn_not_go, false);
            helper.setGone(R.id.btn_cancel, false);
            helper.setGone(R.id.btn_chat, false);
            helper.setGone(R.id.btn_phone, false);
        } else if (item.getStatus().equals("5")) {
            GlideUtil.showCirImage(R.mipmap.icon_qzjd_wycl, (ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_status, "老板违约");
            helper.setGone(R.id.btn_not_go, false);
            helper.setGone(R.id.btn_chat, false);
            helper.setGone(R.id.btn_cancel, false);
            helper.setGone(R.id.btn_phone, false);
            helper.setGone(R.id.btn_fine, false);
        } else if (item.getStatus().equals("6")) {
            GlideUtil.showCirImage(R.mipmap.icon_qzjd_wycl, (ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_status, "违约解除");
            helper.setGone(R.id.btn_not_go, false);
            helper.setGone(R.id.btn_chat, false);
            helper.setGone(R.id.btn_cancel, false);
            helper.setGone(R.id.btn_phone, false);
            helper.setGone(R.id.btn_fine, false);
        } else if (item.getStatus().equals("8")) {
            GlideUtil.showCirImage(R.mipmap.icon_qzjd_yqx, (ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_status, "已取消");
            helper.setGone(R.id.btn_not_go, false);
            helper.setGone(R.id.btn_chat, false);
            helper.setGone(R.id.btn_cancel, false);
            helper.setGone(R.id.btn_phone, false);
            helper.setGone(R.id.btn_fine, false);
        }

        //是否显示处罚
        if (item.isRenegeDispose()) {
            // This check runs after the status chain, so isRenegeDispose alone decides btn_fine
            // for every status, including "4", whose branch shows it.
            helper.setGone(R.id.btn_fine, true);
        } else {
            helper.setGone(R.id.btn_fine, false);
        }

        helper.setText(R.id.tv_name, item.getJobTitle());
        helper.setText(R.id.tv_price, item.getMoney());
        helper.setText(R.id.tv_workway, item.getWorkWay());
        helper.setText(R.id.tv_address, item.getCity());
        // Only the first schedule entry is shown, and the list must be non-null. An empty list
        // clears these three texts.
        if (item.getFrontScheduleVOList().size() != 0) {
            helper.setText(R.id.tv_title, item.getFrontScheduleVOList().get(0).getSchedule());
            helper.setText(R.id.tv_time, item.getFrontScheduleVOList().get(0).getCreateTime());
            helper.setText(R.id.tv_info, item.getFrontScheduleVOList().get(0).getContent());
        } else {
            helper.setText(R.id.tv_title, "");
            helper.setText(R.id.tv_time, "");
            helper.setText(R.id.tv_info, "");
        }

        // These registrations route clicks on the listed views to the child-click listener the
        // host sets on the adapter, so the host must switch on the view id.
        helper.addOnClickListener(R.id.btn_phone);
        helper.addOnClickListener(R.id.btn_chat);
        helper.addOnClickListener(R.id.btn_detail);
        helper.addOnClickListener(R.id.btn_not_go);
        helper.addOnClickListener(R.id.btn_fine);
        helper.addOnClickListener(R.id.tv_complaint);
        helper.addOnClickListener(R.id.tv_showextend);
        helper.addOnClickListener(R.id.btn_cancel);

    }


}
