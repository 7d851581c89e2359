// Stand-in for Titanium Mobile's ActivityIndicatorProxy, written from its callers in this project: a loading
// indicator with its `message` and a visible flag (`show`, `hide`).
package ti.modules.titanium.ui;

import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.TiContext;

public class ActivityIndicatorProxy extends TiViewProxy
{
	public ActivityIndicatorProxy(TiContext context)
	{
		super(context);
	}
}
