// Stand-in for Titanium Mobile's NotificationProxy, written from its callers in this project: a
// notification to post, whose `contentTitle`, `contentText`, `tickerText`, `icon`, `flags` and
// `defaults` are its properties.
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
