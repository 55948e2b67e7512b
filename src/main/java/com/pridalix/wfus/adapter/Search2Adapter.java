/*
 * Renders grouped search results, one row per Search group, each with a header and a nested
 * RecyclerView of that group's children. The row's item type chooses how the nested list is built:
 * type 1 uses SearchModuleAdapter and opens a detail page through WfUtil, type 2 lists news and
 * opens NewsDetailActivity, and type 3 lists community posts and opens CommunityDetailActivity.
 * The header's tv_more click is only registered here, so the owning screen must handle it through
 * the item-child click listener. setDataList swaps in a new list and redraws every row.
 */
package com.pridalix.wfus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.community.CommunityDetailActivity;
import com.pridalix.wfus.activity.news.NewsDetailActivity;
import com.pridalix.wfus.been.Search;
import com.pridalix.wfus.been.SearchDetail;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.WfUtil;

import java.util.List;

public class Search2Adapter extends BaseMultiItemQuickAdapter<Search, BaseViewHolder> {
    /**
     * Written into every child's searchMode for type-1 rows; stays 0 when the two-argument
     * constructor is used.
     */
    private int mode;
    /**
     * True hides the whole ll_more header area and makes type-1 clicks use each child's own module
     * id; false shows the header and uses the group's module id.
     */
    private boolean isMore;
    /**
     * Only tested for containing "used", which gives type-1 nested lists a two-column grid; null
     * or empty keeps a single column.
     */
    private String moduleCode;

    public Search2Adapter(List<Search> data, boolean isMore) {
        super(data);
        // All three row types inflate the same layout and differ only in the nested adapter, its
        // row layout and where a click leads.
        addItemType(1, R.layout.item_search_news);
        addItemType(2, R.layout.item_search_news);
        addItemType(3, R.layout.item_search_news);
        this.isMore = isMore;
    }

    public Search2Adapter(List<Search> data, boolean isMore, int mode, String moduleCode) {
        super(data);
        addItemType(1, R.layout.item_search_news);
        addItemType(2, R.layout.item_search_news);
        addItemType(3, R.layout.item_search_news);
        this.mode = mode;
        this.isMore = isMore;
        this.moduleCode = moduleCode;
    }

    public Search2Adapter(List<Search> data, boolean isMore, int mode) {
        super(data);
        addItemType(1, R.layout.item_search_news);
        addItemType(2, R.layout.item_search_news);
        addItemType(3, R.layout.item_search_news);
        this.mode = mode;
        this.isMore = isMore;
    }

    @Override
    protected void convert(BaseViewHolder helper, Search item) {
        if (helper.getItemViewType() == 1) {
            // Only registers tv_more as a child view, so its click reaches the item-child click
            // listener set by the owner rather than being handled in this adapter.
            helper.addOnClickListener(R.id.tv_more);
            helper.setText(R.id.tv_mode_name, item.getName());
            if (isMore) {
                helper.getView(R.id.ll_more).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_more).setVisibility(View.VISIBLE);
                // The count appears only above three: a total of 3 hides tv_more, while 12 shows
                // "12" followed by the unit suffix.
                if (item.getTotal() <= 3) {
                    helper.getView(R.id.tv_more).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_more, item.getTotal() + "条");
                    helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
                }
            }
            // With null children only the header is bound and the nested list is emptied.
            if (item.getChildren() == null) {
                ((RecyclerView) helper.getView(R.id.recycler)).setAdapter(null);
                return;
            }
            List<SearchDetail> searchDetails = item.getChildren();
            // Each child gets this adapter's mode before the nested adapter binds it, so the
            // nested rows see the current mode.
            for (SearchDetail searchDetail : searchDetails) {
                searchDetail.setSearchMode(mode);
            }
            // A new nested adapter and layout manager are created on every bind, so a recycled row
            // never keeps the previous group's children.
            SearchModuleAdapter commnuityAdapter = new SearchModuleAdapter(R.layout.item_search_module, searchDetails);
            RecyclerView recyclerView = helper.getView(R.id.recycler);
            if (!StringUtil.isEmpty(moduleCode) && moduleCode.contains("used")) {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            }
            recyclerView.setAdapter(commnuityAdapter);
            // Clicks are resolved by position against item.getChildren() at click time, not
            // against the list captured when the row was bound.
            commnuityAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (isMore) {
                        // The cast needs mContext to be an Activity; any other context throws
                        // ClassCastException at click time.
                        WfUtil.toPageDetail((Activity) mContext, item.getChildren().get(position).getModualsId(), item.getChildren().get(position).getId());
                    } else {
                        // Here the group's module id is paired with the child's id, unlike the
                        // isMore branch, which takes both from the child.
                        WfUtil.toPageDetail((Activity) mContext, item.getModulesId(), item.getChildren().get(position).getId());
                    }
                }
            });
        } else if (helper.getItemViewType() == 2) {
            helper.addOnClickListener(R.id.tv_more);
            helper.setText(R.id.tv_mode_name, item.getName());
            if (isMore) {
                helper.getView(R.id.ll_more).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_more).setVisibility(View.VISIBLE);
                if (item.getTotal() <= 3) {
                    helper.getView(R.id.tv_more).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_more, item.getTotal() + "条");
                    helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
                }
            }
            // Same null rule as type 1: clearing the adapter stops a recycled row from showing the
            // last group's children.
            if (item.getChildren() == null) {
                ((RecyclerView) helper.getView(R.id.recycler)).setAdapter(null);
                return;
            }


            // The group's searchType is passed on and decides whether the nested rows are bound as
            // news or as community posts.
            SearchNewsCommnuityAdapter commnuityAdapter = new SearchNewsCommnuityAdapter(R.layout.item_search_item_news, item.getChildren(), item.getSearchType());
            RecyclerView recyclerView = helper.getView(R.id.recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(commnuityAdapter);
            commnuityAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, NewsDetailActivity.class);
                    // The detail screen receives only the child's id under the "id" extra.
                    intent.putExtra("id", item.getChildren().get(position).getId());
                    mContext.startActivity(intent);
                }
            });
        } else if (helper.getItemViewType() == 3) {
            helper.addOnClickListener(R.id.tv_more);
            helper.setText(R.id.tv_mode_name, item.getName());
            if (isMore) {
                helper.getView(R.id.ll_more).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_more).setVisibility(View.VISIBLE);
                if (item.getTotal() <= 3) {
                    helper.getView(R.id.tv_more).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_more, item.getTotal() + "条");
                    helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
                }
            }
            if (item.getChildren() == null) {
                ((RecyclerView) helper.getView(R.id.recycler)).setAdapter(null);
                return;
            }

            // Same flow as type 2 but with the community row layout, and clicks open
            // CommunityDetailActivity.
            SearchNewsCommnuityAdapter commnuityAdapter = new SearchNewsCommnuityAdapter(R.layout.item_search_item_community, item.getChildren(), item.getSearchType());
            RecyclerView recyclerView = helper.getView(R.id.recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(commnuityAdapter);
            commnuityAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CommunityDetailActivity.class);
                    intent.putExtra("id", item.getChildren().get(position).getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Keeps the caller's list object as the backing data and redraws every row; later changes to
     * that list appear after the next notify.
     */
    public void setDataList(List<Search> dataList) {
        this.mData = dataList;
        notifyDataSetChanged();
    }

}
