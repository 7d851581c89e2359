package eu.dalravik.sniMobile.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * @generated
 */
public class scripts_posts extends NativeFunction implements Script
{

	private scripts_posts scriptRef;
	private Object[] args;
	private int id = 0;
	private static Object runScript(scripts_posts me, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		ScriptRuntime.initScript(me, thisObj, cx, scope, false);
		// Titanium.include('rssfeed.js');
		OptRuntime.call1(
				ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Titanium"), "include", cx, scope),
				ScriptRuntime.lastStoredScriptable(cx), "rssfeed.js", cx, scope);
		// return setFeed('posts');
		return OptRuntime.callName(new Object[] { "posts" }, "setFeed", cx, scope);

	}

	/**
	 * @generated
	 */
	public scripts_posts()
	{
	}

	/**
	 * @generated
	 */
	public static void main(String[] args)
	{
		TiScriptRunner.main(new scripts_posts(), args);
	}

	/**
	 * @generated
	 */
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		return ScriptRuntime.hasTopCall(cx) ? runScript(this, cx, scope, thisObj, args) : ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
	}

	/**
	 * @generated
	 */
	public final Object exec(Context cx, Scriptable scope)
	{
		return call(cx, scope, scope, null);
	}

	/**
	 * @generated
	 */
	public java.lang.String getEncodedSource()
	{
		return  		""
		.substring(0, 57);
	}

	/**
	 * @generated
	 */
	public java.lang.String getFunctionName()
	{
		return "";
	}

	/**
	 * @generated
	 */
	public int getLanguageVersion()
	{
		return Context.VERSION_DEFAULT;	}

	/**
	 * @generated
	 */
	public int getParamAndVarCount()
	{
		return 0;	}

	/**
	 * @generated
	 */
	public int getParamCount()
	{
		return 0;	}

	/**
	 * @generated
	 */
	public boolean getParamOrVarConst( int index )
	{
		return 
		(
			false
		)
		;
	}

	/**
	 * @generated
	 */
	public java.lang.String getParamOrVarName( int index )
	{
		return 
		(
			null
		)
		;
	}
}
