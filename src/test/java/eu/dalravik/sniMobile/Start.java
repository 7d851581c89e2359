package eu.dalravik.sniMobile;

import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollObject;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Scriptable;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ti.modules.titanium.ui.TabGroupProxy;
import ti.modules.titanium.ui.TabProxy;
import ti.modules.titanium.ui.TableViewProxy;
import ti.modules.titanium.ui.WindowProxy;

/**
 * The start (README): launches the app on Android under Robolectric and prints its tabs and the
 * rows of their tables; with -Dtap=TITLE it taps that Home row and prints the window it opened.
 * It asserts nothing, and surefire's default patterns leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start()
	{
		ShadowLog.stream = System.out;
		SniMobileActivity activity = Robolectric.buildActivity(SniMobileActivity.class).setup().get();
		Scriptable scope = activity.getTiContext().getScope();
		TabGroupProxy tabGroup = (TabGroupProxy) ((KrollObject) scope.get("tabGroup", scope)).getProxy();
		for (TabProxy tab : tabGroup.getTabs()) {
			System.out.println("Tab " + tab.getProperty("title"));
			print(tab.getWindows().get(0), "  ");
		}
		String tap = System.getProperty("tap");
		if (tap != null) {
			TabProxy home = tabGroup.getTabs().get(0);
			TableViewProxy table = (TableViewProxy) home.getWindows().get(0).getChildren().get(0);
			Object[] rows = table.getData();
			for (int i = 0; i < rows.length; i++) {
				if (tap.equals(((Map<?, ?>) rows[i]).get("title"))) {
					table.clickRow(i);
				}
			}
			List<WindowProxy> windows = home.getWindows();
			System.out.println("Tapped " + tap + " in tab " + home.getProperty("title"));
			print(windows.get(windows.size() - 1), "  ");
		}
	}

	private static void print(KrollProxy proxy, String indent)
	{
		StringBuilder line = new StringBuilder(indent + proxy.getClass().getSimpleName());
		for (String name : new String[] { "title", "message", "text", "url", "thisLink" }) {
			if (proxy.getProperty(name) != null) {
				line.append(" " + name + "=" + proxy.getProperty(name));
			}
		}
		System.out.println(line);
		if (proxy instanceof TableViewProxy) {
			for (Object row : ((TableViewProxy) proxy).getData()) {
				if (row instanceof KrollProxy) {
					print((KrollProxy) row, indent + "  ");
				} else {
					System.out.println(indent + "  row " + ((Map<?, ?>) row).get("title"));
				}
			}
		}
		if (proxy instanceof TiViewProxy) {
			for (KrollProxy child : ((TiViewProxy) proxy).getChildren()) {
				print(child, indent + "  ");
			}
		}
	}
}
