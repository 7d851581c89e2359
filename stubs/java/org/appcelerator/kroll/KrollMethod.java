// Stand-in for Titanium Mobile's KrollMethod, written from its callers in this project:
// a method of a binding table, which scripts see as a function.
package org.appcelerator.kroll;

public abstract class KrollMethod
{
	private final String name;
	private boolean runOnUiThread;

	public KrollMethod(String name)
	{
		this.name = name;
	}

	// Everything here already runs on the thread of Android's main looper.
	public void setRunOnUiThread(boolean runOnUiThread)
	{
		this.runOnUiThread = runOnUiThread;
	}

	public abstract Object invoke(KrollInvocation invocation, Object[] args) throws Exception;
}
