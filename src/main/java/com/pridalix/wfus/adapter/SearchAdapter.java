/*
 * Binds a Search group into a fixed preview card with a header and at most two child slots, ll_1
 * and ll_2, taken from the first two children. Each slot hides a field when its value is missing,
 * and shows the top and verification badges only when the flag is the string "1". The header's
 * tv_more and every visible slot are registered as child views, so the owning screen handles all
 * clicks through the item-child click listener.
 */
package com.pridalix.wfus.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Search;
import com.pridalix.wfus.been.SearchDetail;
import com.pridalix.wfus.utils.StringUtil;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<Search, BaseViewHolder> {
    public SearchAdapter(int layoutResId, @Nullable List<Search> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Search item) {
        // The header name and tv_more click are bound on every row, even when the group has no
        // children.
        helper.setText(R.id.tv_mode_name, item.getName());
        helper.addOnClickListener(R.id.tv_more);
        // Slot one needs at least one child; a null or empty list hides the whole slot and skips
        // all of its bindings.
        if (item.getChildren() == null || item.getChildren().size() <= 0) {
            helper.getView(R.id.ll_1).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_1).setVisibility(View.VISIBLE);
            // Only index 0 and index 1 are ever shown; any further children are not rendered in
            // this card.
            SearchDetail searchDetail = item.getChildren().get(0);
            helper.setText(R.id.tv_name_1, searchDetail.getTitle());
            // Salary, address and time hide only when null, so an empty string leaves a visible
            // but blank view.
            if (searchDetail.getSalary() == null) {
                helper.getView(R.id.tv_price_1).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_price_1).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_price_1, searchDetail.getSalary());
            }
            if (searchDetail.getAddress() == null) {
                helper.getView(R.id.tv_address_1).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_address_1).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_address_1, searchDetail.getAddress());
            }
            // The flag is compared as text, so null or any value other than "1" hides the badge.
            if ("1".equals(searchDetail.getIfTop())) {
                helper.getView(R.id.tv_top_1).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_top_1).setVisibility(View.GONE);
            }
            if ("1".equals(searchDetail.getIfautentication())) {
                helper.getView(R.id.tv_yan_1).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_yan_1).setVisibility(View.GONE);
            }
            // Slot one tests areas and workway with StringUtil.isEmpty, while slot two tests them
            // only against null.
            if (StringUtil.isEmpty(searchDetail.getAreas())) {
                helper.getView(R.id.tv_tag1_1).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_tag1_1).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_tag1_1, searchDetail.getAreas());
            }
            if (StringUtil.isEmpty(searchDetail.getWorkway())) {
                helper.getView(R.id.tv_tag2_1).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_tag2_1).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_tag2_1, searchDetail.getWorkway());
            }

            if (searchDetail.getTimeago()==null) {
                helper.getView(R.id.tv_time_1).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_time_1).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_time_1, searchDetail.getTimeago());
            }
            // ll_1 is registered only when it is shown, so a hidden slot never sends clicks.
            helper.addOnClickListener(R.id.ll_1);
        }

        // Slot two needs at least two children; with exactly one child only ll_1 is visible.
        if (item.getChildren() == null || item.getChildren().size() <= 1) {
            helper.getView(R.id.ll_2).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_2).setVisibility(View.VISIBLE);
            SearchDetail searchDetail = item.getChildren().get(1);
            helper.setText(R.id.tv_name_2, searchDetail.getTitle());
            if (searchDetail.getSalary() == null) {
                helper.getView(R.id.tv_price_2).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_price_2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_price_2, searchDetail.getSalary());
            }
            if (searchDetail.getAddress() == null) {
                helper.getView(R.id.tv_address_2).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_address_2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_address_2, searchDetail.getAddress());
            }
            if ("1".equals(searchDetail.getIfTop())) {
                helper.getView(R.id.tv_top_2).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_top_2).setVisibility(View.GONE);
            }
            if ("1".equals(searchDetail.getIfautentication())) {
                helper.getView(R.id.tv_yan_2).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_yan_2).setVisibility(View.GONE);
            }
            // Null check only: an empty areas string still shows tv_tag1_2 with blank text, which
            // differs from slot one.
            if (searchDetail.getAreas() == null) {
                helper.getView(R.id.tv_tag1_2).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_tag1_2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_tag1_2, searchDetail.getAreas());
            }
            if (searchDetail.getWorkway() == null) {
                helper.getView(R.id.tv_tag2_2).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_tag2_2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_tag2_2, searchDetail.getWorkway());
            }
            if (searchDetail.getTimeago() == null) {
                helper.getView(R.id.tv_time_2).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_time_2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_time_2, searchDetail.getTimeago());
            }
            // Registered as a child view like ll_1; the owner tells the two slots apart by view
            // id.
            helper.addOnClickListener(R.id.ll_2);
        }
    }

    /**
     * Replaces the backing list by reference and redraws every card.
     */
    public void setDataList(List<Search> dataList) {
        this.mData = dataList;
        notifyDataSetChanged();
    }
}
