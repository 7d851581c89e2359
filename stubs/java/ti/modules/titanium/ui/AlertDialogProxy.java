// Stand-in for Titanium Mobile's AlertDialogProxy, written from its callers in this project:
// shows an Android alert dialog whose buttons fire `click` with their index.
package ti.modules.titanium.ui;

import java.util.Collections;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

import android.app.AlertDialog;

public class AlertDialogProxy extends KrollProxy
{
	public AlertDialogProxy(TiContext context)
	{
		super(context);
	}

	public void show()
	{
		Object[] names = getProperty("buttonNames") instanceof Object[] ? (Object[]) getProperty("buttonNames") : new Object[] { "OK" };
		String[] labels = new String[names.length];
		for (int i = 0; i < names.length; i++) {
			labels[i] = String.valueOf(names[i]);
		}
		// `message` is never shown here, unlike Titanium's alert dialog.
		new AlertDialog.Builder(context.getActivity())
			.setTitle(String.valueOf(getProperty("title")))
			.setItems(labels, (dialog, which) -> fireEvent("click", Collections.<String, Object>singletonMap("index", which)))
			.show();
	}
}
