// Stand-in for Titanium Mobile's WindowProxy, written from its callers in this project: a
// window with its child views; a tab opens it and runs its `url` in a context of its own.
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.proxy.TiViewProxy;

public class WindowProxy extends TiViewProxy
{
	private TiContext windowContext;

	public WindowProxy(TiContext context)
	{
		super(context);
	}

	public void setRightNavButton(KrollProxy button)
	{
		setProperty("rightNavButton", button);
	}

	// The context the window's own script runs in, once a tab has opened it.
	public TiContext getWindowContext()
	{
		return windowContext;
	}

	void open(TabProxy tab)
	{
		setProperty("tab", tab);
		Object url = getProperty("url");
		if (url != null) {
			String resolved = context.resolveUrl(url.toString());
			windowContext = new TiContext(context.getActivity(), resolved.substring(0, resolved.lastIndexOf('/') + 1));
			windowContext.setCurrentWindow(this);
			windowContext.setCurrentTab(tab);
			windowContext.evalFile(resolved);
		}
	}
}
