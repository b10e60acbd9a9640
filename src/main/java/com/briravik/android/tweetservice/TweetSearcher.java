/*
 * Downloads an Atom feed and turns each entry element into a Tweet gathered in one
 * TweetSearchResult. search opens the stream and closes it after parse, even when parsing throws.
 * parse walks the pull-parser events: start tags inside an entry fill four working strings, and
 * each closing entry tag turns the current strings into a tweet.
 */
package com.briravik.android.tweetservice;

import com.briravik.android.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Fetches the tweet search feed (Atom) and parses it into tweets:
 *  <feed>
 *      <entry>
 *          <published>...</published>
 *          <link rel='alternate' href='...' />
 *          <title>text</title>
 *          <author><name>scorefeed (scorefeed)</name></author>
 *      </entry>
 *  </feed>
 * The feed's address is the system property tweetsearch.url.
 */
public class TweetSearcher {
	private static final String TAG = TweetSearcher.class.getSimpleName();

	private static final String DEFAULT_URL = "http://localhost:8080/search.atom?q=clt20";

	public TweetSearchResult search() throws IOException, XmlPullParserException {
		// The system property replaces the built-in address whenever it is set.
		String url = System.getProperty("tweetsearch.url", DEFAULT_URL);
		Log.d(TAG, "search(): " + url);
		InputStream in = new URL(url).openStream();
		try {
			return parse(in);
		} finally {
			in.close();
		}
	}

	private TweetSearchResult parse(InputStream in) throws IOException, XmlPullParserException {
		XmlPullParser xml = XmlPullParserFactory.newInstance().newPullParser();
		// With namespaces processed, getName gives local names such as entry, even though Atom
		// elements sit in a default namespace.
		xml.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		xml.setInput(in, "UTF-8");

		TweetSearchResult result = new TweetSearchResult();
		String author = "", text = "", published = "", link = "";
		int event;
		while ((event = xml.next()) != XmlPullParser.END_DOCUMENT) {
			if (event == XmlPullParser.START_TAG) {
				String tag = xml.getName();
				if ("entry".equals(tag)) {
					// Resetting at each entry keeps a field missing from this entry from carrying
					// the previous entry's value; the feed-level title read before the first entry
					// is discarded here too.
					author = text = published = link = "";
				} else if ("name".equals(tag)) {
					// nextText leaves the parser on the element's end tag, so its text is not seen
					// again as a separate event.
					author = xml.nextText();
				} else if ("title".equals(tag)) {
					text = xml.nextText();
				} else if ("published".equals(tag)) {
					published = xml.nextText();
				} else if ("link".equals(tag)) {
					// With a null namespace any href attribute matches; a link without href gives
					// null, so link can be null.
					link = xml.getAttributeValue(null, "href");
				}
			} else if (event == XmlPullParser.END_TAG && "entry".equals(xml.getName())) {
				// Only the closing entry tag adds a tweet, so elements outside any entry never
				// produce one.
				result.addTweet(new Tweet(author, text, published, link));
			}
		}
		return result;
	}
}
