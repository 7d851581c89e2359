// Stand-in for Titanium Mobile's TiViewProxyBindingGen, written from its callers in this
// project: the binding table of views, which holds no entries of its own.
package org.appcelerator.titanium.proxy;

import org.appcelerator.kroll.KrollProxyBindingGen;

public class TiViewProxyBindingGen extends KrollProxyBindingGen
{
}
