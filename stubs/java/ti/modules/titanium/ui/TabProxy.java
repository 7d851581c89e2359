// Stand-in for Titanium Mobile's TabProxy, written from its callers in this project: a tab
// with its stack of open windows.
package ti.modules.titanium.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

public class TabProxy extends KrollProxy
{
	private final List<WindowProxy> windows = new ArrayList<WindowProxy>();

	public TabProxy(TiContext context)
	{
		super(context);
	}

	// Pushes the window on this tab's stack and runs its script; options such as `animated`
	// change nothing here.
	public void open(WindowProxy window, Map<String, Object> options)
	{
		windows.add(window);
		window.open(this);
	}

	public List<WindowProxy> getWindows()
	{
		return windows;
	}
}
