/*
 * Stand-in for the two servers that CRL 2011 reads and that can't be had here:
 * the app's score feed server, which served the update feed files (st.xml and
 * the files its dn links name), and the 2011 Twitter search, which answered
 * GET /search.atom?q=WORD with an Atom feed of the tweets that hold WORD.
 *
 * Run: java stubs/feedserver/FeedServer.java [port]   (port 8080 unless told otherwise)
 * Feed files: the folder feeds/ beside this file. Tweets: tweets.txt beside
 * this file, one a line: author|published|text
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class FeedServer {
	private static final Path HOME = Paths.get(System.getProperty("feedserver.home", "stubs/feedserver"));

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/search.atom", FeedServer::search);
		server.createContext("/", FeedServer::feedFile);
		server.start();
		System.out.println("FeedServer: serving " + HOME.toAbsolutePath() + " on http://localhost:" + port + "/");
	}

	/** Serves a file of the feeds folder */
	private static void feedFile(HttpExchange ex) throws IOException {
		Path file = HOME.resolve("feeds").resolve(ex.getRequestURI().getPath().substring(1)).normalize();
		if (!file.startsWith(HOME.resolve("feeds")) || !Files.isRegularFile(file)) {
			send(ex, 404, "text/plain", "Not found\n");
			return;
		}
		send(ex, 200, "text/xml", new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
	}

	/** Answers a search with an Atom feed of the tweets whose text holds the word q */
	private static void search(HttpExchange ex) throws IOException {
		String word = "";
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) {
			for (String p : query.split("&")) {
				if (p.startsWith("q=")) {
					word = URLDecoder.decode(p.substring(2), StandardCharsets.UTF_8).toLowerCase();
				}
			}
		}
		List<String> lines = Files.readAllLines(HOME.resolve("tweets.txt"), StandardCharsets.UTF_8);
		StringBuilder atom = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<feed xmlns=\"http://www.w3.org/2005/Atom\">\n\t<title>" + escape(word) + " - Twitter Search</title>\n");
		for (int i = 0; i < lines.size(); i++) {
			String[] t = lines.get(i).split("\\|", 3);
			if (t.length < 3 || !t[2].toLowerCase().contains(word)) {
				continue;
			}
			atom.append("\t<entry>\n\t\t<id>tag:search.twitter.com,2005:").append(i + 1).append("</id>\n")
					.append("\t\t<published>").append(escape(t[1])).append("</published>\n")
					.append("\t\t<link type=\"text/html\" rel=\"alternate\" href=\"http://localhost/status/").append(i + 1).append("\"/>\n")
					.append("\t\t<title>").append(escape(t[2])).append("</title>\n")
					.append("\t\t<author><name>").append(escape(t[0])).append("</name></author>\n\t</entry>\n");
		}
		atom.append("</feed>\n");
		send(ex, 200, "application/atom+xml", atom.toString());
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
