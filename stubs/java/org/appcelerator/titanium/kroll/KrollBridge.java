// Stand-in for Titanium Mobile's KrollBridge, written from its callers in this project: a
// context's own script scope, holding `Titanium` (also `Ti`) with this context's module
// instances by API name, and `include`.
package org.appcelerator.titanium.kroll;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxyBindingGen;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public class KrollBridge
{
	private final TiContext tiContext;
	private final ScriptableObject scope;

	public KrollBridge(TiContext tiContext)
	{
		this.tiContext = tiContext;
		Context cx = Context.enter();
		try {
			scope = cx.initStandardObjects();
			scope.associateValue(TiContext.class, tiContext);
		} finally {
			Context.exit();
		}
	}

	// Makes this context's module instances (their script objects live in this scope).
	public void bindModules()
	{
		Context cx = Context.enter();
		try {
			Scriptable titanium = cx.newObject(scope);
			for (KrollModule booted : tiContext.getTiApp().getModules()) {
				KrollProxyBindingGen table = KrollProxyBindingGen.forClass(booted.getClass());
				KrollModule module = table.newInstance(tiContext);
				if (module == null) {
					module = booted.getClass().getConstructor(TiContext.class).newInstance(tiContext);
				}
				table.bindContextSpecific(this, module);
				String name = table.getAPIName();
				if (name == null) {
					name = booted.getClass().getSimpleName().replaceFirst("Module$", "");
				}
				titanium.put(name, titanium, module.getKrollObject());
			}
			titanium.put("include", titanium, new BaseFunction(scope, ScriptableObject.getFunctionPrototype(scope)) {
				@Override
				public Object call(Context cx, Scriptable callScope, Scriptable thisObj, Object[] args)
				{
					for (Object path : args) {
						evalFile(KrollBridge.this.tiContext.resolveUrl(ScriptRuntime.toString(path)));
					}
					return Undefined.instance;
				}
			});
			scope.put("Titanium", scope, titanium);
			scope.put("Ti", scope, titanium);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			Context.exit();
		}
	}

	public Scriptable getScope()
	{
		return scope;
	}

	// Runs the script at an absolute url in this scope, with this context current.
	public Object evalFile(String url)
	{
		Context cx = Context.enter();
		TiContext previous = TiContext.setCurrentTiContext(tiContext);
		try {
			return TiScriptRunner.runScript(cx, scope, tiContext.getActivity().getPackageName(), url);
		} finally {
			TiContext.setCurrentTiContext(previous);
			Context.exit();
		}
	}
}
