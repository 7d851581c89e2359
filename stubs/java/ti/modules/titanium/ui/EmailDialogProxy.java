// Stand-in for Titanium Mobile's EmailDialogProxy, written from its callers in this project:
// the e-mail composer, handed to Android as an ACTION_SEND chooser.
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

import android.content.Intent;

public class EmailDialogProxy extends KrollProxy
{
	public EmailDialogProxy(TiContext context)
	{
		super(context);
	}

	private String[] addresses(String property)
	{
		Object[] items = getProperty(property) instanceof Object[] ? (Object[]) getProperty(property) : new Object[0];
		String[] addresses = new String[items.length];
		for (int i = 0; i < items.length; i++) {
			addresses[i] = String.valueOf(items[i]);
		}
		return addresses;
	}

	Intent buildIntent()
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, addresses("toRecipients"));
		intent.putExtra(Intent.EXTRA_SUBJECT, (String) getProperty("subject"));
		return intent;
	}

	public boolean isSupported()
	{
		throw new UnsupportedOperationException("isSupported");
	}

	public void addAttachment(Object attachment)
	{
		throw new UnsupportedOperationException("addAttachment");
	}

	public void open()
	{
		context.getActivity().startActivity(Intent.createChooser(buildIntent(), "Send e-mail"));
	}
}
