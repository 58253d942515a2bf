/*
 * Shows each Peer of a shared list as one white text row reading name(ip).
 */
package com.ixleto.wuziqi;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleto.wuziqi.peer.Peer;

import java.util.List;

class PlayerListAdapter extends BaseAdapter {
	final PpPrepareActivity activity;
	
	/**
	 * The list is kept by reference, so callers change it and then call notifyDataSetChanged, as
	 * RefreshClickListener and PrepareMessageHandler do.
	 */
	private List items = null;
	
	public PlayerListAdapter(PpPrepareActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
				
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		TextView textView = null;
		// A recycled row is reused as a TextView, and its text and style are set again on every
		// call, so it keeps nothing from its previous use.
		if(view == null) {
			textView = new TextView(activity);
		} else {
			textView = (TextView)view;
		}
		Peer peer = (Peer)items.get(position);
		textView.setText(peer.getName()+"("+peer.getIp()+")");
		textView.setTextSize(15.0f);
		textView.setHeight(100);
		textView.setTextColor(Color.WHITE);
		return textView;
	}
}
