// Stand-in for Titanium Mobile's FilesystemModule, written from its callers in this project: the app boots
// it, and no script of the app uses it beyond that.
package ti.modules.titanium.filesystem;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class FilesystemModule extends KrollModule
{
	public FilesystemModule(TiContext context)
	{
		super(context);
	}
}
