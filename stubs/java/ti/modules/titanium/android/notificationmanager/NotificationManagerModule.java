// Stand-in for Titanium Mobile's NotificationManagerModule, written from its callers in this
// project.
package ti.modules.titanium.android.notificationmanager;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class NotificationManagerModule extends KrollModule
{
	public NotificationManagerModule(TiContext context)
	{
		super(context);
	}

	public void notify(int id, NotificationProxy notification)
	{
		throw new UnsupportedOperationException("notify");
	}

	public void cancel(int id)
	{
		throw new UnsupportedOperationException("cancel");
	}

	public void cancelAll()
	{
		throw new UnsupportedOperationException("cancelAll");
	}
}
