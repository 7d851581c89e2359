// Stand-in for Titanium Mobile's AndroidModule, written from its callers in this project:
// `Titanium.Android`, which answers NotificationManager.
package ti.modules.titanium.android;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

import ti.modules.titanium.android.notificationmanager.NotificationManagerModule;

public class AndroidModule extends KrollModule
{
	private NotificationManagerModule notificationManager;

	public AndroidModule(TiContext context)
	{
		super(context);
	}

	public NotificationManagerModule getNotificationManager()
	{
		if (notificationManager == null) {
			notificationManager = new NotificationManagerModule(context);
		}
		return notificationManager;
	}
}
