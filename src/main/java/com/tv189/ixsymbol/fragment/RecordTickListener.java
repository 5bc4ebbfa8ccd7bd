package com.tv189.ixsymbol.fragment;

import com.tv189.ixsymbol.net.CommonUtils;
import com.tv189.ixsymbol.view.OnTickListener;

class RecordTickListener implements OnTickListener {

	final RecordFragment fragment;

	RecordTickListener(RecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTick(int totalSeconds) {
		// Matches at or past the limit, so a tick that skips the exact second still stops the
		// take. The limit is written as the text, in the timer's "mm:ss" form, before autoStop
		// reads it.
		if (totalSeconds >= fragment.maxSeconds) {
			fragment.chronometer.setText(CommonUtils.formatSeconds(fragment.maxSeconds));
			fragment.autoStop();
		}
	}
}
