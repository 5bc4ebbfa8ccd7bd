/*
 * Hides the record list's refresh spinner when scheduleRefresh's delayed post runs; refreshLayout
 * must be set by then.
 */
package com.tv189.ixsymbol.fragment;

class StopRefreshRunnable implements Runnable {

    final RecordListFragment fragment;

    StopRefreshRunnable(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(false);
    }

}
