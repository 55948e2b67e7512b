/*
 * Finds the banner, scroll view, refresh control, search bar, four grid lists and three clickable
 * views of a HomeTwo01Activity and stores them in its fields. Clicks on the back, search and add
 * views are routed to its onViewClicked. unbind nulls every field and detaches the three click
 * listeners through the view references kept for that purpose.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.youth.banner.Banner;

public class HomeTwo01Activity_ViewBinding implements Unbinder {
    private HomeTwo01Activity target;

    /**
     * Holds the iv_back view so unbind can remove the click listener set on it. The two fields
     * below do the same for tv_search and iv_add.
     */
    private View view2131362562;

    private View view2131363875;

    private View view2131362557;

    /**
     * Searches from the window's decor view, so the activity's layout must be set before this
     * constructor runs.
     */
    public HomeTwo01Activity_ViewBinding(HomeTwo01Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeTwo01Activity_ViewBinding(final HomeTwo01Activity target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // findRequiredView followed by castView checks that the id exists and has the expected
        // class. Otherwise it throws an exception that names the field and the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131362562 = view;
        // The debouncing listener drops a rapid repeat click, then passes the view to
        // onViewClicked, which tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view2131363875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        view2131362557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
        target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
        target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
        target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
        target.llSearchTop01 = Utils.findRequiredViewAsType(source, R.id.ll_search_top01, "field 'llSearchTop01'", LinearLayout.class);
        target.recycler4 = Utils.findRequiredViewAsType(source, R.id.recycler4, "field 'recycler4'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeTwo01Activity target = this.target;
        // A second unbind fails here because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.ivBack = null;
        target.tvSearch = null;
        target.ivAdd = null;
        target.recycler1 = null;
        target.recycler2 = null;
        target.recycler3 = null;
        target.mScrollview = null;
        target.mSpring = null;
        target.llSearchTop01 = null;
        target.recycler4 = null;

        // Each anonymous listener captured target, so detaching the listeners, not just nulling
        // the fields, releases the activity from these views.
        view2131362562.setOnClickListener(null);
        view2131362562 = null;
        view2131363875.setOnClickListener(null);
        view2131363875 = null;
        view2131362557.setOnClickListener(null);
        view2131362557 = null;
    }
}
