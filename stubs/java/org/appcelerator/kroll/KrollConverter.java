// Stand-in for Titanium Mobile's KrollConverter, written from its callers in this project:
// converts values between their script form (Rhino) and their Java form.
package org.appcelerator.kroll;

import java.lang.reflect.Array;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

public class KrollConverter
{
	private static final KrollConverter instance = new KrollConverter();

	public static KrollConverter getInstance()
	{
		return instance;
	}

	public Object getDefaultValue(Class<?> type)
	{
		if (type == Boolean.class || type == boolean.class) {
			return Boolean.FALSE;
		}
		if (type == Integer.class || type == int.class) {
			return 0;
		}
		return null;
	}

	public Object convertJavascript(KrollInvocation invocation, Object value, Class<?> type)
	{
		if (value instanceof Wrapper && !(value instanceof KrollObject)) {
			value = ((Wrapper) value).unwrap();
		}
		if (value == null || value instanceof Undefined) {
			return type.isPrimitive() ? getDefaultValue(type) : null;
		}
		if (type == Integer.class || type == int.class) {
			return (int) ScriptRuntime.toNumber(value);
		}
		if (type == Boolean.class || type == boolean.class) {
			return ScriptRuntime.toBoolean(value);
		}
		if (type == String.class) {
			return ScriptRuntime.toString(value);
		}
		if (type.isArray()) {
			Object[] items = value instanceof NativeArray ? ((NativeArray) value).toArray() : new Object[] { value };
			Object array = Array.newInstance(type.getComponentType(), items.length);
			for (int i = 0; i < items.length; i++) {
				Array.set(array, i, convertJavascript(invocation, items[i], type.getComponentType()));
			}
			return array;
		}
		if (KrollProxy.class.isAssignableFrom(type)) {
			return value instanceof KrollObject ? ((KrollObject) value).getProxy() : null;
		}
		if (value instanceof KrollObject) {
			return ((KrollObject) value).getProxy();
		}
		if (value instanceof Function) {
			return value;
		}
		if (value instanceof NativeArray) {
			return convertJavascript(invocation, value, Object[].class);
		}
		if (value instanceof Scriptable && "Date".equals(((Scriptable) value).getClassName())) {
			return new Date((long) ScriptRuntime.toNumber(value));
		}
		if (value instanceof Scriptable) {
			Scriptable object = (Scriptable) value;
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			for (Object id : object.getIds()) {
				String key = id.toString();
				map.put(key, convertJavascript(invocation, ScriptRuntime.getObjectElem(object, id, Context.getCurrentContext()), Object.class));
			}
			return map;
		}
		if (value instanceof CharSequence) {
			return value.toString();
		}
		return value;
	}

	public Object convertNative(KrollInvocation invocation, Object value)
	{
		if (value == null || value instanceof Undefined || value instanceof Scriptable || value instanceof Number
			|| value instanceof String || value instanceof Boolean) {
			return value;
		}
		if (value instanceof KrollProxy) {
			return ((KrollProxy) value).getKrollObject();
		}
		Scriptable scope = invocation.getTiContext().getScope();
		Context cx = Context.getCurrentContext();
		if (value instanceof List) {
			value = ((List<?>) value).toArray();
		}
		if (value.getClass().isArray()) {
			Object[] items = new Object[Array.getLength(value)];
			for (int i = 0; i < items.length; i++) {
				items[i] = convertNative(invocation, Array.get(value, i));
			}
			return cx.newArray(scope, items);
		}
		if (value instanceof Date) {
			return cx.newObject(scope, "Date", new Object[] { (double) ((Date) value).getTime() });
		}
		if (value instanceof Map) {
			Scriptable object = cx.newObject(scope);
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				object.put(entry.getKey().toString(), object, convertNative(invocation, entry.getValue()));
			}
			return object;
		}
		return Context.javaToJS(value, scope);
	}
}
