/*
 * Binds the same application records for the employer side. The status code picks the icon, the
 * label and which review, arrival and penalty buttons are shown. The rest of the row shows the
 * applicant's avatar, name, phone and remark, a sex-dependent state on the name, and a horizontal
 * strip of tags parsed from a '|'-separated information string. Actions reach the host through
 * child-click ids registered at the end. Views that vary per row are reset or set on each bind
 * because view holders are recycled.
 */
package com.pridalix.wfus.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.JobWantedJson;
import com.pridalix.wfus.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;


public class JobWantedAdminAdapter extends BaseQuickAdapter<JobWantedJson.DataBean.RecordsBean, BaseViewHolder> {

    public JobWantedAdminAdapter(int layoutResId, List<JobWantedJson.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, JobWantedJson.DataBean.RecordsBean item) {

        // Both blocks start hidden on every bind. Only status "2" turns ll_showextend back on, and
        // ll_complaint stays hidden throughout this adapter.
        helper.setGone(R.id.ll_complaint, false);
        helper.setGone(R.id.ll_showextend, false);

        // Status must be non-null. An unlisted code leaves the icon, label and buttons as the last
        // bind of this row left them, and codes "6" and "7" produce the same label and buttons.
        if (item.getStatus().equals("0")) {

            GlideUtil.showCirImage(R.mipmap.icon_rzgl_bhs, (ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_status, "不合适");
            helper.setGone(R.id.btn_inappropriate, false);
            helper.setGone(R.id.btn_appropriate, false);
            helper.setGone(R.id.btn_receive, false);
            helper.setGone(R.id.btn_not, false);
            helper.setGone(R.id.btn_not_boss, false);
            helper.setGone(R.id.btn_fine, false);

        } else if (item.getStatus().equals("1")) {
            GlideUtil.showCirImage(R.mipmap.icon_qzjd_shz, (ImageView) helper.getView(R.id.iv_icon));
            // A pending application shows the two review buttons and hides the rest.
            helper.setGone(R.id.btn_inappropriate, true);
            helper.setGone(R.id.btn_appropriate, true);

            helper.setGone(R.id.btn_receive, false);
            helper.setGone(R.id.btn_not, false);
            helper.setGone(R.id.btn_not_boss, false);
            helper.setGone(R.id.btn_fine, false);
            helper.setText(R.id.tv_status, "待审核");

        } else if (item.getStatus().equals("2")) {
            GlideUtil.showCirImage(R.mipmap.icon_qzjd_dbd, (ImageView) helper.getView(R.id.iv_icon));
            // The remaining-days value is concatenated as is, so a restDay of 3 gives
            // "剩3自动确认接到员工".
            helper.setText(R.id.tv_tip_showextend, "剩" + item.getRestDay() + "自动确认接到员工");
            helper.setText(R.id.tv_status, "待报到");
            helper.setGone(R.id.btn_receive, true);
            helper.setGone(R.id.btn_not, true);
            helper.setGone(R.id.btn_not_boss, true);
            helper.setGone(R.id.btn_inappropriate, false);
            helper.setGone(R.id.btn_appropriate, false);
            helper.setGone(R.id.btn_fine, false);
            helper.setGone(R.id.ll_showextend, true);
            // tv_showextend shows only when affirmCount is exactly "0". Any other value, including
            // null, hides it while the surrounding block stays visible.
            if ("0".equals(item.getAffirmCount())) {
                helper.setGone(R.id.tv_showextend, true);
            } else {
                helper.setGone(R.id.tv_showextend, false);
            }

        } else if (item.getStatus().equals("3")) {
            GlideUtil.showCirImage(R.mipmap.icon_rzgl_jdyg, (ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_status, "接到员工");
            helper.setGone(R.id.btn_receive, false);
            helper.setGone(R.id.btn_not, false);
            helper.setGone(R.id.btn_not_boss, false);
            helper.setGone(R.id.btn_inappropriate, false);
            helper.setGone(R.id.btn_appropriate, false);
            helper.setGone(R.id.btn_fine, false);
        } else if (item.getStatus().equals("4")) {
            GlideUtil.showCirImage(R.mipmap.icon_qzjd_wycl, (ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_status, "员工违约");
            helper.setGone(R.id.btn_fine, false);
            helper.setGone(R.id.btn_receive, false);
            helper.setGone(R.id.btn_not, false);
            helper.setGone(R.id.btn_not_boss, false);
            helper.setGone(R.id.btn_inappropriate, false);
            helper.setGone(R.id.btn_appropriate, false);
            helper.setGone(R.id.btn_fine, false);
        } else if (item.getStatus().equals("5")) {
            GlideUtil.showCirImage(R.mipmap.icon_qzjd_wycl, (ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_status, "您已违约");
            helper.setGone(R.id.btn_receive, false);
            // Status "5" is the only code that shows the fine button in this adapter.
            helper.setGone(R.id.btn_fine, true);
            helper.setGone(R.id.btn_not, false);
            helper.setGone(R.id.btn_not_boss, false);
            helper.setGone(R.id.btn_inappropriate, false);
            helper.setGone(R.id.btn_appropriate, false);
        } else if (item.getStatus().equals("6")) {
            GlideUtil.showCirImage(R.mipmap.icon_qzjd_wycl, (ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_status, "违约解除");
            helper.setGone(R.id.btn_receive, false);
            helper.setGone(R.id.btn_fine, false);
            helper.setGone(R.id.btn_not, false);
            helper.setGone(R.id.btn_not_boss, false);
            helper.setGone(R.id.btn_inappropriate, false);
            helper.setGone(R.id.btn_appropriate, false);
        } else if (item.getStatus().equals("7")) {
            GlideUtil.showCirImage(R.mipmap.icon_qzjd_wycl, (ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_status, "违约解除");
            helper.setGone(R.id.btn_receive, false);
            helper.setGone(R.id.btn_fine, false);
            helper.setGone(R.id.btn_not, false);
            helper.setGone(R.id.btn_not_boss, false);
            helper.setGone(R.id.btn_inappropriate, false);
            helper.setGone(R.id.btn_appropriate, false);
        } else if (item.getStatus().equals("8")) {
            GlideUtil.showCirImage(R.mipmap.icon_qzjd_yqx, (ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_status, "已取消");
            helper.setGone(R.id.btn_receive, false);
            helper.setGone(R.id.btn_fine, false);
            helper.setGone(R.id.btn_not, false);
            helper.setGone(R.id.btn_not_boss, false);
            helper.setGone(R.id.btn_inappropriate, false);
            helper.setGone(R.id.btn_appropriate, false);
        }

        GlideUtil.showCirImage(item.getHeadImg(), (ImageView) helper.getView(R.id.iv_login_head));
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_phone, item.getUserPhone());
        helper.setText(R.id.tv_remark, item.getRemark());
        TextView tvName = helper.getView(R.id.tv_name);
        // A non-null sex restores any saved drawables and then sets the name's selected state: "男"
        // leaves it unselected, and any other value selects it.
        if (item.getSex() != null) {
            // Restoring on each such bind undoes the clearing done when this recycled view last
            // showed a record with no sex.
            if (tvName.getTag(R.id.tv_name) instanceof Drawable[]) {
                Drawable[] saved = (Drawable[]) tvName.getTag(R.id.tv_name);
                tvName.setCompoundDrawables(saved[0], saved[1], saved[2], saved[3]);
            }
            if ("男".equals(item.getSex())) {
                ((TextView) helper.getView(R.id.tv_name)).setSelected(false);
            } else {
                ((TextView) helper.getView(R.id.tv_name)).setSelected(true);
            }
        } else {
            // The original compound drawables go into the view's tag under the tv_name id only the
            // first time. A later pass therefore cannot overwrite them with the already-cleared
            // empty set, and a recycled row can always get them back.
            if (tvName.getTag(R.id.tv_name) == null) {
                tvName.setTag(R.id.tv_name, tvName.getCompoundDrawables());
            }
            ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawables(null, null, null, null);
        }

        if (StringUtils.isNotBlank(item.getInformation())) {

            // skip the first two fields and any gender entries
            List<String> ls = new ArrayList<>();
            // The pipe is escaped because split takes a regex, in which a bare | would split
            // between every character. For example, "a|b|c|男|d" gives the tags [c, d].
            String arr[] = item.getInformation().split("\\|");
            for (int i = 0; i < arr.length; i++) {
                if (i > 1) {
                    if (!arr[i].equals("男") && !arr[i].equals("女")) {
                        ls.add(arr[i]);
                    }
                }
            }

            // A new inner adapter and horizontal layout manager are attached on each bind. A blank
            // information value clears the recycler.
            RecyclerView iteminforecycler = helper.getView(R.id.recycler);
            // Building a fresh adapter and layout manager here means the strip never keeps the
            // previous record's tag list when the row is recycled.
            JobWantedItemInfoAdapter itemInfoAdapter = new JobWantedItemInfoAdapter(R.layout.item_job_wanted_iteminfo, ls);
            iteminforecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            iteminforecycler.setAdapter(itemInfoAdapter);
        } else {
            ((RecyclerView) helper.getView(R.id.recycler)).setAdapter(null);
        }

        // The host's child-click listener receives these ids. tv_complaint is registered even
        // though ll_complaint is kept hidden above.
        helper.addOnClickListener(R.id.btn_inappropriate);
        helper.addOnClickListener(R.id.btn_appropriate);
        helper.addOnClickListener(R.id.btn_receive);
        helper.addOnClickListener(R.id.btn_not);
        helper.addOnClickListener(R.id.btn_not_boss);
        helper.addOnClickListener(R.id.btn_fine);
        helper.addOnClickListener(R.id.tv_showextend);
        helper.addOnClickListener(R.id.tv_complaint);
        helper.addOnClickListener(R.id.btn_detail);
    }

}
