package com.pridalix.wfus.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The same ViewPager2 adapter as FragmentViewPagerAdapter, under the name the tab screens use.
 */
public class ViewPagerFragmentsAdapter extends FragmentViewPagerAdapter {

    public ViewPagerFragmentsAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity, fragments);
    }
}
