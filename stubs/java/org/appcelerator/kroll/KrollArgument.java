// Stand-in for Titanium Mobile's KrollArgument, written from its callers in this project:
// one argument of a binding call, as recorded on its invocation.
package org.appcelerator.kroll;

public class KrollArgument
{
	private final String name;
	private boolean optional;
	private boolean valueDefault;
	private Object value;

	public KrollArgument(String name)
	{
		this.name = name;
	}

	public void setOptional(boolean optional)
	{
		this.optional = optional;
	}

	public void setValueDefault(boolean valueDefault)
	{
		this.valueDefault = valueDefault;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}
}
