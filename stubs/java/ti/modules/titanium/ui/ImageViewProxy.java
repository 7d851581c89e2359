// Stand-in for Titanium Mobile's ImageViewProxy, written from its callers in this project.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.TiBlob;
import org.appcelerator.titanium.TiContext;

public class ImageViewProxy extends ViewProxy
{
	public ImageViewProxy(TiContext context)
	{
		super(context);
	}

	public boolean getAnimating() { throw new UnsupportedOperationException(); }
	public boolean getReverse() { throw new UnsupportedOperationException(); }
	public void setReverse(boolean reverse) { throw new UnsupportedOperationException(); }
	public void start() { throw new UnsupportedOperationException(); }
	public void stop() { throw new UnsupportedOperationException(); }
	public void pause() { throw new UnsupportedOperationException(); }
	public void resume() { throw new UnsupportedOperationException(); }
	public TiBlob toBlob() { throw new UnsupportedOperationException(); }
}
