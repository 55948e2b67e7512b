/*
 * Binds search result details as rows of one of two layouts, chosen by each SearchDetail's item
 * type: type 0 is a compact text row with price, address, top badge and category, and type 1 is a
 * listing card with image, price, badge and a location tag. Search2Adapter builds this adapter for
 * type-1 search groups and handles its row clicks.
 */
package com.pridalix.wfus.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.SearchDetail;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SearchModuleAdapter extends BaseMultiItemQuickAdapter<SearchDetail, BaseViewHolder> {
    public SearchModuleAdapter(int layoutResId, @Nullable List<SearchDetail> data) {
        super(data);
        // Item type 0 maps to the compact row and item type 1 to the listing card; a detail with
        // any other type has no layout registered here.
        addItemType(0, R.layout.item_search_module);
        addItemType(1, R.layout.item_used_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDetail item) {
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tv_name, item.getTitle());
            // For these three module ids a blank title falls back to the description, e.g. a blank
            // title with description "Need a ride" shows the description instead.
            if (("ask_fwqz".equals(item.getModualsId()) || "hitched_rzche".equals(item.getModualsId()) || "hitched_czren".equals(item.getModualsId()))
                    && StringUtils.isBlank(item.getTitle())) {
                helper.setText(R.id.tv_name, item.getDescription());
            }
            // Money and the city text hide their views only when null; an empty string leaves a
            // blank but visible view.
            if (item.getMoney() == null) {
                helper.getView(R.id.tv_price).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_price, item.getMoney());
            }

            if (item.getChineseCitiesIdsText() == null) {
                helper.getView(R.id.tv_address).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_address).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_address, item.getChineseCitiesIdsText());
            }
            // getIfTop is read as a boolean that directly drives the top badge.
            if (item.getIfTop()) {
                helper.getView(R.id.tv_top).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_top).setVisibility(View.GONE);
            }
            if (StringUtils.isBlank(item.getCategoryIdText())) {
                helper.getView(R.id.tv_category).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_category).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_category, item.getCategoryIdText());
            }
        } else if (helper.getItemViewType() == 1) {
            // The listing card always hides imgLine and rebinds every field, so recycled cards
            // carry nothing over.
            GlideUtil.showImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
            ((TextView) helper.getView(R.id.tv_name)).setText(item.getTitle());
            if (!StringUtil.isEmpty(item.getMoney())) {
                // A leading "$" is redrawn smaller before the amount: "$120" becomes
                // "<font><small>$</small></font>120" and is parsed by Html.fromHtml. The replace
                // strips every "$", not only the first.
                if (item.getMoney().startsWith("$")) {
                    String htmlPrice = "<font><small>$</small></font>";
                    String price = item.getMoney().replace("$", "");
                    htmlPrice += price;
                    ((TextView) helper.getView(R.id.tv_price)).setText(Html.fromHtml(htmlPrice));
                } else {
                    helper.setText(R.id.tv_price, item.getMoney());
                }
            } else {
                // Text is cleared explicitly so a recycled card doesn't keep the previous price.
                helper.setText(R.id.tv_price, "");
            }
            if (item.getIfTop()) {
                helper.getView(R.id.tv_top).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_top).setVisibility(View.GONE);
            }
            if (StringUtil.isEmpty(item.getChineseCitiesIdsText())) {
                helper.getView(R.id.tv_tag1).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_tag1).setVisibility(View.VISIBLE);
                // For module ids containing "service" only the first comma-separated city is
                // shown, e.g. "Austin,Dallas" shows "Austin"; other modules show the whole text.
                if (item.getModualsId() != null && item.getModualsId().contains("service") && StringUtils.isNotBlank(item.getChineseCitiesIdsText())) {
                    String[] sr = item.getChineseCitiesIdsText().split(",");
                    if (sr.length > 0) {
                        ((TextView) helper.getView(R.id.tv_tag1)).setText(sr[0]);
                    }
                } else {
                    helper.setText(R.id.tv_tag1, item.getChineseCitiesIdsText());
                }
            }
            // The divider is hidden for every listing card.
            helper.getView(R.id.imgLine).setVisibility(View.GONE);
        }
    }

}
