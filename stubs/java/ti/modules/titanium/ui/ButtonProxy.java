// Stand-in for Titanium Mobile's ButtonProxy, written from its callers in this project: a button; it
// keeps its options and fires `click` when tapped.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.TiContext;

public class ButtonProxy extends TiViewProxy
{
	public ButtonProxy(TiContext context)
	{
		super(context);
	}
}
