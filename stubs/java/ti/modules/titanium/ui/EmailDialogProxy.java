// Stand-in for Titanium Mobile's EmailDialogProxy, written from its callers in this project:
// the e-mail composer, handed to Android as an ACTION_SEND chooser with its recipients, subject,
// body and attachment.
package ti.modules.titanium.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiBlob;
import org.appcelerator.titanium.TiContext;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;

public class EmailDialogProxy extends KrollProxy
{
	private Uri attachment;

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
		intent.putExtra(Intent.EXTRA_CC, addresses("ccRecipients"));
		intent.putExtra(Intent.EXTRA_BCC, addresses("bccRecipients"));
		Object body = getProperty("messageBody");
		if (body != null) {
			String text = body.toString();
			intent.putExtra(Intent.EXTRA_TEXT, Boolean.TRUE.equals(getProperty("html")) ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) : text);
		}
		if (attachment != null) {
			intent.putExtra(Intent.EXTRA_STREAM, attachment);
		}
		return intent;
	}

	// Whether some activity on the device can compose this e-mail.
	public boolean isSupported()
	{
		return !context.getActivity().getPackageManager().queryIntentActivities(buildIntent(), 0).isEmpty();
	}

	// A blob is written to a file in the app's cache; a file path is taken as it is, a relative
	// one against the app's files. A later attachment replaces an earlier one.
	public void addAttachment(Object attachment) throws IOException
	{
		if (attachment instanceof TiBlob) {
			File file = File.createTempFile("attachment", null, context.getActivity().getCacheDir());
			try (OutputStream out = new FileOutputStream(file)) {
				out.write(((TiBlob) attachment).getBytes());
			}
			this.attachment = Uri.fromFile(file);
		} else if (attachment instanceof String) {
			File file = new File((String) attachment);
			this.attachment = Uri.fromFile(file.isAbsolute() ? file : new File(context.getActivity().getFilesDir(), file.getPath()));
		} else {
			throw new IllegalArgumentException("a blob or a file path is expected, got " + attachment);
		}
	}

	public void open()
	{
		context.getActivity().startActivity(Intent.createChooser(buildIntent(), "Send e-mail"));
	}
}
