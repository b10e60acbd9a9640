/*
 * Binds team rows from a cursor to list items, showing each team's image, short name and match
 * counts. newView only inflates the row layout given to the constructor. bindView fills that
 * layout from the cursor's current row, so recycled views are refilled rather than inflated again.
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

public class TeamsAdapter extends CursorAdapter
{
	
    private int mResource;
    
    protected LayoutInflater mInflater;
	
	
    public TeamsAdapter(Context context, Cursor cursor, int resource)
    {
        // The true flag asks CursorAdapter to requery automatically when the cursor's data
        // changes.
        super(context, cursor, true);
        mInflater = LayoutInflater.from(context);
        mResource = resource;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor)
    {    	
    	ImageView iv = (ImageView)view.findViewById(R.id.iv_1);
    	// The image is chosen from the row's _id.
    	iv.setImageResource(LUtils.getImageResource(cursor.getInt(cursor.getColumnIndex("_id"))));
    	TextView t = (TextView)view.findViewById(R.id.tv_team);
    	t.setText(cursor.getString(cursor.getColumnIndex("shortname")));
    	t = (TextView)view.findViewById(R.id.tv_matches);
    	t.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("matches"))));
    	t = (TextView)view.findViewById(R.id.tv_won);
    	t.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("won"))));
    	t = (TextView)view.findViewById(R.id.tv_lost);
    	t.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("lost"))));
    	t = (TextView)view.findViewById(R.id.tv_tied);
    	t.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("tied"))));
    	t = (TextView)view.findViewById(R.id.tv_noresult);
    	t.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("noresult"))));
    	
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent)
    {
        // The parent is passed only for layout parameters; the list attaches the view itself.
        View view = mInflater.inflate(mResource, parent, false);
        return view;
    }
}
