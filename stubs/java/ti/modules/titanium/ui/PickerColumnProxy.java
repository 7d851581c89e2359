// Stand-in for Titanium Mobile's PickerColumnProxy, written from its callers in this project.
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

public class PickerColumnProxy extends KrollProxy
{
	public PickerColumnProxy(TiContext context)
	{
		super(context);
	}

	public int getRowCount() { throw new UnsupportedOperationException(); }
	public PickerRowProxy[] getRows() { throw new UnsupportedOperationException(); }
	public void add(Object o) { throw new UnsupportedOperationException(); }
	public void remove(Object o) { throw new UnsupportedOperationException(); }
	public void addRow(PickerRowProxy row) { throw new UnsupportedOperationException(); }
	public void removeRow(PickerRowProxy row) { throw new UnsupportedOperationException(); }
}
