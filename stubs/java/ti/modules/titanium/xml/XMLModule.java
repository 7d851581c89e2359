// Stand-in for Titanium Mobile's XMLModule, written from its callers in this project: the app boots
// it, and no script of the app uses it beyond that.
package ti.modules.titanium.xml;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

/**
 * Unlike Titanium's, this stub has no parseString.
 */
public class XMLModule extends KrollModule
{
	public XMLModule(TiContext context)
	{
		super(context);
	}
}
