/*
 * Binds rows for a user's published listings: title, city text, money, update time and a top
 * badge. The refresh controls are chosen by the isRefresh string: "false" shows a no-refresh
 * label, "0" plays a Lottie refreshing animation, and any other value shows a tappable refresh
 * button. Taps on the more icon and the refresh button go to the item-child click listener.
 */
package com.pridalix.wfus.adapter;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Publish;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RestaurantRefreshListAdapter extends BaseQuickAdapter<Publish, BaseViewHolder> {

    public RestaurantRefreshListAdapter(int layoutResId, List<Publish> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Publish item) {
        helper.setText(R.id.tv_name, item.getPublishTitle());
        helper.setText(R.id.tv_address, item.getCitiesIdChineseText());
        helper.setText(R.id.tv_price, item.getMoney());
        // A blank time still shows the "更新时间：" prefix, so the row layout stays the same with
        // nothing after it.
        if (StringUtils.isNotBlank(item.getRefreshTimeText()))
            helper.setText(R.id.tv_time,"更新时间："+ item.getRefreshTimeText());
        else
            helper.setText(R.id.tv_time, "更新时间：");

        // Comparing from the literal is null-safe; a null or any other ifTop value hides the top
        // badge.
        if ("true".equals(item.getIfTop())) {
            View view = helper.getView(R.id.tv_top);
            view.setVisibility(View.VISIBLE);
        } else {
            View view = helper.getView(R.id.tv_top);
            view.setVisibility(View.GONE);
        }

        //是否刷新 false 没有刷新功能 true 能刷新 isRefresh  0 刷新中
        if ("false".equals(item.getIsRefresh())) {
            // In BaseQuickAdapter, setGone(id, true) makes a view visible and false sets it to
            // GONE; here only the no-refresh label is shown, plus the new badge when isNew is
            // true.
            helper.setGone(R.id.tv_is_refresh, true);
            helper.setGone(R.id.tv_refresh, false);
            helper.setGone(R.id.image_refresh, false);

            if (item.isNew()) {
                helper.setGone(R.id.image_new, true);
            } else
                helper.setGone(R.id.image_new, false);


            LottieAnimationView lottieAnimationView = helper.getView(R.id.image_refresh);
            // A holder that last showed a refreshing row may still be playing, so the animation is
            // cancelled here.
            lottieAnimationView.cancelAnimation();
        } else if ("0".equals(item.getIsRefresh())) {
            //刷新中
            helper.setGone(R.id.tv_is_refresh, false);
            // "0" means a refresh is running: the refresh button and the playing animation are
            // shown, and the label and new badge are hidden.
            helper.setGone(R.id.tv_refresh, true);
            helper.setGone(R.id.image_refresh, true);
            LottieAnimationView lottieAnimationView = helper.getView(R.id.image_refresh);
            lottieAnimationView.playAnimation();
            helper.setGone(R.id.image_new, false);
        } else { //可点击刷新
            // Any other isRefresh value, null included, shows only the refresh button.
            helper.setGone(R.id.tv_is_refresh, false);
            helper.setGone(R.id.tv_refresh, true);
            helper.setGone(R.id.image_refresh, false);
            helper.setGone(R.id.image_new, false);
        }


        // Both child clicks are registered in every state, whether or not their views are visible.
        helper.addOnClickListener(R.id.image_more);
        helper.addOnClickListener(R.id.tv_refresh);
    }
}
