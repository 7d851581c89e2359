package eu.dalravik.sniMobile;

import java.nio.file.Paths;
import java.util.Map;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import feedserver.FeedServer;
import ti.modules.titanium.ui.TabProxy;
import ti.modules.titanium.ui.TableViewProxy;

/**
 * The start (README): launches the app on Android under Robolectric, with the feed stand-in
 * serving stubs/feeds, and prints its tabs and the rows of their tables; with -Dtap=TITLE it taps
 * that Home row and prints the window it opened. It asserts nothing, and surefire's default
 * patterns leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start() throws Exception
	{
		// This sets the JVM's HTTP proxy, so the server is stopped at the end. The path is
		// relative, so run from the project root.
		FeedServer feeds = FeedServer.proxyFor(Paths.get("stubs/feeds"));
		// Android log output goes to the console.
		ShadowLog.stream = System.out;
		LaunchedApp app = new LaunchedApp();
		for (int i = 0; i < 2; i++) {
			System.out.println("Tab " + app.tab(i).getProperty("title"));
			// Window 0 is each tab's root window.
			print(app.tab(i).getWindows().get(0), "  ");
		}
		String tap = System.getProperty("tap");
		if (tap != null) {
			TabProxy home = app.tab(0);
			System.out.println("Tapped " + tap + " in tab " + home.getProperty("title"));
			print(LaunchedApp.tap(home, tap), "  ");
		}
		feeds.stop();
	}

	private static void print(KrollProxy proxy, String indent)
	{
		StringBuilder line = new StringBuilder(indent + proxy.getClass().getSimpleName());
		for (String name : new String[] { "title", "message", "text", "image", "url", "thisTitle", "thisLink" }) {
			// Only properties that are set are printed.
			if (proxy.getProperty(name) != null) {
				line.append(" " + name + "=" + proxy.getProperty(name));
			}
		}
		if (proxy instanceof TiViewProxy && !((TiViewProxy) proxy).isVisible()) {
			line.append(" (hidden)");
		}
		System.out.println(line);
		// Table rows are printed from the table's data, not its children. A row that is not a
		// proxy is a map with a title.
		if (proxy instanceof TableViewProxy) {
			for (Object row : ((TableViewProxy) proxy).getData()) {
				if (row instanceof KrollProxy) {
					print((KrollProxy) row, indent + "  ");
				} else {
					System.out.println(indent + "  row " + ((Map<?, ?>) row).get("title"));
				}
			}
		} else if (proxy instanceof TiViewProxy) {
			for (KrollProxy child : ((TiViewProxy) proxy).getChildren()) {
				print(child, indent + "  ");
			}
		}
	}
}
