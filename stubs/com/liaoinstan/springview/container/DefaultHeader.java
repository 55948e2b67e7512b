// Stand-in for SpringView (com.liaoinstan.springview): a plain pull-down header with a status text
// and a spinner while refreshing.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows only a status text and a spinner, built in code with the inflater ignored, whereas
 * SpringView's own header inflates a layout resource.
 */
public class DefaultHeader extends BaseHeader {

    private static final String PULL = "下拉刷新";
    private static final String RELEASE = "松开刷新";
    private static final String REFRESHING = "正在刷新...";

    private final Context context;
    private StatusRow row;

    public DefaultHeader(Context context) {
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
        row.show(REFRESHING, true);
    }

    @Override
    public void onRefreshFinish() {
        row.show(PULL, false);
    }
}
