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
	private static Integer activityIndicatorHeight = new Integer(50);
	private static Integer activityIndicatorTop = new Integer(150);
	private static Integer activityIndicatorWidth = new Integer(20);
	private static Integer buttonHeight = new Integer(30);
	private static Integer webViewWidth = new Integer(310);
	private static Integer iPadWebViewWidth = new Integer(750);
	private scripts_rssfeed directCallParent;
	// Compiled regular expressions matched against "listIcon"
	private Object[] iconPatterns;

	private static Object openFeedWindow(scripts_rssfeed outer, Context cx, Scriptable __parent_scope, Scriptable thisObj, Object[] args) {
		Scriptable activation = ScriptRuntime.createFunctionActivation(outer, outer.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		try {
			Object[] arrayOfObject1 = ScriptRuntime.emptyArgs;
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "feedLink"), ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"),
					"rowData", cx, activation), "thisLink", cx, activation), cx, activation, "feedLink");
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "API", cx, activation), "info", cx,
					activation), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.add("Feedlink: ", ScriptRuntime.name(cx, activation, "feedLink")), cx, activation);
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

			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "actIndDetails"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "UI", cx, activation),
					"createActivityIndicator", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[] { "top", "height", "width" },
					new Object[] { activityIndicatorTop, activityIndicatorHeight, activityIndicatorWidth }, new int[] {
					0, 0, 0 }, cx, activation), cx, activation), cx, activation, "actIndDetails");

			if (!(ScriptRuntime.toBoolean(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "listIcon"), "match", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), outer.iconPatterns[0], cx, activation)))
					|| ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "isAndroid"))) {
				if (ScriptRuntime.toBoolean(OptRuntime
						.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "listIcon"), "match", cx,
								activation), ScriptRuntime.lastStoredScriptable(cx), outer.iconPatterns[1], cx, activation))
						&& ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "isAndroid"))) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "feedLink"),
							ScriptRuntime.add(ScriptRuntime.name(cx, activation, "feedLink"), ";type=3"), cx, activation,
							"feedLink");
				}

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
				clickHandler.directCallParent = outer.directCallParent;
				OptRuntime.call2(addEventListener, readMoreThis, "click", clickHandler, cx, activation);
			} else {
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
				clickHandler.directCallParent = outer.directCallParent;
				OptRuntime.call2(addEventListener, readMoreThis, "click", clickHandler, cx, activation);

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
			if (!ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "isAndroid"))) {
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "win"), "setRightNavButton", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, activation, "readMore"), cx, activation);
			}
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "win"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.name(cx, activation, "webview"), cx, activation);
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

	private static Object onReadMoreClick(scripts_rssfeed outer, Context cx, Scriptable __parent_scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = outer.getParentScope();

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

	private static Object onOpenInSafari(scripts_rssfeed outer, Context cx, Scriptable __parent_scope, Scriptable thisObj, Object[] args) {
		Scriptable parentScope = outer.getParentScope();

		args = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args);
		Object e = args[0];
		OptRuntime.call1
				(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "Platform", cx, parentScope),
				"openURL", cx, parentScope),
				ScriptRuntime.lastStoredScriptable(cx),
				(ScriptRuntime.name(cx, parentScope, "feedLink")),
				cx, parentScope);
		return Undefined.instance;
	}

}
