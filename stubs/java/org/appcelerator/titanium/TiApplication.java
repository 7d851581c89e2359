// Stand-in for Titanium Mobile's TiApplication, written from its callers in this project: the
// Android application that holds the app's info, stylesheet, system properties and modules.
package org.appcelerator.titanium;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollModule;

import android.app.Application;

public abstract class TiApplication extends Application
{
	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	protected final List<KrollModule> modules = new ArrayList<KrollModule>();
	private TiProperties systemProperties;

	public TiProperties getSystemProperties()
	{
		if (systemProperties == null) {
			systemProperties = new TiProperties(this, "titanium");
		}
		return systemProperties;
	}

	public List<KrollModule> getModules()
	{
		return modules;
	}

	// Fills `modules` once, with the root context.
	protected abstract void bootModules(TiContext rootTiContext);

	void bootModulesOnce(TiContext rootTiContext)
	{
		if (modules.isEmpty()) {
			bootModules(rootTiContext);
		}
	}
}
