// Stand-in for Titanium Mobile's AnalyticsModule, written from its callers in this project: the app boots
// it, and no script of the app uses it beyond that.
package ti.modules.titanium.analytics;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class AnalyticsModule extends KrollModule
{
	public AnalyticsModule(TiContext context)
	{
		super(context);
	}
}
