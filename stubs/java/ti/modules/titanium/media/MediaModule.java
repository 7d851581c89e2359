// Stand-in for Titanium Mobile's MediaModule, written from its callers in this project: the app boots
// it, and no script of the app uses it beyond that.
package ti.modules.titanium.media;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class MediaModule extends KrollModule
{
	public MediaModule(TiContext context)
	{
		super(context);
	}
}
