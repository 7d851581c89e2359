/*
 * Exposes a picker column proxy to JavaScript by building, on first lookup, a property or callable
 * for each name the column supports and caching it in the shared bindings map. Each callable
 * converts its JavaScript arguments with the shared KrollConverter and records them on the
 * invocation. It then calls the matching method on the PickerColumnProxy that the invocation
 * targets and converts any result back. Names this class does not handle are resolved by
 * KrollProxyBindingGen.
 */
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollArgument;
import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollDynamicProperty;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxyBindingGen;
import org.appcelerator.kroll.util.KrollBindingUtils;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;
import org.appcelerator.titanium.util.Log;

public class PickerColumnProxyBindingGen extends KrollProxyBindingGen
{
	private static final String TAG = "PickerColumnProxyBindingGen";
	private static final String ID = "ti.modules.titanium.ui.PickerColumnProxy";
	private static final String SHORT_API_NAME = "PickerColumn";
	private static final String FULL_API_NAME = "UI.PickerColumn";
	
	/**
	 * Each supported name is entered with a null value, so the key is present but empty until
	 * getBinding builds its object and stores it under that name.
	 */
	public PickerColumnProxyBindingGen() {
		// Initialize bindings
		bindings.put("rowCount", null);
		bindings.put("rows", null);
		bindings.put("remove", null);
		bindings.put("getRows", null);
		bindings.put("getRowCount", null);
		bindings.put("add", null);
		bindings.put("addRow", null);
		bindings.put("removeRow", null);
	}
	
	/** {@inheritDoc} */
	public void bindContextSpecific(KrollBridge krollBridge, KrollProxy proxy) {
		
	}

	/** {@inheritDoc} */
	public Object getBinding(String name) {
		Object value;
		// A non-null entry means the binding was built on an earlier call, so that same object is
		// reused. A null value or an absent key falls through to construction below.
		if ((value = bindings.get(name)) != null)
			return value;

		if (value == null) {
		
			// Handle property rowCount
			if (name.equals("rowCount")) {
			
				// The getter asks the proxy for its row count on every access, so the value
				// follows later adds and removes. Assignment only logs a warning and leaves the
				// column unchanged.
				KrollDynamicProperty rowCount_property = new KrollDynamicProperty("rowCount", true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation invocation) {
						KrollConverter getRowCountConverter = KrollConverter.getInstance();
						// The proxy is cast to PickerColumnProxy, the type getProxyClass reports.
						// A binding reached through another proxy type would throw
						// ClassCastException here.
						int retVal = ((PickerColumnProxy) invocation.getProxy()).getRowCount();
						return getRowCountConverter.convertNative(invocation, retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation invocation, Object value) {
						Log.w(TAG, "Property PickerColumn.rowCount isn't writable");
					}
				};
				rowCount_property.setJavascriptConverter(KrollConverter.getInstance());
				rowCount_property.setNativeConverter(KrollConverter.getInstance());

				// Storing the property here means later lookups of rowCount return this same
				// object from the early check.
				bindings.put("rowCount", rowCount_property);
				value = rowCount_property;
			}
		
			// Handle property rows
			else if (name.equals("rows")) {
			
				// Read-only in the same way as rowCount: it returns the proxy's PickerRowProxy
				// array converted for JavaScript, and assignment only logs a warning.
				KrollDynamicProperty rows_property = new KrollDynamicProperty("rows", true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation invocation) {
						KrollConverter getRowsConverter = KrollConverter.getInstance();
						PickerRowProxy[] retVal = ((PickerColumnProxy) invocation.getProxy()).getRows();
						return getRowsConverter.convertNative(invocation, retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation invocation, Object value) {
						Log.w(TAG, "Property PickerColumn.rows isn't writable");
					}
				};
				rows_property.setJavascriptConverter(KrollConverter.getInstance());
				rows_property.setNativeConverter(KrollConverter.getInstance());

				bindings.put("rows", rows_property);
				value = rows_property;
			}
		
			// Handle method remove
			else if (name.equals("remove")) {
			
				KrollMethod remove_method = new KrollMethod("remove") {

					@Override
					public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
					{
						// Runs before args[0] is read, with the required count 1 and the method
						// name.
						KrollBindingUtils.assertRequiredArgs(args, 1, "remove");

						// The converted value is recorded on the invocation as argument o before
						// the proxy is called.
						KrollArgument oArgument = new KrollArgument("o");
						oArgument.setOptional(false);
						// Converting to Object performs no type check here, so whatever JavaScript
						// passes goes on to remove.
						Object o = KrollConverter.getInstance().convertJavascript(invocation, args[0], Object.class);
						oArgument.setValue(o);
						invocation.addArgument(oArgument);

						((PickerColumnProxy) invocation.getProxy()).remove(o);
						// remove has no result, so JavaScript receives undefined.
						return KrollProxy.UNDEFINED;
					}
				};

				bindings.put("remove", remove_method);
				value = remove_method;
			}
		
			// Handle method getRows
			else if (name.equals("getRows")) {
			
				KrollMethod getRows_method = new KrollMethod("getRows") {

					@Override
					public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
					{
						KrollConverter getRowsConverter = KrollConverter.getInstance();
						// Takes the same path as the rows getter, so rows and getRows() return the
						// same array contents.
						PickerRowProxy[] retVal = ((PickerColumnProxy) invocation.getProxy()).getRows();
						return getRowsConverter.convertNative(invocation, retVal);
					}
				};

				bindings.put("getRows", getRows_method);
				value = getRows_method;
			}
		
			// Handle method getRowCount
			else if (name.equals("getRowCount")) {
			
				KrollMethod getRowCount_method = new KrollMethod("getRowCount") {

					@Override
					public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
					{
						KrollConverter getRowCountConverter = KrollConverter.getInstance();
						// Takes the same path as the rowCount getter, so both report the same
						// count.
						int retVal = ((PickerColumnProxy) invocation.getProxy()).getRowCount();
						return getRowCountConverter.convertNative(invocation, retVal);
					}
				};

				bindings.put("getRowCount", getRowCount_method);
				value = getRowCount_method;
			}
		
			// Handle method add
			else if (name.equals("add")) {
			
				KrollMethod add_method = new KrollMethod("add") {

					@Override
					public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
					{
						KrollBindingUtils.assertRequiredArgs(args, 1, "add");

						KrollArgument oArgument = new KrollArgument("o");
						oArgument.setOptional(false);
						// As in remove, the first argument goes to add as a plain Object without a
						// type check.
						Object o = KrollConverter.getInstance().convertJavascript(invocation, args[0], Object.class);
						oArgument.setValue(o);
						invocation.addArgument(oArgument);

						((PickerColumnProxy) invocation.getProxy()).add(o);
						return KrollProxy.UNDEFINED;
					}
				};

				bindings.put("add", add_method);
				value = add_method;
			}
		
			// Handle method addRow
			else if (name.equals("addRow")) {
			
				KrollMethod addRow_method = new KrollMethod("addRow") {

					@Override
					public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
					{
						KrollBindingUtils.assertRequiredArgs(args, 1, "addRow");

						KrollArgument rowArgument = new KrollArgument("row");
						rowArgument.setOptional(false);
						// If the converter returns an object of another type, this cast throws
						// ClassCastException before addRow runs.
						PickerRowProxy row = (PickerRowProxy) KrollConverter.getInstance().convertJavascript(invocation, args[0], PickerRowProxy.class);
						rowArgument.setValue(row);
						invocation.addArgument(rowArgument);

						((PickerColumnProxy) invocation.getProxy()).addRow(row);
						return KrollProxy.UNDEFINED;
					}
				};

				bindings.put("addRow", addRow_method);
				value = addRow_method;
			}
		
			// Handle method removeRow
			else if (name.equals("removeRow")) {
			
				KrollMethod removeRow_method = new KrollMethod("removeRow") {

					@Override
					public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
					{
						KrollBindingUtils.assertRequiredArgs(args, 1, "removeRow");

						KrollArgument rowArgument = new KrollArgument("row");
						rowArgument.setOptional(false);
						// Converted and cast exactly as in addRow, then handed to removeRow.
						PickerRowProxy row = (PickerRowProxy) KrollConverter.getInstance().convertJavascript(invocation, args[0], PickerRowProxy.class);
						rowArgument.setValue(row);
						invocation.addArgument(rowArgument);

						((PickerColumnProxy) invocation.getProxy()).removeRow(row);
						return KrollProxy.UNDEFINED;
					}
				};

				bindings.put("removeRow", removeRow_method);
				value = removeRow_method;
			}
		
			else {
				// Other names are resolved by KrollProxyBindingGen and are not stored by this
				// method.
				value = super.getBinding(name);
			}
		}

		return value;
	}
	
	/** {@inheritDoc} */
	public String getAPIName() {
		return FULL_API_NAME;
	}
	
	/** {@inheritDoc} */
	public String getShortAPIName() {
		return SHORT_API_NAME;
	}
	
	/** {@inheritDoc} */
	public String getId() {
		return ID;
	}
	
	/** {@inheritDoc} */
	public KrollModule newInstance(TiContext context) {
		return null;
	}
	
	/** {@inheritDoc} */
	public Class<? extends KrollProxy> getProxyClass() {
		// This is the proxy type that every binding above casts invocation.getProxy() to.
		return PickerColumnProxy.class;
	}
	
	/** {@inheritDoc} */
	public boolean isModule() {
		return false;
	}
}
