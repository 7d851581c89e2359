// Stand-in for Titanium Mobile's TiScriptRunner, written from its callers in this project: runs
// the class that Rhino compiled from a script.
package org.appcelerator.titanium;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;

public class TiScriptRunner
{
	// A compiled script run on its own, as its `main` does.
	public static void main(Script script, String[] args)
	{
		OptRuntime.main(script, args);
	}

	// `app://scripts/home.js` is the class `<package>.js.scripts_home`.
	public static String getScriptClassName(String packageName, String url)
	{
		String path = url.substring(url.indexOf("://") + 3).replaceFirst("\\.js$", "");
		return packageName + ".js." + path.replace('/', '_');
	}

	public static Object runScript(Context cx, Scriptable scope, String packageName, String url)
	{
		Script script;
		try {
			script = (Script) Class.forName(getScriptClassName(packageName, url)).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("No compiled script for " + url, e);
		}
		return script.exec(cx, scope);
	}
}
