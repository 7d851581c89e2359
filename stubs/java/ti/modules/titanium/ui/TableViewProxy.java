// Stand-in for Titanium Mobile's TableViewProxy, written from its callers in this project: a
// table over its `data` rows; a tap on a row fires `click` with the row's data.
package ti.modules.titanium.ui;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.proxy.TiViewProxy;

public class TableViewProxy extends TiViewProxy
{
	public TableViewProxy(TiContext context)
	{
		super(context);
	}

	// Each entry is a plain object (a map) or a row proxy.
	public Object[] getData()
	{
		Object data = getProperty("data");
		return data instanceof Object[] ? (Object[]) data : new Object[0];
	}

	// What a tap on the row at the index does.
	public void clickRow(int index)
	{
		Object rowData = getData()[index];
		Map<String, Object> event = new HashMap<String, Object>();
		event.put("index", index);
		event.put("rowData", rowData);
		event.put("row", rowData);
		fireEvent("click", event);
	}
}
