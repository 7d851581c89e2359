// Stand-in for Titanium Mobile's HTTPClientProxy, written from its callers in this project:
// `send()` makes the request with HttpURLConnection (which honours the JVM's proxy settings),
// then calls `onload` or `onerror` with the client as `this` before it returns.
package ti.modules.titanium.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.xml.parsers.DocumentBuilderFactory;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Function;

import ti.modules.titanium.xml.NodeProxy;

public class HTTPClientProxy extends KrollProxy
{
	private String method;
	private String url;
	private int status;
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

	public void send()
	{
		String error = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method);
			status = connection.getResponseCode();
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				in.transferTo(body);
				in.close();
			}
			response = body.toByteArray();
			if (status >= 400) {
				error = "HTTP " + status;
			}
		} catch (IOException e) {
			error = e.toString();
		}
		Object handler = getProperty(error == null ? "onload" : "onerror");
		if (handler instanceof Function) {
			callFunction((Function) handler, error == null ? null : Collections.<String, Object>singletonMap("error", error));
		}
	}

	public int getStatus()
	{
		return status;
	}

	public String getResponseText()
	{
		return response == null ? null : new String(response, StandardCharsets.UTF_8);
	}

	public NodeProxy getResponseXML() throws Exception
	{
		if (response == null) {
			return null;
		}
		return new NodeProxy(context, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(response)));
	}
}
