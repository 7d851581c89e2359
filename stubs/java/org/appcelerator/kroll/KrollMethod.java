// Stand-in for Titanium Mobile's KrollMethod, written from its callers in this project:
// a method of a binding table, which scripts see as a function.
package org.appcelerator.kroll;

public abstract class KrollMethod
{
	public KrollMethod(String name)
	{
	}

	// Everything here already runs on the thread of Android's main looper.
	public void setRunOnUiThread(boolean runOnUiThread)
	{
	}

	public abstract Object invoke(KrollInvocation invocation, Object[] args) throws Exception;
}
