/*
 * Checks how the Home tab lists RSS feeds. Each test writes feed files into a temporary folder,
 * FeedServer answers the app's feed requests from that folder through the JVM's HTTP proxy, and
 * LaunchedApp taps rows and reads the windows that open. The tests cover title cleanup, item
 * links, empty and absent feeds, and the reload button.
 */
package eu.dalravik.sniMobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import org.appcelerator.kroll.KrollObject;
import org.appcelerator.kroll.KrollProxy;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Scriptable;
import org.robolectric.RobolectricTestRunner;

import feedserver.FeedServer;
import ti.modules.titanium.ui.ActivityIndicatorProxy;
import ti.modules.titanium.ui.TabProxy;
import ti.modules.titanium.ui.TableViewProxy;
import ti.modules.titanium.ui.WebViewProxy;
import ti.modules.titanium.ui.WindowProxy;

@RunWith(RobolectricTestRunner.class)
public class FeedTest
{
	/**
	 * Folder path of the Articles feed: FeedServer looks up a request's host followed by its path
	 * under the root folder.
	 */
	private static final String ARTICLES = "journal-host.example/rssfeed.asp";

	@Rule
	public TemporaryFolder root = new TemporaryFolder();
	private FeedServer feeds;

	@Before
	public void serveFeeds() throws Exception
	{
		// Runs before each test, so each test has a fresh folder and server, and the app's HTTP
		// feed requests go to that server.
		feeds = FeedServer.proxyFor(root.getRoot().toPath());
	}

	@After
	public void stopFeeds()
	{
		feeds.stop();
	}

	// Writes an RSS feed whose items have the titles, each linked to http://example.test/N.
	private void feed(String path, String... titles) throws Exception
	{
		StringBuilder rss = new StringBuilder("<rss version=\"2.0\"><channel><title>Feed</title><link>http://example.test/</link>");
		for (int i = 0; i < titles.length; i++) {
			rss.append("<item><title>" + titles[i] + "</title><link>http://example.test/" + (i + 1)
				+ "</link><description>About " + i + "</description></item>");
		}
		// Parent folders are made first because the path carries the host and subfolders, as the
		// Posts feed path does.
		Path file = root.getRoot().toPath().resolve(path);
		Files.createDirectories(file.getParent());
		Files.write(file, rss.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8));
	}

	private static TableViewProxy table(WindowProxy window)
	{
		return LaunchedApp.child(window, TableViewProxy.class);
	}

	@Test
	public void aFeedListsItsItemsInOrderWithCleanedTitlesOnceLoaded() throws Exception
	{
		// The XML parser turns &amp;quot; into the text &quot;, so the app receives entities; the
		// expected titles show that it replaces them with a quote, (R) and (C), and the newline
		// with a space.
		feed(ARTICLES, "Use of &amp;quot;awake&amp;quot;\nsurgery", "Brand&amp;#174; by Journal&amp;#169;", "Third");
		WindowProxy window = LaunchedApp.tap(new LaunchedApp().tab(0), "Articles");
		assertEquals("Articles", window.getProperty("title"));
		TableViewProxy table = table(window);
		assertEquals(Arrays.asList("Use of \"awake\" surgery", "Brand(R) by Journal(C)", "Third"), LaunchedApp.titles(table));
		// Links are numbered from 1, so the row at index 1 keeps the second item's link in its
		// thisLink property.
		assertEquals("http://example.test/2", ((KrollProxy) table.getData()[1]).getProperty("thisLink"));
		ActivityIndicatorProxy loading = LaunchedApp.child(window, ActivityIndicatorProxy.class);
		assertEquals("Loading...", loading.getProperty("message"));
		// Once the rows are shown the indicator is hidden; with no feed it stays visible, as a
		// later test checks.
		assertFalse(loading.isVisible());
	}

	@Test
	public void tappingAnArticleOpensItsPageInTheSameTabAsType3() throws Exception
	{
		feed(ARTICLES, "First", "Second");
		TabProxy home = new LaunchedApp().tab(0);
		LaunchedApp.tap(home, "Articles");
		WindowProxy item = LaunchedApp.tap(home, "Second");
		// The tab's root, the Articles list and the item page all stack in the Home tab.
		assertEquals(3, home.getWindows().size());
		// Article links get ;type=3 appended, unlike the post links in the next test.
		assertEquals("http://example.test/2;type=3", LaunchedApp.child(item, WebViewProxy.class).getProperty("url"));
	}

	@Test
	public void tappingAPostOpensItsPageAsLinked() throws Exception
	{
		feed("blog-host.example/blog/category/posts/feed", "First", "Second");
		TabProxy home = new LaunchedApp().tab(0);
		LaunchedApp.tap(home, "Posts");
		WindowProxy item = LaunchedApp.tap(home, "Second");
		assertEquals("http://example.test/2", LaunchedApp.child(item, WebViewProxy.class).getProperty("url"));
	}

	@Test
	public void aFeedWithNoItemsGivesAnEmptyTable() throws Exception
	{
		feed("vimeo.com/examplechannel/videos/rss");
		WindowProxy window = LaunchedApp.tap(new LaunchedApp().tab(0), "Videos");
		assertEquals(Collections.emptyList(), LaunchedApp.titles(table(window)));
	}

	@Test
	public void aFeedTheServerLacksLeavesTheLoadingIndicatorAndNoTable()
	{
		// Nothing was written, so FeedServer answers 404 and child finds no table in the window.
		WindowProxy window = LaunchedApp.tap(new LaunchedApp().tab(0), "Societies");
		assertNull(table(window));
		assertTrue(LaunchedApp.child(window, ActivityIndicatorProxy.class).isVisible());
	}

	@Test
	public void theReloadButtonListsTheFeedAgain() throws Exception
	{
		feed(ARTICLES, "Old");
		WindowProxy window = LaunchedApp.tap(new LaunchedApp().tab(0), "Articles");
		// FeedServer reads the file on every request, so rewriting it changes what the reload
		// gets.
		feed(ARTICLES, "New one", "New two");
		Scriptable scope = window.getWindowContext().getScope();
		// The reload button is held in the window context's script variable r; firing click on its
		// proxy runs the script's listener.
		KrollProxy reload = ((KrollObject) scope.get("r", scope)).getProxy();
		reload.fireEvent("click", null);
		assertEquals(Arrays.asList("New one", "New two"), LaunchedApp.titles(table(window)));
		assertNull(window.getProperty("rightNavButton"));
	}
}
