/*
 * Shows browsing-history records, grouping them under a date header that appears where the date
 * changes. The module code picks between a round avatar and a picture, and which time line is
 * filled. Money shows as a price with a smaller dollar sign, or falls back to address-like text. A
 * top badge and a city tag follow their own fields.
 */
package com.pridalix.wfus.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.LookHistoryBean;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.util.List;

public class LookHistoryAdapter extends BaseQuickAdapter<LookHistoryBean.DataBean.RecordsBean, BaseViewHolder> {
    public LookHistoryAdapter(int layoutResId, @Nullable List<LookHistoryBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookHistoryBean.DataBean.RecordsBean item) {
        // The header shows on a row whose date differs from the date of the row before it.
        int index = getData().indexOf(item);
        // indexOf finds the first equal item, and -1 or 0 both count as needing a header. For
        // example, dates A, A, B give headers on rows 0 and 2. Each bind scans the list, so
        // binding costs grow with its length.
        if (index <= 0 || !TextUtils.equals(getData().get(index - 1).getCreateTimeText(), item.getCreateTimeText())) {
            helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_date, item.getCreateTimeText());
        } else {
            helper.getView(R.id.tv_date).setVisibility(View.GONE);
        }
        // A null module code throws NullPointerException here, because Java's switch on a String
        // does so.
        switch (item.getModulesCode()) {
            // These four codes show the icon as a round avatar and hide the picture.
            case "candidate_cyqz":
            case "candidate_qtqz":
            case "ask_fwqz":
            case "package_rrbg":
                helper.getView(R.id.iv_pic).setVisibility(View.GONE);
                helper.getView(R.id.iv_head).setVisibility(View.VISIBLE);
                GlideUtil.showCirImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_head));
                break;
            case "hitched_rzche":
                helper.getView(R.id.iv_pic).setVisibility(View.GONE);
                helper.getView(R.id.iv_head).setVisibility(View.VISIBLE);
                GlideUtil.showCirImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_head));
                // This code is the only avatar case that also fills the time line with the section
                // time.
                helper.setText(R.id.tv_time, item.getSectionTimeText());
                break;
            case "hitched_czren":
                // Fills the time line and then uses the picture layout of the default case.
                helper.setText(R.id.tv_time, item.getSectionTimeText());
                // falls through to the picture layout
            default:
                helper.getView(R.id.iv_head).setVisibility(View.GONE);
                // A missing icon hides the picture. The avatar is always hidden in this path.
                if (StringUtil.isEmpty(item.getIcon())) {
                    helper.getView(R.id.iv_pic).setVisibility(View.GONE);
                } else {
                    GlideUtil.showImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
                    helper.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                }
                break;
        }
        helper.setText(R.id.tv_name, item.getTitle());
        // With no money, the address line takes the first non-empty value: halfway text, then
        // address, then the section time for package_rrbg. If none applies, the line is hidden.
        if (item.getMoney() == null) {
            helper.getView(R.id.tv_price).setVisibility(View.GONE);
            // getView returns null when the row layout has no such view, so this check keeps
            // layouts without an address line from crashing.
            if (helper.getView(R.id.tv_address) != null) {
                if (!StringUtil.isEmpty(item.getHalfwayChineseText())) {
                    helper.getView(R.id.tv_address).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_address, item.getHalfwayChineseText());
                } else if (!StringUtil.isEmpty(item.getAddress())) {
                    helper.getView(R.id.tv_address).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_address, item.getAddress());
                } else if ("package_rrbg".equals(item.getModulesCode())) {
                    helper.getView(R.id.tv_address).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_address, item.getSectionTimeText());
                } else {
                    helper.getView(R.id.tv_address).setVisibility(View.GONE);
                }
            }
        } else {
            helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
            // Example: "$1200" becomes the HTML "<font><small>$</small></font>1200", which draws a
            // smaller dollar sign. replace removes every "$", not only the first.
            if (item.getMoney().startsWith("$")) {
                String html = "<font><small>$</small></font>";
                html += item.getMoney().replace("$", "");
                ((TextView) helper.getView(R.id.tv_price)).setText(Html.fromHtml(html));
            } else {
                helper.setText(R.id.tv_price, item.getMoney());
            }
        }
        // The top badge shows only for the exact string "true".
        if ("true".equals(item.getIfTop())) {
            helper.getView(R.id.tv_top).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_top).setVisibility(View.GONE);
        }
        // An empty city text removes the tag from layout with GONE.
        if (StringUtil.isEmpty(item.getCitiesIdChineseText())) {
            helper.getView(R.id.tv_tag1).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_tag1).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag1, item.getCitiesIdChineseText());
        }

    }

    /**
     * Rebinds every row, for use after the caller has changed the list in place. Date headers
     * depend on the row before, so a full refresh keeps them right.
     */
    public void refreshNotifyDataUi() {
        notifyDataSetChanged();
    }
}
