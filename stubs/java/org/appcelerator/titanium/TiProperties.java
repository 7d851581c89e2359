// Stand-in for Titanium Mobile's TiProperties, written from its callers in this project: the
// app's system properties, kept in Android's shared preferences.
package org.appcelerator.titanium;

import android.content.Context;
import android.content.SharedPreferences;

public class TiProperties
{
	private final SharedPreferences preferences;

	public TiProperties(Context context, String name)
	{
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void setString(String key, String value)
	{
		preferences.edit().putString(key, value).apply();
	}
}
