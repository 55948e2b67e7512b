/*
 * Builds a vertical view that inflates a layout holding a ViewFlipper and a status image, then
 * fills the flipper with one row per entry of two parallel maps of names and icon resources. The
 * constructors create the maps before calling initView, because initView both fills the maps and
 * builds the rows. setVerifyStatus later swaps the status image and relies on initView having
 * already looked it up.
 */
package com.pridalix.wfus.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pridalix.wfus.R;

import java.util.HashMap;
import java.util.Map;

/**
 * function:类似跑马灯的通知view，轮播展示各项权益
 */

public class CustomMarqueeView extends LinearLayout {

    /**
     * Keys are 0, 1 and 2. initView reads entries by counting up from 0 to size(), so keys must
     * stay contiguous from zero or get() returns null.
     */
    private Map<Integer, String []> nameMap;
    /**
     * Runs parallel to nameMap: each key must hold at least as many icon ids as nameMap holds
     * names, or the array indexing in initView goes out of bounds.
     */
    private Map<Integer, int []> iconMap;
    ImageView imgStatus;

    public CustomMarqueeView(Context context) {
        super(context);
        nameMap = new HashMap<>();
        iconMap = new HashMap<>();
        initView(context);
    }

    public CustomMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nameMap = new HashMap<>();
        iconMap = new HashMap<>();
        initView(context);
    }

    public void initView(Context context){
        setOrientation(VERTICAL);
        nameMap.put(0, new String[]{"招聘效率提升", "专属官方认证标识"});
        nameMap.put(1, new String[]{"信息优先显示", "放鸽子几率降低"});
        nameMap.put(2, new String[]{"免费发布次数增加"});
        iconMap.put(0, new int[]{R.mipmap.icon_zplb_xl, R.mipmap.icon_zplb_hy});
        iconMap.put(1, new int[]{R.mipmap.icon_zplb_xx, R.mipmap.icon_zplb_hy});
        iconMap.put(2, new int[]{R.mipmap.icon_zplb_mf});

        View viewMarquee =  LayoutInflater.from(context).inflate(R.layout.custom_marquee_view, null);
        ViewFlipper flipper = viewMarquee.findViewById(R.id.viewFlipper);
        // Clears any children declared in the layout file, so the flipper holds only the rows
        // built below.
        flipper.removeAllViews();
        View viewItem;
        int [] iconArr;
        String [] nameArr;
        LinearLayout linearOne, linearTwo;
        TextView tvNameOne, tvNameTwo;
        ImageView imgIconOne, imgIconTwo;
        for (int i = 0; i < nameMap.size(); i ++){
            viewItem = LayoutInflater.from(context).inflate(R.layout.item_marquee_view, null);
            linearOne = viewItem.findViewById(R.id.linearOne);
            linearTwo = viewItem.findViewById(R.id.linearTwo);
            imgIconOne = viewItem.findViewById(R.id.imgIconOne);
            tvNameOne = viewItem.findViewById(R.id.tvNameOne);
            imgIconTwo = viewItem.findViewById(R.id.imgIconTwo);
            tvNameTwo = viewItem.findViewById(R.id.tvNameTwo);
            nameArr = nameMap.get(i);
            iconArr = iconMap.get(i);

            // A two-name entry fills both slots of the row. Any other length, such as the single
            // name under key 2, fills only the first slot and hides the second with GONE so it
            // takes no space.
            if (nameArr.length == 2){
                linearOne.setVisibility(VISIBLE);
                linearTwo.setVisibility(VISIBLE);

                imgIconOne.setImageResource(iconArr[0]);
                tvNameOne.setText(nameArr[0]);
                imgIconTwo.setImageResource(iconArr[1]);
                tvNameTwo.setText(nameArr[1]);
            }else {
                linearOne.setVisibility(VISIBLE);
                linearTwo.setVisibility(GONE);
                imgIconOne.setImageResource(iconArr[0]);
                tvNameOne.setText(nameArr[0]);
            }

            flipper.addView(viewItem);
        }
        imgStatus = viewMarquee.findViewById(R.id.imgStatus);
        // The inflate above passed no parent, so the layout's own root layout params were dropped;
        // explicit full-width, wrap-height params are supplied here instead.
        addView(viewMarquee, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only the exact string "1" selects the second icon; null, empty and every other value fall
     * back to the first.
     */
    public void setVerifyStatus(String verifyStatus) {
        if (TextUtils.isEmpty(verifyStatus)){
            imgStatus.setImageResource(R.mipmap.icon_zpgg_jr);
        }else {
            if (verifyStatus.equals("1")){
                imgStatus.setImageResource(R.mipmap.icon_zpgg_yrz);
            }else {
                imgStatus.setImageResource(R.mipmap.icon_zpgg_jr);
            }
        }
    }

    /**
     * Holds a name and icon-id pair with plain accessors. As a non-static inner class, each
     * instance keeps a reference to its enclosing view.
     */
    public class MarqueeItem{
        private String name;
        private int icon;

        public MarqueeItem(String name, int icon) {
            this.name = name;
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }
    }
}
