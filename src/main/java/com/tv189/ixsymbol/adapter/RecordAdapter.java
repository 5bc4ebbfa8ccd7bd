/*
 * Shows saved recordings in swipeable rows, each with a name, creation time, length and a circular
 * progress control. Each bind attaches fresh click listeners that carry the current position.
 * Tapping the progress view calls the PlaySelectCallback, the delete button calls the
 * ItemDeleteListener, and the name calls the ItemRenameListener. SwipeStateListener and
 * RecordDeleteClickListener share openedLayout, the first to keep one row open and the second to
 * close it after a delete.
 */
package com.tv189.ixsymbol.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tv189.ixsymbol.R;
import com.tv189.ixsymbol.entity.RecordEntity;
import com.tv189.ixsymbol.fragment.ItemDeleteListener;
import com.tv189.ixsymbol.fragment.ItemRenameListener;
import com.tv189.ixsymbol.fragment.PlaySelectCallback;
import com.tv189.ixsymbol.view.CircleProgress;
import com.tv189.ixsymbol.view.DragEdge;
import com.tv189.ixsymbol.view.ShowMode;
import com.tv189.ixsymbol.view.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	List<RecordEntity> records = new ArrayList<RecordEntity>();

	/**
	 * The row that most recently finished opening, or null until some row opens; written by
	 * SwipeStateListener and closed by RecordDeleteClickListener.
	 */
	SwipeLayout openedLayout;
	/**
	 * The three listeners start null and the click classes call them without a check, so set them
	 * before rows can be tapped.
	 */
	ItemDeleteListener deleteListener;
	ItemRenameListener renameListener;
	PlaySelectCallback progressListener;

	public RecordAdapter(Context context, List<RecordEntity> records) {
		this.context = context;
		// Keeps the caller's list itself; RecordDeleteClickListener removes records from it
		// directly.
		this.records = records;
		this.inflater = LayoutInflater.from(this.context);
	}

	public void setRenameListener(ItemRenameListener listener) {
		this.renameListener = listener;
	}

	public void setDeleteListener(ItemDeleteListener listener) {
		this.deleteListener = listener;
	}

	public void setProgressListener(PlaySelectCallback listener) {
		this.progressListener = listener;
	}

	/**
	 * 获取列表记录总数
	 */
	@Override
	public int getCount() {
		return records.size();
	}

	/**
	 * 获取当前记录
	 */
	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	/**
	 * 获取当前记录ID
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获取列表的显示view
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RecordViewHolder holder = null;

		if (convertView == null) {
			holder = new RecordViewHolder(this);
			convertView = inflater
					.inflate(R.layout.activity_record_list_item, null);

			holder.swipeLayout = (SwipeLayout) convertView
					.findViewById(R.id.item_record_swipe);
			// PullOut mode with a right-edge drag of the child tagged "Bottom2"; this setup runs
			// once per inflated row, since recycled rows keep it.
			holder.swipeLayout.setShowMode(ShowMode.PullOut);
			holder.swipeLayout.addDrag(DragEdge.Right,
					holder.swipeLayout.findViewWithTag("Bottom2"));
			holder.deleteButton = (Button) convertView
					.findViewById(R.id.exercises_item_delete);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.item_record_name_text);
			holder.createTimeText = (TextView) convertView
					.findViewById(R.id.item_record_createtime_text);
			holder.durationText = (TextView) convertView
					.findViewById(R.id.item_record_length_text);
			holder.thumbIcon = (ImageView) convertView
					.findViewById(R.id.item_record_icon);
			holder.progressView = (CircleProgress) convertView
					.findViewById(R.id.item_record_progress);
			// Every swipe listener shares the adapter's openedLayout, so the open row is tracked
			// across all rows. A row gets its one listener when it is made, not on every bind.
			holder.swipeLayout.addSwipeListener(new SwipeStateListener(this));
			convertView.setTag(holder);
		} else {
			holder = (RecordViewHolder) convertView.getTag();
		}

		// TextUtils.isEmpty covers both null and empty names, which fall back to a one-based
		// label, so position 0 shows "作品:1".
		if (TextUtils.isEmpty(records.get(position).getName())) {
			holder.nameText.setText("作品:" + (position + 1));
		} else {
			holder.nameText.setText(records.get(position).getName());
		}

		holder.createTimeText.setText(records.get(position).getCreateTime());
		holder.durationText.setText(records.get(position).getLongTime());
		// New listeners are made on every bind, because a recycled row may now show another
		// position and each listener keeps the position it was made with.
		holder.progressView.setOnClickListener(new RecordProgressClickListener(
				this, position, holder));
		holder.deleteButton.setOnClickListener(new RecordDeleteClickListener(
				this, convertView, position, holder));
		holder.nameText.setOnClickListener(new RecordRenameClickListener(
				this, convertView, position, holder));

		return convertView;

	}
}
