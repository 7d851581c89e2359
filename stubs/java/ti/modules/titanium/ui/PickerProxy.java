// Stand-in for Titanium Mobile's PickerProxy, written from its callers in this project: a picker
// with its columns of rows, its `type`, one selected row per column (choosing one fires `change`),
// and Android's date and time picker dialogs, which call back the script with the value set.
package ti.modules.titanium.ui;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.mozilla.javascript.Function;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.format.DateFormat;

public class PickerProxy extends TiViewProxy
{
	private final List<PickerColumnProxy> columns = new ArrayList<PickerColumnProxy>();
	private final Map<PickerColumnProxy, Integer> selected = new HashMap<PickerColumnProxy, Integer>();

	public PickerProxy(TiContext context)
	{
		super(context);
	}

	public PickerColumnProxy[] getColumns()
	{
		return columns.toArray(new PickerColumnProxy[0]);
	}

	// Replaces the columns with what add() makes of the given items.
	public void setColumns(Object[] rawcolumns)
	{
		columns.clear();
		selected.clear();
		add(rawcolumns);
	}

	// PICKER_TYPE_PLAIN (-1) unless set.
	public int getType()
	{
		return getProperty("type") instanceof Number ? ((Number) getProperty("type")).intValue() : -1;
	}

	public void setType(int type)
	{
		setProperty("type", type);
	}

	// A column, a row (into the first column, made if there is none) or an array of them.
	public void add(Object child)
	{
		if (child instanceof Object[]) {
			for (Object item : (Object[]) child) {
				add(item);
			}
		} else if (child instanceof PickerColumnProxy) {
			columns.add((PickerColumnProxy) child);
		} else if (child instanceof PickerRowProxy) {
			if (columns.isEmpty()) {
				columns.add(new PickerColumnProxy(context));
			}
			columns.get(0).addRow((PickerRowProxy) child);
		} else {
			throw new IllegalArgumentException("a picker column or row is expected, got " + child);
		}
	}

	// The column's selected row, its first until one is set; null when it has no such row.
	public PickerRowProxy getSelectedRow(int columnIndex)
	{
		PickerColumnProxy column = columns.get(columnIndex);
		PickerRowProxy[] rows = column.getRows();
		int row = selected.getOrDefault(column, 0);
		return row < rows.length ? rows[row] : null;
	}

	// Nothing is drawn, so `animated` changes nothing here.
	public void setSelectedRow(int column, int row, boolean animated)
	{
		PickerRowProxy selectedRow = columns.get(column).getRows()[row];
		selected.put(columns.get(column), row);
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("columnIndex", column);
		data.put("rowIndex", row);
		data.put("row", selectedRow);
		fireEvent("change", data);
	}

	// showDatePickerDialog({value: date, callback: f}): a DatePickerDialog showing the value (now
	// when it is none), which calls f({value: date}) when a date is set.
	public void showDatePickerDialog(Object[] args)
	{
		final Map<?, ?> options = options(args);
		final Calendar calendar = seed(options);
		// Cancelling the dialog calls nothing back here, unlike Titanium, which calls the callback
		// with `cancel` true.
		new DatePickerDialog(context.getActivity(), (view, year, month, day) -> {
			calendar.set(year, month, day);
			callback(options, calendar);
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

	// As showDatePickerDialog, with a TimePickerDialog: the value's day at the time set.
	public void showTimePickerDialog(Object[] args)
	{
		final Map<?, ?> options = options(args);
		final Calendar calendar = seed(options);
		new TimePickerDialog(context.getActivity(), (view, hour, minute) -> {
			calendar.set(Calendar.HOUR_OF_DAY, hour);
			calendar.set(Calendar.MINUTE, minute);
			callback(options, calendar);
		}, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(context.getActivity())).show();
	}

	private static Map<?, ?> options(Object[] args)
	{
		return args.length > 0 && args[0] instanceof Map ? (Map<?, ?>) args[0] : new HashMap<String, Object>();
	}

	// The options' `value` date, else now.
	private static Calendar seed(Map<?, ?> options)
	{
		Calendar calendar = Calendar.getInstance();
		if (options.get("value") instanceof Date) {
			calendar.setTime((Date) options.get("value"));
		}
		return calendar;
	}

	private void callback(Map<?, ?> options, Calendar calendar)
	{
		if (options.get("callback") instanceof Function) {
			callFunction((Function) options.get("callback"), Collections.<String, Object>singletonMap("value", calendar.getTime()));
		}
	}
}
