/*
 * Collects the tweets of one search in a list that addTweet grows and clear empties, and sends the
 * whole list through a Parcel using Tweet's own parceling for each element.
 */
package com.briravik.android.tweetservice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The tweets of one search, handed to the activities through the service's API */
public class TweetSearchResult implements Parcelable {
	private ArrayList<Tweet> mTweets;

	public TweetSearchResult() {
		mTweets = new ArrayList<Tweet>();
	}

	/**
	 * Rebuilds the list with Tweet.CREATOR, which matches the typed list written by writeToParcel.
	 */
	private TweetSearchResult(Parcel source) {
		mTweets = source.createTypedArrayList(Tweet.CREATOR);
	}

	/**
	 * Returns the live list, not a copy, so a caller's changes show up here.
	 */
	public List<Tweet> getTweets() {
		return mTweets;
	}

	public void addTweet(Tweet t) {
		mTweets.add(t);
	}

	public void clear() {
		mTweets.clear();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(mTweets);
	}

	public static final Parcelable.Creator<TweetSearchResult> CREATOR = new Parcelable.Creator<TweetSearchResult>() {
		@Override
		public TweetSearchResult createFromParcel(Parcel source) {
			return new TweetSearchResult(source);
		}

		@Override
		public TweetSearchResult[] newArray(int size) {
			return new TweetSearchResult[size];
		}
	};
}
