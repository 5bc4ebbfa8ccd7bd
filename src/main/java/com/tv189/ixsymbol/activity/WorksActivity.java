/*
 * Screen reached from the hub's works button. It shows a header with a back button and a fixed
 * title, and hosts a RecordListFragment in the works_fragment container. Unlike the copies in
 * DetailHubActivity, this fragment gets no arguments, so no symbol's file name or text is passed.
 * Back simply finishes the activity.
 */
package com.tv189.ixsymbol.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tv189.ixsymbol.R;
import com.tv189.ixsymbol.base.BaseActivity;
import com.tv189.ixsymbol.fragment.RecordListFragment;
import com.tv189.ixsymbol.net.Logger;

public class WorksActivity extends BaseActivity {

    private LinearLayout backButton;

    private ImageView backIcon;

    private TextView titleView;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    Logger.logInfo("wrz", "WorksActivity.this.finish()");
                    break;
            }
        }
    };

    // 初始化界面元素
    private void initViews() {

        titleView = (TextView) findViewById(R.id.titleView);
        backIcon = (ImageView) findViewById(R.id.backIcon);
        backButton = (LinearLayout) findViewById(R.id.back);

        backIcon.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);

        backIcon.setImageResource(R.drawable.back);
        // The back row, not just its icon, takes the tap.
        backButton.setOnClickListener(clickListener);
        titleView.setText(R.string.record_worksbutton);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_works);
        initViews();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace leaves this fragment alone in the container, and every onCreate makes a fresh
        // instance.
        fragmentTransaction.replace(R.id.works_fragment, new RecordListFragment());
        fragmentTransaction.commit();
    }


}
