/*
 * Sets up the Titanium application for this app. After the inherited startup it installs the fixed
 * app metadata and the stylesheet. When the runtime boots modules, it registers twelve built-in
 * Titanium modules, each bound to the root script context.
 */
package eu.dalravik.sniMobile;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;

import ti.modules.titanium.analytics.AnalyticsModule;
import ti.modules.titanium.android.AndroidModule;
import ti.modules.titanium.api.APIModule;
import ti.modules.titanium.app.AppModule;
import ti.modules.titanium.filesystem.FilesystemModule;
import ti.modules.titanium.json.JSONModule;
import ti.modules.titanium.locale.LocaleModule;
import ti.modules.titanium.media.MediaModule;
import ti.modules.titanium.network.NetworkModule;
import ti.modules.titanium.platform.PlatformModule;
import ti.modules.titanium.ui.UIModule;
import ti.modules.titanium.xml.XMLModule;

/*
 * The application entry-point that extends TiApplication
 * to perform application specific initialization
 *
 */
public final class SniMobileApplication extends TiApplication
{
	@Override
	public void onCreate()
	{
		// The inherited setup runs before the two fields below are assigned.
		super.onCreate();
		// Building the metadata also writes the production deploy type into the application's
		// system properties.
		appInfo = new SniMobileAppInfo(this);
		stylesheet = new ApplicationStylesheet();
	}
	
	@Override
	protected void bootModules(TiContext rootTiContext)
	{
		// Every module gets the same root context, and the modules list keeps them in the order
		// they are added.
		modules.add(new XMLModule(rootTiContext));
		modules.add(new NetworkModule(rootTiContext));
		modules.add(new PlatformModule(rootTiContext));
		modules.add(new LocaleModule(rootTiContext));
		modules.add(new MediaModule(rootTiContext));
		modules.add(new AppModule(rootTiContext));
		modules.add(new AnalyticsModule(rootTiContext));
		modules.add(new JSONModule(rootTiContext));
		modules.add(new APIModule(rootTiContext));
		modules.add(new UIModule(rootTiContext));
		modules.add(new FilesystemModule(rootTiContext));
		modules.add(new AndroidModule(rootTiContext));
	}
}
