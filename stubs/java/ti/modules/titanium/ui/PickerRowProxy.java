// Stand-in for Titanium Mobile's PickerRowProxy, written from its callers in this project: a row
// of a picker column; its `title` and other creation options are its properties.
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

public class PickerRowProxy extends KrollProxy
{
	public PickerRowProxy(TiContext context)
	{
		super(context);
	}
}
