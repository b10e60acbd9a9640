package com.briravik.android.service;

/** Told by ILiveUpdateService when scores or tweets were updated */
interface ILiveUpdateListener {
	void handleLiveUpdated();

	void handleTweetsUpdated();
}
