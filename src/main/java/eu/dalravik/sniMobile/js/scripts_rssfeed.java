package eu.dalravik.sniMobile.js;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class scripts_rssfeed extends NativeFunction implements Script {
	private static Integer leftMargin = new Integer(5);
	private static Integer iconTop = new Integer(25);
	private static Integer iconSize = new Integer(35);
	private static Integer defaultLabelWidth = new Integer(250);
	private static Integer defaultLabelFontSize = new Integer(14);
	private static Integer tabletLabelWidth = new Integer(700);
	private static Integer tabletLabelFontSize = new Integer(18);
	private static Integer activityIndicatorHeight = new Integer(50);
	private static Integer defaultTableHeight = new Integer(367);
	private static Integer defaultTableWidth = new Integer(320);
	private static Integer nonAndroidHeightOffset = new Integer(65);
	private static Integer tabletTableHeight = new Integer(1000);
	private static Integer tabletTableWidth = new Integer(768);
	private static Integer minRowHeight = new Integer(80);

	private scripts_rssfeed outerScript;
	private Object[] iconPatterns;
	
	private static Object displayItems(scripts_rssfeed paramScripts, Context paramContext, Scriptable paramScriptable1, Scriptable paramScriptable2, Object[] paramArrayOfObject) {
		// Arguments are bound in a fresh activation object whose parent is the function's scope.
		// Every name set here with `bind`/`setName` resolves to that activation or an outer scope,
		// not a Java local.
		Scriptable localScriptable = ScriptRuntime.createFunctionActivation(paramScripts, paramScripts.getParentScope(), paramArrayOfObject);
		// Entering the activation must be matched by the `exitActivationFunction` in `finally`, so
		// the context's activation stack stays balanced even when a DOM lookup throws.
		ScriptRuntime.enterActivationFunction(paramContext, localScriptable);
		try
		{
			// `numItems` is captured once, and only the reverse-order index uses it.
			ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "numItems"), ScriptRuntime.getObjectProp(ScriptRuntime.name(paramContext, localScriptable, "itemList"), "length", paramContext, localScriptable), paramContext, localScriptable, "numItems");

			ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "currentItem"), OptRuntime.zeroObj, paramContext, localScriptable, "currentItem");

			ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "c"), OptRuntime.zeroObj, paramContext, localScriptable, "c");
			while (ScriptRuntime.cmp_LT(ScriptRuntime.name(paramContext, localScriptable, "c"), ScriptRuntime.getObjectProp(ScriptRuntime.name(paramContext, localScriptable, "itemList"), "length", paramContext, localScriptable)))
			{
				// `title` and `desc` are reset to null on every pass, so a value from the previous
				// item cannot carry over into this one.
				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "title"), null, paramContext, localScriptable, "title");

				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "desc"), null, paramContext, localScriptable, "desc");

				// Only the first `<title>` of each item is used. If an item has no such element,
				// `item(0)` yields null, reading `text` on it throws, and the rest of the list is
				// not built.
				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "title"), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(paramContext, localScriptable, "itemList"), "item", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), ScriptRuntime.name(paramContext, localScriptable, "c"), paramContext, localScriptable), "getElementsByTagName", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), "title", paramContext, localScriptable), "item", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), OptRuntime.zeroObj, paramContext, localScriptable), "text", paramContext, localScriptable), paramContext, localScriptable, "title");

				// `description` is read the same way as `title`, so an item with no
				// `<description>` element also stops the loop with an error.
				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "desc"), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(paramContext, localScriptable, "itemList"), "item", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), ScriptRuntime.name(paramContext, localScriptable, "c"), paramContext, localScriptable), "getElementsByTagName", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), "description", paramContext, localScriptable), "item", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), OptRuntime.zeroObj, paramContext, localScriptable), "text", paramContext, localScriptable), paramContext, localScriptable, "desc");

				// The title is cleaned with `iconPatterns` 0, 1, 2 and 4 to 7, in that order. The
				// description is cleaned only with pattern 3, so the quote and `(R)`/`(C)`
				// substitutions never reach `desc`. Each `replace` result is stored back into the
				// name before the next call, so each step sees the output of the step before it.
				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "title"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(paramContext, localScriptable, "title"), "replace", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), paramScripts.iconPatterns[0], " ", paramContext, localScriptable), paramContext, localScriptable, "title");

				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "title"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(paramContext, localScriptable, "title"), "replace", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), paramScripts.iconPatterns[1], "\"", paramContext, localScriptable), paramContext, localScriptable, "title");

				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "title"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(paramContext, localScriptable, "title"), "replace", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), paramScripts.iconPatterns[2], "\"", paramContext, localScriptable), paramContext, localScriptable, "title");

				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "desc"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(paramContext, localScriptable, "desc"), "replace", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), paramScripts.iconPatterns[3], " ", paramContext, localScriptable), paramContext, localScriptable, "desc");

				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "title"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(paramContext, localScriptable, "title"), "replace", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), paramScripts.iconPatterns[4], "(R)", paramContext, localScriptable), paramContext, localScriptable, "title");

				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "title"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(paramContext, localScriptable, "title"), "replace", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), paramScripts.iconPatterns[5], "(R)", paramContext, localScriptable), paramContext, localScriptable, "title");

				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "title"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(paramContext, localScriptable, "title"), "replace", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), paramScripts.iconPatterns[6], "(C)", paramContext, localScriptable), paramContext, localScriptable, "title");

				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "title"), OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(paramContext, localScriptable, "title"), "replace", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), paramScripts.iconPatterns[7], "(C)", paramContext, localScriptable), paramContext, localScriptable, "title");

				// `link` is read the same way. It is not cleaned by any of the replacements
				// applied to `title` and `desc`.
				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "link"), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(paramContext, localScriptable, "itemList"), "item", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), ScriptRuntime.name(paramContext, localScriptable, "c"), paramContext, localScriptable), "getElementsByTagName", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), "link", paramContext, localScriptable), "item", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), OptRuntime.zeroObj, paramContext, localScriptable), "text", paramContext, localScriptable), paramContext, localScriptable, "link");

				// The non-Android row also sets a selected background colour. The Android row sets
				// only a dark background.
				if (!ScriptRuntime.toBoolean(ScriptRuntime.name(paramContext, localScriptable, "isAndroid"))) {
					ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "row"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(paramContext, localScriptable, "Ti"), "UI", paramContext, localScriptable), "createTableViewRow", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), ScriptRuntime.newObjectLiteral(new Object[] { "height", "backgroundColor", "selectedBackgroundColor", "hasChild" }, new Object[] { "auto", "#eeeeee", "#888", Boolean.TRUE }, new int[4], paramContext, localScriptable), paramContext, localScriptable), paramContext, localScriptable, "row");
				}
				else
				{
					ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "row"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(paramContext, localScriptable, "Ti"), "UI", paramContext, localScriptable), "createTableViewRow", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), ScriptRuntime.newObjectLiteral(new Object[] { "height", "backgroundColor", "hasChild" }, new Object[] { "auto", "#000", Boolean.TRUE }, new int[3], paramContext, localScriptable), paramContext, localScriptable), paramContext, localScriptable, "row");
				}

				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "itemView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(paramContext, localScriptable, "Ti"), "UI", paramContext, localScriptable), "createView", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), ScriptRuntime.newObjectLiteral(new Object[] { "height", "layout", "left", "top", "bottom", "right" }, new Object[] { "auto", "vertical", leftMargin, leftMargin, leftMargin, leftMargin }, new int[6], paramContext, localScriptable), paramContext, localScriptable), paramContext, localScriptable, "itemView");

				// The icon sits 5 from the left and 25 from the top, 35 square. The title label
				// starts at `left` 50, which leaves 50 - 5 - 35 = 10 of space beside the icon.
				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "icon"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(paramContext, localScriptable, "Ti"), "UI", paramContext, localScriptable), "createImageView", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), ScriptRuntime.newObjectLiteral(new Object[] { "image", "left", "top", "height", "width" }, new Object[] { ScriptRuntime.name(paramContext, localScriptable, "listIcon"), leftMargin, iconTop, iconSize, iconSize }, new int[5], paramContext, localScriptable), paramContext, localScriptable), paramContext, localScriptable, "icon");

				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(paramContext, localScriptable, "row"), "add", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), ScriptRuntime.name(paramContext, localScriptable, "icon"), paramContext, localScriptable);

				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "labelWidth"), defaultLabelWidth, paramContext, localScriptable, "labelWidth");

				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "labelFontSize"), defaultLabelFontSize, paramContext, localScriptable, "labelFontSize");

				// `labelWidth` is set here, but only `labelFontSize` is passed to the label below.
				if (ScriptRuntime.toBoolean(ScriptRuntime.name(paramContext, localScriptable, "isiPad")))
				{
					ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "labelWidth"), tabletLabelWidth, paramContext, localScriptable, "labelWidth");

					ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "labelFontSize"), tabletLabelFontSize, paramContext, localScriptable, "labelFontSize");
				}

				// The label's left offset reuses `activityIndicatorHeight` (50) as a horizontal
				// position.
				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "post_title"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(paramContext, localScriptable, "Ti"), "UI", paramContext, localScriptable), "createLabel", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), ScriptRuntime.newObjectLiteral(new Object[] { "text", "left", "top", "bottom", "textAlign", "font" }, new Object[] { ScriptRuntime.name(paramContext, localScriptable, "title"), activityIndicatorHeight, leftMargin, leftMargin, "left", ScriptRuntime.newObjectLiteral(new Object[] { "fontSize" }, new Object[] { ScriptRuntime.name(paramContext, localScriptable, "labelFontSize") }, new int[1], paramContext, localScriptable) }, new int[6], paramContext, localScriptable), paramContext, localScriptable), paramContext, localScriptable, "post_title");

				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(paramContext, localScriptable, "row"), "add", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), ScriptRuntime.name(paramContext, localScriptable, "post_title"), paramContext, localScriptable);

				// The row carries the title, description and link as its own properties. A click
				// handler on the table can read the chosen item from the event's row without
				// looking back into `itemList`.
				ScriptRuntime.setObjectProp(ScriptRuntime.name(paramContext, localScriptable, "row"), "thisTitle", ScriptRuntime.name(paramContext, localScriptable, "title"), paramContext);

				ScriptRuntime.setObjectProp(ScriptRuntime.name(paramContext, localScriptable, "row"), "thisDesc", ScriptRuntime.name(paramContext, localScriptable, "desc"), paramContext);

				ScriptRuntime.setObjectProp(ScriptRuntime.name(paramContext, localScriptable, "row"), "thisLink", ScriptRuntime.name(paramContext, localScriptable, "link"), paramContext);
				if (!ScriptRuntime.toBoolean(ScriptRuntime.name(paramContext, localScriptable, "reverseOrder"))) {
					// In forward order the row index equals the feed index, so `data` keeps feed
					// order. Either branch writes into the existing `data` object, so rows from
					// any earlier call stay at indices that this pass does not overwrite.
					ScriptRuntime.setObjectElem(ScriptRuntime.name(paramContext, localScriptable, "data"), ScriptRuntime.name(paramContext, localScriptable, "c"), ScriptRuntime.name(paramContext, localScriptable, "row"), paramContext);
				}
				else {
					// In reverse order each row goes to the mirrored slot `numItems - 1 - c`. With
					// 5 items, `c = 0` fills slot 4 and `c = 4` fills slot 0. `numItems` is read
					// once before the loop, while the loop condition reads `itemList.length` again
					// on every pass. If those two differ, the mirrored indices drift off the range
					// 0..length-1.
					ScriptRuntime.setObjectElem(ScriptRuntime.name(paramContext, localScriptable, "data"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(paramContext, localScriptable, "numItems")) - ScriptRuntime.toNumber(OptRuntime.oneObj) - ScriptRuntime.toNumber(ScriptRuntime.name(paramContext, localScriptable, "c"))), ScriptRuntime.name(paramContext, localScriptable, "row"), paramContext);
				}

				// The post-increment form adds one to `c`. The loop stops once `c` reaches
				// `itemList.length`. An empty list skips the body and yields a table with whatever
				// `data` already holds.
				ScriptRuntime.nameIncrDecr(localScriptable, "c", paramContext, 2);
			}

			ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "tableHeight"), defaultTableHeight, paramContext, localScriptable, "tableHeight");

			ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "tableWidth"), defaultTableWidth, paramContext, localScriptable, "tableWidth");
			// When the platform is not Android, only `isiPad` changes the size: 1000 by 768 on a
			// tablet, otherwise 367 by 320.
			if (!ScriptRuntime.toBoolean(ScriptRuntime.name(paramContext, localScriptable, "isAndroid"))) {
				if (ScriptRuntime.toBoolean(ScriptRuntime.name(paramContext, localScriptable, "isiPad")))
				{
					ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "tableHeight"), tabletTableHeight, paramContext, localScriptable, "tableHeight");

					ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "tableWidth"), tabletTableWidth, paramContext, localScriptable, "tableWidth");
				}

			}
			else
			{
				// This branch runs only when `isAndroid` is truthy. There the base height 367
				// becomes 367 + 65 = 432, and the width stays 320.
				ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "tableHeight"), ScriptRuntime.add(ScriptRuntime.name(paramContext, localScriptable, "tableHeight"), nonAndroidHeightOffset, paramContext), paramContext, localScriptable, "tableHeight");

			}

			// The table gets only `data`, `top` and `minRowHeight`. Rows with `height` set to
			// `auto` are still held to at least 80.
			ScriptRuntime.setName(ScriptRuntime.bind(paramContext, localScriptable, "feedTableView"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(paramContext, localScriptable, "Titanium"), "UI", paramContext, localScriptable), "createTableView", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), ScriptRuntime.newObjectLiteral(new Object[] { "data", "top", "minRowHeight" }, new Object[] { ScriptRuntime.name(paramContext, localScriptable, "data"), OptRuntime.zeroObj, minRowHeight }, new int[3], paramContext, localScriptable), paramContext, localScriptable), paramContext, localScriptable, "feedTableView");

			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(paramContext, localScriptable, "Titanium"), "UI", paramContext, localScriptable), "currentWindow", paramContext, localScriptable), "add", paramContext, localScriptable), ScriptRuntime.lastStoredScriptable(paramContext), ScriptRuntime.name(paramContext, localScriptable, "feedTableView"), paramContext, localScriptable);

			Callable addListenerFunction = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(paramContext, localScriptable, "feedTableView"), "addEventListener", paramContext, localScriptable);

			// The `this` for `addEventListener` must be read with `lastStoredScriptable` right
			// after `getPropFunctionAndThis`, before any other property lookup or call. Another
			// lookup in between would replace the stored object, and the call would run against
			// the wrong receiver.
			Scriptable thisObj = ScriptRuntime.lastStoredScriptable(paramContext);
			// The click handler is another instance of this class, built with this call's
			// activation scope. It copies `outerScript`, so it resolves names against the same
			// surrounding script state as this call.
			scripts_rssfeed tableClickListener = new scripts_rssfeed(localScriptable, paramContext, 2);
			tableClickListener.outerScript = paramScripts.outerScript;
			// The handler is attached only after the table has been added to the window.
			OptRuntime.call2(addListenerFunction, thisObj, "click", tableClickListener, paramContext, localScriptable);

			// The function has no return value, so callers always get `undefined`.
			Object obj = Undefined.instance;

			return obj;
		}
		finally
		{
			ScriptRuntime.exitActivationFunction(paramContext);
		}
	}
}
