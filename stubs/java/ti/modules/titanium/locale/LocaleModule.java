// Stand-in for Titanium Mobile's LocaleModule, written from its callers in this project: the app boots
// it, and no script of the app uses it beyond that.
package ti.modules.titanium.locale;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class LocaleModule extends KrollModule
{
	public LocaleModule(TiContext context)
	{
		super(context);
	}
}
