/*
 * Holds the author, text, publication time and link of one feed entry and writes them to a Parcel,
 * so a tweet can be passed wherever Android accepts Parcelables; only author and text have
 * getters.
 */
package com.briravik.android.tweetservice;

import android.os.Parcel;
import android.os.Parcelable;

/** One entry of the tweet search feed */
public class Tweet implements Parcelable {
	private String mAuthor;
	private String mText;
	private String mPublished;
	private String mLink;

	public Tweet(String author, String text, String published, String link) {
		mAuthor = author;
		mText = text;
		mPublished = published;
		mLink = link;
	}

	/**
	 * Reads the four strings in the order writeToParcel writes them; changing one order without
	 * the other would swap fields.
	 */
	private Tweet(Parcel source) {
		this(source.readString(), source.readString(), source.readString(), source.readString());
	}

	public String getAuthor() {
		return mAuthor;
	}

	public String getText() {
		return mText;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mAuthor);
		dest.writeString(mText);
		dest.writeString(mPublished);
		dest.writeString(mLink);
	}

	/**
	 * Parcel readers use this to rebuild tweets, as TweetSearchResult does when it reads its typed
	 * list.
	 */
	public static final Parcelable.Creator<Tweet> CREATOR = new Parcelable.Creator<Tweet>() {
		@Override
		public Tweet createFromParcel(Parcel source) {
			return new Tweet(source);
		}

		@Override
		public Tweet[] newArray(int size) {
			return new Tweet[size];
		}
	};
}
