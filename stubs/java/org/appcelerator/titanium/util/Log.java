// Stand-in for Titanium Mobile's Log, written from its callers in this project: hands on to
// Android's log.
package org.appcelerator.titanium.util;

public class Log
{
	public static int w(String tag, String message)
	{
		return android.util.Log.w(tag, message);
	}
}
