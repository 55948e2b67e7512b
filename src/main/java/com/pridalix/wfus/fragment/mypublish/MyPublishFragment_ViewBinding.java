/*
 * Binds the views of a MyPublishFragment layout to the fragment's fields and routes clicks on two
 * of them to the fragment's onClick. The constructor looks up each view by resource id inside the
 * source view. The two clickable views are also kept in this object's fields so that unbind can
 * detach their listeners. unbind clears the fragment's view fields and the listeners, and it may
 * run only once.
 */
package com.pridalix.wfus.fragment.mypublish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pridalix.wfus.R;

public class MyPublishFragment_ViewBinding implements Unbinder {
    private MyPublishFragment target;
    /**
     * Keeps the iv_more view so unbind can remove the click listener set on it.
     */
    private View view7f0a0328;
    /**
     * Keeps the imgClose view, which has no fragment field, so that unbind can still reach it.
     */
    private View view7f0a02d5;

    public MyPublishFragment_ViewBinding(final MyPublishFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the source view or the view is
        // not of the given class.
        target.rvTag = Utils.findRequiredViewAsType(source, R.id.rvTag, "field 'rvTag'", RecyclerView.class);
        target.rvMain = Utils.findRequiredViewAsType(source, R.id.rvMain, "field 'rvMain'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // This view is both a field and a click target, so it is looked up once and then cast,
        // rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
        target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        view7f0a0328 = view;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks before they reach
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_tabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'll_tabs'", LinearLayout.class);
        target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
        // Only a listener is bound here, so the description string names just the method.
        view = Utils.findRequiredView(source, R.id.imgClose, "method 'onClick'");
        view7f0a02d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyPublishFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind call fail the check above.
        this.target = null;
        target.rvTag = null;
        target.rvMain = null;
        target.llEmpty = null;
        target.refreshLayout = null;
        target.iv_more = null;
        target.ll_tabs = null;
        target.ll_tips = null;
        // Removing the listeners drops the views' references to the fragment held through the
        // anonymous listener classes.
        view7f0a0328.setOnClickListener(null);
        view7f0a0328 = null;
        view7f0a02d5.setOnClickListener(null);
        view7f0a02d5 = null;
    }
}
