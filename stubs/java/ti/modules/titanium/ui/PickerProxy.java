// Stand-in for Titanium Mobile's PickerProxy, written from its callers in this project.
package ti.modules.titanium.ui;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.proxy.TiViewProxy;

public class PickerProxy extends TiViewProxy
{
	public PickerProxy(TiContext context)
	{
		super(context);
	}

	public PickerColumnProxy[] getColumns() { throw new UnsupportedOperationException(); }
	public void setColumns(Object[] rawcolumns) { throw new UnsupportedOperationException(); }
	public int getType() { throw new UnsupportedOperationException(); }
	public void setType(int type) { throw new UnsupportedOperationException(); }
	public void add(Object child) { throw new UnsupportedOperationException(); }
	public PickerRowProxy getSelectedRow(int columnIndex) { throw new UnsupportedOperationException(); }
	public void setSelectedRow(int column, int row, boolean animated) { throw new UnsupportedOperationException(); }
	public void showDatePickerDialog(Object[] args) { throw new UnsupportedOperationException(); }
	public void showTimePickerDialog(Object[] args) { throw new UnsupportedOperationException(); }
}
