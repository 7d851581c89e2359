// Stand-in for Titanium Mobile's TiContext, written from its callers in this project: the
// context a window's script runs in, with its activity, base url, bridge (script scope), and the
// window and tab it belongs to.
package org.appcelerator.titanium;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.kroll.KrollBridge;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import android.app.Activity;

public class TiContext
{
	private static TiContext current;

	private final Activity activity;
	private final String baseUrl;
	private KrollBridge bridge;
	private KrollProxy currentWindow;
	private KrollProxy currentTab;

	public TiContext(Activity activity, String baseUrl)
	{
		this.activity = activity;
		this.baseUrl = baseUrl;
	}

	// The context whose code is running.
	public static TiContext getCurrentTiContext()
	{
		return current;
	}

	// Makes the context current and returns the one that was.
	public static TiContext setCurrentTiContext(TiContext tiContext)
	{
		TiContext previous = current;
		current = tiContext;
		return previous;
	}

	// The context that owns a script scope.
	public static TiContext fromScope(Scriptable scope)
	{
		return (TiContext) ScriptableObject.getTopScopeValue(scope, TiContext.class);
	}

	public Activity getActivity()
	{
		return activity;
	}

	public TiApplication getTiApp()
	{
		return (TiApplication) activity.getApplication();
	}

	public KrollBridge getKrollBridge()
	{
		if (bridge == null) {
			bridge = new KrollBridge(this);
			bridge.bindModules();
		}
		return bridge;
	}

	public Scriptable getScope()
	{
		return getKrollBridge().getScope();
	}

	public KrollProxy getCurrentWindow()
	{
		return currentWindow;
	}

	public void setCurrentWindow(KrollProxy currentWindow)
	{
		this.currentWindow = currentWindow;
	}

	public KrollProxy getCurrentTab()
	{
		return currentTab;
	}

	public void setCurrentTab(KrollProxy currentTab)
	{
		this.currentTab = currentTab;
	}

	// A relative url taken against this context's base url: `articles.js` from `app://scripts/`
	// is `app://scripts/articles.js`, `../images/a.png` is `app://images/a.png`.
	public String resolveUrl(String url)
	{
		if (url.contains("://")) {
			return url;
		}
		String scheme = baseUrl.substring(0, baseUrl.indexOf("://") + 3);
		List<String> path = new ArrayList<String>();
		for (String part : (baseUrl.substring(scheme.length()) + url).split("/")) {
			if (part.equals("..")) {
				if (!path.isEmpty()) {
					path.remove(path.size() - 1);
				}
			} else if (!part.isEmpty() && !part.equals(".")) {
				path.add(part);
			}
		}
		return scheme + String.join("/", path);
	}

	// Runs the script at the url (relative to the base url) in this context's scope.
	public Object evalFile(String url)
	{
		return getKrollBridge().evalFile(resolveUrl(url));
	}
}
