package com.briravik.android.service;

import com.briravik.android.service.IResultQuery;
import com.briravik.android.service.ILiveUpdateListener;
import com.briravik.android.tweetservice.TweetSearchResult;

/** API of ILiveUpdateService, handed to the activities that bind it */
interface ILiveCollectorApi {
	IResultQuery getLatestSearchResult();

	void addListener(String key, ILiveUpdateListener listener);

	void removeListener(String key, ILiveUpdateListener listener);

	void forcedSync();

	void configDataUpdated();

	TweetSearchResult getTweetSearchResult();
}
