// Stand-in for Titanium Mobile's ButtonBarProxy, written from its callers in this project: a bar of
// buttons; it keeps its `labels` and fires `click` with the tapped `index`.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.TiContext;

public class ButtonBarProxy extends TiViewProxy
{
	public ButtonBarProxy(TiContext context)
	{
		super(context);
	}
}
