// Stand-in for Titanium Mobile's AppModule, written from its callers in this project: the app boots
// it, and no script of the app uses it beyond that.
package ti.modules.titanium.app;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class AppModule extends KrollModule
{
	public AppModule(TiContext context)
	{
		super(context);
	}
}
