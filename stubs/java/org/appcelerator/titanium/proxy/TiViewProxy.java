// Stand-in for Titanium Mobile's TiViewProxy, written from its callers in this project: a view
// with its children and a visible flag; nothing is drawn.
package org.appcelerator.titanium.proxy;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

public class TiViewProxy extends KrollProxy
{
	private final List<KrollProxy> children = new ArrayList<KrollProxy>();
	private boolean visible = true;

	public TiViewProxy(TiContext context)
	{
		super(context);
	}

	public void add(KrollProxy child)
	{
		children.add(child);
	}

	public List<KrollProxy> getChildren()
	{
		return children;
	}

	public void show()
	{
		visible = true;
	}

	public void hide()
	{
		visible = false;
	}

	public boolean isVisible()
	{
		return visible;
	}
}
