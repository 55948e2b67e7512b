/*
 * Lists CountrySortModel entries by name and highlights one row, whose layout position is stored
 * in positionSelect. That row gets green text on a white background, while the others get dark
 * text on a transparent background. setPositionSelect and setDataList update this state and redraw
 * all rows.
 */
package com.pridalix.wfus.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telberia.library.utils.AcDisplayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.Tools.CountrySortModel;

import java.util.List;

/**
 * 城市列表 适配器
 */
public class CityHomeAdapter extends BaseQuickAdapter<CountrySortModel, BaseViewHolder> {

    /**
     * -1 matches no layout position, so nothing is highlighted until setPositionSelect is called.
     */
    private int positionSelect = -1;

    public CityHomeAdapter(int layoutResId, List<CountrySortModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountrySortModel item) {
        helper.setText(R.id.country_name, item.countryName);
        TextView countryCode = helper.getView(R.id.country_name);
        RelativeLayout rlContainer = helper.getView(R.id.rl_container);
        // The match uses the layout position, not the item, so after the list is replaced the
        // highlight stays on the same index.
        if (positionSelect == helper.getLayoutPosition()) {
            countryCode.setTextColor(mContext.getResources().getColor(R.color.color_72C031));
            rlContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            countryCode.setTextColor(mContext.getResources().getColor(R.color.color_141414));
            rlContainer.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }
        rlContainer.setPadding(AcDisplayUtil.dip2px(mContext, 10.0F), 0, 0, 0);
    }

    /**
     * @param mData 与Adapter绑定的数据源，更新Adapter并刷新效果
     */
    public void setDataList(List<CountrySortModel> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setPositionSelect(int positionSelect) {
        this.positionSelect = positionSelect;
        notifyDataSetChanged();
    }
}
