// Stand-in for Titanium Mobile's NotificationProxy, written from its callers in this project.
package ti.modules.titanium.android.notificationmanager;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

public class NotificationProxy extends KrollProxy
{
	public NotificationProxy(TiContext context)
	{
		super(context);
	}
}
