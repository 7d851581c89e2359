// Stand-in for Titanium Mobile's script-side wrapper of a proxy, written from its callers in this
// project: reads go to the proxy's binding table, then its properties, then its bean getters,
// then its public methods; writes go to a dynamic property of the table, else the properties.
package org.appcelerator.kroll;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public class KrollObject extends ScriptableObject
{
	private final KrollProxy proxy;

	public KrollObject(KrollProxy proxy, Scriptable scope)
	{
		this.proxy = proxy;
		setParentScope(scope);
		setPrototype(ScriptableObject.getObjectPrototype(scope));
	}

	public KrollProxy getProxy()
	{
		return proxy;
	}

	@Override
	public String getClassName()
	{
		return proxy.getClass().getSimpleName();
	}

	private KrollInvocation invocation(String name)
	{
		TiContext current = TiContext.getCurrentTiContext();
		return new KrollInvocation(current != null ? current : proxy.getTiContext(), proxy, name);
	}

	private Object binding(String name)
	{
		return KrollProxyBindingGen.forClass(proxy.getClass()).getBinding(name);
	}

	@Override
	public Object get(String name, Scriptable start)
	{
		KrollConverter converter = KrollConverter.getInstance();
		Object binding = binding(name);
		if (binding instanceof KrollDynamicProperty) {
			return ((KrollDynamicProperty) binding).dynamicGet(invocation(name));
		}
		if (binding instanceof KrollMethod) {
			return new ProxyFunction(name, (KrollMethod) binding);
		}
		if (binding != null) {
			return converter.convertNative(invocation(name), binding);
		}
		if (proxy.hasProperty(name)) {
			return converter.convertNative(invocation(name), proxy.getProperty(name));
		}
		Method getter = getter(name);
		if (getter != null) {
			try {
				return converter.convertNative(invocation(name), getter.invoke(proxy));
			} catch (ReflectiveOperationException e) {
				throw Context.throwAsScriptRuntimeEx(e);
			}
		}
		if (method(name, -1) != null) {
			return new ProxyFunction(name, null);
		}
		return NOT_FOUND;
	}

	@Override
	public void put(String name, Scriptable start, Object value)
	{
		Object binding = binding(name);
		if (binding instanceof KrollDynamicProperty) {
			((KrollDynamicProperty) binding).dynamicSet(invocation(name), value);
		} else {
			proxy.setProperty(name, KrollConverter.getInstance().convertJavascript(invocation(name), value, Object.class));
		}
	}

	private Method getter(String name)
	{
		if (name.isEmpty()) {
			return null;
		}
		Method getter = method("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1), 0);
		return getter != null && getter.getParameterTypes().length == 0 ? getter : null;
	}

	// A public method of the proxy with this name, with the given number of parameters if it has
	// one.
	private Method method(String name, int arity)
	{
		Method found = null;
		for (Method m : proxy.getClass().getMethods()) {
			if (m.getName().equals(name) && m.getDeclaringClass() != Object.class) {
				if (m.getParameterTypes().length == arity) {
					return m;
				}
				if (found == null) {
					found = m;
				}
			}
		}
		return found;
	}

	private Object invokeMethod(KrollInvocation invocation, String name, Object[] args) throws Exception
	{
		KrollConverter converter = KrollConverter.getInstance();
		Method m = method(name, args.length);
		Class<?>[] types = m.getParameterTypes();
		Object[] javaArgs = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			javaArgs[i] = i < args.length ? converter.convertJavascript(invocation, args[i], types[i]) : converter.getDefaultValue(types[i]);
		}
		Object result = m.invoke(invocation.getProxy(), javaArgs);
		return m.getReturnType() == void.class ? Undefined.instance : converter.convertNative(invocation, result);
	}

	// A method of the proxy as a script function: the call runs in the caller's context.
	private class ProxyFunction extends BaseFunction
	{
		private final String name;
		private final KrollMethod method;

		ProxyFunction(String name, KrollMethod method)
		{
			super(KrollObject.this.getParentScope(), ScriptableObject.getFunctionPrototype(KrollObject.this.getParentScope()));
			this.name = name;
			this.method = method;
		}

		@Override
		public String getFunctionName()
		{
			return name;
		}

		@Override
		public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
		{
			KrollProxy target = thisObj instanceof KrollObject ? ((KrollObject) thisObj).getProxy() : proxy;
			TiContext caller = TiContext.fromScope(scope);
			KrollInvocation invocation = new KrollInvocation(caller != null ? caller : target.getTiContext(), target, name);
			TiContext previous = TiContext.setCurrentTiContext(invocation.getTiContext());
			try {
				return method != null ? method.invoke(invocation, args) : invokeMethod(invocation, name, args);
			} catch (InvocationTargetException e) {
				throw scriptError(e.getCause());
			} catch (Exception e) {
				throw scriptError(e);
			} finally {
				TiContext.setCurrentTiContext(previous);
			}
		}

		private RuntimeException scriptError(Throwable e)
		{
			if (e instanceof RhinoException) {
				return (RhinoException) e;
			}
			return ScriptRuntime.constructError("Error", name + ": " + e.getMessage());
		}
	}
}
