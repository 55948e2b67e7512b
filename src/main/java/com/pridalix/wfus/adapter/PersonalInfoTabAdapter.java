/*
 * Shows profile fields as rows of a label and a value, falling back to "未选择" when the hint is
 * empty, with a background chosen by the selected flag.
 */
package com.pridalix.wfus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.PersonalInfoTabBean;
import com.pridalix.wfus.utils.StringUtil;

import java.util.List;

public class PersonalInfoTabAdapter extends BaseQuickAdapter<PersonalInfoTabBean, BaseViewHolder> {

    public PersonalInfoTabAdapter(int layoutResId, List<PersonalInfoTabBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalInfoTabBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_content, StringUtil.isEmpty(item.getHint()) ? "未选择" : item.getHint());
        // Unselected rows get shape_grey_fill_circle_angle_personal and selected rows get
        // shape_grey_fill_circle_angle_personal_not. Setting a drawable in each branch keeps
        // recycled rows from showing a stale background.
        if (!item.isSelect()) {
            helper.getView(R.id.ll_item_bg).setBackground(mContext.getDrawable(R.drawable.shape_grey_fill_circle_angle_personal));
        } else {
            helper.getView(R.id.ll_item_bg).setBackground(mContext.getDrawable(R.drawable.shape_grey_fill_circle_angle_personal_not));
        }
    }

}
