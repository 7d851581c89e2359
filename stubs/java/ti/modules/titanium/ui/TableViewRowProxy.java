// Stand-in for Titanium Mobile's TableViewRowProxy, written from its callers in this project: a table row
// with its child views and the properties a script gives it.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.TiContext;

public class TableViewRowProxy extends TiViewProxy
{
	public TableViewRowProxy(TiContext context)
	{
		super(context);
	}
}
