// Stand-in for the feed servers that the app reads (they can't be had here): a small HTTP proxy
// on loopback that answers `GET http://HOST/PATH` with the file ROOT/HOST/PATH as text/xml, and
// 404 when there is none. Pointing the JVM's http.proxyHost/http.proxyPort at it sends the app's
// own fixed feed urls here.
package feedserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpServer;

public class FeedServer
{
	private final HttpServer server;

	public FeedServer(final Path root) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			Path file = root.resolve(uri.getHost() + uri.getPath()).normalize();
			boolean found = uri.getHost() != null && file.startsWith(root) && Files.isRegularFile(file);
			byte[] body = found ? Files.readAllBytes(file) : new byte[0];
			exchange.getResponseHeaders().set("Content-Type", "text/xml");
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	// Starts a server over the folder and points this JVM's HTTP proxy at it.
	public static FeedServer proxyFor(Path root) throws IOException
	{
		FeedServer feeds = new FeedServer(root.toAbsolutePath().normalize());
		System.setProperty("http.proxyHost", feeds.server.getAddress().getHostString());
		System.setProperty("http.proxyPort", String.valueOf(feeds.server.getAddress().getPort()));
		return feeds;
	}

	public void stop()
	{
		server.stop(0);
	}
}
