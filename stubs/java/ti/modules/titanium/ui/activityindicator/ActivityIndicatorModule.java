// Stand-in for Titanium Mobile's ActivityIndicatorModule, written from its callers in this project: the UI
// module's binding table makes it, and no script of the app uses it beyond that.
package ti.modules.titanium.ui.activityindicator;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class ActivityIndicatorModule extends KrollModule
{
	public ActivityIndicatorModule(TiContext context)
	{
		super(context);
	}
}
