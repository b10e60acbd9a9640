/*
 * Bundles a list of IQuery commands with the feed version they bring, so a whole update can be
 * passed as one Parcelable.
 */
package com.briravik.android.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class IResultQuery implements Parcelable{
	private ArrayList<IQuery> mQueryList;
	/**
	 * Stays 0 unless setVersion() is called or a parcel supplies a value.
	 */
	private int mVersion;

	public IResultQuery(){
		mQueryList = new ArrayList<IQuery>();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	private IResultQuery(Parcel source){
		// Reading with IQuery's class loader lets each element be rebuilt through IQuery.CREATOR.
		// The order here, list then version, matches writeToParcel().
		mQueryList = source.readArrayList(IQuery.class.getClassLoader());
		mVersion = source.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(mQueryList);
		dest.writeInt(mVersion);
	}	

	public void addQuery(IQuery q){
		mQueryList.add(q);
	}

	/**
	 * Returns the list it holds, so adding to the returned list changes this result.
	 */
	public ArrayList<IQuery> getQueries(){
		return mQueryList;
	}

	public void addQueries(ArrayList<IQuery> qList) {
		for(IQuery q: qList){
			mQueryList.add(q);
		}
	}

	public void setVersion(int version){
		mVersion = version;
	}

	public int getVersion(){
		return mVersion;
	}


	public static final Parcelable.Creator<IResultQuery> CREATOR = new Parcelable.Creator<IResultQuery>() {
		@Override
		public IResultQuery createFromParcel(Parcel source) {
			return new IResultQuery(source);
		}

		@Override
		public IResultQuery[] newArray(int size) {
			return new IResultQuery[size];
		}
	};
}
