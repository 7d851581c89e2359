// Stand-in for Titanium Mobile's _2DMatrixProxy, written from its callers in this project: the UI
// module's binding table creates it, and no script of the app uses it beyond that.
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

public class _2DMatrixProxy extends KrollProxy
{
	public _2DMatrixProxy(TiContext context)
	{
		super(context);
	}
}
