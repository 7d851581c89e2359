// Stand-in for Titanium Mobile's KrollDynamicProperty, written from its callers in this project:
// a property of a binding table whose reads and writes run code on the proxy.
package org.appcelerator.kroll;

public abstract class KrollDynamicProperty
{
	private final String name;

	public KrollDynamicProperty(String name, boolean get, boolean set, boolean retain)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public abstract Object dynamicGet(KrollInvocation invocation);

	public abstract void dynamicSet(KrollInvocation invocation, Object value);

	// Everything here already runs on the thread of Android's main looper.
	public void setRunOnUiThread(boolean runOnUiThread)
	{
	}

	// The tables hand in the one converter there is, which they also call themselves.
	public void setJavascriptConverter(KrollConverter converter)
	{
	}

	public void setNativeConverter(KrollConverter converter)
	{
	}
}
