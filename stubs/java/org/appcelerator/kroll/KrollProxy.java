// Stand-in for Titanium Mobile's KrollProxy, written from its callers in this project:
// a native object that scripts see, holding properties, event listeners and its creating context.
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public class KrollProxy
{
	public static final Object UNDEFINED = Undefined.instance;

	protected final TiContext context;
	private final Map<String, Object> properties = new HashMap<String, Object>();
	private final Map<String, List<Function>> listeners = new HashMap<String, List<Function>>();
	private KrollObject krollObject;

	public KrollProxy(TiContext context)
	{
		this.context = context;
	}

	public TiContext getTiContext()
	{
		return context;
	}

	public boolean hasProperty(String name)
	{
		return properties.containsKey(name);
	}

	public Object getProperty(String name)
	{
		return properties.get(name);
	}

	public void setProperty(String name, Object value)
	{
		properties.put(name, value);
	}

	// The one script object that stands for this proxy.
	public KrollObject getKrollObject()
	{
		if (krollObject == null) {
			krollObject = new KrollObject(this, context.getScope());
		}
		return krollObject;
	}

	public void addEventListener(String type, Function listener)
	{
		List<Function> list = listeners.get(type);
		if (list == null) {
			list = new ArrayList<Function>();
			listeners.put(type, list);
		}
		list.add(listener);
	}

	// Calls each listener of the type with this proxy as `this` and an event holding the data,
	// `type` and `source`.
	public void fireEvent(String type, Map<String, Object> data)
	{
		List<Function> list = listeners.get(type);
		if (list == null) {
			return;
		}
		Map<String, Object> event = new HashMap<String, Object>();
		if (data != null) {
			event.putAll(data);
		}
		event.put("type", type);
		event.put("source", this);
		for (Function listener : new ArrayList<Function>(list)) {
			callFunction(listener, event);
		}
	}

	// Calls a script function with this proxy as `this` and the event as its argument, in the
	// context whose script made the function.
	public Object callFunction(Function function, Map<String, Object> event)
	{
		Context cx = Context.enter();
		Scriptable scope = ScriptableObject.getTopLevelScope(function);
		TiContext owner = TiContext.fromScope(scope);
		TiContext previous = TiContext.setCurrentTiContext(owner);
		try {
			Object jsEvent = KrollConverter.getInstance().convertNative(new KrollInvocation(owner, this, null), event);
			return function.call(cx, scope, getKrollObject(), new Object[] { jsEvent });
		} finally {
			TiContext.setCurrentTiContext(previous);
			Context.exit();
		}
	}
}
