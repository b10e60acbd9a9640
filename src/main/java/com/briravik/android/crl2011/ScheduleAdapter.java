/*
 * Binds each fixture cursor row to an inflated row view, filling in date, time, state, match
 * number, both countries with their images from LUtils, the scores and a result line. newView
 * saves the result TextView's original colors in its tag, so bindView can restore them on a
 * recycled view that was greyed for a row with no result.
 */
package com.briravik.android.crl2011;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

public class ScheduleAdapter extends CursorAdapter {
	protected LayoutInflater	mInflater;
	private int					mResource;
	/**
	 * Passing true to the superclass turns on auto-requery. mResource is the layout inflated for
	 * every row.
	 */
	public ScheduleAdapter(Context context, Cursor cursor, int mResource) {
		super(context, cursor, true);
		mInflater = LayoutInflater.from(context);
		this.mResource = mResource;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		String tStr;
		TextView t  = (TextView)view.findViewById(R.id.tv_date);
		t.setText(cursor.getString(cursor.getColumnIndex("date")));

		t = (TextView)view.findViewById(R.id.tv_time);
		t.setText(cursor.getString(cursor.getColumnIndex("time"))+" IST");

		t = (TextView)view.findViewById(R.id.tv_venue);
		t.setText(cursor.getString(cursor.getColumnIndex("state")));

		t = (TextView)view.findViewById(R.id.tv_matchid);
		// For example, _id 7 is shown as "Match 7".
		t.setText("Match "+cursor.getString(cursor.getColumnIndex("_id")));

		t = (TextView)view.findViewById(R.id.tv_1);
		t.setText(cursor.getString(cursor.getColumnIndex("country1")));

		t = (TextView)view.findViewById(R.id.tv_2);
		t.setText(cursor.getString(cursor.getColumnIndex("country2")));

		ImageView iv;
		iv = (ImageView)view.findViewById(R.id.iv_1);
		iv.setImageResource(LUtils.getImageResource(cursor.getString(cursor.getColumnIndex("country1"))));
		iv = (ImageView)view.findViewById(R.id.iv_2);
		iv.setImageResource(LUtils.getImageResource(cursor.getString(cursor.getColumnIndex("country2"))));

		tStr = cursor.getString(cursor.getColumnIndex("team1_score"));
		t = (TextView)view.findViewById(R.id.tv_score1);
		t.setText(tStr);
		// Visibility is set on every bind because row views are reused. An empty team1 score hides
		// the scorecard row, but a non-empty team2 score below shows it again, so "" and "120/3"
		// leave the row visible.
		if (tStr.length() != 0) {
			TableRow tr = (TableRow)view.findViewById(R.id.tr_scorecard);
			tr.setVisibility(View.VISIBLE);
		} else {
			TableRow tr = (TableRow)view.findViewById(R.id.tr_scorecard);
			tr.setVisibility(View.GONE);
		}
		tStr = cursor.getString(cursor.getColumnIndex("team2_score"));
		t = (TextView)view.findViewById(R.id.tv_score2);
		t.setText(tStr);
		if (tStr.length() != 0) {
			TableRow tr = (TableRow)view.findViewById(R.id.tr_scorecard);
			tr.setVisibility(View.VISIBLE);
		}
		t = (TextView)view.findViewById(R.id.tv_result);
		tStr = cursor.getString(cursor.getColumnIndex("result")); 
		// With no result, the line shows the ground name in light grey (192, 192, 192). Otherwise
		// the colors saved in newView are put back.
		if (tStr.length() == 0) {
			t.setTextColor(Color.rgb(192, 192, 192));
			tStr = cursor.getString(cursor.getColumnIndex("groundname"));
		} else {
			t.setTextColor((ColorStateList)t.getTag());
		}
		t.setText(tStr);
	}

	@Override
	public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
		final View view = mInflater.inflate(mResource, parent, false);
		TextView t = (TextView)view.findViewById(R.id.tv_result);
		// Keeps the layout's own text colors so that bindView can undo the grey set for rows with
		// no result.
		t.setTag(t.getTextColors());
		return view;
	}
}
