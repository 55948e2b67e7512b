/*
 * Renders score record rows with a title, a time, a balance prefixed "余额", a signed amount colored
 * by add type and alternating row backgrounds, and lets callers swap in a new list.
 */
package com.pridalix.wfus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Score;

import java.util.List;

/**
 * Description: 积分记录
 */
public class MyScoreAdapter extends BaseQuickAdapter<Score, BaseViewHolder> {

    public MyScoreAdapter(int layoutResId, List<Score> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Score item) {
        helper.setText(R.id.tv_title, item.getScoresTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_balance, "余额" + item.getCurrentIntegral());
        // The match uses contains, so any addType holding the character "1" counts as an addition
        // and gets green text with "+". Every other value, such as "2", gets black text with "-".
        if (item.getAddType().contains("1")) {
            helper.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.green_text, null));
            helper.setText(R.id.tv_score, "+" + item.getScoresRecord());
        } else {
            helper.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.black_txt, null));
            helper.setText(R.id.tv_score, "-" + item.getScoresRecord());
        }
        // Stripes rows by adapter position: rows 0, 2 and 4 get grey_bg, and rows 1, 3 and 5 get
        // white.
        if ((helper.getAdapterPosition() % 2) == 0) {
            helper.setBackgroundRes(R.id.ll_container, R.color.grey_bg);
        } else {
            helper.setBackgroundRes(R.id.ll_container, R.color.white);
        }
    }

    /**
     * The passed list becomes the data as is, not as a copy. Edits the caller makes to it later
     * show up on the next refresh.
     */
    public void setDataList(List<Score> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

}
