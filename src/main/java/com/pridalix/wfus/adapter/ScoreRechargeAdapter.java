/*
 * Binds points-recharge packages: each row shows the points, a bonus line, the price with its
 * currency sign, and a green border when its adapter position equals selectPosition. rl_bg is
 * registered as a child click; the caller sets selectPosition and refreshes to move the highlight.
 */
package com.pridalix.wfus.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.ScorePay;

import java.util.List;

public class ScoreRechargeAdapter extends BaseQuickAdapter<ScorePay, BaseViewHolder> {
    /**
     * -1 matches no bound row, since bound positions start at 0.
     */
    private int selectPosition = -1;

    public ScoreRechargeAdapter(int layoutResId, @Nullable List<ScorePay> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScorePay item) {
        helper.setText(R.id.tv_score, item.getScoresRecharge() + "积分");
        TextView tvHint = (TextView) helper.getView(R.id.tv_hint);
        // Only the exact string "true" counts as a first recharge, and such rows show the "首充赠"
        // bonus even when it is "0". Other rows show "赠" unless the bonus is "0".
        if ("true".equals(item.getFirstRecharge())) {
            //首冲
            tvHint.setVisibility(View.VISIBLE);
            //首充有赠
            ((TextView) helper.getView(R.id.tv_send_header)).setText(Html.fromHtml("首充赠"));
            ((TextView) helper.getView(R.id.tv_send)).setText(Html.fromHtml(item.getScoresFree() + "积分"));
            helper.getView(R.id.ll_send).setVisibility(View.VISIBLE);
        } else {
            tvHint.setVisibility(View.GONE);
            if ("0".equals(item.getScoresFree())) {
                //不赠送积分
                helper.getView(R.id.ll_send).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_send).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_send_header)).setText(Html.fromHtml("赠"));
                ((TextView) helper.getView(R.id.tv_send)).setText(Html.fromHtml(item.getScoresFree() + "积分"));
            }
        }
        // Money type "1" gets "$" and any other value, null included, gets "￥"; type "1" with
        // money 9.9 shows "$9.9".
        String text = "1".equals(item.getMoneyType()) ? "$" : "￥";
        helper.setText(R.id.tv_price, text + item.getMoney());

        helper.addOnClickListener(R.id.rl_bg);
        if (selectPosition == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.score_text_color_green,null));
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.shape_green_border_cilcle_white_bg);
        } else {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.shape_grey_border_cilcle_grey_bg);
            helper.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.black_txt,null));
        }
    }

    /**
     * The passed list becomes the adapter's data and every row is rebound; selectPosition is not
     * reset.
     */
    public void setDataList(List<ScorePay> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only stores the index; the caller must refresh for the highlight to move.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Reads an HTML image source as a decimal drawable resource id and sizes it to its intrinsic
     * bounds; a non-numeric source throws NumberFormatException.
     */
    private final Html.ImageGetter getter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable;
            drawable = mContext.getResources().getDrawable(Integer.parseInt(source));
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    };
}
