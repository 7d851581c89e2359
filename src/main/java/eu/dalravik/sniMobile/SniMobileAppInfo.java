/*
 * Supplies fixed application metadata to the Titanium runtime through ITiAppInfo: id, name,
 * version, publisher, description, icon and display flags. Every getter returns a constant, so
 * nothing changes at run time. Constructing an instance has one side effect: it stores the deploy
 * type "production" in the given application's system properties.
 */
package eu.dalravik.sniMobile;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class SniMobileAppInfo implements ITiAppInfo {

	private static final String LCAT = "AppInfo";

	public SniMobileAppInfo(TiApplication app){
				app.getSystemProperties().setString("ti.deploytype", "production");
	}

	public String getId(){
		return "eu.dalravik.sniMobile";
	}

	public String getName(){
		return "SNI Mobile";
	}

	public String getVersion(){
		return "1.1";
	}
	
	public String getPublisher(){
		return "Alex Morgan, MD";
	}
	
	public String getUrl(){
		return "http://publisher.example";
	}
	
	public String getCopyright(){
		return "2010 by Alex";
	}
	
	public String getDescription(){
		return "Surgical Neurology International for mobile devices";
	}

	public String getIcon(){
		return "appicon.png";
	}
	
	public boolean isAnalyticsEnabled(){
		return false;
	}

	public String getGUID(){
		return "";
	}

	public boolean isFullscreen(){
		return false;
	}
	
	public boolean isNavBarHidden(){
		return false;
	}
}
