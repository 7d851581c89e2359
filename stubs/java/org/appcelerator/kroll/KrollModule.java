// Stand-in for Titanium Mobile's KrollModule, written from its callers in this project:
// a proxy that a context's `Titanium` object holds under the module's API name.
package org.appcelerator.kroll;

import org.appcelerator.titanium.TiContext;

public class KrollModule extends KrollProxy
{
	public KrollModule(TiContext context)
	{
		super(context);
	}
}
