// Stand-in for Titanium Mobile's KrollDynamicProperty, written from its callers in this project:
// a property of a binding table whose reads and writes run code on the proxy.
package org.appcelerator.kroll;

public abstract class KrollDynamicProperty
{
	private final String name;
	private final boolean get;
	private final boolean set;
	private final boolean retain;
	private boolean runOnUiThread;
	private KrollConverter javascriptConverter;
	private KrollConverter nativeConverter;

	public KrollDynamicProperty(String name, boolean get, boolean set, boolean retain)
	{
		this.name = name;
		this.get = get;
		this.set = set;
		this.retain = retain;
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
		this.runOnUiThread = runOnUiThread;
	}

	public void setJavascriptConverter(KrollConverter converter)
	{
		javascriptConverter = converter;
	}

	public void setNativeConverter(KrollConverter converter)
	{
		nativeConverter = converter;
	}
}
