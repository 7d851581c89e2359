// Stand-in for Titanium Mobile's DOM node proxies, written from their callers in this project: a
// parsed XML document or element, over the JDK's DOM.
package ti.modules.titanium.xml;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class NodeProxy extends KrollProxy
{
	private final Node node;

	public NodeProxy(TiContext context, Node node)
	{
		super(context);
		this.node = node;
	}

	public NodeProxy getDocumentElement()
	{
		return new NodeProxy(context, ((Document) node).getDocumentElement());
	}

	public NodeListProxy getElementsByTagName(String name)
	{
		return new NodeListProxy(context, node instanceof Document
			? ((Document) node).getElementsByTagName(name) : ((Element) node).getElementsByTagName(name));
	}

	public String getText()
	{
		return node.getTextContent();
	}
}
