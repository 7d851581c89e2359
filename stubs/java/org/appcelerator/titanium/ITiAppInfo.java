// Stand-in for Titanium Mobile's ITiAppInfo, written from its callers in this project: the
// app's generated description of itself.
package org.appcelerator.titanium;

public interface ITiAppInfo
{
}
