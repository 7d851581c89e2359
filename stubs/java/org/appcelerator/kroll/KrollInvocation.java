// Stand-in for Titanium Mobile's KrollInvocation, written from its callers in this project:
// one call from a script into a proxy, with the calling context and the arguments it recorded.
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.titanium.TiContext;

public class KrollInvocation
{
	private final TiContext tiContext;
	private final KrollProxy proxy;
	private final String name;
	private final List<KrollArgument> arguments = new ArrayList<KrollArgument>();

	public KrollInvocation(TiContext tiContext, KrollProxy proxy, String name)
	{
		this.tiContext = tiContext;
		this.proxy = proxy;
		this.name = name;
	}

	public TiContext getTiContext()
	{
		return tiContext;
	}

	public KrollProxy getProxy()
	{
		return proxy;
	}

	public void addArgument(KrollArgument argument)
	{
		arguments.add(argument);
	}
}
