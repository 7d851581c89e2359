// Stand-in for Titanium Mobile's KrollDynamicProperty, written from its callers in this project:
// a property of a binding table whose reads and writes run code on the proxy.
package org.appcelerator.kroll;

public abstract class KrollDynamicProperty extends KrollMethod
{
	private final boolean get;
	private final boolean set;
	private final boolean retain;
	private KrollConverter javascriptConverter;
	private KrollConverter nativeConverter;

	public KrollDynamicProperty(String name, boolean get, boolean set, boolean retain)
	{
		super(name);
		this.get = get;
		this.set = set;
		this.retain = retain;
	}

	public abstract Object dynamicGet(KrollInvocation invocation);

	public abstract void dynamicSet(KrollInvocation invocation, Object value);

	// A property called as a function reads with no argument and writes with one.
	@Override
	public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
	{
		if (args.length == 0) {
			return dynamicGet(invocation);
		}
		dynamicSet(invocation, args[0]);
		return KrollProxy.UNDEFINED;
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
