/*
 * Toggles one exercise option between pressed and unpressed on tap, for the row position captured
 * when ExeAdapter bound the view. The current state is read from the adapter's preferences under
 * sessionKey plus (position + 1) * 10 + option index, where a missing key means unpressed. A tap
 * flips that state, colors the option red or black, sets the entity's press flag to match, and
 * stores the opposite boolean. Example: row position 2, option 1 uses key sessionKey + "31".
 */
package com.tv189.ixsymbol.adapter;

import android.view.View;

import com.tv189.ixsymbol.R;

class ExeItemClickListener implements View.OnClickListener {
	final ExeAdapter adapter;
	private ExeViewHolder holder = null;
	/**
	 * Captured at bind time; -1 is only the field default before the constructor sets it.
	 */
	private int position = -1;

	public ExeItemClickListener(ExeAdapter adapter, ExeViewHolder holder,
			int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The view id picks the option index; a tap on any other view does nothing.
		switch (v.getId()) {
		case R.id.exercises_item_title_0: {
			// Default true means an option never tapped in this session reads as unpressed, so its
			// first tap presses it.
			boolean exePracticeSharedFlag = adapter.prefs.getBoolean(
					adapter.sessionKey + ((position + 1) * 10 + 0), true);
			if (exePracticeSharedFlag) {
				holder.item0Text.setTextColor(adapter.context.getResources()
						.getColor(R.color.boldRed));
				adapter.exeEntities.get(position).getExeEntity().get(0)
						.setPress(true);
				// Stored false means pressed; commit writes it synchronously, so the next tap
				// reads the new state.
				adapter.prefs
						.edit()
						.putBoolean(
								adapter.sessionKey + ((position + 1) * 10 + 0),
								false).commit();
			} else {
				holder.item0Text.setTextColor(adapter.context.getResources()
						.getColor(R.color.black));
				adapter.exeEntities.get(position).getExeEntity().get(0)
						.setPress(false);
				// Stored true means unpressed again, ready for the next tap to press it.
				adapter.prefs
						.edit()
						.putBoolean(
								adapter.sessionKey + ((position + 1) * 10 + 0),
								true).commit();
			}
			break;
		}
		case R.id.exercises_item_title_1: {
			// Same toggle as option 0, with key suffix (position + 1) * 10 + 1; the option index
			// stays below ten, so keys of different rows never collide.
			boolean exePracticeSharedFlag = adapter.prefs.getBoolean(
					adapter.sessionKey + ((position + 1) * 10 + 1), true);
			if (exePracticeSharedFlag) {

				holder.item1Text.setTextColor(adapter.context.getResources()
						.getColor(R.color.boldRed));
				adapter.exeEntities.get(position).getExeEntity().get(1)
						.setPress(true);
				adapter.prefs
						.edit()
						.putBoolean(
								adapter.sessionKey + ((position + 1) * 10 + 1),
								false).commit();
			} else {

				holder.item1Text.setTextColor(adapter.context.getResources()
						.getColor(R.color.black));
				adapter.exeEntities.get(position).getExeEntity().get(1)
						.setPress(false);
				adapter.prefs
						.edit()
						.putBoolean(
								adapter.sessionKey + ((position + 1) * 10 + 1),
								true).commit();
			}
			break;
		}
		case R.id.exercises_item_title_2: {
			boolean exePracticeSharedFlag = adapter.prefs.getBoolean(
					adapter.sessionKey + ((position + 1) * 10 + 2), true);
			if (exePracticeSharedFlag) {
				holder.item2Text.setTextColor(adapter.context.getResources()
						.getColor(R.color.boldRed));
				adapter.exeEntities.get(position).getExeEntity().get(2)
						.setPress(true);
				adapter.prefs
						.edit()
						.putBoolean(
								adapter.sessionKey + ((position + 1) * 10 + 2),
								false).commit();
			} else {
				holder.item2Text.setTextColor(adapter.context.getResources()
						.getColor(R.color.black));
				adapter.exeEntities.get(position).getExeEntity().get(2)
						.setPress(false);
				adapter.prefs
						.edit()
						.putBoolean(
								adapter.sessionKey + ((position + 1) * 10 + 2),
								true).commit();
			}
			break;
		}
		case R.id.exercises_item_title_3: {
			boolean exePracticeSharedFlag = adapter.prefs.getBoolean(
					adapter.sessionKey + ((position + 1) * 10 + 3), true);
			if (exePracticeSharedFlag) {
				holder.item3Text.setTextColor(adapter.context.getResources()
						.getColor(R.color.boldRed));
				adapter.exeEntities.get(position).getExeEntity().get(3)
						.setPress(true);
				adapter.prefs
						.edit()
						.putBoolean(
								adapter.sessionKey + ((position + 1) * 10 + 3),
								false).commit();
			} else {
				holder.item3Text.setTextColor(adapter.context.getResources()
						.getColor(R.color.black));
				adapter.exeEntities.get(position).getExeEntity().get(3)
						.setPress(false);
				adapter.prefs
						.edit()
						.putBoolean(
								adapter.sessionKey + ((position + 1) * 10 + 3),
								true).commit();
			}
			break;
		}
		}

	}
}
