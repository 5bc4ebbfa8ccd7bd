/*
 * Shows a list of exercise rows, each with four option texts, and tracks which options the user
 * has tapped. In answer mode (editable false), getView attaches an ExeItemClickListener to each
 * option. That listener toggles the option's press flag and a per-option boolean in the
 * "exe_session_table" preferences, keyed by sessionKey plus a row/option number. After
 * setEditable(true) and a redraw, the listeners are removed and each row shows a tick or cross
 * from isRowCorrect, which compares each option's press flag with its must flag. replaceData wipes
 * those preferences and returns the adapter to answer mode.
 */
package com.tv189.ixsymbol.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tv189.ixsymbol.R;
import com.tv189.ixsymbol.entity.ExeEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExeAdapter extends BaseAdapter {
	/**
	 * This is the same list object the constructor receives, so replaceData's clear and addAll
	 * change the caller's list too; each entity is read at option indices 0 to 3.
	 */
	List<ExeEntity> exeEntities = new ArrayList<ExeEntity>();
	Context context;
	private LayoutInflater inflater;

	// 选项必选是否需要添加删除线
	private boolean strikeMust = false;
	// 答题模式/编辑模式
	private boolean editable = false;
	// session key
	String sessionKey = "";
	/**
	 * Holds one boolean per row and option, written by ExeItemClickListener; a missing key reads
	 * as true, meaning the option is not yet pressed.
	 */
	SharedPreferences prefs;

	public ExeAdapter(Context context, List<ExeEntity> exeEntities) {
		this.context = context;
		this.exeEntities = exeEntities;
		this.inflater = LayoutInflater.from(this.context);
		prefs = context.getSharedPreferences("exe_session_table",
				Context.MODE_PRIVATE);
	}

	/**
	 * 设置session_key
	 * 
	 * @param session_key
	 */
	public void setSessionKey(String session_key) {
		// Prefix for every preference key; set it before the user taps options, because keys
		// written under one prefix are not read under another.
		this.sessionKey = session_key;
	}

	public void replaceData(ArrayList<ExeEntity> list) {
		// Clearing every key makes all options read as unpressed on their next tap, and commit
		// writes this synchronously before the list is swapped.
		prefs.edit().clear().commit();
		// New data always starts in answer mode, with click listeners on the options.
		editable = false;
		exeEntities.clear();
		exeEntities.addAll(list);

	}

	/**
	 * Takes effect on the next getView: true removes the option listeners and shows the tick or
	 * cross icons.
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	/**
	 * 判断某一行的答案是否正确
	 * 
	 * @param pos
	 * @return
	 */
	public boolean isRowCorrect(int pos) {
		// Both the result and the set are seeded with true, so the set grows past one element only
		// if some option's result is false.
		boolean result = true;

		Set<Object> set = new HashSet<Object>();
		set.add(result);
		// Expects at least four options per row, since fewer makes get(i) throw. An option is
		// right when pressed equals must: either must and pressed, or neither.
		for (int i = 0; i < 4; i++) {
			boolean must = exeEntities.get(pos).getExeEntity().get(i).isMust();
			boolean press = exeEntities.get(pos).getExeEntity().get(i)
					.isPress();

			if (must) {
				if (press) {
					result = true;
				} else {
					result = false;
				}
			} else {
				if (!must) {
					if (press) {
						result = false;
					} else {
						result = true;
					}
				}
			}
			set.add(result);
		}

		// A set size of one means every option's result was true. Example: must = {T,F,T,F} and
		// press = {T,F,F,F} give results T,T,F,T, so the set is {true,false} and the row is wrong.
		if (set.size() == 1) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public int getCount() {
		return exeEntities.size();
	}

	@Override
	public Object getItem(int position) {
		return exeEntities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExeViewHolder holder = null;
		// Views are inflated and looked up only for a new row; a recycled convertView brings its
		// holder back through the tag.
		if (convertView == null) {
			holder = new ExeViewHolder(this);
			convertView = inflater.inflate(
					R.layout.activity_experiment_list_item, null);
			holder.statusIcon = (ImageView) convertView
					.findViewById(R.id.exercises_status_icon);
			holder.indexText = (TextView) convertView
					.findViewById(R.id.exercises_item_index);
			holder.item0Text = (TextView) convertView
					.findViewById(R.id.exercises_item_title_0);
			holder.item1Text = (TextView) convertView
					.findViewById(R.id.exercises_item_title_1);
			holder.item2Text = (TextView) convertView
					.findViewById(R.id.exercises_item_title_2);
			holder.item3Text = (TextView) convertView
					.findViewById(R.id.exercises_item_title_3);

			convertView.setTag(holder);
		} else {
			holder = (ExeViewHolder) convertView.getTag();
		}

		// Rows are numbered from one, so position 0 shows "1.".
		holder.indexText.setText((position + 1) + ".");

		holder.item0Text.setText(exeEntities.get(position).getExeEntity().get(0)
				.getItemName());
		holder.item1Text.setText(exeEntities.get(position).getExeEntity().get(1)
				.getItemName());
		holder.item2Text.setText(exeEntities.get(position).getExeEntity().get(2)
				.getItemName());
		holder.item3Text.setText(exeEntities.get(position).getExeEntity().get(3)
				.getItemName());

		// Listeners are rebuilt on every bind because a recycled row view may now show a different
		// position.
		if (!editable) { // answer model
			holder.statusIcon.setVisibility(View.GONE);
			holder.item0Text.setOnClickListener(new ExeItemClickListener(this,
					holder, position));
			holder.item1Text.setOnClickListener(new ExeItemClickListener(this,
					holder, position));
			holder.item2Text.setOnClickListener(new ExeItemClickListener(this,
					holder, position));
			holder.item3Text.setOnClickListener(new ExeItemClickListener(this,
					holder, position));
		} else { // show result model
			// Null listeners stop taps from changing press flags while results are shown.
			holder.statusIcon.setVisibility(View.VISIBLE);
			holder.item0Text.setOnClickListener(null);
			holder.item1Text.setOnClickListener(null);
			holder.item2Text.setOnClickListener(null);
			holder.item3Text.setOnClickListener(null);

		}

		// 被点击过的选项显示为红色,否则为黑色
		for (int x = 0; x < 4; x++) {
			// Both colors are set every time so that a recycled row does not keep red from the row
			// it showed before.
			boolean press = exeEntities.get(position).getExeEntity().get(x)
					.isPress();
			if (press) {
				if (x == 0) {
					holder.item0Text.setTextColor(context.getResources()
							.getColor(R.color.boldRed));
				}
				if (x == 1) {
					holder.item1Text.setTextColor(context.getResources()
							.getColor(R.color.boldRed));
				}
				if (x == 2) {
					holder.item2Text.setTextColor(context.getResources()
							.getColor(R.color.boldRed));
				}
				if (x == 3) {
					holder.item3Text.setTextColor(context.getResources()
							.getColor(R.color.boldRed));
				}

			} else {
				if (x == 0) {
					holder.item0Text.setTextColor(context.getResources()
							.getColor(R.color.black));
				}
				if (x == 1) {
					holder.item1Text.setTextColor(context.getResources()
							.getColor(R.color.black));
				}
				if (x == 2) {
					holder.item2Text.setTextColor(context.getResources()
							.getColor(R.color.black));
				}
				if (x == 3) {
					holder.item3Text.setTextColor(context.getResources()
							.getColor(R.color.black));
				}

			}

		}

		// 刷新删除线
		if (strikeMust
				&& exeEntities.get(position).getExeEntity().get(0).isMust()) {
			// The text is set again here, replacing the plain text set above with a strikethrough
			// span over the whole name when must options are struck through.
			String item0String = exeEntities.get(position).getExeEntity()
					.get(0).getItemName();
			SpannableString sp = new SpannableString(item0String);
			sp.setSpan(new StrikethroughSpan(), 0, item0String.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.item0Text.setText(sp);
		} else {
			holder.item0Text.setText(exeEntities.get(position).getExeEntity()
					.get(0).getItemName());

		}
		if (strikeMust
				&& exeEntities.get(position).getExeEntity().get(1).isMust()) {
			String item1String = exeEntities.get(position).getExeEntity()
					.get(1).getItemName();
			SpannableString sp = new SpannableString(item1String);
			sp.setSpan(new StrikethroughSpan(), 0, item1String.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.item1Text.setText(sp);
		} else {
			holder.item1Text.setText(exeEntities.get(position).getExeEntity()
					.get(1).getItemName());
		}
		if (strikeMust
				&& exeEntities.get(position).getExeEntity().get(2).isMust()) {
			String item2String = exeEntities.get(position).getExeEntity()
					.get(2).getItemName();
			SpannableString sp = new SpannableString(item2String);
			sp.setSpan(new StrikethroughSpan(), 0, item2String.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.item2Text.setText(sp);
		} else {

			holder.item2Text.setText(exeEntities.get(position).getExeEntity()
					.get(2).getItemName());
		}

		if (strikeMust
				&& exeEntities.get(position).getExeEntity().get(3).isMust()) {
			String item3String = exeEntities.get(position).getExeEntity()
					.get(3).getItemName();
			SpannableString sp = new SpannableString(item3String);
			sp.setSpan(new StrikethroughSpan(), 0, item3String.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.item3Text.setText(sp);
		} else {
			holder.item3Text.setText(exeEntities.get(position).getExeEntity()
					.get(3).getItemName());
		}

		// The icon is chosen even in answer mode, where it stays hidden; only a correct row in
		// result mode gets the tick.
		if (editable && isRowCorrect(position)) {
			holder.statusIcon.setImageResource(R.drawable.tick);
		} else {
			holder.statusIcon.setImageResource(R.drawable.cross);
		}

		return convertView;
	}
}
