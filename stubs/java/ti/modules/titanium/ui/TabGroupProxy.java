// Stand-in for Titanium Mobile's TabGroupProxy, written from its callers in this project: the
// app's tabs; opening the group opens each tab's window in its tab.
package ti.modules.titanium.ui;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

public class TabGroupProxy extends KrollProxy
{
	private final List<TabProxy> tabs = new ArrayList<TabProxy>();

	public TabGroupProxy(TiContext context)
	{
		super(context);
	}

	public void addTab(TabProxy tab)
	{
		tabs.add(tab);
	}

	public List<TabProxy> getTabs()
	{
		return tabs;
	}

	public void open()
	{
		for (TabProxy tab : tabs) {
			tab.open((WindowProxy) tab.getProperty("window"), null);
		}
	}
}
