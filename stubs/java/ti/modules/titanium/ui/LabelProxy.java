// Stand-in for Titanium Mobile's LabelProxy, written from its callers in this project: a label that
// keeps its `text`.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.TiContext;

public class LabelProxy extends TiViewProxy
{
	public LabelProxy(TiContext context)
	{
		super(context);
	}
}
