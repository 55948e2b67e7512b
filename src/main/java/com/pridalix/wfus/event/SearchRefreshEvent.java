/*
 * Wraps a single Search object, keeping the reference as given, so a subscriber sees any later
 * changes the poster makes to it.
 */
package com.pridalix.wfus.event;

import com.pridalix.wfus.been.Search;

public class SearchRefreshEvent {
    private Search search;

    public SearchRefreshEvent(Search search) {
        this.search = search;
    }

    public Search getSearch() {
        return search;
    }
}
