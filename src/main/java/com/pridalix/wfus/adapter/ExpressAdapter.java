/*
 * Binds CommonList01 items to rows that can switch into a selection mode. Read items have their
 * texts greyed. A selector icon appears once setType moves away from 0, and it is checked for
 * items whose id is in the list given to setSelectId. Both setters and setDataList trigger a full
 * redraw, so the owner changes mode or selection by calling them. Tag and label views are shown or
 * hidden per item, so recycled rows never keep labels from an earlier item.
 */
package com.pridalix.wfus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.WfMode;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpressAdapter extends BaseQuickAdapter<CommonList01, BaseViewHolder> {
    /**
     * 0 hides the selector icon on every row; any other value shows it.
     */
    private int                  type = 0;
    private WfMode               wfMode;
    private String               modualsId;
    /**
     * Ids of checked items, matched against each item's getId with contains; setSelectId replaces
     * the whole list.
     */
    private List<String>         selectId = new ArrayList<>();

    public ExpressAdapter(int layoutResId, List<CommonList01> data, WfMode wfMode){
        super(layoutResId, data);
        this.wfMode=wfMode;
        modualsId = wfMode.getModualsId();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonList01 item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_tag2 = helper.getView(R.id.tv_tag2);
        TextView tv_tag1 = helper.getView(R.id.tv_tag1);
        TextView tv_time = helper.getView(R.id.tv_time);
        // Both branches set every text colour, so a recycled row never keeps the previous item's
        // colour. Each view is null-checked, so a layout that lacks one of them is skipped rather
        // than failing.
        if (item.isReadStatus()){
            if (tv_name != null) {
                tv_name.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
            if (tv_tag2 != null) {
                tv_tag2.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
            if (tv_tag1 != null) {
                tv_tag1.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
            if (tv_time != null) {
                tv_time.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
        }else {
            if (tv_name != null) {
                tv_name.setTextColor(mContext.getResources().getColor(R.color.black_txt));
            }
            if (tv_tag2 != null) {
                tv_tag2.setTextColor(mContext.getResources().getColor(R.color.black_txt));
            }
            if (tv_tag1 != null) {
                tv_tag1.setTextColor(mContext.getResources().getColor(R.color.black_txt));
            }
            if (tv_time != null) {
                tv_time.setTextColor(mContext.getResources().getColor(R.color.black_txt));
            }
        }
        GlideUtil.showCirImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
        // The time text is built as a fixed leading label followed by the item's section time
        // text.
        helper.setText(R.id.tv_time, "出发时间:" + item.getSectionTimeText());

        ImageView iv_selector = helper.getView(R.id.iv_selector);
        //选择
        if (iv_selector != null) {
            if (type == 0) {
                iv_selector.setVisibility(View.GONE);
            } else {
                iv_selector.setVisibility(View.VISIBLE);
                // With selectId holding "7", the item whose id is "7" gets the checked icon and
                // every other item gets the unchecked one.
                if (selectId.contains(item.getId())) {
                    iv_selector.setImageResource(R.mipmap.ic_selector_02);
                } else {
                    iv_selector.setImageResource(R.mipmap.ic_selector_01);
                }
            }
        }

        helper.setText(R.id.tv_name, item.getTitle());
        if ("true".equals(item.getIfTop())) {
            helper.getView(R.id.tv_top).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_top).setVisibility(View.GONE);
        }
        if ("true".equals(item.getIfAuthentication())) {
            helper.getView(R.id.tv_yan).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_yan).setVisibility(View.GONE);
        }

        // tv_tag1 is hidden when StringUtil.isEmpty reports the city text empty. tv_tag2 below is
        // hidden only for a null work-way text, so an empty string still shows an empty tag.
        if (StringUtil.isEmpty(item.getCitiesIdChineseText())) {
            helper.getView(R.id.tv_tag1).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_tag1).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag1, item.getCitiesIdChineseText());
        }
        // tv_tag2 may be absent from the layout, so it is touched only when found.
        if (helper.getView(R.id.tv_tag2) != null) {
            if (item.getWorkWayText()==null) {
                helper.getView(R.id.tv_tag2).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_tag2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_tag2, item.getWorkWayText());
            }
        }
    }

    public void setDataList(List<CommonList01> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * The caller's list is stored itself, so later changes to it show on the next redraw.
     */
    public void setSelectId(List<String> selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }
}
