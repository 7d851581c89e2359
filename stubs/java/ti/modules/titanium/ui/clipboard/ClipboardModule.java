// Stand-in for Titanium Mobile's ClipboardModule, written from its callers in this project: the UI
// module's binding table makes it, and no script of the app uses it beyond that.
package ti.modules.titanium.ui.clipboard;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class ClipboardModule extends KrollModule
{
	public ClipboardModule(TiContext context)
	{
		super(context);
	}
}
