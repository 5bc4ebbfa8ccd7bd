/*
 * Lists group entries with a single title text per row, reusing recycled row views through a
 * ProGroupViewHolder stored as the view's tag.
 */
package com.tv189.ixsymbol.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tv189.ixsymbol.R;
import com.tv189.ixsymbol.entity.ProGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class ProGroupAdapter extends BaseAdapter {
	private List<ProGroupEntity> groups = new ArrayList<ProGroupEntity>();
	private Context context;
	private LayoutInflater inflater;

	public ProGroupAdapter(Context context, List<ProGroupEntity> groups) {
		this.context = context;
		// Keeps the caller's list itself, so later changes to that list show once the list is
		// redrawn.
		this.groups = groups;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProGroupViewHolder holder = null;
		if (null == convertView) {
			holder = new ProGroupViewHolder(this);
			// Inflating with a null parent means the root's layout parameters from XML are not
			// applied.
			convertView = inflater.inflate(
					R.layout.activity_groups_list_item, null);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.exercises_item_title);
			convertView.setTag(holder);
		} else {
			holder = (ProGroupViewHolder) convertView.getTag();
		}
		// The item string is parsed as HTML, so tags in it render as styled text instead of
		// showing literally.
		holder.titleText.setText(Html.fromHtml(this.groups.get(position)
				.getItem()));

		return convertView;
	}
}
