// Stand-in for Titanium Mobile's KrollModuleBindingGen, written from its callers in this
// project: the binding table of modules, which holds no entries of its own.
package org.appcelerator.kroll;

public class KrollModuleBindingGen extends KrollProxyBindingGen
{
}
