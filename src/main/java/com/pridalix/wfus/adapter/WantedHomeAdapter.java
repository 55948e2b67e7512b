/*
 * Shows wanted-post cards with a round icon, title, price, a line with creation time and city, an
 * optional description, a pinned badge and a multi-select marker. A type of 0 hides the marker.
 * Any other type shows it, using the selected image when the item's id is in selectId. Each setter
 * replaces its field and rebinds all rows.
 */
package com.pridalix.wfus.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WantedHomeAdapter extends BaseQuickAdapter<CommonList01, BaseViewHolder> {
    private int type = 0;
    private List<String> selectId = new ArrayList<>();
private String id;
    public WantedHomeAdapter(int layoutResId, @Nullable List<CommonList01> data,String id) {
        super(layoutResId, data);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonList01 item) {
        GlideUtil.showCirImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
        ImageView iv_selector = helper.getView(R.id.iv_selector);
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
        // Only the exact string "true" shows the pinned badge. Null or any other text hides it.
        if ("true".equals(item.getIfTop())) {
            helper.getView(R.id.tv_top).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_top).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_price, item.getMoney());
        // The two texts are joined with a hyphen. Java string concatenation writes a null part as
        // the text "null".
        helper.setText(R.id.tv_time_area, item.getCreateTimeText()+"-"+item.getCitiesIdChineseText());
        // The description view is hidden when StringUtil reports the text empty. Its text is still
        // set on the following line either way.
        if (!StringUtil.isEmpty(item.getDescription())){
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_content,  item.getDescription());
    }

    public void setDataList(List<CommonList01> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setSelectId(List<String> selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }
}
