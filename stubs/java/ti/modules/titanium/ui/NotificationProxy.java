// Stand-in for Titanium Mobile's NotificationProxy, written from its callers in this project: the UI
// module's binding table creates it, and no script of the app uses it beyond that.
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

public class NotificationProxy extends KrollProxy
{
	public NotificationProxy(TiContext context)
	{
		super(context);
	}
}
