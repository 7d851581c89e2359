// Stand-in for Titanium Mobile's WebViewProxy, written from its callers in this project: a web view
// that keeps its `url` or `html`; nothing is rendered.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.TiContext;

public class WebViewProxy extends TiViewProxy
{
	public WebViewProxy(TiContext context)
	{
		super(context);
	}
}
