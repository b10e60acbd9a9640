package com.briravik.android.tweetservice;

parcelable TweetSearchResult;
