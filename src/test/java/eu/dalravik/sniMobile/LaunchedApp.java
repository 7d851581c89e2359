package eu.dalravik.sniMobile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollObject;
import org.appcelerator.kroll.KrollProxy;
import org.mozilla.javascript.Scriptable;
import org.robolectric.Robolectric;

import ti.modules.titanium.ui.TabGroupProxy;
import ti.modules.titanium.ui.TabProxy;
import ti.modules.titanium.ui.TableViewProxy;
import ti.modules.titanium.ui.WindowProxy;

/** The app as Android launches it, and what a user sees and taps in it. */
public class LaunchedApp
{
	/**
	 * setup() runs the activity through create, start and resume, so the app script has built its
	 * tab group before any test reads it.
	 */
	public final SniMobileActivity activity = Robolectric.buildActivity(SniMobileActivity.class).setup().get();

	public TabProxy tab(int index)
	{
		Scriptable scope = activity.getTiContext().getScope();
		// The tab group is reached through the script variable tabGroup in the root scope.
		return ((TabGroupProxy) ((KrollObject) scope.get("tabGroup", scope)).getProxy()).getTabs().get(index);
	}

	public static WindowProxy top(TabProxy tab)
	{
		List<WindowProxy> windows = tab.getWindows();
		// The last window is the one the tab shows. A tab with no windows throws here.
		return windows.get(windows.size() - 1);
	}

	// The window's last child of the type: the one on top.
	public static <T> T child(WindowProxy window, Class<T> type)
	{
		T found = null;
		for (KrollProxy child : window.getChildren()) {
			if (type.isInstance(child)) {
				found = type.cast(child);
			}
		}
		return found;
	}

	public static String title(Object row)
	{
		// A row is either a plain map with a title or a proxy whose title sits in thisTitle.
		return (String) (row instanceof Map ? ((Map<?, ?>) row).get("title") : ((KrollProxy) row).getProperty("thisTitle"));
	}

	public static List<String> titles(TableViewProxy table)
	{
		List<String> titles = new ArrayList<String>();
		for (Object row : table.getData()) {
			titles.add(title(row));
		}
		return titles;
	}

	// Taps the row with the title in the tab's top window and returns the window the tab shows then.
	public static WindowProxy tap(TabProxy tab, String title)
	{
		TableViewProxy table = child(top(tab), TableViewProxy.class);
		// indexOf gives -1 for a title that is not in the table, and clickRow receives that as is.
		table.clickRow(titles(table).indexOf(title));
		return top(tab);
	}
}
