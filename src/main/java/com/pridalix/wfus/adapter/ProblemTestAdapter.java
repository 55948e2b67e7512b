/*
 * Binds a list of diagnosis-style rows whose look is chosen by an integer status on each
 * ProblemTestBean. Every bind sets the title, registers the button click and clears any running
 * animation. It then picks one of four layouts: idle, loading with a rotating image, finished with
 * a hint badge and optional button, or selected with success text. The single Animation passed to
 * the constructor is shared by every row that is loading.
 */
package com.pridalix.wfus.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.ProblemTestBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProblemTestAdapter extends BaseQuickAdapter<ProblemTestBean, BaseViewHolder> {

    /**
     * One Animation object from the caller, started on the status image of every status-1 row, so
     * all loading rows run the same instance.
     */
    private Animation rotateAnimation;

    public ProblemTestAdapter(int layoutResId, List<ProblemTestBean> data, Animation rotateAnimation) {
        super(layoutResId, data);
        this.rotateAnimation = rotateAnimation;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemTestBean item) {
        TextView textView = helper.getView(R.id.tv_title);
        textView.setText(item.getTitle());

        // Taps on tv_btn go to the adapter's item-child click listener; this is registered on
        // every bind, even for states that hide the button.
        helper.addOnClickListener(R.id.tv_btn);

        ImageView imageStatus = helper.getView(R.id.image_status);
        // Holders are recycled, so a rotation started while this holder showed a loading item must
        // stop before it shows any other state.
        imageStatus.clearAnimation();

        // Status 0, idle: the text block and status image are hidden, the plain icon is shown, and
        // the content is emptied so text from a recycled row does not linger.
        if (item.getStatus() == 0) {
            helper.getView(R.id.ll_text).setVisibility(View.GONE);
            imageStatus.setVisibility(View.GONE);
            ImageView imageIcon = helper.getView(R.id.image_icon);
            imageIcon.setBackgroundResource(item.getIcon());
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText("");
        } else if (item.getStatus() == 1) {//加载状态
            //status； 0 静止无图片， 1 显示 加载， 2 显示 加载 完成  text  3
            helper.getView(R.id.ll_text).setVisibility(View.GONE);
            // Status 1, loading: the loading image spins with the shared rotation and the text
            // block stays hidden.
            imageStatus.setImageResource(R.mipmap.me_szwtzd_icon_zhenduan_loading);
            imageStatus.startAnimation(rotateAnimation);
            imageStatus.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 2) {//加载完成
            // Status 2, finished: the text block and hint badge are shown, with the success icon
            // and the normal content.
            helper.getView(R.id.ll_text).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_btn).setVisibility(View.VISIBLE);
            imageStatus.setVisibility(View.VISIBLE);
            imageStatus.setImageResource(R.mipmap.me_szwtzd_icon_zhenduan_hint);
            ImageView imageIcon = helper.getView(R.id.image_icon);
            imageIcon.setBackgroundResource(item.getIcon_success());
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(item.getContent());
            // isBlank counts null, empty and whitespace-only text as blank, so a btn_text of "  "
            // hides the button and "查看" shows it with that label.
            if (StringUtils.isBlank(item.getBtn_text())) {
                TextView tvBtn = helper.getView(R.id.tv_btn);
                tvBtn.setVisibility(View.GONE);
            } else {
                TextView tvBtn = helper.getView(R.id.tv_btn);
                tvBtn.setVisibility(View.VISIBLE);
                tvBtn.setText(item.getBtn_text());
            }
        } else if (item.getStatus() == 3) {
            // Status 3, selected: the button is always hidden and the row shows the selected
            // badge, the success icon and content_success; statuses outside 0–3 get only the title
            // and the cleared animation.
            TextView tvBtn = helper.getView(R.id.tv_btn);
            tvBtn.setVisibility(View.GONE);
            helper.getView(R.id.ll_text).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_btn).setVisibility(View.GONE);
            imageStatus.setImageResource(R.mipmap.me_szwtzd_icon_zhenduan_selected);
            imageStatus.setVisibility(View.VISIBLE);
            ImageView imageIcon = helper.getView(R.id.image_icon);
            imageIcon.setBackgroundResource(item.getIcon_success());
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(item.getContent_success());
        }

    }
}
