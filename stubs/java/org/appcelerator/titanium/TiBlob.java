// Stand-in for Titanium Mobile's TiBlob, written from its callers in this project.
package org.appcelerator.titanium;

public class TiBlob
{
}
