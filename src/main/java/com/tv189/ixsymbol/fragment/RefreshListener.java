/*
 * Handles a swipe on the record list. It reloads the records synchronously, then hides the spinner
 * if it is still showing, so the spinner disappears once the reload is done.
 */
package com.tv189.ixsymbol.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final RecordListFragment fragment;

    RefreshListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadRecords();
        if (fragment.refreshLayout != null && fragment.refreshLayout.isRefreshing())
            fragment.refreshLayout.setRefreshing(false);
    }

}
