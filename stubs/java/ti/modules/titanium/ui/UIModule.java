// Stand-in for Titanium Mobile's UIModule, written from its callers in this project: answers
// its context's current window and tab, and sets the activity's orientation and background.
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class UIModule extends KrollModule
{
	public UIModule(TiContext context)
	{
		super(context);
	}

	public KrollProxy getCurrentWindow()
	{
		return context.getCurrentWindow();
	}

	public KrollProxy getCurrentTab()
	{
		return context.getCurrentTab();
	}

	// PORTRAIT, UPSIDE_PORTRAIT, LANDSCAPE_LEFT, LANDSCAPE_RIGHT (1..4 in the binding table);
	// any other value leaves the orientation to Android.
	public void setOrientation(KrollInvocation invocation, int orientation)
	{
		int[] requested = { ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
			ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE };
		invocation.getTiContext().getActivity().setRequestedOrientation(orientation >= 1 && orientation <= 4
			? requested[orientation - 1] : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}

	// A colour such as "#fff", "#336699" or "black"; "#rgb" stands for "#rrggbb".
	public void setBackgroundColor(String color)
	{
		if (color.matches("#[0-9a-fA-F]{3}")) {
			color = color.replaceAll("([0-9a-fA-F])", "$1$1");
		}
		context.getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
	}
}
