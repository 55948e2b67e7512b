/*
 * Connects a CarpoolListActivity to the views in its layout and later releases them. The
 * constructor looks up each required view under a root view and stores it in the matching activity
 * field. For the five clickable views (search time, start city, end city, back and clear) it also
 * installs a debouncing listener that forwards to the activity's onViewClicked. Those five views
 * are kept in this object's own fields so that unbind can detach their listeners. unbind may run
 * only once, and afterwards every bound field on the activity is null.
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

public class CarpoolListActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private CarpoolListActivity target;

    /**
     * Held only so unbind can remove the click listener; it stores the view looked up as
     * tv_search_time.
     */
    private View view7f08017e;
    private View view7f08020e;
    private View view7f0802f3;
    private View view7f080114;
    private View view7f0800d0;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view has to be
     * set before this runs or the required lookups fail.
     */
    public CarpoolListActivity_ViewBinding(CarpoolListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarpoolListActivity_ViewBinding(final CarpoolListActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is looked up once, cast into the typed field,
        // remembered in its own field and given its listener.
        View view;
        // findRequiredView throws when the id is absent under source, and this description, which
        // names the field and the method, goes into the error message.
        view = Utils.findRequiredView(source, R.id.tv_search_time, "field 'tvSearchTime' and method 'onViewClicked'");
        target.tvSearchTime = Utils.castView(view, R.id.tv_search_time, "field 'tvSearchTime'", TextView.class);
        view7f08017e = view;
        // The debouncing listener drops rapid repeat clicks. It passes the clicked view so that
        // onViewClicked can tell the five views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city_start, "field 'tvCityStart' and method 'onViewClicked'");
        target.tvCityStart = Utils.castView(view, R.id.tv_city_start, "field 'tvCityStart'", TextView.class);
        view7f0802f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city_end, "field 'tvCityEnd' and method 'onViewClicked'");
        target.tvCityEnd = Utils.castView(view, R.id.tv_city_end, "field 'tvCityEnd'", TextView.class);
        view7f080114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are only looked up and cast; findRequiredViewAsType throws
        // if the view is missing or has a different type.
        target.recyclerPage = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recyclerPage'", RecyclerView.class);
        target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", TextView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
        target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0800d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        view7f08020e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarpoolListActivity target = this.target;
        // A second unbind fails fast here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchTime = null;
        target.tvCityStart = null;
        target.tvCityEnd = null;
        target.recyclerPage = null;
        target.tvEmptyName = null;
        target.ivEmpty = null;
        target.llEmpty = null;
        target.mScrollview = null;
        target.mSpring = null;
        target.llAll = null;
        target.ivBack = null;
        target.ivClear = null;

        // Listeners are detached before the references are dropped, because each anonymous
        // listener holds the activity and would otherwise keep it reachable from these views.
        view7f08017e.setOnClickListener(null);
        view7f08017e = null;
        view7f0802f3.setOnClickListener(null);
        view7f0802f3 = null;
        view7f080114.setOnClickListener(null);
        view7f080114 = null;
        view7f0800d0.setOnClickListener(null);
        view7f0800d0 = null;
        view7f08020e.setOnClickListener(null);
        view7f08020e = null;
    }
}
