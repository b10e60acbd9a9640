/*
 * Fills a grid with one logo image per team row; newView makes a bare ImageView and bindView sets
 * its picture from the row's _id through LUtils.
 */
package com.briravik.android.crl2011;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;

import com.briravik.android.provider.DbTables;

/** Team logos for the grid of the Teams screen */
public class TeamsGridAdapter extends CursorAdapter
{
    public TeamsGridAdapter(Context context)
    {
        // Only _id is fetched, the row with _id 0 is left out, and teams sort by most wins, then
        // most matches, then short name; true turns on auto-requery.
        super(context, context.getContentResolver().query(DbTables.Teams.CONTENT_URI,
                new String[] { "_id" }, "_id!=0", null, "won DESC,matches DESC,shortname"), true);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor)
    {
        ((ImageView)view).setImageResource(LUtils.getImageResource(cursor.getInt(cursor.getColumnIndex("_id"))));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent)
    {
        return new ImageView(context);
    }
}
