// Stand-in for Titanium Mobile's KrollArgument, written from its callers in this project:
// one argument of a binding call, as its table records it; nothing here reads it back, so it
// keeps nothing.
package org.appcelerator.kroll;

public class KrollArgument
{
	public KrollArgument(String name)
	{
	}

	public void setOptional(boolean optional)
	{
	}

	public void setValueDefault(boolean valueDefault)
	{
	}

	public void setValue(Object value)
	{
	}
}
