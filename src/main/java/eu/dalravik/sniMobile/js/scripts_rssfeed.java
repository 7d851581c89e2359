/*
 * Runs a Titanium screen that downloads an RSS feed over HTTP, lists its items in a table view and
 * opens a detail window when an item is tapped. A single Rhino function class stands for the
 * top-level script and for each nested JavaScript function. functionId decides which body `call`
 * runs and which per-instance state the constructor builds. Control goes from setFeed to
 * loadRSSFeed, which sends a GET request. The request's onload handler collects the `item`
 * elements and passes them to displayItems, and a row click then reaches openFeedWindow, whose
 * buttons open the item's link. State is shared through JavaScript scope names rather than Java
 * fields: script-level names such as data, isiPad, isAndroid and currentFeedURL, plus each handler
 * reading its creator's activation through its parent scope.
 */
package eu.dalravik.sniMobile.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Node;
import org.mozilla.javascript.RegExpProxy;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.ast.FunctionNode;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Each instance is one callable JavaScript function. The instances for nested functions are built
 * with the creating function's activation as their scope, so a name lookup inside them walks up
 * through that activation and then into the script scope.
 */
public class scripts_rssfeed extends NativeFunction implements Script {
	/**
	 * Left offset and margin in pixels, used for the item view's four sides, the row icon's left
	 * edge, the post title's top and bottom, and the abstract web view's left edge.
	 */
	private static Integer leftMargin = new Integer(5);
	/**
	 * Top offset of the row icon. With iconSize it puts the icon from 25 to 60 down the row.
	 */
	private static Integer iconTop = new Integer(25);
	/**
	 * Used for both the height and the width of the row icon, so the icon is square.
	 */
	private static Integer iconSize = new Integer(35);
	/**
	 * Phone value stored into displayItems' labelWidth name. tabletLabelWidth replaces it when
	 * isiPad is true.
	 */
	private static Integer defaultLabelWidth = new Integer(250);
	/**
	 * Font size of each row's title label. tabletLabelFontSize replaces it when isiPad is true.
	 */
	private static Integer defaultLabelFontSize = new Integer(14);
	private static Integer tabletLabelWidth = new Integer(700);
	private static Integer tabletLabelFontSize = new Integer(18);
	/**
	 * Height of both activity indicators. It is also reused as the post title label's left offset.
	 */
	private static Integer activityIndicatorHeight = new Integer(50);
	/**
	 * Table height for phones. displayItems swaps in tabletTableHeight and tabletTableWidth when
	 * isiPad is set off Android, and adds androidHeightOffset on Android.
	 */
	private static Integer defaultTableHeight = new Integer(367);
	private static Integer defaultTableWidth = new Integer(320);
	private static Integer androidHeightOffset = new Integer(65);
	private static Integer tabletTableHeight = new Integer(1000);
	private static Integer tabletTableWidth = new Integer(768);
	/**
	 * Passed to the table view as its minRowHeight, the lower bound for rows that are created with
	 * height "auto".
	 */
	private static Integer minRowHeight = new Integer(80);
	/**
	 * Top offset for both the loading indicator in loadRSSFeed and actIndDetails in
	 * openFeedWindow. activityIndicatorWidth is their initial width.
	 */
	private static Integer activityIndicatorTop = new Integer(150);
	private static Integer activityIndicatorWidth = new Integer(20);
	/**
	 * Height of the readMore control, whether that control is the single button or the two-label
	 * button bar.
	 */
	private static Integer buttonHeight = new Integer(30);
	/**
	 * Initial value of the webViewWidth name in openFeedWindow. iPadWebViewWidth replaces it when
	 * isiPad is true.
	 */
	private static Integer webViewWidth = new Integer(310);
	private static Integer iPadWebViewWidth = new Integer(750);

	/**
	 * Compiled pattern objects shared by every instance. initPatterns fills them once, and
	 * initState1 and initState2 then wrap them as RegExp objects of each new function's own scope.
	 */
	private static Object newlinePattern, quotEntityPattern, quotRemainderPattern, secondNewlinePattern, registeredEntityPattern, registeredRemainderPattern, copyrightEntityPattern, copyrightRemainderPattern;
	/**
	 * Two separately compiled copies of the same "articles" pattern, which initState2 wraps as
	 * openFeedWindow's regExps 0 and 1.
	 */
	private static Object articlesPattern, secondArticlesPattern;
	/**
	 * Read and set only inside the synchronized initPatterns, so the patterns are compiled once
	 * per class load.
	 */
	private static boolean patternsInitialized;

	/**
	 * Font size of the loading indicator's text, set in loadRSSFeed.
	 */
	private static Integer fontSize = new Integer(25);
	/**
	 * Width that loadRSSFeed gives the loading indicator after creating it, replacing
	 * activityIndicatorWidth.
	 */
	private static Integer loadingWidth = new Integer(250);

	/**
	 * runScript sets this to the script object on each function object it creates. Each nested
	 * function then copies its own value onto the handlers it builds, so they all carry the same
	 * script object.
	 */
	private scripts_rssfeed outerScript;
	// This function's compiled regular expressions: the text clean-ups in displayItems, the
	// "articles" tests in openFeedWindow
	private Object[] regExps;

	/**
	 * Body of the top-level script (functionId 0). initScript has to run first, because it
	 * declares the script's var and function names in scope; the bind calls below then find those
	 * names there. The body publishes three named functions, works out the two platform flags and
	 * wires up a refresh button. It does not start a feed load itself.
	 */
	private static Object runScript(scripts_rssfeed self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		ScriptRuntime.initScript(self, thisObj, cx, scope, false);
		// The function statements displayItems, loadRSSFeed and setFeed are declared in the script scope.
		scripts_rssfeed displayItemsFunction = new scripts_rssfeed(scope, cx, 1);
		displayItemsFunction.outerScript = self;
		OptRuntime.initFunction(displayItemsFunction, FunctionNode.FUNCTION_STATEMENT, scope, cx);
		scripts_rssfeed loadRSSFeedFunction = new scripts_rssfeed(scope, cx, 5);
		loadRSSFeedFunction.outerScript = self;
		OptRuntime.initFunction(loadRSSFeedFunction, FunctionNode.FUNCTION_STATEMENT, scope, cx);
		scripts_rssfeed setFeedFunction = new scripts_rssfeed(scope, cx, 7);
		setFeedFunction.outerScript = self;
		OptRuntime.initFunction(setFeedFunction, FunctionNode.FUNCTION_STATEMENT, scope, cx);
		// isiPad starts false and turns true only when Titanium.Platform.osname loosely equals
		// "ipad". isAndroid below follows the same pattern with Platform.name and "android". Both
		// are script-level names that displayItems and openFeedWindow read later.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "isiPad"), Boolean.FALSE, cx, scope, "isiPad");
		if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "osname", cx, scope), "ipad"))
		{
			ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "isiPad"), Boolean.TRUE, cx, scope, "isiPad");
		}
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "isAndroid"), Boolean.FALSE, cx, scope, "isAndroid");
		if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "name", cx, scope), "android"))
		{
			ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "isAndroid"), Boolean.TRUE, cx, scope, "isAndroid");
		}
		// r is a system REFRESH button and is created on every platform. It is placed on the
		// window below only when isAndroid is false.
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "r"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createButton", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "systemButton" }, new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "iPhone", cx, scope), "SystemButton", cx, scope), "REFRESH", cx, scope) }, new int[1], cx, scope), cx, scope), cx, scope, "r");
		// The refresh button's click handler runs as function id 8 (reloadFeed).
		Callable addListenerFunction = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "r"), "addEventListener", cx, scope);
		Scriptable listenerThis = ScriptRuntime.lastStoredScriptable(cx);
		// Built with the script scope, so reloadFeed's getParentScope reaches currentFeedURL and
		// currentFeedImage there.
		scripts_rssfeed refreshListener = new scripts_rssfeed(scope, cx, 8);
		refreshListener.outerScript = self;
		OptRuntime.call2(addListenerFunction, listenerThis, "click", refreshListener, cx, scope);
		// The click listener stays registered on r on every platform, but only off Android does r
		// become the current window's right nav button.
		if (!ScriptRuntime.toBoolean(ScriptRuntime.name(cx, scope, "isAndroid")))
		{
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "currentWindow", cx, scope), "setRightNavButton", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "r"), cx, scope);
		}
		return Undefined.instance;
	}

	/**
	 * Builds one table row per RSS item in itemList and shows all the rows in a new table view in
	 * the current window. Its parameters itemList and listIcon and its locals are names bound in
	 * an activation. The rows are written into the script-level data array that loadRSSFeed
	 * resets. The finally block pairs exitActivationFunction with enterActivationFunction even
	 * when a DOM call throws.
	 */
	private static Object displayItems(scripts_rssfeed self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
		// The activation's parent is the script scope, so names not bound here, such as data,
		// isAndroid, isiPad and reverseOrder, resolve there.
		Scriptable activation = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		try
		{
			// numItems records the item count once, for the reversed index. The loop condition
			// itself rereads itemList.length on every pass.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "numItems"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "itemList"), "length", cx, activation), cx, activation, "numItems");

			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "currentItem"), OptRuntime.zeroObj, cx, activation, "currentItem");

			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "c"), OptRuntime.zeroObj, cx, activation, "c");
			// With an empty itemList the body never runs, and the code after the loop still builds
			// and adds a table from the empty data array.
			while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, activation, "c"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "itemList"), "length", cx, activation)))
			{
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "title"), null, cx, activation, "title");

				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "desc"), null, cx, activation, "desc");

				// Takes the text of the first title element. Unlike desc, it is read with no
				// presence check, so each item must contain a title element.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "title"), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "itemList"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "c"), cx, activation), "getElementsByTagName", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "title", cx, activation), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, activation), "text", cx, activation), cx, activation, "title");

				// `description` is optional in an RSS item: an item without one gets an empty `desc`
				// instead of stopping the loop with an error.
				Object descElement = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "itemList"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "c"), cx, activation), "getElementsByTagName", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "description", cx, activation), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, activation);
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "desc"), ScriptRuntime.toBoolean(descElement) ? ScriptRuntime.getObjectProp(descElement, "text", cx, activation) : "", cx, activation, "desc");

				// The title is cleaned with `regExps` 0, 1, 2 and 4 to 7, in that order. The
				// description is cleaned only with pattern 3, so the quote and `(R)`/`(C)`
				// substitutions never reach `desc`. Each `replace` result is stored back into the
				// name before the next call, so each step sees the output of the step before it.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "title"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "title"), "replace", cx, activation), ScriptRuntime.lastStoredScriptable(cx), self.regExps[0], " ", cx, activation), cx, activation, "title");

				// Patterns 1 and 2 are both replaced by a double quote. Because every pattern
				// carries the g flag, each occurrence is replaced, not only the first. For
				// example, a title reading Say &quot;hi&quot; comes out as Say "hi".
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "title"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "title"), "replace", cx, activation), ScriptRuntime.lastStoredScriptable(cx), self.regExps[1], "\"", cx, activation), cx, activation, "title");

				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "title"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "title"), "replace", cx, activation), ScriptRuntime.lastStoredScriptable(cx), self.regExps[2], "\"", cx, activation), cx, activation, "title");

				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "desc"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "desc"), "replace", cx, activation), ScriptRuntime.lastStoredScriptable(cx), self.regExps[3], " ", cx, activation), cx, activation, "desc");

				// Patterns 4 and 5 become the text (R), and patterns 6 and 7 below become (C).
				// Each step is applied to every occurrence.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "title"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "title"), "replace", cx, activation), ScriptRuntime.lastStoredScriptable(cx), self.regExps[4], "(R)", cx, activation), cx, activation, "title");

				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "title"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "title"), "replace", cx, activation), ScriptRuntime.lastStoredScriptable(cx), self.regExps[5], "(R)", cx, activation), cx, activation, "title");

				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "title"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "title"), "replace", cx, activation), ScriptRuntime.lastStoredScriptable(cx), self.regExps[6], "(C)", cx, activation), cx, activation, "title");

				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "title"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "title"), "replace", cx, activation), ScriptRuntime.lastStoredScriptable(cx), self.regExps[7], "(C)", cx, activation), cx, activation, "title");

				// The link is read the same way as the title, also without a check, and is kept
				// for the row object below.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "link"), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "itemList"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "c"), cx, activation), "getElementsByTagName", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "link", cx, activation), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, activation), "text", cx, activation), cx, activation, "link");

				// Off Android a row gets a light grey background and a darker selection colour. On
				// Android it gets a black background. Both kinds of row set hasChild to true.
				if (!ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "isAndroid"))) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "row"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createTableViewRow", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "height", "backgroundColor", "selectedBackgroundColor", "hasChild" }, new Object[] { "auto", "#eeeeee", "#888", Boolean.TRUE }, new int[4], cx, activation), cx, activation), cx, activation, "row");
				}
				else
				{
					ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "row"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createTableViewRow", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "height", "backgroundColor", "hasChild" }, new Object[] { "auto", "#000", Boolean.TRUE }, new int[3], cx, activation), cx, activation), cx, activation, "row");
				}

				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "itemView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createView", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "height", "layout", "left", "top", "bottom", "right" }, new Object[] { "auto", "vertical", leftMargin, leftMargin, leftMargin, leftMargin }, new int[6], cx, activation), cx, activation), cx, activation, "itemView");

				// The icon image is listIcon, the image path that loadRSSFeed received, so every
				// row of one feed shows the same icon.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "icon"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createImageView", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "image", "left", "top", "height", "width" }, new Object[] { ScriptRuntime.name(cx, activation, "listIcon"), leftMargin, iconTop, iconSize, iconSize }, new int[5], cx, activation), cx, activation), cx, activation, "icon");

				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "row"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "icon"), cx, activation);

				// labelWidth and labelFontSize start at the phone values and switch to the tablet
				// values when isiPad is true. labelFontSize feeds the label's font below.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "labelWidth"), defaultLabelWidth, cx, activation, "labelWidth");

				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "labelFontSize"), defaultLabelFontSize, cx, activation, "labelFontSize");

				if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "isiPad")))
				{
					ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "labelWidth"), tabletLabelWidth, cx, activation, "labelWidth");

					ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "labelFontSize"), tabletLabelFontSize, cx, activation, "labelFontSize");
				}

				// The label shows the cleaned title. Its left offset of 50 puts it 10 pixels past
				// the icon's right edge at 5 + 35 = 40.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "post_title"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "text", "left", "top", "bottom", "textAlign", "font" }, new Object[] { ScriptRuntime.name(cx, activation, "title"), activityIndicatorHeight, leftMargin, leftMargin, "left", ScriptRuntime.newObjectLiteral(new Object[] { "fontSize" }, new Object[] { ScriptRuntime.name(cx, activation, "labelFontSize") }, new int[1], cx, activation) }, new int[6], cx, activation), cx, activation), cx, activation, "post_title");

				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "row"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "post_title"), cx, activation);

				// thisTitle, thisDesc and thisLink are stored on the row object so that
				// openFeedWindow can read them from e.rowData when the row is tapped.
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "row"), "thisTitle", ScriptRuntime.name(cx, activation, "title"), cx);

				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "row"), "thisDesc", ScriptRuntime.name(cx, activation, "desc"), cx);

				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "row"), "thisLink", ScriptRuntime.name(cx, activation, "link"), cx);
				// When reverseOrder is falsy, including undefined, row c goes to data[c].
				// Otherwise it goes to data[numItems - 1 - c]. With 5 items, c = 0 lands at index
				// 4 and c = 4 at index 0, which reverses the feed order.
				if (!ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "reverseOrder"))) {
					ScriptRuntime.setObjectElem(ScriptRuntime.name(cx, activation, "data"), ScriptRuntime.name(cx, activation, "c"), ScriptRuntime.name(cx, activation, "row"), cx);
				}
				else {
					ScriptRuntime.setObjectElem(ScriptRuntime.name(cx, activation, "data"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "numItems")) - ScriptRuntime.toNumber(OptRuntime.oneObj) - ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation, "c"))), ScriptRuntime.name(cx, activation, "row"), cx);
				}

				// Post-increments the activation's c, which the loop condition reads back by name.
				ScriptRuntime.nameIncrDecr(activation, "c", cx, Node.POST_FLAG);
			}

			// The sizes come out as 367 by 320 by default and 1000 by 768 when isiPad is true off
			// Android. On Android the height is 367 + 65 = 432, whether or not isiPad is set.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "tableHeight"), defaultTableHeight, cx, activation, "tableHeight");

			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "tableWidth"), defaultTableWidth, cx, activation, "tableWidth");
			if (!ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "isAndroid"))) {
				if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "isiPad")))
				{
					ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "tableHeight"), tabletTableHeight, cx, activation, "tableHeight");

					ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "tableWidth"), tabletTableWidth, cx, activation, "tableWidth");
				}

			}
			else
			{
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "tableHeight"), ScriptRuntime.add(ScriptRuntime.name(cx, activation, "tableHeight"), androidHeightOffset, cx), cx, activation, "tableHeight");

			}

			// The table takes the data array as built, with top 0 and minRowHeight 80.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "feedTableView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "createTableView", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] { "data", "top", "minRowHeight" }, new Object[] { ScriptRuntime.name(cx, activation, "data"), OptRuntime.zeroObj, minRowHeight }, new int[3], cx, activation), cx, activation), cx, activation, "feedTableView");

			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "currentWindow", cx, activation), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "feedTableView"), cx, activation);

			Callable addListenerFunction = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "feedTableView"), "addEventListener", cx, activation);

			Scriptable listenerThis = ScriptRuntime.lastStoredScriptable(cx);
			// The click handler openFeedWindow is built with this activation as its scope. That
			// lets it read listIcon, and the platform flags through the script scope, after
			// displayItems has returned.
			scripts_rssfeed tableClickListener = new scripts_rssfeed(activation, cx, 2);
			tableClickListener.outerScript = self.outerScript;
			OptRuntime.call2(addListenerFunction, listenerThis, "click", tableClickListener, cx, activation);

			return Undefined.instance;
		}
		finally
		{
			ScriptRuntime.exitActivationFunction(cx);
		}
	}

	/**
	 * Click handler of the feed table. It opens a new window for the tapped row. e is the click
	 * event, and its rowData is a row that displayItems built, carrying thisTitle, thisDesc and
	 * thisLink. Whether the window shows the linked page or an HTML abstract depends on whether
	 * listIcon, read from displayItems' activation, matches "articles", and on isAndroid.
	 */
	private static Object openFeedWindow(scripts_rssfeed self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable activation = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		try {
			// feedLink is a local of this activation. The readMore handlers created below read
			// this value at click time, including any suffix appended to it here.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "feedLink"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"),
					"rowData", cx, activation), "thisLink", cx, activation), cx, activation, "feedLink");
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "API", cx, activation), "info", cx,
					activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.add("Feedlink: ", ScriptRuntime.name(cx, activation, "feedLink")), cx, activation);
			// The window allows portrait only, unless isiPad is true, in which case
			// orientationModes is replaced with all four orientations.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "win"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "createWindow",
					cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[] { "backgroundColor", "orientationModes" },
					new Object[] { "#fff",
					OptRuntime.newArrayLiteral(new Object[] { ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation),
					"PORTRAIT", cx, activation) }, null, 0, cx, activation) }, new int[] {
					0, 0 }, cx, activation), cx, activation), cx, activation, "win");
			if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "isiPad"))) {
				ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, activation, "win"), "orientationModes",
						OptRuntime.newArrayLiteral(new Object[] {
						ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation),
						"PORTRAIT", cx, activation),
						ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation),
						"UPSIDE_PORTRAIT", cx, activation),
						ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation),
						"LANDSCAPE_LEFT", cx, activation),
						ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation),
						"LANDSCAPE_RIGHT", cx, activation) }, null, 0, cx, activation), cx);
			}

			// actIndDetails is built here and is shown and hidden around the tab's open call at
			// the end.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "actIndDetails"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation),
					"createActivityIndicator", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[] { "top", "height", "width" },
					new Object[] { activityIndicatorTop, activityIndicatorHeight, activityIndicatorWidth }, new int[] {
					0, 0, 0 }, cx, activation), cx, activation), cx, activation, "actIndDetails");

			// The regExps here are this function's two "articles" patterns from initState2. The
			// web-view branch runs when listIcon has no match or on Android, and the abstract
			// branch runs only for an articles icon off Android. Example: setFeed("articles")
			// yields the listIcon ../images/articles.png, so a non-Android device takes the
			// abstract branch and Android takes the web-view branch. "posts" takes the web-view
			// branch everywhere.
			if (!(ScriptRuntime.toBoolean(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "listIcon"), "match", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), self.regExps[0], cx, activation)))
					|| ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "isAndroid"))) {
				// Only an articles feed on Android gets ";type=3" appended. The web view and the
				// readMore handler both then use the suffixed link.
				if (ScriptRuntime.toBoolean(OptRuntime
						.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "listIcon"), "match", cx,
								activation), ScriptRuntime.lastStoredScriptable(cx), self.regExps[1], cx, activation))
						&& ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "isAndroid"))) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "feedLink"),
							ScriptRuntime.add(ScriptRuntime.name(cx, activation, "feedLink"), ";type=3"), cx, activation,
							"feedLink");
				}

				// This web view loads feedLink directly as its url.
				ScriptRuntime
					.setName(
						ScriptRuntime.bind(cx, activation, "webview"),
						OptRuntime
						.call1(
						ScriptRuntime.getPropFunctionAndThis(
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx,
						activation), "createWebView", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.newObjectLiteral(new Object[] { "url" }, new Object[] { ScriptRuntime.name(cx, activation, "feedLink") }, new int[] { 0 }, cx, activation), cx, activation), cx, activation,
						"webview");

				// A single button whose click handler is onOpenInSafari (functionId 4). The
				// handler is scoped to this activation, so it reads feedLink from here.
				ScriptRuntime
					.setName(
							ScriptRuntime.bind(cx, activation, "readMore"),
							OptRuntime
									.call1(
											ScriptRuntime.getPropFunctionAndThis(
													ScriptRuntime.getObjectProp(
															ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx,
															activation), "createButton", cx, activation),
											ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
													"title", "backgroundColor", "height" }, new Object[] { "Open in Safari", "#336699",
													buttonHeight }, new int[] { 0, 0, 0 }, cx, activation), cx,
											activation), cx, activation, "readMore");

				Callable addEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "readMore"), "addEventListener",
						cx, activation);
				Scriptable readMoreThis = ScriptRuntime.lastStoredScriptable(cx);
				scripts_rssfeed clickHandler = new scripts_rssfeed(activation, cx, 4);
				clickHandler.outerScript = self.outerScript;
				OptRuntime.call2(addEventListener, readMoreThis, "click", clickHandler, cx, activation);
			} else {
				// A two-label button bar whose click handler, onReadMoreClick (functionId 3), acts
				// on the index of the label that was tapped.
				ScriptRuntime
						.setName(
							ScriptRuntime.bind(cx, activation, "readMore"),
							OptRuntime
								.call1(
									ScriptRuntime.getPropFunctionAndThis(
										ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx,
											activation), "createButtonBar", cx, activation),
									ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
										"labels", "backgroundColor", "height" }, new Object[] {
										OptRuntime.newArrayLiteral(new Object[] { "Full-text online", "Download EPUB" },
											null, 0, cx, activation), "#336699",
										buttonHeight }, new int[] { 0, 0, 0 }, cx, activation), cx, activation), cx,
							activation, "readMore");
				Callable addEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "readMore"), "addEventListener",
						cx, activation);
				Scriptable readMoreThis = ScriptRuntime.lastStoredScriptable(cx);
				scripts_rssfeed clickHandler = new scripts_rssfeed(activation, cx, 3);
				clickHandler.outerScript = self.outerScript;
				OptRuntime.call2(addEventListener, readMoreThis, "click", clickHandler, cx, activation);

				// Wraps the row's title in an h3 and appends the description text as it is.
				// Example: title Report and description Text give <html><body
				// ...><h3>Report</h3>Text</body></html>.
				ScriptRuntime
					.setName(
						ScriptRuntime.bind(cx, activation, "abstractInfo"),
						ScriptRuntime.add(
							ScriptRuntime.add(
								ScriptRuntime
									.add(
										(Object) ScriptRuntime
											.add(
												"<html><body style='font-family: Arial; text-align: justify;'><h3>",
												ScriptRuntime.getObjectProp(
													ScriptRuntime.getObjectProp(ScriptRuntime
														.name(cx, activation, "e"),
														"rowData", cx, activation), "thisTitle", cx, activation)), "</h3>"),
										ScriptRuntime.getObjectProp(
											ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"),
												"rowData", cx, activation), "thisDesc", cx, activation), cx), "</body></html>"),
						cx, activation, "abstractInfo");

				ScriptRuntime
					.setName(ScriptRuntime.bind(cx, activation, "webViewWidth"), webViewWidth, cx,
						activation, "webViewWidth");
				if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "isiPad"))) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "webViewWidth"),
						iPadWebViewWidth, cx, activation, "webViewWidth");
				}

				// The abstract web view gets the HTML string and a left margin of 5.
				ScriptRuntime
					.setName(
						ScriptRuntime.bind(cx, activation, "webview"),
						OptRuntime
							.call1(
								ScriptRuntime.getPropFunctionAndThis(
									ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx,
										activation), "createWebView", cx, activation),
								ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
									"html", "left" }, new Object[] {
									ScriptRuntime.name(cx, activation, "abstractInfo"), leftMargin }, new int[] { 0, 0 }, cx, activation), cx, activation), cx,
						activation, "webview");
			}
			// readMore becomes the window's right nav button only off Android.
			if (!ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "isAndroid"))) {
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "win"), "setRightNavButton", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "readMore"), cx, activation);
			}
			// Both branches leave a web view in webview, so adding it to win works on either path.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "win"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.name(cx, activation, "webview"), cx, activation);
			// The indicator is shown and added to the current list window while currentTab.open
			// opens win with animation. It is hidden once that call returns.
			OptRuntime.callProp0(ScriptRuntime.name(cx, activation, "actIndDetails"), "show", cx, activation);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "UI", cx, activation),
					"currentWindow", cx, activation), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.name(cx, activation, "actIndDetails"), cx, activation);
			OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation), "currentTab", cx, activation), "open", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "win"),
					ScriptRuntime.newObjectLiteral(new Object[] { "animated" }, new Object[] { Boolean.TRUE }, new int[] { 0 }, cx, activation), cx, activation);

			OptRuntime.callProp0(ScriptRuntime.name(cx, activation, "actIndDetails"), "hide", cx, activation);

			return Undefined.instance;
		} finally {
			ScriptRuntime.exitActivationFunction(cx);
		}
	}

	/**
	 * Click handler of the button bar in openFeedWindow (functionId 3). Its parent scope is
	 * openFeedWindow's activation, which is where feedLink is found.
	 */
	private static Object onReadMoreClick(scripts_rssfeed self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = self.getParentScope();

		// padArguments fills missing slots with undefined, so args[0] can be read even when the
		// handler is called with no arguments.
		args = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args);
		Object e = args[0];
		// index 0: open the feed link, index 1: open the EPUB download
		boolean isFirst = ScriptRuntime.eq
				(ScriptRuntime.getObjectProp(e, "index", cx, parentScope),
				OptRuntime.zeroObj);
		if (isFirst) {
			OptRuntime.call1
					(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "Platform", cx, parentScope),
					"openURL", cx, parentScope),
					ScriptRuntime.lastStoredScriptable(cx),
					(ScriptRuntime.name(cx, parentScope, "feedLink")),
					cx, parentScope);
		}
		else {
			// Both index tests use loose ==. An index other than 0 or 1 falls through, and nothing
			// is opened. Example: with feedLink X, index 1 opens X;type=4.
			boolean isSecond = ScriptRuntime.eq
				(ScriptRuntime.getObjectProp(e, "index", cx, parentScope),
				OptRuntime.oneObj);
			if (isSecond) {
				OptRuntime.call1
					(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "Platform", cx, parentScope),
					"openURL", cx, parentScope),
					ScriptRuntime.lastStoredScriptable(cx),
					(ScriptRuntime.add(ScriptRuntime.name(cx, parentScope, "feedLink"), ";type=4")),
					cx, parentScope);
			}
		}
		return Undefined.instance;
	}

	/**
	 * Click handler of the single readMore button (functionId 4). It ignores its event and opens
	 * feedLink as it is in openFeedWindow's activation at click time. In the articles-on-Android
	 * case that value already ends in ";type=3".
	 */
	private static Object onOpenInSafari(scripts_rssfeed self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = self.getParentScope();

		OptRuntime.call1
				(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "Platform", cx, parentScope),
				"openURL", cx, parentScope),
				ScriptRuntime.lastStoredScriptable(cx),
				(ScriptRuntime.name(cx, parentScope, "feedLink")),
				cx, parentScope);
		return Undefined.instance;
	}

	/**
	 * Starts loading the feed at url. It shows a loading indicator, resets data and sends a GET
	 * request whose onload handler does the rest. url and image are its parameters and actInd its
	 * local. All three stay in this activation, where onFeedLoaded reaches them after this
	 * function returns.
	 */
	private static Object loadRSSFeed(scripts_rssfeed self,Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable loadRSSFeed_activation = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, loadRSSFeed_activation);
		try {
			// The indicator is created with top 150, height 50, width 20 and the BIG
			// ActivityIndicatorStyle. The property writes that follow set its font, colour and
			// message, and change its width to 250.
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

			// show is called before the indicator is added to the current window. onFeedLoaded
			// later hides this same object by reading actInd through the activation.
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

			// data is not declared in this activation, so bind finds the script-level name. Each
			// load therefore replaces it with a fresh empty array, and displayItems never writes
			// into the rows of an earlier load.
			ScriptRuntime.setName(
			ScriptRuntime.bind(cx, loadRSSFeed_activation, "data"), 
			OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, loadRSSFeed_activation), 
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

			// Each load creates its own HTTP client and stores it in xhr.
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

			// onload is functionId 6, built with this activation as its scope so that onFeedLoaded
			// can reach actInd and image. It is assigned before send is called.
			Object onloadObj = ScriptRuntime.name(cx, loadRSSFeed_activation, "xhr");
			scripts_rssfeed onloadFunct = new scripts_rssfeed(loadRSSFeed_activation,cx,6);
			onloadFunct.outerScript = self.outerScript;
			ScriptRuntime.setObjectProp(onloadObj, "onload", onloadFunct, cx);
			OptRuntime.callProp0(
			ScriptRuntime.name(cx, loadRSSFeed_activation, "xhr"), 
			"send", cx, loadRSSFeed_activation);

			return Undefined.instance;

		} finally {
			ScriptRuntime.exitActivationFunction(cx);
		}
	}

	/**
	 * onload handler for the request (functionId 6). It reads responseXML from the object it is
	 * called on, collects the item elements, logs how many there are and hides actInd. It then
	 * passes the items, together with image from loadRSSFeed's activation, to displayItems.
	 */
	private static Object onFeedLoaded(scripts_rssfeed self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable parentScope = self.getParentScope();
		OptRuntime.call1(
		(ScriptRuntime.getPropFunctionAndThis(
		ScriptRuntime.getObjectProp(
		ScriptRuntime.name(cx, parentScope, "Ti"), 
		"API", cx, parentScope), 
		"info", cx, parentScope)), 
		ScriptRuntime.lastStoredScriptable(cx), 
		">>> got the feed! ... ", 
		cx, parentScope);

		// If responseXML is null or undefined, reading documentElement below throws. In that case
		// actInd stays visible and no table is built.
		Object xml = ScriptRuntime.getObjectProp(thisObj, "responseXML", cx);
		OptRuntime.call1(
		(ScriptRuntime.getPropFunctionAndThis(
		ScriptRuntime.getObjectProp(xml, "documentElement", cx, parentScope), 
		"getElementsByTagName", cx, parentScope)), 
		ScriptRuntime.lastStoredScriptable(cx), 
		"channel", 
		cx, parentScope);

		// Collects every item element under the document element, at any depth and in document
		// order.
		Object itemList = OptRuntime.call1(
		(ScriptRuntime.getPropFunctionAndThis(
		ScriptRuntime.getObjectProp(xml, "documentElement", cx, parentScope), 
		"getElementsByTagName", cx, parentScope)), 
		ScriptRuntime.lastStoredScriptable(cx), 
		"item", 
		cx, parentScope);

		OptRuntime.call1(
		(ScriptRuntime.getPropFunctionAndThis(
		ScriptRuntime.getObjectProp(
		ScriptRuntime.name(cx, parentScope, "Ti"), 
		"API", cx, parentScope), 
		"info", cx, parentScope)), 
		ScriptRuntime.lastStoredScriptable(cx), 
		ScriptRuntime.add((Object)
		ScriptRuntime.add("found ", 
		ScriptRuntime.getObjectProp(itemList, "length", cx, parentScope)), " items in the RSS feed"), 
		cx, parentScope);

		OptRuntime.callProp0(
		ScriptRuntime.name(cx, parentScope, "actInd"), 
		"hide", cx, parentScope);



		// callName resolves displayItems through the scope chain to the script-level function.
		// image becomes its listIcon parameter.
		OptRuntime.callName(
		new Object[] {
		itemList, 
		ScriptRuntime.name(cx, parentScope, "image") }, "displayItems", cx, parentScope);

		return Undefined.instance;
	}

	/**
	 * Maps a feed type to a fixed feed address in currentFeedURL, builds currentFeedImage from the
	 * type and starts a load. Types are compared with strict ===, and "articles", "posts",
	 * "societies" and "videos" each pick an address. Any other value leaves currentFeedURL
	 * unchanged, while the image path and the load still go ahead.
	 */
	private static Object setFeed(scripts_rssfeed self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable parentScope = self.getParentScope();
		// A missing argument is padded to undefined, which matches none of the four types.
		Object type = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
		if (!ScriptRuntime.shallowEq("articles", type))
		{
			if (!ScriptRuntime.shallowEq("posts", type))
			{
				if (!ScriptRuntime.shallowEq("societies", type))
				{
					if (ScriptRuntime.shallowEq("videos", type))
					{
						ScriptRuntime.setName(
						ScriptRuntime.bind(cx, parentScope, "currentFeedURL"), 
						"http://vimeo.com/examplechannel/videos/rss", cx, parentScope, "currentFeedURL");
					}
				}
				else
				{
					ScriptRuntime.setName(
					ScriptRuntime.bind(cx, parentScope, "currentFeedURL"), 
					"http://blog-host.example/blog/category/societies/feed", cx, parentScope, "currentFeedURL");
				}
			}
			else
			{
				ScriptRuntime.setName(
				ScriptRuntime.bind(cx, parentScope, "currentFeedURL"), 
				"http://blog-host.example/blog/category/posts/feed", cx, parentScope, "currentFeedURL");
			}
		}
		else
		{
			ScriptRuntime.setName(
			ScriptRuntime.bind(cx, parentScope, "currentFeedURL"), 
			"http://journal-host.example/rssfeed.asp", cx, parentScope, "currentFeedURL");
		}

		// Example: the type posts gives ../images/posts.png. This path reaches displayItems as
		// listIcon, so it is also the string that openFeedWindow tests for "articles".
		ScriptRuntime.setName(
		ScriptRuntime.bind(cx, parentScope, "currentFeedImage"), 
		ScriptRuntime.add((Object)
		ScriptRuntime.add("../images/", type), ".png"), cx, parentScope, "currentFeedImage");

		// Both values are read back by name from the script scope and passed to loadRSSFeed.
		OptRuntime.callName(
		new Object[] {
		ScriptRuntime.name(cx, parentScope, "currentFeedURL"), 
		ScriptRuntime.name(cx, parentScope, "currentFeedImage") }, "loadRSSFeed", cx, parentScope);
		return Undefined.instance;
	}

	/**
	 * Refresh button handler (functionId 8). It reloads whatever setFeed last stored in
	 * currentFeedURL and currentFeedImage. Before setFeed has run, both still hold their initial
	 * undefined.
	 */
	private static Object reloadFeed(scripts_rssfeed self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Scriptable parentScope = self.getParentScope();
		OptRuntime.callName(
		new Object[] {
		ScriptRuntime.name(cx, parentScope, "currentFeedURL"), 
		ScriptRuntime.name(cx, parentScope, "currentFeedImage") }, "loadRSSFeed", cx, parentScope);
		return Undefined.instance;
	}

	/**
	 * Fixed at construction: 0 for the script itself, 1 to 8 for the nested functions. call
	 * dispatches on it, the constructor picks the init state by it, and the metadata getters below
	 * return tables keyed by it.
	 */
	private int functionId;

	/**
	 * Script constructor: functionId 0 and no per-instance setup. The script-level work happens in
	 * runScript's initScript call when call runs.
	 */
	public scripts_rssfeed()
	{
		functionId = 0;
	}

	/**
	 * Builds a nested function object. Id 1, and any id not listed, take the default branch,
	 * initState1, which wraps the text clean-up patterns. Id 2 gets the "articles" patterns. Ids 3
	 * to 8 get only the standard function setup, so their regExps stays null and their bodies must
	 * not read it.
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

	/**
	 * initScriptFunction sets up the function's prototype and parent. Slot k of regExps then holds
	 * the pattern that displayItems uses at regExps[k], each wrapped as a RegExp object of this
	 * scope.
	 */
	private final void initState1(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
		regExps = new Object[8];
		RegExpProxy regexp = ScriptRuntime.checkRegExpProxy(cx);
		initPatterns(regexp, cx);
		regExps[0] = regexp.wrapRegExp(cx, scope, newlinePattern);
		regExps[1] = regexp.wrapRegExp(cx, scope, quotEntityPattern);
		regExps[2] = regexp.wrapRegExp(cx, scope, quotRemainderPattern);
		regExps[3] = regexp.wrapRegExp(cx, scope, secondNewlinePattern);
		regExps[4] = regexp.wrapRegExp(cx, scope, registeredEntityPattern);
		regExps[5] = regexp.wrapRegExp(cx, scope, registeredRemainderPattern);
		regExps[6] = regexp.wrapRegExp(cx, scope, copyrightEntityPattern);
		regExps[7] = regexp.wrapRegExp(cx, scope, copyrightRemainderPattern);
	}

	/**
	 * Wraps the two "articles" patterns, which have no flags, for openFeedWindow's match calls. A
	 * non-global match returns the first match or null, and toBoolean turns that into true or
	 * false.
	 */
	private final void initState2(Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
		regExps = new Object[2];
		RegExpProxy regexp = ScriptRuntime.checkRegExpProxy(cx);
		initPatterns(regexp, cx);
		regExps[0] = regexp.wrapRegExp(cx, scope, articlesPattern);
		regExps[1] = regexp.wrapRegExp(cx, scope, secondArticlesPattern);
	}

	/**
	 * Functions 3 to 8 hold no regular expressions, so only the standard function setup runs for
	 * them.
	 */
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
	 * Compiles the ten patterns into the static fields once. synchronized makes the check and the
	 * stores a single step, so two threads building function objects cannot both compile, or see
	 * the flag set before the fields are filled. Each caller still wraps the results in its own
	 * scope.
	 */
	private static synchronized void initPatterns(RegExpProxy regexp, Context cx)
	{
		if (!patternsInitialized)
		{
			// Every text clean-up pattern uses the flags gi, so each replace hits all occurrences
			// regardless of case. The "articles" patterns carry no flags.
			newlinePattern = regexp.compileRegExp(cx, "\\n", "gi");
			quotEntityPattern = regexp.compileRegExp(cx, "\\&quot;", "gi");
			quotRemainderPattern = regexp.compileRegExp(cx, "\\quot;", "gi");
			secondNewlinePattern = regexp.compileRegExp(cx, "\\n", "gi");
			registeredEntityPattern = regexp.compileRegExp(cx, "\\&#174;", "gi");
			registeredRemainderPattern = regexp.compileRegExp(cx, "\\#174;", "gi");
			copyrightEntityPattern = regexp.compileRegExp(cx, "\\&#169;", "gi");
			copyrightRemainderPattern = regexp.compileRegExp(cx, "\\#169;", "gi");
			articlesPattern = regexp.compileRegExp(cx, "articles", "");
			secondArticlesPattern = regexp.compileRegExp(cx, "articles", "");
			patternsInitialized = true;
		}
	}

	/**
	 * Entry point that hands a fresh script object, functionId 0, to TiScriptRunner.
	 */
	public static void main(String args[])
	{
		TiScriptRunner.main(new scripts_rssfeed(), args);
	}

	/**
	 * Every invocation comes through here, whether of the script or of any nested function. When
	 * no top-level call is active, doTopCall sets one up and calls back into this method, so the
	 * switch always runs inside a top call. functionId 0 and any unknown id run the script body.
	 */
	@Override
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object args[])
	{
		if (!ScriptRuntime.hasTopCall(cx))
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		switch (functionId)
		{
		case 1:
			return displayItems(this, cx, scope, thisObj, args);

		case 2:
			return openFeedWindow(this, cx, scope, thisObj, args);

		case 3:
			return onReadMoreClick(this, cx, scope, thisObj, args);

		case 4:
			return onOpenInSafari(this, cx, scope, thisObj, args);

		case 5:
			return loadRSSFeed(this, cx, scope, thisObj, args);

		case 6:
			return onFeedLoaded(this, cx, scope, thisObj, args);

		case 7:
			return setFeed(this, cx, scope, thisObj, args);

		case 8:
			return reloadFeed(this, cx, scope, thisObj, args);

		case 0:
		default:
			return runScript(this, cx, scope, thisObj, args);
		}
	}

	/**
	 * Runs the script with scope as both its scope and its this. args is null, and runScript does
	 * not read it.
	 */
	@Override
	public final Object exec(Context cx, Scriptable scope)
	{
		return call(cx, scope, scope, null);
	}

	// Returns the slice of the encoded source that belongs to the function selected by functionId.
	@Override
	public String getEncodedSource()
	{
		switch (functionId)
		{
			case 1:
				{
					return
						""
					.substring(410, 4188);

				}
			case 2:
				{
					return
						""
					.substring(2446, 4183);

				}
			case 3:
				{
					return
						""
					.substring(3146, 3292);

				}
			case 4:
				{
					return
						""
					.substring(3884, 3933);

				}
			case 5:
				{
					return
						""
					.substring(4190, 5119);

				}
			case 6:
				{
					return
						""
					.substring(4756, 5099);

				}
			case 7:
				{
					return
						""
					.substring(5167, 5657);

				}
			case 8:
				{
					return
						""
					.substring(5795, 5854);

				}
		}
		return
			""
		.substring(0, 5935);

	}

    @Override
    public String getFunctionName()
    {
        // The value of functionId picks which function this object stands for, and every lookup below
        // switches on it. An empty name marks a function without one.
        switch(functionId)
        {
        default:
            return "";

        case 0: // '\0'
            return "";

        case 1: // '\001'
            return "displayItems";

        case 2: // '\002'
            return "";

        case 5: // '\005'
            return "loadRSSFeed";

        case 7: // '\007'
            return "setFeed";

        case 3: // '\003'
        case 4: // '\004'
        case 6: // '\006'
        case 8: // '\b'
            return "";
        }
    }

    @Override
    public int getLanguageVersion()
    {
        // Every function id reports the context's default language version.
        return Context.VERSION_DEFAULT;
    }

    @Override
    public int getParamAndVarCount()
    {
        // Each count is the size of the matching name table in getParamOrVarName. For example, functionId
        // 1 has 15 names, from itemList at slot 0 to tableWidth at slot 14. Change a count and its
        // names together.
        switch(functionId)
        {
        default:
            return 14;

        case 0: // '\0'
            return 14;

        case 1: // '\001'
            return 15;

        // functionId 2 has the parameter e plus seven locals, from feedLink to webview.
        case 2: // '\002'
            return 8;

        case 6: // '\006'
            return 3;

        case 5: // '\005'
            return 3;

        case 8: // '\b'
            return 0;

        // functionId 3 and 4 each have the single name e, and functionId 7 has the single name
        // type.
        case 3: // '\003'
        case 4: // '\004'
        case 7: // '\007'
            return 1;
        }
    }

    @Override
    public int getParamCount()
    {
        // Parameters fill the first slots and locals follow them. For functionId 1 this gives 2
        // parameters (itemList, listIcon) and 13 locals, 15 in all. For functionId 5 it gives url and
        // image as parameters and actInd as a local, 3 in all.
        switch(functionId)
        {
        default:
            return 0;

        case 0: // '\0'
            return 0;

        case 1: // '\001'
            return 2;

        case 2: // '\002'
        case 7: // '\007'
            return 1;

        case 5: // '\005'
            return 2;

        case 3: // '\003'
        case 4: // '\004'
            return 1;

        // The onload handler and the refresh handler declare no parameters.
        case 6: // '\006'
        case 8: // '\b'
            return 0;
        }
    }

    @Override
    public boolean getParamOrVarConst(int i)
    {
        // No slot is ever marked const, whatever the value of functionId or i.
        switch(functionId)
        {
        default:
            switch(i)
            {
            default:
                break;
            }
            break;

        case 2: // '\002'
            switch(i)
            {
            default:
                break;
            }
            break;

        case 1: // '\001'
            switch(i)
            {
            default:
                break;
            }
            break;

        case 5: // '\005'
            switch(i)
            {
            default:
                break;
            }
            break;

        case 6: // '\006'
            switch(i)
            {
            default:
                break;
            }
            break;

        case 0: // '\0'
            switch(i)
            {
            default:
                break;
            }
            break;

        case 3: // '\003'
        case 4: // '\004'
        case 7: // '\007'
        case 8: // '\b'
            break;
        }
        return false;
    }

    @Override
    public String getParamOrVarName(int i)
    {
        // Slot 0 of each table is the inner default branch. Every inner switch returns in all of
        // its branches, so control never falls through into the next functionId case.
        switch(functionId)
        {
        default:
            // This table covers functionId 0 and any id not listed. Its 14 slots include displayItems,
            // loadRSSFeed and setFeed, the names of the functions that getFunctionName reports for
            // functionId 1, 5 and 7.
            switch(i)
            {
            default:
                return "data";

            case 1: // '\001'
                return "i";

            case 2: // '\002'
                return "feedTableView";

            case 3: // '\003'
                return "feedTitle";

            case 4: // '\004'
                return "reverseOrder";

            case 5: // '\005'
                return "isiPad";

            case 6: // '\006'
                return "isAndroid";

            case 7: // '\007'
                return "item_window";

            case 8: // '\b'
                return "displayItems";

            case 9: // '\t'
                return "loadRSSFeed";

            case 10: // '\n'
                return "currentFeedURL";

            case 11: // '\013'
                return "currentFeedImage";

            case 12: // '\f'
                return "setFeed";

            case 13: // '\r'
                return "r";
            }

        // functionId 5: url and image are the parameters and actInd the local, matching the names
        // that loadRSSFeed binds in its activation.
        case 5: // '\005'
            switch(i)
            {
            default:
                return "url";

            case 1: // '\001'
                return "image";

            case 2: // '\002'
                return "actInd";
            }

        // functionId 6: since getParamCount reports 0 parameters, xml, channel and itemList all
        // count as locals.
        case 6: // '\006'
            switch(i)
            {
            default:
                return "xml";

            case 1: // '\001'
                return "channel";

            case 2: // '\002'
                return "itemList";
            }

        case 8: // '\b'
            // functionId 8 has no parameters or variables (count 0), so no slot index applies here.
            return null;

        case 7: // '\007'
            // functionId 7 has one parameter and no locals, so every index gives this name.
            return "type";

        // functionId 2: slot 0 is the click event e, and slots 1 to 7 are the locals that
        // openFeedWindow binds in its activation.
        case 2: // '\002'
            switch(i)
            {
            default:
                return "e";

            case 1: // '\001'
                return "feedLink";

            case 2: // '\002'
                return "win";

            case 3: // '\003'
                return "actIndDetails";

            case 4: // '\004'
                return "readMore";

            case 5: // '\005'
                return "abstractInfo";

            case 6: // '\006'
                return "webViewWidth";

            case 7: // '\007'
                return "webview";
            }

        // functionId 1: slots 0 and 1, itemList and listIcon, are the parameters. Slots 2 to 14
        // are displayItems' locals, in the order the body first assigns them.
        case 1: // '\001'
            switch(i)
            {
            default:
                return "itemList";

            case 1: // '\001'
                return "listIcon";

            case 2: // '\002'
                return "numItems";

            case 3: // '\003'
                return "currentItem";

            case 4: // '\004'
                return "c";

            case 5: // '\005'
                return "title";

            case 6: // '\006'
                return "desc";

            case 7: // '\007'
                return "row";

            case 8: // '\b'
                return "itemView";

            case 9: // '\t'
                return "icon";

            case 10: // '\n'
                return "labelWidth";

            case 11: // '\013'
                return "labelFontSize";

            case 12: // '\f'
                return "post_title";

            case 13: // '\r'
                return "tableHeight";

            case 14: // '\016'
                return "tableWidth";
            }

        case 3: // '\003'
            // functionId 3 and 4 each have a single parameter, e, and no locals.
            return "e";

        case 4: // '\004'
            return "e";
        }
    }
}
