/*
 * Builds a ViewPager's fragment pages step by step. A constructor picks the fragment manager, with
 * sets the pager, each add appends a page to a FragmentPagerAdapter, and finish installs the
 * adapter and links a TabLayout if one was set. with must come before any add, because add reads
 * the pager's id. finish must come after the adds, because it sizes the offscreen limit from the
 * current count.
 */
package com.pridalix.wfus.a.util.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridalix.wfus.a.ui.adapter.viewpager.FragmentPagerAdapter;
import com.pridalix.wfus.a.util.app.ResUtil;

/**
 * 描述：用add方法传入要添加的Fragment，最后调用finish方法，可和TabLayout结合使用。
 */
public class ViewPagerHelper {
    private FragmentManager fragmentManager;
    private FragmentPagerAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public ViewPagerHelper(AppCompatActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
        initAdapter(fragmentManager);
    }

    public ViewPagerHelper(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
        initAdapter(fragmentManager);
    }

    public ViewPagerHelper with(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public ViewPagerHelper add(Fragment fragment) {
        return add(fragment, "");
    }

    public ViewPagerHelper add(Fragment fragment, int titleResourceId) {
        return add(fragment, ResUtil.getString(titleResourceId));
    }

    public ViewPagerHelper add(Fragment fragment, String title) {
        int size = adapter.getCount();
        // Position is the count before this add, so the third add on a pager with id 7 looks for
        // android:switcher:7:2.
        String tag = "android:switcher:" + viewPager.getId() + ":" + size;
        Fragment findFragment = fragmentManager.findFragmentByTag(tag);
        //已有该位置的fragment时复用它，防止重复添加
        if (findFragment == null) {
            adapter.add(fragment, title);
        } else {
            adapter.add(findFragment, title);
        }
        return this;
    }

    public ViewPagerHelper setTabLayout(TabLayout tabLayout) {
        this.tabLayout =
                tabLayout;
        return this;
    }

    public ViewPagerHelper refresh() {
        adapter.notifyDataSetChanged();
        return this;
    }

    public ViewPagerHelper finish() {
        // Keeping as many offscreen pages as there are pages means no page is torn down while the
        // user swipes.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        if (tabLayout != null) {
            // Runs after setAdapter so that the tabs are built from the adapter's pages and
            // titles.
            tabLayout.setupWithViewPager(viewPager);
        }
        return this;
    }

    public <T extends Fragment> T get(int index) {
        // Unchecked cast: asking for the wrong fragment type fails with a ClassCastException where
        // the caller assigns the result.
        return (T) adapter.getItem(index);
    }

    public int getCount() {
        return adapter.getCount();
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    private void initAdapter(FragmentManager fragmentManager) {
        adapter =
                new FragmentPagerAdapter(fragmentManager);
    }
}
