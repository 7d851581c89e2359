// Stand-in for Titanium Mobile's KrollInvocation, written from its callers in this project:
// one call from a script into a proxy, with the calling context; the arguments that a table
// records on it are read by nothing here, so it keeps none.
package org.appcelerator.kroll;

import org.appcelerator.titanium.TiContext;

public class KrollInvocation
{
	private final TiContext tiContext;
	private final KrollProxy proxy;

	public KrollInvocation(TiContext tiContext, KrollProxy proxy, String name)
	{
		this.tiContext = tiContext;
		this.proxy = proxy;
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
	}
}
