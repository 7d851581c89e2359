// Stand-in for Titanium Mobile's ProgressBarProxy, written from its callers in this project: the UI
// module's binding table creates it, and no script of the app uses it beyond that.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.TiContext;

public class ProgressBarProxy extends TiViewProxy
{
	public ProgressBarProxy(TiContext context)
	{
		super(context);
	}
}
