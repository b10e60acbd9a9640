/*
 * Carries one database command (an int code, a table name, a where condition and column values)
 * and can be passed between processes as a Parcelable. Instances are filled either through the
 * setters and the public mCv map, or all at once through the four-argument constructor.
 */
package com.briravik.android.service;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.briravik.android.utils.Log;

public final class IQuery implements Parcelable{
	/**
	 * Public so that callers can add columns with put() directly; the no-argument constructor
	 * starts it empty.
	 */
	public ContentValues mCv;
	private int mCommand;
	private String mTable;
	private String mWhere;


	public void dump(){
		Log.d("IQuery" , "------------------------------------");
		Log.d("IQuery" , "    Command:  " + mCommand );
		Log.d("IQuery" , "  Condition:  " + mWhere );
		Log.d("IQuery" , "      Table:  " + mTable );
		Log.d("IQuery" , "    Columns:  " + mCv.toString());
		Log.d("IQuery" , "------------------------------------");
	}

	public IQuery(){
		mCv = new ContentValues();
	}

	public IQuery(int command, String table, String where, ContentValues cv) {
		mTable = table;
		mWhere = where;
		mCv = cv;
		mCommand = command;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reads the fields in the order writeToParcel() writes them: table, condition, values,
	 * command. Changing one order without the other swaps fields.
	 */
	private IQuery(Parcel source){
		mTable = source.readString(); 
		mWhere = source.readString();
		mCv = (ContentValues) source.readValue(ContentValues.class.getClassLoader());
		mCommand = source.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mTable);
		dest.writeString(mWhere);
		// writeValue() tags the value with its type, so readValue() can rebuild it as
		// ContentValues.
		dest.writeValue(mCv);
		dest.writeInt(mCommand);
	}	

	public void setTable(String table){
		mTable = table;
	}

	public void setCond(String cond){
		mWhere = cond;
	}
	
	public void setContentValues(ContentValues cv){
		mCv = cv;
	}
	
	public void setCommand(int command){
		mCommand = command;
	}

	public String getTable(){
		return mTable;
	}

	public String getCond(){
		return mWhere;
	}
	
	public int getCommand(){
		return mCommand;
	}

	/**
	 * Parcelable needs this static CREATOR to rebuild instances through the private Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<IQuery> CREATOR = new Parcelable.Creator<IQuery>() {
		@Override
		public IQuery createFromParcel(Parcel source) {
			return new IQuery(source);
		}

		@Override
		public IQuery[] newArray(int size) {
			return new IQuery[size];
		}
	};

}
