// Stand-in for Titanium Mobile's ImageViewProxy, written from its callers in this project: an
// image view whose animation is a flag (start/resume set it, stop/pause clear it), with its
// `reverse` property and its `image` read from the app's assets as a blob.
package ti.modules.titanium.ui;

import java.io.IOException;
import java.io.InputStream;

import org.appcelerator.titanium.TiBlob;
import org.appcelerator.titanium.TiContext;

public class ImageViewProxy extends ViewProxy
{
	private boolean animating;

	public ImageViewProxy(TiContext context)
	{
		super(context);
	}

	public boolean getAnimating()
	{
		return animating;
	}

	public boolean getReverse()
	{
		return Boolean.TRUE.equals(getProperty("reverse"));
	}

	public void setReverse(boolean reverse)
	{
		setProperty("reverse", reverse);
	}

	public void start()
	{
		// No image frames cycle here, unlike Titanium, which animates the `images` array.
		animating = true;
	}

	public void stop()
	{
		animating = false;
	}

	public void pause()
	{
		animating = false;
	}

	public void resume()
	{
		animating = true;
	}

	// `image` resolves against the base url (`../images/a.png` from `app://scripts/` is
	// `app://images/a.png`), which is the asset `Resources/images/a.png`.
	public TiBlob toBlob() throws IOException
	{
		String url = context.resolveUrl(String.valueOf(getProperty("image")));
		try (InputStream in = context.getActivity().getAssets().open("Resources/" + url.substring(url.indexOf("://") + 3))) {
			return new TiBlob(in.readAllBytes());
		}
	}
}
