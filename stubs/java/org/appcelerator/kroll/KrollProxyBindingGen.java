// Stand-in for Titanium Mobile's KrollProxyBindingGen, written from its callers in this project:
// the root of the binding tables, which holds no entries of its own, and the lookup of the
// table that serves a proxy class.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;

public class KrollProxyBindingGen
{
	private static final Map<Class<?>, KrollProxyBindingGen> tables = new HashMap<Class<?>, KrollProxyBindingGen>();

	protected HashMap<String, Object> bindings = new HashMap<String, Object>();

	// The table of the class (class name + BindingGen), else of its nearest superclass that has
	// one; one table instance per class, kept.
	public static synchronized KrollProxyBindingGen forClass(Class<?> proxyClass)
	{
		KrollProxyBindingGen table = tables.get(proxyClass);
		if (table == null && proxyClass != Object.class) {
			try {
				table = (KrollProxyBindingGen) Class.forName(proxyClass.getName() + "BindingGen").getDeclaredConstructor().newInstance();
			} catch (ClassNotFoundException e) {
				table = forClass(proxyClass.getSuperclass());
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			tables.put(proxyClass, table);
		}
		return table;
	}

	// This table binds nothing per bridge or proxy.
	public void bindContextSpecific(KrollBridge bridge, KrollProxy proxy)
	{
	}

	public Object getBinding(String name)
	{
		return bindings.get(name);
	}

	public String getAPIName()
	{
		return null;
	}

	public String getShortAPIName()
	{
		return null;
	}

	public String getId()
	{
		return getClass().getName();
	}

	public KrollModule newInstance(TiContext context)
	{
		return null;
	}

	public Class<? extends KrollProxy> getProxyClass()
	{
		return KrollProxy.class;
	}

	public boolean isModule()
	{
		return false;
	}
}
