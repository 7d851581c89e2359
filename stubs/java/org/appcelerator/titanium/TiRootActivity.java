// Stand-in for Titanium Mobile's TiRootActivity, written from its callers in this project: the
// launcher activity that makes the root context, boots the modules once and runs app.js.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

public class TiRootActivity extends Activity
{
	private TiContext tiContext;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		tiContext = new TiContext(this, "app://");
		((TiApplication) getApplication()).bootModulesOnce(tiContext);
		tiContext.evalFile("app.js");
	}

	public TiContext getTiContext()
	{
		return tiContext;
	}
}
