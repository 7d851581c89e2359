// Stand-in for Titanium Mobile's HTTPClientProxy, written from its callers in this project:
// `send()` makes the request with HttpURLConnection (which honours the JVM's proxy settings),
// then, once the response is in (status below 400), calls `onload` with the client as `this`
// before it returns; otherwise it calls nothing.
package ti.modules.titanium.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Function;

import ti.modules.titanium.xml.NodeProxy;

public class HTTPClientProxy extends KrollProxy
{
	private String method;
	private String url;
	private byte[] response;

	public HTTPClientProxy(TiContext context)
	{
		super(context);
	}

	public void open(String method, String url)
	{
		this.method = method;
		this.url = url;
	}

	/**
	 * Unlike Titanium, which sends on another thread and calls onerror on failure, this blocks;
	 * failure calls nothing.
	 */
	public void send()
	{
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method);
			int status = connection.getResponseCode();
			if (status >= 400) {
				return;
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				in.transferTo(body);
			}
			response = body.toByteArray();
		} catch (IOException e) {
			return;
		}
		Object handler = getProperty("onload");
		if (handler instanceof Function) {
			callFunction((Function) handler, null);
		}
	}

	public NodeProxy getResponseXML() throws Exception
	{
		if (response == null) {
			return null;
		}
		return new NodeProxy(context, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(response)));
	}
}
