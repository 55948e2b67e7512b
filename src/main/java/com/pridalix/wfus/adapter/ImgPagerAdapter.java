/*
 * Serves a fixed list of prebuilt ImageViews to a ViewPager. Each page is the view at its
 * position: it is added to the pager when the page is created and removed when the page is
 * destroyed, and the view itself acts as the page key.
 */
package com.pridalix.wfus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ImgPagerAdapter extends PagerAdapter {
    private Context context;
    private List<ImageView> myViewList;

    public ImgPagerAdapter(Context context, List<ImageView> myViewList) {
        this.myViewList = myViewList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return myViewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so the same ImageView must not appear twice in the list
        // or already be attached elsewhere when its page is created.
        View item = myViewList.get(position);
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(myViewList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
