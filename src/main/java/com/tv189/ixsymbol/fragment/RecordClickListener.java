/*
 * Routes clicks from RecordFragment's two buttons. The record button goes to toggleRecord, which
 * starts or stops a take, and the other button opens PlayVideoActivity through openPlayVideo;
 * clicks from other views are ignored.
 */
package com.tv189.ixsymbol.fragment;

import android.view.View;

import com.tv189.ixsymbol.R;

class RecordClickListener implements View.OnClickListener {

    final RecordFragment fragment;

    RecordClickListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_imgbtn_start: {
                fragment.toggleRecord();
                break;
            }
            case R.id.record_imgbtn_pro: {
                fragment.openPlayVideo();
                break;
            }
        }
    }

}
