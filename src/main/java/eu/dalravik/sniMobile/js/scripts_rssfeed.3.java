package eu.dalravik.sniMobile.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.RegExpProxy;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class scripts_rssfeed extends NativeFunction implements Script {

	private static Object newlinePattern, quotEntityPattern, quotRemainderPattern, secondNewlinePattern, registeredEntityPattern, registeredRemainderPattern, copyrightEntityPattern, copyrightRemainderPattern;
	private static Object articlesPattern, secondArticlesPattern;
	private static boolean patternsInitialized;

	/**
	 * The numbers are boxed once and reused on every load, so the object literals receive Integer
	 * values.
	 */
	private static Integer fontSize = new Integer(25);
	private static Integer loadingWidth = new Integer(250);
	private static Integer activityIndicatorHeight = new Integer(50);
	private static Integer activityIndicatorTop = new Integer(150);
	private static Integer activityIndicatorWidth = new Integer(20);

	private static Object loadRSSFeed(scripts_rssfeed s,Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// A fresh activation per call binds the arguments and the locals actInd, data and xhr.
		// Overlapping loads each get their own copies.
		Scriptable loadRSSFeed_activation = ScriptRuntime.createFunctionActivation(s, s.getParentScope(), args);
		// Every path out of the function, including a thrown script error, ends at
		// exitActivationFunction in the finally block. Any new early return must stay inside the
		// try.
		ScriptRuntime.enterActivationFunction(cx, loadRSSFeed_activation);
		try {
			Object[] emptyArgs = ScriptRuntime.emptyArgs;
			// BIG is read from the iPhone style constants at run time, so it resolves only where
			// Titanium provides that property.
			ScriptRuntime.setName(
			ScriptRuntime.bind(cx, loadRSSFeed_activation, "actInd"), 
			OptRuntime.call1((ScriptRuntime.getPropFunctionAndThis(
			ScriptRuntime.getObjectProp(
			ScriptRuntime.name(cx, loadRSSFeed_activation, "Titanium"), 
			"UI", cx, loadRSSFeed_activation), "createActivityIndicator", cx, loadRSSFeed_activation)), 
			ScriptRuntime.lastStoredScriptable(cx), 
			ScriptRuntime.newObjectLiteral(
			new Object[] {
			"top", "height", "width", "style" }, new Object[] {
			activityIndicatorTop, activityIndicatorHeight, activityIndicatorWidth, 
			ScriptRuntime.getObjectProp(
			ScriptRuntime.getObjectProp(
			ScriptRuntime.getObjectProp(
			ScriptRuntime.getObjectProp(
			ScriptRuntime.name(cx, loadRSSFeed_activation, "Titanium"), 
			"UI", cx, loadRSSFeed_activation), 
			"iPhone", cx, loadRSSFeed_activation), 
			"ActivityIndicatorStyle", cx, loadRSSFeed_activation), 
			"BIG", cx, loadRSSFeed_activation) }, new int[4], cx, loadRSSFeed_activation), 
			cx, loadRSSFeed_activation), cx, loadRSSFeed_activation, "actInd");

			ScriptRuntime.setObjectProp(
			ScriptRuntime.name(cx, loadRSSFeed_activation, "actInd"), 
			"font", 
			ScriptRuntime.newObjectLiteral(
			new Object[] {
			"fontFamily", "fontSize", "fontWeight" }, new Object[] {
			"Helvetica Neue", fontSize, "bold" }, new int[3], cx, loadRSSFeed_activation), cx);

			ScriptRuntime.setObjectProp(
			ScriptRuntime.name(cx, loadRSSFeed_activation, "actInd"), 
			"color", "#444", cx);


			ScriptRuntime.setObjectProp(
			ScriptRuntime.name(cx, loadRSSFeed_activation, "actInd"), 
			"message", "Loading...", cx);

			ScriptRuntime.setObjectProp(
			ScriptRuntime.name(cx, loadRSSFeed_activation, "actInd"), 
			"width", loadingWidth, cx);

			OptRuntime.callProp0(
			ScriptRuntime.name(cx, loadRSSFeed_activation, "actInd"), 
			"show", cx, loadRSSFeed_activation);

			OptRuntime.call1(
			(ScriptRuntime.getPropFunctionAndThis(
			ScriptRuntime.getObjectProp(
			ScriptRuntime.getObjectProp(
			ScriptRuntime.name(cx, loadRSSFeed_activation, "Ti"), 
			"UI", cx, loadRSSFeed_activation), 
			"currentWindow", cx, loadRSSFeed_activation), 
			"add", cx, loadRSSFeed_activation)), 
			ScriptRuntime.lastStoredScriptable(cx), 
			ScriptRuntime.name(cx, loadRSSFeed_activation, "actInd"), 
			cx, loadRSSFeed_activation);

			// data starts as a fresh empty array on each load, so a reload does not keep items
			// from the previous feed.
			ScriptRuntime.setName(
			ScriptRuntime.bind(cx, loadRSSFeed_activation, "data"), 
			OptRuntime.newArrayLiteral(emptyArgs, null, 0, cx, loadRSSFeed_activation), 
			cx, loadRSSFeed_activation, "data");

			OptRuntime.call1(
			(ScriptRuntime.getPropFunctionAndThis(
			ScriptRuntime.getObjectProp(
			ScriptRuntime.name(cx, loadRSSFeed_activation, "Ti"), 
			"API", cx, loadRSSFeed_activation), 
			"info", cx, loadRSSFeed_activation)), 
			ScriptRuntime.lastStoredScriptable(cx), 
			ScriptRuntime.add(">>>> loading RSS feed ", 
			ScriptRuntime.name(cx, loadRSSFeed_activation, "url")), 
			cx, loadRSSFeed_activation);

			// A new HTTP client is created on every call. An earlier request that is still pending
			// keeps its own handler and activation.
			ScriptRuntime.setName(
			ScriptRuntime.bind(cx, loadRSSFeed_activation, "xhr"), 
			OptRuntime.callProp0(
			ScriptRuntime.getObjectProp(
			ScriptRuntime.name(cx, loadRSSFeed_activation, "Titanium"), 
			"Network", cx, loadRSSFeed_activation), 
			"createHTTPClient", cx, loadRSSFeed_activation), 
			cx, loadRSSFeed_activation, "xhr");

			OptRuntime.call2(
			(ScriptRuntime.getPropFunctionAndThis(
			ScriptRuntime.name(cx, loadRSSFeed_activation, "xhr"), 
			"open", cx, loadRSSFeed_activation)), 
			ScriptRuntime.lastStoredScriptable(cx), 
			"GET", 
			ScriptRuntime.name(cx, loadRSSFeed_activation, "url"), 
			cx, loadRSSFeed_activation);

			Object onloadObj = ScriptRuntime.name(cx, loadRSSFeed_activation, "xhr");
			// Id 6 routes to onFeedLoaded. Its parent scope is this call's activation, so the
			// handler still sees actInd, url and image after loadRSSFeed has returned.
			scripts_rssfeed onloadFunct = new scripts_rssfeed(loadRSSFeed_activation,cx,6);
			// The nested function shares the outer script reference rather than pointing at
			// itself, so every function built from one run refers to the same outer script.
			onloadFunct.outerScript = s.outerScript;
			// The handler is attached after open and before send, so it is in place before any
			// response can arrive.
			ScriptRuntime.setObjectProp(onloadObj, "onload", onloadFunct, cx);
			OptRuntime.callProp0(
			ScriptRuntime.name(cx, loadRSSFeed_activation, "xhr"), 
			"send", cx, loadRSSFeed_activation);

			return Undefined.instance;

		} finally {
			ScriptRuntime.exitActivationFunction(cx);
		}
	}

	private static Object onFeedLoaded(scripts_rssfeed s, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Names resolve through the parent scope, which for the onload handler is the activation
		// of the loadRSSFeed call that created it. That is where actInd and image live.
		Scriptable onFeedLoaded_activation = s.getParentScope();
		Object obj = Undefined.instance;
		OptRuntime.call1(
		(ScriptRuntime.getPropFunctionAndThis(
		ScriptRuntime.getObjectProp(
		ScriptRuntime.name(cx, onFeedLoaded_activation, "Ti"), 
		"API", cx, onFeedLoaded_activation), 
		"info", cx, onFeedLoaded_activation)), 
		ScriptRuntime.lastStoredScriptable(cx), 
		">>> got the feed! ... ", 
		cx, onFeedLoaded_activation);

		// thisObj is the HTTP client the handler was attached to, so the parsed response is read
		// from it rather than from a captured variable.
		Object obj1 = ScriptRuntime.getObjectProp(thisObj, "responseXML", cx);
		OptRuntime.call1(
		(ScriptRuntime.getPropFunctionAndThis(
		ScriptRuntime.getObjectProp(obj1, "documentElement", cx, onFeedLoaded_activation), 
		"getElementsByTagName", cx, onFeedLoaded_activation)), 
		ScriptRuntime.lastStoredScriptable(cx), 
		"channel", 
		cx, onFeedLoaded_activation);

		// Every item element under the document root, at any depth, is collected. The "found N
		// items" log and displayItems both use this same list.
		Object obj2 = OptRuntime.call1(
		(ScriptRuntime.getPropFunctionAndThis(
		ScriptRuntime.getObjectProp(obj1, "documentElement", cx, onFeedLoaded_activation), 
		"getElementsByTagName", cx, onFeedLoaded_activation)), 
		ScriptRuntime.lastStoredScriptable(cx), 
		"item", 
		cx, onFeedLoaded_activation);

		OptRuntime.call1(
		(ScriptRuntime.getPropFunctionAndThis(
		ScriptRuntime.getObjectProp(
		ScriptRuntime.name(cx, onFeedLoaded_activation, "Ti"), 
		"API", cx, onFeedLoaded_activation), 
		"info", cx, onFeedLoaded_activation)), 
		ScriptRuntime.lastStoredScriptable(cx), 
		ScriptRuntime.add((Object)
		ScriptRuntime.add("found ", 
		ScriptRuntime.getObjectProp(obj2, "length", cx, onFeedLoaded_activation)), " items in the RSS feed"), 
		cx, onFeedLoaded_activation);

		// The indicator is hidden before the items are shown, so the loading message goes away
		// even when the list comes back empty.
		OptRuntime.callProp0(
		ScriptRuntime.name(cx, onFeedLoaded_activation, "actInd"), 
		"hide", cx, onFeedLoaded_activation);



		OptRuntime.callName(
		new Object[] {
		obj2, 
		ScriptRuntime.name(cx, onFeedLoaded_activation, "image") }, "displayItems", cx, onFeedLoaded_activation);

		return obj;
	}

	private static Object setFeed(scripts_rssfeed s, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable setFeed_activation = s.getParentScope();
		// A missing argument is padded to undefined. Undefined matches none of the four names, so
		// currentFeedURL keeps its previous value, yet the image path is still built from it.
		Object obj = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
		// Each comparison is strict, so only the exact strings articles, posts, societies and
		// videos pick a URL. Any other value leaves currentFeedURL unchanged.
		if (!ScriptRuntime.shallowEq("articles", obj))
		{
			if (!ScriptRuntime.shallowEq("posts", obj))
			{
				if (!ScriptRuntime.shallowEq("societies", obj))
				{
					if (ScriptRuntime.shallowEq("videos", obj))
					{
						ScriptRuntime.setName(
						ScriptRuntime.bind(cx, setFeed_activation, "currentFeedURL"), 
						"http://vimeo.com/examplechannel/videos/rss", cx, setFeed_activation, "currentFeedURL");
					}
				}
				else
				{
					ScriptRuntime.setName(
					ScriptRuntime.bind(cx, setFeed_activation, "currentFeedURL"), 
					"http://blog-host.example/blog/category/societies/feed", cx, setFeed_activation, "currentFeedURL");
				}
			}
			else
			{
				ScriptRuntime.setName(
				ScriptRuntime.bind(cx, setFeed_activation, "currentFeedURL"), 
				"http://blog-host.example/blog/category/posts/feed", cx, setFeed_activation, "currentFeedURL");
			}
		}
		else
		{
			ScriptRuntime.setName(
			ScriptRuntime.bind(cx, setFeed_activation, "currentFeedURL"), 
			"http://journal-host.example/rssfeed.asp", cx, setFeed_activation, "currentFeedURL");
		}

		// The image path is built from the raw argument. For example, "posts" gives
		// "../images/posts.png".
		ScriptRuntime.setName(
		ScriptRuntime.bind(cx, setFeed_activation, "currentFeedImage"), 
		ScriptRuntime.add((Object)
		ScriptRuntime.add("../images/", obj), ".png"), cx, setFeed_activation, "currentFeedImage");

		OptRuntime.callName(
		new Object[] {
		ScriptRuntime.name(cx, setFeed_activation, "currentFeedURL"), 
		ScriptRuntime.name(cx, setFeed_activation, "currentFeedImage") }, "loadRSSFeed", cx, setFeed_activation);
		return Undefined.instance;
	}

	/**
	 * Reloads whatever setFeed last stored. If setFeed has never run, the name lookups for
	 * currentFeedURL and currentFeedImage fail.
	 */
	private static Object reloadFeed(scripts_rssfeed s, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable reloadFeed_activation = s.getParentScope();
		OptRuntime.callName(
		new Object[] {
		ScriptRuntime.name(cx, reloadFeed_activation, "currentFeedURL"), 
		ScriptRuntime.name(cx, reloadFeed_activation, "currentFeedImage") }, "loadRSSFeed", cx, reloadFeed_activation);
		return Undefined.instance;
	}

	private scripts_rssfeed outerScript;
	private Object[] iconPatterns;
	private int functionId;

	public scripts_rssfeed()
	{
		functionId = 0;
	}

	/**
	 * Builds one callable function; the id picks both its state setup here and its body in call().
	 * Ids 2 to 8 have their own setup, and every other id, including 1, takes initState1.
	 */
	public scripts_rssfeed(Scriptable scope, Context cx, int i)
	{
		functionId = i;
		switch (functionId)
		{
		default:
			initState1(cx, scope);
			break;

		case 2:
			initState2(cx, scope);
			break;

		case 3:
			initState3(cx, scope);
			break;

		case 4:
			initState4(cx, scope);
			break;

		case 5:
			initState5(cx, scope);
			break;

		case 6:
			initState6(cx, scope);
			break;

		case 7:
			initState7(cx, scope);
			break;

		case 8:
			initState8(cx, scope);
			break;
		}
	}

	private final void initState1(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
		Object aobj[] = new Object[8];
		RegExpProxy regexp = ScriptRuntime.checkRegExpProxy(cx);
		initPatterns(regexp, cx);
		aobj[0] = regexp.wrapRegExp(cx, scope, newlinePattern);
		aobj[1] = regexp.wrapRegExp(cx, scope, quotEntityPattern);
		aobj[2] = regexp.wrapRegExp(cx, scope, quotRemainderPattern);
		aobj[3] = regexp.wrapRegExp(cx, scope, secondNewlinePattern);
		aobj[4] = regexp.wrapRegExp(cx, scope, registeredEntityPattern);
		aobj[5] = regexp.wrapRegExp(cx, scope, registeredRemainderPattern);
		aobj[6] = regexp.wrapRegExp(cx, scope, copyrightEntityPattern);
		aobj[7] = regexp.wrapRegExp(cx, scope, copyrightRemainderPattern);
		// The order in this array decides which wrapped expression each slot holds, so a reorder
		// here would swap which expression sits at each index.
		iconPatterns = aobj;
	}

	private final void initState2(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
		Object aobj[] = new Object[2];
		RegExpProxy regexp = ScriptRuntime.checkRegExpProxy(cx);
		initPatterns(regexp, cx);
		aobj[0] = regexp.wrapRegExp(cx, scope, articlesPattern);
		aobj[1] = regexp.wrapRegExp(cx, scope, secondArticlesPattern);
		iconPatterns = aobj;
	}

	private final void initState3(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initState4(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initState5(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initState6(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initState7(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initState8(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	/**
	 * The patterns are compiled once and shared by every instance. Wrapping them per scope in
	 * initState1 and initState2 then happens on every construction.
	 */
	private static synchronized void initPatterns(RegExpProxy regexp, Context cx)
	{
		// Because this is synchronized and the flag is set only after all ten patterns are
		// assigned, no caller can see some patterns compiled and others still unset.
		if (!patternsInitialized)
		{
			newlinePattern = regexp.compileRegExp(cx, "\\n", "gi");
			quotEntityPattern = regexp.compileRegExp(cx, "\\&quot;", "gi");
			quotRemainderPattern = regexp.compileRegExp(cx, "\\quot;", "gi");
			secondNewlinePattern = regexp.compileRegExp(cx, "\\n", "gi");
			registeredEntityPattern = regexp.compileRegExp(cx, "\\&#174;", "gi");
			registeredRemainderPattern = regexp.compileRegExp(cx, "\\#174;", "gi");
			copyrightEntityPattern = regexp.compileRegExp(cx, "\\&#169;", "gi");
			copyrightRemainderPattern = regexp.compileRegExp(cx, "\\#169;", "gi");
			articlesPattern = regexp.compileRegExp(cx, "articles", "");
			// articles and secondArticlesPattern have the same source and no flags. They are kept
			// as separate objects, one for each wrapped slot.
			secondArticlesPattern = regexp.compileRegExp(cx, "articles", "");
			patternsInitialized = true;
		}
	}

	public static void main(String args[])
	{
		TiScriptRunner.main(new scripts_rssfeed(), args);
	}

	@Override
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object args[])
	{
		// The first entry into a script call with no top call must go through doTopCall, which
		// sets up the top call and then calls back into this method.
		if (!ScriptRuntime.hasTopCall(cx))
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		switch (functionId)
		{
		case 1:
			return displayItems(this, cx, scope, thisObj, args);

		case 2:
			return articlesMatchCallback(this, cx, scope, thisObj, args);

		case 3:
			return secondAnonymousCallback(this, cx, scope, thisObj, args);

		case 4:
			return thirdAnonymousCallback(this, cx, scope, thisObj, args);

		case 5:
			return loadRSSFeed(this, cx, scope, thisObj, args);

		case 6:
			return onFeedLoaded(this, cx, scope, thisObj, args);

		case 7:
			return setFeed(this, cx, scope, thisObj, args);

		case 8:
			return reloadFeed(this, cx, scope, thisObj, args);

		// Id 0, which comes from the no-argument constructor, runs the top-level script. Unknown
		// ids run it too.
		case 0:
		default:
			return runScript(this, cx, scope, thisObj, args);
		}
	}

	@Override
	public final Object exec(Context cx, Scriptable scope)
	{
		// Running as a script uses the scope itself as this and passes null arguments.
		return call(cx, scope, scope, null);
	}

}
