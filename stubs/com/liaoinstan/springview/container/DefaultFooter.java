// Stand-in for SpringView (com.liaoinstan.springview): a plain pull-up (load more) footer with a
// status text and a spinner while loading.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows only a status text and a spinner, built in code with the inflater ignored, whereas
 * SpringView's own footer inflates a layout resource.
 */
public class DefaultFooter extends BaseFooter {

    private static final String PULL = "上拉加载更多";
    private static final String RELEASE = "松开加载";
    private static final String LOADING = "正在加载...";

    private final Context context;
    private StatusRow row;

    public DefaultFooter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        row = new StatusRow(context, viewGroup, PULL);
        return row.root;
    }

    @Override
    public void onDragStart(View rootView) {
        row.show(PULL, false);
    }

    @Override
    public void onLimitReached(View rootView, boolean beyond) {
        row.show(beyond ? RELEASE : PULL, false);
    }

    @Override
    public void onRefreshStart() {
        row.show(LOADING, true);
    }

    @Override
    public void onRefreshFinish() {
        row.show(PULL, false);
    }
}
