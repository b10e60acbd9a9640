/*
 * Reads a feed through TweetSearcher at the URL held in the tweetsearch.url system property, so
 * each test sets that property first. Entries come back in feed order, with the author taken from
 * author/name and the text from title. The feed's own title is not returned as a tweet.
 */
package com.briravik.android.tweetservice;

import static org.junit.Assert.assertEquals;

import com.briravik.android.TestHost;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tweet fetch: TweetSearcher reads the Atom search feed at tweetsearch.url */
@RunWith(RobolectricTestRunner.class)
public class TweetSearcherTest {

	@Test
	public void readsEachEntrysAuthorAndText() throws Exception {
		// The first entry also carries published and link elements, but only its author and title
		// are checked.
		System.setProperty("tweetsearch.url", TestHost.write("<?xml version=\"1.0\"?>\n"
				+ "<feed xmlns=\"http://www.w3.org/2005/Atom\"><title>clt20 - Twitter Search</title>"
				+ "<entry><published>2011-09-23T18:21:40Z</published><link type=\"text/html\" rel=\"alternate\" href=\"http://twitter.com/scorefeed/statuses/1\"/>"
				+ "<title>scorefeed:1:s:_id=8:Mumbai:160/5:v:Chennai:150/9:MI won</title><author><name>scorefeed (scorefeed)</name></author></entry>"
				+ "<entry><title>Gayle &amp; Kohli #clt20</title><author><name>fan (Fan)</name></author></entry></feed>"));

		List<Tweet> tweets = new TweetSearcher().search().getTweets();
		assertEquals(2, tweets.size());
		assertEquals("scorefeed (scorefeed)", tweets.get(0).getAuthor());
		assertEquals("scorefeed:1:s:_id=8:Mumbai:160/5:v:Chennai:150/9:MI won", tweets.get(0).getText());
		assertEquals("fan (Fan)", tweets.get(1).getAuthor());
		// The "&amp;" in the title comes back as a plain "&", so the text arrives XML-decoded.
		assertEquals("Gayle & Kohli #clt20", tweets.get(1).getText());
	}

	@Test(expected = IOException.class)
	public void failedFetchThrows() throws Exception {
		// A file URL that doesn't exist makes search throw IOException rather than return an empty
		// result.
		System.setProperty("tweetsearch.url", "file:/nonexistent/search.atom");
		new TweetSearcher().search();
	}
}
