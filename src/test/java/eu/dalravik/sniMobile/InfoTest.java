/*
 * Checks the Info tab's rows: a link row opens a titled window with a web view of the link, About
 * shows a page from the app's assets, and tapping a Contact recipient starts an email chooser.
 */
package eu.dalravik.sniMobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import ti.modules.titanium.ui.TabProxy;
import ti.modules.titanium.ui.WebViewProxy;
import ti.modules.titanium.ui.WindowProxy;

@RunWith(RobolectricTestRunner.class)
public class InfoTest
{
	@Test
	public void aLinkRowOpensAWindowTitledAsTheRowWithAWebViewOfItsUrl()
	{
		TabProxy info = new LaunchedApp().tab(1);
		WindowProxy window = LaunchedApp.tap(info, "Twitter");
		// The Info root plus the window that the tap pushed; the window's tab property points back
		// to this tab.
		assertEquals(2, info.getWindows().size());
		assertEquals(info, window.getProperty("tab"));
		assertEquals("Twitter", window.getProperty("title"));
		assertEquals("http://twitter.com/examplejournal", LaunchedApp.child(window, WebViewProxy.class).getProperty("url"));
	}

	@Test
	public void aboutShowsALocalPageThatTheAppsAssetsHold() throws Exception
	{
		LaunchedApp app = new LaunchedApp();
		WindowProxy window = LaunchedApp.tap(app.tab(1), "About the journal");
		String url = (String) LaunchedApp.child(window, WebViewProxy.class).getProperty("url");
		assertEquals("html/about.html", url);
		// The url is relative to the assets' Resources folder; reading '<' as the first byte shows
		// that the file is there and starts with markup.
		try (InputStream page = app.activity.getAssets().open("Resources/" + url)) {
			assertEquals('<', page.read());
		}
	}

	@Test
	public void contactSendsMailToTheTappedRecipient()
	{
		LaunchedApp app = new LaunchedApp();
		TabProxy info = app.tab(1);
		assertEquals("Contact", LaunchedApp.tap(info, "Contact").getProperty("title"));
		// Contact lists recipients; the window opened by tapping one is titled as its row and
		// holds the address in its recipient property.
		WindowProxy email = LaunchedApp.tap(info, "Managing editor");
		assertEquals("Managing editor", email.getProperty("title"));
		Intent chooser = shadowOf(app.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the SEND intent, whose single To address must be that recipient.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Feedback on SNI", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertArrayEquals(new String[] { (String) email.getProperty("recipient") }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}
}
