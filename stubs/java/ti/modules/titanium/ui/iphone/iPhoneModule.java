// Stand-in for Titanium Mobile's iPhoneModule, written from its callers in this project: the
// iPhone style constants that the scripts read on every platform.
package ti.modules.titanium.ui.iphone;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class iPhoneModule extends KrollModule
{
	public iPhoneModule(TiContext context)
	{
		super(context);
	}

	public Map<String, Object> getTableViewStyle()
	{
		return Collections.<String, Object>singletonMap("GROUPED", 1);
	}

	public Map<String, Object> getSystemButton()
	{
		Map<String, Object> buttons = new HashMap<String, Object>();
		buttons.put("ACTION", 1);
		buttons.put("REFRESH", 2);
		return buttons;
	}

	public Map<String, Object> getActivityIndicatorStyle()
	{
		return Collections.<String, Object>singletonMap("BIG", 1);
	}
}
