// Stand-in for Titanium Mobile's ViewProxyBindingGen, written from its callers in this project:
// the binding table of UI.View, which holds no entries of its own.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.proxy.TiViewProxyBindingGen;

public class ViewProxyBindingGen extends TiViewProxyBindingGen
{
}
