// Stand-in for Titanium Mobile's DOM node list proxy, written from its callers in this project.
package ti.modules.titanium.xml;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.w3c.dom.NodeList;

public class NodeListProxy extends KrollProxy
{
	private final NodeList nodes;

	public NodeListProxy(TiContext context, NodeList nodes)
	{
		super(context);
		this.nodes = nodes;
	}

	public int getLength()
	{
		return nodes.getLength();
	}

	// The node at the index, or null past the end.
	public NodeProxy item(int index)
	{
		return index < nodes.getLength() ? new NodeProxy(context, nodes.item(index)) : null;
	}
}
