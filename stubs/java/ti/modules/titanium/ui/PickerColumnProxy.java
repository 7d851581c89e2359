// Stand-in for Titanium Mobile's PickerColumnProxy, written from its callers in this project:
// a column of a picker, holding its rows in order.
package ti.modules.titanium.ui;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

public class PickerColumnProxy extends KrollProxy
{
	private final List<PickerRowProxy> rows = new ArrayList<PickerRowProxy>();

	public PickerColumnProxy(TiContext context)
	{
		super(context);
	}

	public int getRowCount()
	{
		return rows.size();
	}

	public PickerRowProxy[] getRows()
	{
		return rows.toArray(new PickerRowProxy[0]);
	}

	// A row or an array of rows.
	public void add(Object o)
	{
		for (Object row : o instanceof Object[] ? (Object[]) o : new Object[] { o }) {
			addRow(row(row));
		}
	}

	public void remove(Object o)
	{
		for (Object row : o instanceof Object[] ? (Object[]) o : new Object[] { o }) {
			removeRow(row(row));
		}
	}

	public void addRow(PickerRowProxy row)
	{
		rows.add(row);
	}

	public void removeRow(PickerRowProxy row)
	{
		rows.remove(row);
	}

	private static PickerRowProxy row(Object o)
	{
		if (!(o instanceof PickerRowProxy)) {
			throw new IllegalArgumentException("a picker row is expected, got " + o);
		}
		return (PickerRowProxy) o;
	}
}
