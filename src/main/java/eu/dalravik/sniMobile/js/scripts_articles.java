/*
 * Runs, as a Rhino NativeFunction, a short script for the articles view. It includes rssfeed.js
 * through Titanium.include, then calls the global function setFeed with "articles" and returns
 * that call's result. Invocation follows the same top-call routing as app, and the script reports
 * no parameters or variables.
 */
package eu.dalravik.sniMobile.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;

public class scripts_articles extends NativeFunction implements Script{
	private scripts_articles dcp;
	private Object re[];
	private int id = 0;

	// Includes the RSS feed script and shows the articles feed.
	private static Object runScript(scripts_articles me, Context cx, Scriptable s, Scriptable r, Object x[]){
		ScriptRuntime.initScript(me, r, cx, s, false);
		// The include runs before setFeed is looked up by name, so a definition it makes is
		// visible to that lookup.
		OptRuntime.call1(
			ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, s, "Titanium"), "include", cx, s),
			ScriptRuntime.lastStoredScriptable(cx),
			"rssfeed.js", cx, s);
		return OptRuntime.callName(
			new Object[]{"articles"},"setFeed",cx,s);
	}

	public static void main(String[] x){
		scripts_articles me = new scripts_articles();
		TiScriptRunner.main(me,x);
	}

	public final Object call(Context cx, Scriptable s, Scriptable r, Object x[]){
		Object result = null;
		// A first call goes through doTopCall, which re-enters call and reaches runScript.
		if (!ScriptRuntime.hasTopCall(cx)){
			result = ScriptRuntime.doTopCall(this, cx, s, r, x);
		}else{
			result = runScript(this, cx, s, r, x);
		}
		return result;
	}

	public final Object exec(Context cx, Scriptable s){
		return call(cx,s,s,null);
	}

	public String getEncodedSource(){
		String s = "";
		return s.substring(0,60);
	}

	public String getFunctionName(){
		return "";
	}

	public int getLanguageVersion(){
		return Context.VERSION_DEFAULT;
	}

	/**
	 * With zero variables, initScript declares no names for this script.
	 */
	public int getParamAndVarCount(){
		return 0;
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
	 * Every index returns null, consistent with the zero count.
	 */
	public String getParamOrVarName(int i){
		switch(i){
			default:
				return null;
		}
	}

}
