// Stand-in for Titanium Mobile's PlatformModule, written from its callers in this project: the
// platform's names, and opening a url in the device's browser.
package ti.modules.titanium.platform;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

import android.content.Intent;
import android.net.Uri;

public class PlatformModule extends KrollModule
{
	public PlatformModule(TiContext context)
	{
		super(context);
	}

	public String getName()
	{
		return "android";
	}

	public String getOsname()
	{
		return "android";
	}

	public void openURL(String url)
	{
		context.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
