/*
 * Runs, as a Rhino NativeFunction, the startup script that builds the app's main screen: a tab
 * group with a Home tab and an Info tab. Each tab wraps a window whose content comes from a
 * separate script file. Entry is through main, exec or call, and call routes the first invocation
 * through Rhino's top-call setup before it runs runScript. The variable-metadata methods describe
 * the five script variables that runScript binds.
 */
package eu.dalravik.sniMobile.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;

public class app extends NativeFunction implements Script{
	private app dcp;
	private Object re[];
	private int id = 0;

	// Builds a tab group with the Home and Info tabs and opens it.
	private static Object runScript(app me, Context cx, Scriptable s, Scriptable r, Object x[]){
		// initScript declares the variables reported by getParamAndVarCount and getParamOrVarName
		// in scope s, so the bind and setName calls below find them.
		ScriptRuntime.initScript(me, r, cx, s, false);
		ScriptRuntime.setName(
			ScriptRuntime.bind(cx, s, "tabGroup"),
			OptRuntime.callProp0(
				ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s, "Titanium"), "UI", cx, s),
				"createTabGroup", cx, s),
			cx, s, "tabGroup");
		// lastStoredScriptable supplies Titanium.UI, resolved by getPropFunctionAndThis, as the
		// this value for createWindow.
		ScriptRuntime.setName(
			ScriptRuntime.bind(cx, s, "winHome"),
			OptRuntime.call1(
				ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s, "Titanium"), "UI", cx, s),
					"createWindow", cx, s),
				ScriptRuntime.lastStoredScriptable(cx),
				ScriptRuntime.newObjectLiteral(
					new Object[]{"title", "url"}, new Object[]{"SNI Mobile", "scripts/home.js"}, new int[]{0, 0}, cx, s),
				cx, s),
			cx, s, "winHome");
		// The tab looks up winHome by name, so winHome must already be bound above.
		ScriptRuntime.setName(
			ScriptRuntime.bind(cx, s, "tabHome"),
			OptRuntime.call1(
				ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s, "Titanium"), "UI", cx, s),
					"createTab", cx, s),
				ScriptRuntime.lastStoredScriptable(cx),
				ScriptRuntime.newObjectLiteral(
					new Object[]{"icon", "title", "window"},
					new Object[]{"images/icon_home.png", "Home", ScriptRuntime.name(cx, s, "winHome")},
					new int[]{0, 0, 0}, cx, s),
				cx, s),
			cx, s, "tabHome");
		ScriptRuntime.setName(
			ScriptRuntime.bind(cx, s, "winInfo"),
			OptRuntime.call1(
				ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s, "Titanium"), "UI", cx, s),
					"createWindow", cx, s),
				ScriptRuntime.lastStoredScriptable(cx),
				ScriptRuntime.newObjectLiteral(
					new Object[]{"title", "url"}, new Object[]{"Info", "scripts/info.js"}, new int[]{0, 0}, cx, s),
				cx, s),
			cx, s, "winInfo");
		ScriptRuntime.setName(
			ScriptRuntime.bind(cx, s, "tabInfo"),
			OptRuntime.call1(
				ScriptRuntime.getPropFunctionAndThis(
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, s, "Titanium"), "UI", cx, s),
					"createTab", cx, s),
				ScriptRuntime.lastStoredScriptable(cx),
				ScriptRuntime.newObjectLiteral(
					new Object[]{"icon", "title", "window"},
					new Object[]{"images/icon_info.png", "Info", ScriptRuntime.name(cx, s, "winInfo")},
					new int[]{0, 0, 0}, cx, s),
				cx, s),
			cx, s, "tabInfo");
		// Home is added before Info, and both tabs must be bound before these name lookups.
		OptRuntime.call1(
			ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s, "tabGroup"), "addTab", cx, s),
			ScriptRuntime.lastStoredScriptable(cx),
			ScriptRuntime.name(cx, s, "tabHome"), cx, s);
		OptRuntime.call1(
			ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s, "tabGroup"), "addTab", cx, s),
			ScriptRuntime.lastStoredScriptable(cx),
			ScriptRuntime.name(cx, s, "tabInfo"), cx, s);
		// The value of tabGroup.open() becomes the script's result and is returned through call.
		return OptRuntime.callProp0(
			ScriptRuntime.name(cx, s, "tabGroup"),
			"open", cx, s);
	}

	/**
	 * Hands a fresh instance and the command-line arguments to TiScriptRunner.main.
	 */
	public static void main(String[] x){
		app me = new app();
		TiScriptRunner.main(me,x);
	}

	/**
	 * Without an active top call, doTopCall sets one up and calls back into call, which then takes
	 * the runScript branch, so runScript runs inside a top call.
	 */
	public final Object call(Context cx, Scriptable s, Scriptable r, Object x[]){
		Object result = null;
		if (!ScriptRuntime.hasTopCall(cx)){
			result = ScriptRuntime.doTopCall(this, cx, s, r, x);
		}else{
			result = runScript(this, cx, s, r, x);
		}
		return result;
	}

	/**
	 * Uses the scope as both the scope and the this object, and passes no arguments.
	 */
	public final Object exec(Context cx, Scriptable s){
		return call(cx,s,s,null);
	}

	public String getEncodedSource(){
		String s = "";
		return s.substring(0,524);
	}

	public String getFunctionName(){
		return "";
	}

	public int getLanguageVersion(){
		return Context.VERSION_DEFAULT;
	}

	/**
	 * Five matches the indexes 0 to 4 that getParamOrVarName names.
	 */
	public int getParamAndVarCount(){
		return 5;
	}

	public int getParamCount(){
		return 0;
	}

	public boolean getParamOrVarConst(int i){
		switch(i){
			default:
				return false;
		}
	}

	/**
	 * Index 0, and any index outside 1 to 4, maps to tabGroup.
	 */
	public String getParamOrVarName(int i){
		switch(i){
			case 1:
				return "winHome";
			case 2:
				return "tabHome";
			case 3:
				return "winInfo";
			case 4:
				return "tabInfo";
			default:
				return "tabGroup";
		}
	}

}
