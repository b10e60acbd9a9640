/*
 * Binds player rows from a cursor to list item views. newView inflates the layout id passed to the
 * constructor, and bindView sets the role image from the "role" column. The name is taken from the
 * "name" column, and a specialrole value of 5 or 6 adds a " (c)" or " (wc)" suffix.
 */
package com.briravik.android.crl2011;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class PlayerAdapter extends CursorAdapter{
	protected LayoutInflater mInflater;
	private int mResource;

	public PlayerAdapter(Context context, Cursor cursor, int resource) {
		// true turns on the adapter's automatic requery when the cursor's content changes.
		super(context, cursor, true);
		
		mInflater = LayoutInflater.from(context);
		mResource = resource;
	}

	public void bindView(View view, Context context, Cursor cursor) {
		ImageView iv = (ImageView)view.findViewById(R.id.iv_role);
		iv.setImageResource(LUtils.getRoleImage(cursor.getInt(cursor.getColumnIndex("role"))));

		
		String tStr = cursor.getString(cursor.getColumnIndex("name"));
		
		// Any specialrole value other than 5 or 6 leaves the name as it is.
		if(cursor.getInt(cursor.getColumnIndex("specialrole")) == 5)
			tStr += " (c)";
		else if(cursor.getInt(cursor.getColumnIndex("specialrole")) == 6)
			tStr += " (wc)";
		
		TextView t = (TextView)view.findViewById(R.id.tv_player);
		t.setText(tStr);
	}

	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = mInflater.inflate(mResource, parent, false);
		
		return view;
	}

}
