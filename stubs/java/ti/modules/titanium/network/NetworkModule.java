// Stand-in for Titanium Mobile's NetworkModule, written from its callers in this project: makes
// HTTP clients.
package ti.modules.titanium.network;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class NetworkModule extends KrollModule
{
	public NetworkModule(TiContext context)
	{
		super(context);
	}

	public HTTPClientProxy createHTTPClient()
	{
		return new HTTPClientProxy(context);
	}
}
