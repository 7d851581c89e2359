/*
 * Launches the app and checks, through LaunchedApp, both tab titles and the titles of the rows, in
 * order, of the table in each tab's top window.
 */
package eu.dalravik.sniMobile;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ti.modules.titanium.ui.TableViewProxy;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
	@Test
	public void launchOpensTheHomeAndInfoTabsWithTheirTables()
	{
		// Each LaunchedApp builds and sets up a new activity under Robolectric, so this test reads
		// the state just after launch.
		LaunchedApp app = new LaunchedApp();
		assertEquals("Home", app.tab(0).getProperty("title"));
		assertEquals("Info", app.tab(1).getProperty("title"));
		assertEquals(Arrays.asList("Articles", "Posts", "Societies", "Videos"),
			LaunchedApp.titles(LaunchedApp.child(LaunchedApp.top(app.tab(0)), TableViewProxy.class)));
		assertEquals(Arrays.asList("Main website", "About the journal", "Contact", "Twitter", "Facebook", "LinkedIn", "maker.example"),
			LaunchedApp.titles(LaunchedApp.child(LaunchedApp.top(app.tab(1)), TableViewProxy.class)));
	}
}
