/*
 * Closes the row recorded in the adapter's openedLayout when a different row starts to open, and
 * records each row that finishes opening as openedLayout; the other swipe events do nothing.
 */
package com.tv189.ixsymbol.adapter;

import com.tv189.ixsymbol.view.SwipeLayout;
import com.tv189.ixsymbol.view.SwipeListener;

class SwipeStateListener implements SwipeListener {

	final RecordAdapter adapter;

	SwipeStateListener(RecordAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onStartOpen(SwipeLayout layout) {
		if (adapter.openedLayout != null
				&& adapter.openedLayout != layout) {
			adapter.openedLayout.close(true);
		}
	}

	@Override
	public void onOpen(SwipeLayout layout) {
		adapter.openedLayout = layout;
	}

	@Override
	public void onStartClose(SwipeLayout layout) {
	}

	@Override
	public void onClose(SwipeLayout layout) {
	}

	@Override
	public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
	}

	/**
	 * 滑动停止后需要刷新的事件
	 */
	@Override
	public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
	}

}
