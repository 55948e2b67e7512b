package com.pridalix.wfus.adapter.Imp;

/**
 * Asked for the next page when a list nears its end.
 */
public interface LoadMoreDataListener {
    void onLoadMore();
}
