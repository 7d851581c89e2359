// Stand-in for Titanium Mobile's PickerRowProxy, written from its callers in this project.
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
