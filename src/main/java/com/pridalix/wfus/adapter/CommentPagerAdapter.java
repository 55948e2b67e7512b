/*
 * Supplies a ViewPager with a fixed list of fragments and matching tab titles, both passed in at
 * construction. Titles are looked up by the same index as fragments, so the two lists are expected
 * to line up.
 */
package com.pridalix.wfus.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;
    private Context context;

    public CommentPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null fragment list yields a count of zero, so no page is requested from getItem.
        if (fragments == null)
            return 0;
        else
            return fragments.size();
    }

    //用于判断view是否与object对应
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return super.isViewFromObject(view, object);
    }

    //返回要显示的fragment内容，供适配器绑定到ViewPager中
    @Override
    public Fragment getItem(int position) {
        if (fragments == null)
            return null;
        else {
            return fragments.get(position);
        }
    }

    //返回ViewPager中的title
    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is present, a position past its end throws IndexOutOfBoundsException, so it
        // needs at least as many entries as fragments.
        if (titles == null)
            return null;
        else {
            return titles.get(position);
        }
    }

}
