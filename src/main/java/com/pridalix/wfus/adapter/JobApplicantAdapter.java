/*
 * Binds CommonList01 entries into rows that show an icon, title, description, optional price, a
 * pinned marker and up to three tags, with greyed text for entries already read. An optional
 * selection mode shows a selector image in each row, and its state comes from a list of selected
 * ids held by the adapter. setType and setSelectId change that state and redraw all rows, while
 * setDataList replaces the rows. Rows are recycled, so colors, visibility and texts are set
 * explicitly on each bind.
 */
package com.pridalix.wfus.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class JobApplicantAdapter extends BaseQuickAdapter<CommonList01, BaseViewHolder> {
    /**
     * Selection mode flag: 0 hides the selector image in every row, and any other value shows it.
     */
    private int type = 0;
    /**
     * Ids counted as selected, matched against each item's id with List.contains. It starts empty,
     * so with selection on every row shows the unselected image until setSelectId is called.
     */
    private List<String> selectId = new ArrayList<>();
    private String id;


    public JobApplicantAdapter(int layoutResId, List<CommonList01> data, String id) {
        super(layoutResId, data);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommonList01 item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_tag2 = helper.getView(R.id.tv_tag2);
        TextView tv_tag1 = helper.getView(R.id.tv_tag1);
        TextView tv_tag3 = helper.getView(R.id.tv_tag3);
        TextView tv_content = helper.getView(R.id.tv_content);
        // Read entries get grey text, with a lighter grey for the description, while unread ones
        // use the same dark color for all five views. Each view is null-checked here, so this step
        // still binds on layouts that lack some of them.
        if (item.isReadStatus()) {
            if (tv_name != null)
                tv_name.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            if (tv_tag2 != null)
                tv_tag2.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            if (tv_tag3 != null)
                tv_tag3.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            if (tv_tag1 != null)
                tv_tag1.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            if (tv_content != null)
                tv_content.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
        } else {
            if (tv_name != null)
                tv_name.setTextColor(mContext.getResources().getColor(R.color.black_txt));
            if (tv_tag2 != null)
                tv_tag2.setTextColor(mContext.getResources().getColor(R.color.black_txt));
            if (tv_tag3 != null)
                tv_tag3.setTextColor(mContext.getResources().getColor(R.color.black_txt));
            if (tv_tag1 != null)
                tv_tag1.setTextColor(mContext.getResources().getColor(R.color.black_txt));
            if (tv_content != null)
                tv_content.setTextColor(mContext.getResources().getColor(R.color.black_txt));
        }
        GlideUtil.showCirImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
        ImageView iv_selector = helper.getView(R.id.iv_selector);
        // iv_selector is used without a null check, so the row layout must contain it.
        if (type == 0) {
            iv_selector.setVisibility(View.GONE);
        } else {
            iv_selector.setVisibility(View.VISIBLE);
            if (selectId.contains(item.getId())) {
                iv_selector.setImageResource(R.mipmap.ic_selector_02);
            } else {
                iv_selector.setImageResource(R.mipmap.ic_selector_01);
            }
        }
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_content, item.getDescription());

        if (helper.getView(R.id.tv_price) != null) {
            if (item.getMoney() == null) {
                helper.getView(R.id.tv_price).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                // Only a leading dollar sign triggers the HTML form, which draws the sign in a
                // small font. For "$120" the markup becomes <font><small>$</small></font>120.
                // Every '$' in the value is removed, not only the first one.
                if (item.getMoney().startsWith("$")) {

                    String money = "<font><small>$</small></font>" + item.getMoney().replace("$","");
                    ((TextView) helper.getView(R.id.tv_price)).setText(Html.fromHtml(money));
                } else {
                    helper.setText(R.id.tv_price, item.getMoney());
                }
            }
        }

        // Comparing against the literal tolerates a null flag: null, or anything other than
        // "true", hides tv_top.
        if ("true".equals(item.getIfTop())) {
            helper.getView(R.id.tv_top).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_top).setVisibility(View.GONE);
        }

        if (StringUtil.isEmpty(item.getWorkWayText())) {
            helper.getView(R.id.tv_tag1).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_tag1).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag1, item.getWorkWayText());
        }
        if (StringUtil.isEmpty(item.getCitiesIdChineseText())) {
            helper.getView(R.id.tv_tag2).setVisibility(View.GONE);
            helper.getView(R.id.tv_tag3).setVisibility(View.GONE);
        } else {
            String city = item.getCitiesIdChineseText();
            // Only the first two comma-separated cities are shown, so "A,B,C" gives tag2 "A" and
            // tag3 "B". String.split drops trailing empty parts: "A," yields one element and hides
            // both tags, while ",B" yields an empty tag2 and tag3 "B".
            if (city.contains(",")) {
                String[] cityList = city.split(",");
                if (cityList == null || cityList.length < 2) {
                    helper.getView(R.id.tv_tag2).setVisibility(View.GONE);
                    helper.getView(R.id.tv_tag3).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_tag2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_tag3).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_tag2, cityList[0]);
                    helper.setText(R.id.tv_tag3, cityList[1]);
                }
            } else {
                // A value without commas fills tag2 alone and hides tag3.
                helper.getView(R.id.tv_tag2).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_tag3).setVisibility(View.GONE);
                helper.setText(R.id.tv_tag2, item.getCitiesIdChineseText());
            }
        }
    }

    /**
     * Stores the caller's list by reference as the backing list and redraws every row.
     */
    public void setDataList(List<CommonList01> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself, so later edits to it take effect on the next redraw.
     */
    public void setSelectId(List<String> selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }
}
