// Stand-in for Titanium Mobile's ViewProxy, written from its callers in this project: a plain view.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.TiContext;

public class ViewProxy extends TiViewProxy
{
	public ViewProxy(TiContext context)
	{
		super(context);
	}
}
