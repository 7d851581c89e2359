// Stand-in for Titanium Mobile's TiStylesheet, written from its callers in this project: the
// base of the app's generated stylesheet, which here holds no styles.
package org.appcelerator.titanium;

public class TiStylesheet
{
}
