// Stand-in for Titanium Mobile's AndroidModule, written from its callers in this project: the UI
// module's binding table makes it, and no script of the app uses it beyond that.
package ti.modules.titanium.ui.android;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class AndroidModule extends KrollModule
{
	public AndroidModule(TiContext context)
	{
		super(context);
	}
}
