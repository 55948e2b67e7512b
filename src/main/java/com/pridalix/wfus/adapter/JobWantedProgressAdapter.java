/*
 * Binds the progress entries of a job-wanted record into a vertical timeline, where each row shows
 * the entry's schedule, content and creation time. Only the row's position decides how it is
 * decorated. The last row gets a status icon chosen from the status string given to the
 * constructor, a 5dp title margin and hidden connectors. First and middle rows show the connectors
 * and differ only in whether the head line is visible. The status is set once at construction and
 * has no setter here.
 */
package com.pridalix.wfus.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.JobWantedJson;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.GlideUtil;

import java.util.List;

public class JobWantedProgressAdapter extends BaseQuickAdapter<JobWantedJson.DataBean.RecordsBean.FrontScheduleVOListBean, BaseViewHolder> {

    /**
     * Status code of the whole record, shared by every row. Only "0" to "6" and "8" pick an icon,
     * so any other value leaves the icon view as it was. A null value throws NullPointerException
     * when the last row binds.
     */
    private String status;

    public JobWantedProgressAdapter(int layoutResId, @Nullable List<JobWantedJson.DataBean.RecordsBean.FrontScheduleVOListBean> data, String status) {
        super(layoutResId, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobWantedJson.DataBean.RecordsBean.FrontScheduleVOListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        helper.setText(R.id.tv_title, item.getSchedule());
        helper.setText(R.id.tv_info, item.getContent());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // The last-row test comes first, so a list with one entry is styled as the last row, not
        // the first. For example, with 3 entries, position 2 takes this branch.
        if (getData().size() - 1 == helper.getLayoutPosition()) {
            if (status.equals("0")) {
                GlideUtil.showCirImage(R.mipmap.icon_rzgl_bhs, (ImageView) helper.getView(R.id.iv_icon));
            } else if (status.equals("1")) {
                GlideUtil.showCirImage(R.mipmap.icon_qzjd_shz, (ImageView) helper.getView(R.id.iv_icon));
            } else if (status.equals("2")) {
                GlideUtil.showCirImage(R.mipmap.icon_qzjd_dbd, (ImageView) helper.getView(R.id.iv_icon));
            } else if (status.equals("3")) {
                GlideUtil.showCirImage(R.mipmap.icon_rzgl_jdyg, (ImageView) helper.getView(R.id.iv_icon));
            } else if (status.equals("4")) {
                // Codes "4", "5" and "6" all show the same icon.
                GlideUtil.showCirImage(R.mipmap.icon_qzjd_wycl, (ImageView) helper.getView(R.id.iv_icon));
            } else if (status.equals("5")) {
                GlideUtil.showCirImage(R.mipmap.icon_qzjd_wycl, (ImageView) helper.getView(R.id.iv_icon));
            } else if (status.equals("6")) {
                GlideUtil.showCirImage(R.mipmap.icon_qzjd_wycl, (ImageView) helper.getView(R.id.iv_icon));
            } else if (status.equals("8")) {
                GlideUtil.showCirImage(R.mipmap.icon_qzjd_yqx, (ImageView) helper.getView(R.id.iv_icon));
            }

            // New params replace the title's old ones entirely, so only the 5dp top margin is
            // kept.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, DensityUtil.dp2px(tv_title.getContext(), 5), 0, 0);
            tv_title.setLayoutParams(lp);

            // In this library, setGone(id, true) shows the view and false removes it from layout.
            // setVisible(id, false) makes the view invisible but keeps its space.
            helper.setGone(R.id.iv_icon, true);
            helper.setGone(R.id.view_02, false);
            helper.setVisible(R.id.view_03, false);
            helper.setVisible(R.id.linearLine, false);
            helper.setGone(R.id.lineHead,true);
        }else if (helper.getLayoutPosition() == 0) {
            // Rows are recycled, so the margin must be reset to 0, or a view last bound as the
            // final row would keep its 5dp offset.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 0);
            tv_title.setLayoutParams(lp);

            helper.setGone(R.id.view_02, true);
            helper.setGone(R.id.iv_icon, false);
            helper.setVisible(R.id.view_03, true);
            helper.setVisible(R.id.linearLine, true);
            // First and middle rows differ only here: the head line is invisible above the first
            // entry and visible above each later one.
            helper.setVisible(R.id.lineHead,false);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 0);
            tv_title.setLayoutParams(lp);

            helper.setGone(R.id.view_02, true);
            helper.setGone(R.id.iv_icon, false);
            helper.setVisible(R.id.view_03, true);
            helper.setVisible(R.id.linearLine, true);
            helper.setVisible(R.id.lineHead,true);
        }
    }
}
