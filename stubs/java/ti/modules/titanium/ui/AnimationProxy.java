// Stand-in for Titanium Mobile's AnimationProxy, written from its callers in this project: the UI
// module's binding table creates it, and no script of the app uses it beyond that.
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

public class AnimationProxy extends KrollProxy
{
	public AnimationProxy(TiContext context)
	{
		super(context);
	}
}
