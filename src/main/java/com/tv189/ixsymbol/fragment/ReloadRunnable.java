/*
 * Posted by scheduleRefresh; it shows the spinner and then reloads the records, and
 * StopRefreshRunnable hides the spinner later.
 */
package com.tv189.ixsymbol.fragment;

class ReloadRunnable implements Runnable {

    final RecordListFragment fragment;

    ReloadRunnable(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(true);
        fragment.loadRecords();
    }
}
