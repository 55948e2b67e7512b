/*
 * Binds Home items to rows showing an image and a name. An integer type set at construction
 * switches on extra styling: type 6 shades rows in blocks of three, and type 100 fills a hint
 * line. setDataList swaps the backing list and redraws all rows.
 */
package com.pridalix.wfus.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.util.List;

public class HomeCommonAdapter extends BaseQuickAdapter<Home, BaseViewHolder> {

    /**
     * Stays 0 when the two-argument constructor is used, which turns off both the type 6 and the
     * type 100 behaviour.
     */
    private int type;

    public HomeCommonAdapter(int layoutResId, @Nullable List<Home> data) {
        super(layoutResId, data);
    }

    public HomeCommonAdapter(int layoutResId, @Nullable List<Home> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Home item) {
        // The local drawable is used only when the icon is empty and imgId is nonzero. A non-empty
        // icon always goes through GlideUtil, even when imgId is also set.
        if (StringUtil.isEmpty(item.getIcon()) && item.getImgId() != 0) {
            helper.setImageResource(R.id.iv_pic, item.getImgId());
        } else {
            GlideUtil.showCommonImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
        }

        TextView tvName = helper.getView(R.id.tv_name);
        if (tvName != null) {
            tvName.setText(item.getName());
            if (type == 6) {
                LinearLayout linearLayout = helper.getView(R.id.ll_item_containt);
                if (linearLayout != null) {
                    // Remainders 3, 4 and 5 get tint_bg and 0, 1 and 2 get halpha_0. For example,
                    // position 4 gives 4 % 6 = 4 and is tinted, while position 7 gives 1 and is
                    // not. The result is alternating blocks of three rows.
                    if (helper.getAdapterPosition() % 6 > 2) {
                        linearLayout.setBackgroundResource(R.color.tint_bg);
                    } else {
                        linearLayout.setBackgroundResource(R.color.halpha_0);
                    }
                }
            }
        }

        // Only type 100 writes tv_hint, so only layouts that contain tv_hint should be paired with
        // that type.
        if (type == 100) {
            helper.setText(R.id.tv_hint, item.getHint());
        }
    }

    public void setDataList(List<Home> list) {
        mData = list;
        notifyDataSetChanged();
    }

}
