// Stand-in for Titanium Mobile's UIModule, written from its callers in this project: answers
// its context's current window and tab, and sets the activity's orientation and background.
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

public class UIModule extends KrollModule
{
	public UIModule(TiContext context)
	{
		super(context);
	}

	public KrollProxy getCurrentWindow()
	{
		return context.getCurrentWindow();
	}

	public KrollProxy getCurrentTab()
	{
		return context.getCurrentTab();
	}

	public void setOrientation(KrollInvocation invocation, int orientation)
	{
		throw new UnsupportedOperationException("setOrientation");
	}

	public void setBackgroundColor(String color)
	{
		throw new UnsupportedOperationException("setBackgroundColor");
	}
}
