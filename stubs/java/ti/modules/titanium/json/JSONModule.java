// Stand-in for Titanium Mobile's JSONModule, written from its callers in this project: the app boots
// it, and no script of the app uses it beyond that.
package ti.modules.titanium.json;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class JSONModule extends KrollModule
{
	public JSONModule(TiContext context)
	{
		super(context);
	}
}
