/*
 * Binds list entries for many module kinds into rows whose layout varies by module. convert first
 * colours the text by read status, then takes one of three paths: a placeholder guide row, a
 * broker-style row for service_dcjjr, or a general row. The general row shows price, address,
 * time, tags, badges and a selection mark. A scroll listener records the scroll state, and
 * onBindViewHolder uses that state to ask a LoadMoreDataListener for more data a few rows before
 * the end. setDataList re-arms that request, while setType and setSelectId drive the selection
 * marks.
 */
package com.pridalix.wfus.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.Imp.LoadMoreDataListener;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.WfMode;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HomeCommonPage01Adapter extends BaseQuickAdapter<CommonList01, BaseViewHolder> {

    /**
     * Null when the adapter is built without a WfMode. The comparisons below call equals on the
     * literal or null-check first, so a null id falls through to the general row path.
     */
    private String modualsId;
    private WfMode wfMode;
    private LoadMoreDataListener loadMoreDataListener;
    /**
     * Blocks repeated load-more requests until setDataList delivers the next page and clears the
     * flag.
     */
    private boolean isPreloading = false;
    /**
     * Number of rows before the last one at which loading starts. With 20 items the trigger
     * position is 20 - 1 - 4 = 15.
     */
    private int preloadItemCount = 4;  //预加载的数量
    /**
     * Written by the scroll listener attached in onAttachedToRecyclerView. It stays IDLE until the
     * list is first scrolled.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    /**
     * 0 hides the selection mark on every row. Any other value shows it, filled or empty depending
     * on selectId.
     */
    private int type = 0;

    /**
     * Ids of the currently selected items, matched against item.getId() with List.contains.
     */
    private List<String> selectId = new ArrayList<>();

    /**
     * wfMode and modualsId are set only when a mode is passed. Otherwise both stay null and image
     * visibility falls back to showing a placeholder.
     */
    public HomeCommonPage01Adapter(int layoutResId, @Nullable List<CommonList01> data, WfMode mode) {
        super(layoutResId, data);
        if (mode != null) {
            wfMode = mode;
            modualsId = wfMode.getModualsId();
        }
    }

    /**
     * 检查是否可以加载更多
     *
     * @param position 当前位置
     */
    private void checkPreload(int position) {
        // The position must equal the trigger index exactly, and the list must be scrolling rather
        // than idle. With 20 items, binding position 15 during a fling fires onLoadMore once.
        // Binding rows after an idle refresh never fires it.
        if (loadMoreDataListener != null && (position == getItemCount() - 1 - preloadItemCount) && scrollState != RecyclerView.SCROLL_STATE_IDLE && !isPreloading) {
            isPreloading = true;
            loadMoreDataListener.onLoadMore();
        }
    }

    /**
     * 设置加载更多监听
     *
     * @param loadMoreDataListener 加载更多监听
     */
    public void setLoadMoreDataListener(LoadMoreDataListener loadMoreDataListener) {
        this.loadMoreDataListener = loadMoreDataListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The row is fully bound by super before the preload check, so the listener runs after the
        // trigger row is populated.
        checkPreload(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Only onScrollStateChanged records anything. onScrolled does nothing beyond calling
        // super.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                scrollState = newState;
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonList01 item) {
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        TextView tvTag2 = (TextView) helper.getView(R.id.tv_tag2);
        TextView tvTag1 = helper.getView(R.id.tv_tag1);
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView tvTaxtext = helper.getView(R.id.tv_taxtext);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvContact = helper.getView(R.id.tv_contact);
        TextView tvYan = helper.getView(R.id.tv_yan);
        TextView tvTime = helper.getView(R.id.tv_time);

        // Read rows use the grey palette and unread rows use darker colours. Every text view is
        // null-checked because the layouts for different modules do not all contain each view.
        if (item.isReadStatus()){
            if (tvName != null) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }

            if (tvTag2 != null) {
                tvTag2.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }

            if (tvTag1 != null) {
                tvTag1.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }

            if (tvAddress != null) {
                tvAddress.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }

            if (tvTaxtext != null) {
                tvTaxtext.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }

            if (tvContent != null) {
                tvContent.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
            }


        }else {
            if (tvName != null) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_141414));
            }

            if (tvTag2 != null) {
                tvTag2.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }

            if (tvTag1 != null) {
                tvTag1.setTextColor(mContext.getResources().getColor(R.color.black_txt));
            }

            if (tvAddress != null) {
                tvAddress.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }

            if (tvTaxtext != null) {
                tvTaxtext.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }

            if (tvContent != null) {
                tvContent.setTextColor(mContext.getResources().getColor(R.color.color_808080));
            }


        }


        // An item with id "-1" in the recruit_cyzp module is a placeholder that shows the
        // restaurant guide block and hides the normal item content. The title is built with
        // Html.fromHtml so part of it is coloured.
        if ("recruit_cyzp".equals(modualsId) && "-1".equals(item.getId())) {
            if (null != helper.getView(R.id.layout_restaurant)) {
                helper.getView(R.id.layout_restaurant).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_phone).setVisibility(View.GONE);
                helper.getView(R.id.view_line).setVisibility(View.GONE);

                TextView restaurantTitle = helper.getView(R.id.tv_restaurant_title);
                restaurantTitle.setText(Html.fromHtml("餐饮<font color=\"#FF6C00\">招聘指南</font> "));
                helper.getView(R.id.ll_item).setVisibility(View.GONE);
            }
            // Returning here skips the contact, price and tag binding, which a placeholder has no
            // data for.
            return;
        }

        if (null != tvContact) {
            // Registers linearContact so the host's child-click listener receives taps. A
            // non-blank tel shows the call label and icon, and otherwise the chat label and icon
            // are shown.
            helper.addOnClickListener(R.id.linearContact);
            if (StringUtils.isNotBlank(item.getTel())) {
                tvContact.setText("打电话");
                helper.setImageResource(R.id.imgContact, R.mipmap.icon_zplb_dhl);
            } else {
                tvContact.setText("去微聊");
                helper.setImageResource(R.id.imgContact, R.mipmap.icon_zplb_wl);
            }
        }

        // Restores the normal item views. A recycled holder may last have shown a guide row with
        // these views hidden.
        if (null != helper.getView(R.id.layout_restaurant)) {
            helper.getView(R.id.layout_restaurant).setVisibility(View.GONE);
            helper.getView(R.id.ll_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_phone).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }

        // The service_dcjjr branch shows the Chinese name and company address, hides tv_tag1, the
        // selection mark and the top badge, and shows at most one city in tv_tag2.
        if ("service_dcjjr".equals(modualsId)) {
            tvName.setText(item.getChineseName());
            tvAddress.setText(item.getCompanyAddress());

            if (modualsId.contains("resell")||modualsId.equals("lease_fwcz")) {
                if (StringUtils.isBlank(item.getIcon())) {
                    helper.getView(R.id.iv_pic).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
            }
            GlideUtil.showImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));

            helper.getView(R.id.tv_tag1).setVisibility(View.GONE);
            if (tvTaxtext != null) {
                if (item.isShowTaxText() && !StringUtil.isEmpty(item.getIfTaxText())) {
                    tvTaxtext.setText(item.getIfTaxText());
                    tvTaxtext.setVisibility(View.VISIBLE);
                } else {
                    tvTaxtext.setVisibility(View.GONE);
                }
            }

            helper.getView(R.id.iv_selector).setVisibility(View.GONE);
            helper.getView(R.id.tv_top).setVisibility(View.GONE);

            if (StringUtils.isNotBlank(item.getCitiesIdsChineseText())) {
                String[] citiesIdChineseText = item.getCitiesIdsChineseText().split(",");
                // The length check matters because String.split drops trailing empty strings. For
                // example, "," splits into an empty array, while "A,B" gives "A".
                if (citiesIdChineseText.length > 0) {
                    tvTag2.setText(citiesIdChineseText[0]);
                }
            } else {
                tvTag2.setText("");
            }


        } else {

            // image_jinjiren is shown without a null check, so layouts whose items can be
            // broker-authenticated must contain it.
            if (item.isBrokerAuth()) {
                helper.getView(R.id.image_jinjiren).setVisibility(View.VISIBLE);
            } else {
                if (helper.getView(R.id.image_jinjiren) != null) {
                    helper.getView(R.id.image_jinjiren).setVisibility(View.GONE);
                }
            }
            // An empty icon hides the picture when the mode says not to show images. Otherwise it
            // shows ic_default. The else branch re-shows iv_pic because a recycled row may have
            // hidden it.
            if (StringUtil.isEmpty(item.getIcon())) {
                if (wfMode != null && !wfMode.isShowImg()) {
                    helper.getView(R.id.iv_pic).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_pic, R.mipmap.ic_default);
                }
            } else {
                helper.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                GlideUtil.showImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
            }

            ImageView ivSelector = helper.getView(R.id.iv_selector);
            if (ivSelector != null) {
                // Every row is covered: type 0 hides the mark, and otherwise the filled icon marks
                // ids found in selectId.
                if (type == 0) {
                    ivSelector.setVisibility(View.GONE);
                } else {
                    ivSelector.setVisibility(View.VISIBLE);
                    if (selectId.contains(item.getId())) {
                        ivSelector.setImageResource(R.mipmap.ic_selector_02);
                    } else {
                        ivSelector.setImageResource(R.mipmap.ic_selector_01);
                    }
                }
            }

            tvName.setText(item.getTitle());

/**
 * 价格
 */
            if (StringUtil.isEmpty(item.getMoney()) && StringUtil.isEmpty(item.getSalesNum())) {
                // The price view is hidden only when both salesNum and money are empty.
                helper.getView(R.id.tv_price).setVisibility(View.GONE);
            } else if (!StringUtil.isEmpty(item.getSalesNum())) {
                // salesNum takes precedence over money when both are present.
                helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                // A leading "$" is drawn small ahead of the number. For example, "$120" becomes a
                // small "$" followed by "120". replace removes every "$" in the string, not just
                // the first one.
                if (item.getSalesNum().startsWith("$")) {
                    String s = "<font><small>" + "$" + "</small></font>" + item.getSalesNum().replace("$", "");
                    ((TextView) helper.getView(R.id.tv_price)).setText(Html.fromHtml(s));
                } else {
                    helper.setText(R.id.tv_price, item.getSalesNum());
                }
            } else if (!StringUtil.isEmpty(item.getMoney())) {
                helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                if (item.getMoney().startsWith("$")) {
                    String s = "<font><small>" + "$" + "</small></font>" + item.getMoney().replace("$", "");
                    ((TextView) helper.getView(R.id.tv_price)).setText(Html.fromHtml(s));
                } else {
                    helper.setText(R.id.tv_price, item.getMoney());
                }
            }

            // This check and the address and time checks below use the item's own module id, so
            // getModualsId must not return null. Recruit rows show the position text in place of
            // an address.
            if (item.getModualsId().contains("recruit")) {
                if (tvAddress != null) {
                    if (item.getPositionIdText() == null) {
                        tvAddress.setVisibility(View.GONE);
                    } else {
                        tvAddress.setVisibility(View.VISIBLE);
                        tvAddress.setText(item.getPositionIdText());
                    }
                }

            } else {
                if (tvAddress != null) {
                    // A null address, or a lease_fwcz, lease_spcz, sell_fccs or hotel item, hides
                    // the address line.
                    if (item.getAddress() == null || item.getModualsId().equals("lease_fwcz") || item.getModualsId().equals("lease_spcz") || item.getModualsId().equals("sell_fccs") || item.getModualsId().equals("hotel")) {
                        tvAddress.setVisibility(View.GONE);
                    } else {
                        tvAddress.setVisibility(View.VISIBLE);
                        if (item.getAddress() != null) {
                            // Only the part before the "@Wf168@" separator is shown. For example,
                            // "X@Wf168@Y" displays "X", and an address without the separator is
                            // shown whole.
                            String[] address2 = item.getAddress().split("@Wf168@");
                            tvAddress.setText(address2[0]);
                        }
                    }

                }
            }
            /**
             * 发布时间
             */

            if (tvTime != null) {
                // The publish time appears only for the three property modules listed, and only
                // when the time text is non-empty.
                if ((item.getModualsId().equals("lease_fwcz") || item.getModualsId().equals("lease_spcz") || item.getModualsId().equals("sell_fccs")) && !StringUtil.isEmpty(item.getCreateTimeText())) {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(item.getCreateTimeText());
                } else {
                    tvTime.setVisibility(View.GONE);
                }
            }

            // ifTop is a string, so only the exact value "true" shows the top badge.
            if ("true".equals(item.getIfTop())) {
                helper.getView(R.id.tv_top).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_top).setVisibility(View.GONE);
            }
            // tv_yan must exist in recruit_cyzp layouts.
            if ("recruit_cyzp".equals(modualsId)) {
                if ("true".equals(item.getIfAuthentication())) {
                    tvYan.setVisibility(View.VISIBLE);

                } else {
                    tvYan.setVisibility(View.GONE);
                }
            } else {
                if (tvYan != null) {
                    tvYan.setVisibility(View.GONE);
                }
            }

            if (modualsId != null && modualsId.contains("recruit")) {
                // The text is set with line breaks removed but the view stays GONE. getDescription
                // must be non-null for recruit modules because replace is called on it.
                String content = item.getDescription().replace("\n", "");
                if (tvContent != null) {
                    tvContent.setVisibility(View.GONE);
                    tvContent.setText(content);
                }
            }


            // This is the same tax-text rule as in the service_dcjjr branch, so both paths treat
            // tvTaxtext the same way.
            if (tvTaxtext != null) {
                if (item.isShowTaxText() && !StringUtil.isEmpty(item.getIfTaxText())) {
                    tvTaxtext.setText(item.getIfTaxText());
                    tvTaxtext.setVisibility(View.VISIBLE);
                } else {
                    tvTaxtext.setVisibility(View.GONE);
                }
            }

            // tvTag1 is used without a null check, so every layout bound on this path needs
            // tv_tag1.
            if (StringUtil.isEmpty(item.getCitiesIdChineseText())) {
                tvTag1.setVisibility(View.GONE);
            } else {
                tvTag1.setVisibility(View.VISIBLE);
                // Service modules show only the first comma-separated city. Other modules show the
                // whole text.
                if (null != modualsId && modualsId.contains("service") && StringUtils.isNotBlank(item.getCitiesIdChineseText())) {
                    String[] citiesIdChineseText = item.getCitiesIdChineseText().split(",");
                    if (citiesIdChineseText.length > 0) {
                        ((TextView) helper.getView(R.id.tv_tag1)).setText(citiesIdChineseText[0]);
                    }
                } else {
                    helper.setText(R.id.tv_tag1, item.getCitiesIdChineseText());
                }

            }

            if (tvTag2 != null) {
                // tv_tag2 shows the work-way text and is hidden only when that text is null. An
                // empty string still leaves it visible.
                if (item.getWorkWayText() == null) {
                    tvTag2.setVisibility(View.GONE);
                } else {
                    tvTag2.setVisibility(View.VISIBLE);
                    tvTag2.setText(item.getWorkWayText());
                }
            }

        }
    }

    public void setDataList(List<CommonList01> list) {
        this.mData = list;
        // Clearing the flag lets the next scroll past the trigger index request another page.
        isPreloading = false;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        // Changing the type redraws every row so all selection marks appear or disappear together.
        this.type = type;
        notifyDataSetChanged();
    }

    public void setSelectId(List<String> list) {
        // Replaces the selection list by reference and redraws, so a row's mark reflects whether
        // its id is contained in the new list.
        this.selectId = list;
        notifyDataSetChanged();
    }

}
