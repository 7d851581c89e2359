// Stand-in for Titanium Mobile's NotificationManagerModule, written from its callers in this
// project: posts notifications through Android's NotificationManager (on a channel of the app's
// own) and cancels them.
package ti.modules.titanium.android.notificationmanager;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

public class NotificationManagerModule extends KrollModule
{
	private static final String CHANNEL = "titanium";

	public NotificationManagerModule(TiContext context)
	{
		super(context);
	}

	private NotificationManager manager()
	{
		return context.getActivity().getSystemService(NotificationManager.class);
	}

	private static int number(Object value, int otherwise)
	{
		return value instanceof Number ? ((Number) value).intValue() : otherwise;
	}

	private static String text(Object value)
	{
		return value != null ? value.toString() : null;
	}

	// The small icon is `icon` when it is a resource id, else the app's icon; `flags` are added
	// to the notification's own.
	public void notify(int id, NotificationProxy notification)
	{
		Activity activity = context.getActivity();
		CharSequence label = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
		manager().createNotificationChannel(new NotificationChannel(CHANNEL, label, NotificationManager.IMPORTANCE_DEFAULT));
		Notification posted = new Notification.Builder(activity, CHANNEL)
			.setSmallIcon(number(notification.getProperty("icon"), activity.getApplicationInfo().icon))
			.setContentTitle(text(notification.getProperty("contentTitle")))
			.setContentText(text(notification.getProperty("contentText")))
			.setTicker(text(notification.getProperty("tickerText")))
			.setDefaults(number(notification.getProperty("defaults"), 0))
			.build();
		posted.flags |= number(notification.getProperty("flags"), 0);
		manager().notify(id, posted);
	}

	public void cancel(int id)
	{
		manager().cancel(id);
	}

	public void cancelAll()
	{
		manager().cancelAll();
	}
}
