// Stand-in for Titanium Mobile's APIModule, written from its callers in this project: the
// scripts' log, handed to Android's log.
package ti.modules.titanium.api;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

import android.util.Log;

public class APIModule extends KrollModule
{
	private static final String TAG = "TiAPI";

	public APIModule(TiContext context)
	{
		super(context);
	}

	public void info(String message)
	{
		Log.i(TAG, message);
	}
}
