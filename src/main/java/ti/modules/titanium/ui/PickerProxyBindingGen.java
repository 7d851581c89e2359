/*
 * Exposes the picker view proxy to JavaScript. getBinding builds each supported property or
 * callable on first lookup, stores it in the shared bindings map and reuses it afterwards; any
 * other name goes to TiViewProxyBindingGen. Each callable converts its JavaScript arguments
 * through the shared KrollConverter and records them on the invocation. It then calls the
 * PickerProxy that the invocation targets and converts any return value back. columns and type
 * work both as assignable properties and as getter and setter methods that reach the same proxy
 * calls. getLocale and setLocale share one generic accessor for locale.
 */
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollArgument;
import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollDynamicProperty;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.util.KrollBindingUtils;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;
import org.appcelerator.titanium.proxy.TiViewProxyBindingGen;

public class PickerProxyBindingGen extends TiViewProxyBindingGen
{
	private static final String TAG = "PickerProxyBindingGen";
	private static final String ID = "ti.modules.titanium.ui.PickerProxy";
	private static final String SHORT_API_NAME = "Picker";
	private static final String FULL_API_NAME = "UI.Picker";
	
	/**
	 * Every supported name is registered with a null value, which getBinding replaces with the
	 * built object on first lookup.
	 */
	public PickerProxyBindingGen() {
		// Initialize bindings
		bindings.put("columns", null);
		bindings.put("type", null);
		bindings.put("showDatePickerDialog", null);
		bindings.put("showTimePickerDialog", null);
		bindings.put("getType", null);
		bindings.put("setColumns", null);
		bindings.put("setType", null);
		bindings.put("add", null);
		bindings.put("getColumns", null);
		bindings.put("getSelectedRow", null);
		bindings.put("setSelectedRow", null);
		bindings.put("getLocale", null);
		bindings.put("setLocale", null);
	}
	
	/** {@inheritDoc} */
	public void bindContextSpecific(KrollBridge krollBridge, KrollProxy proxy) {
		
	}

	/** {@inheritDoc} */
	public Object getBinding(String name) {
		Object value;
		// A non-null entry was built and cached on an earlier call and is returned as is.
		if ((value = bindings.get(name)) != null)
			return value;

		if (value == null) {
		
			// Handle property columns
			if (name.equals("columns")) {
			
				// Unlike the column's read-only properties, columns can be assigned. The setter
				// converts the assigned value to an Object[] and hands it to setColumns, so
				// picker.columns = [a, b] passes a two-element array.
				KrollDynamicProperty columns_property = new KrollDynamicProperty("columns", true, true, true) {

					@Override
					public Object dynamicGet(KrollInvocation invocation) {
						KrollConverter getColumnsConverter = KrollConverter.getInstance();
						PickerColumnProxy[] retVal = ((PickerProxy) invocation.getProxy()).getColumns();
						return getColumnsConverter.convertNative(invocation, retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation invocation, Object value) {
						KrollArgument rawcolumnsArgument = new KrollArgument("rawcolumns");
						// The cast requires the converted value to be an Object[]; any other
						// non-null result throws ClassCastException before setColumns runs.
						Object[] rawcolumns = (Object[]) KrollConverter.getInstance().convertJavascript(invocation, value, Object[].class);
						rawcolumnsArgument.setValue(rawcolumns);
						invocation.addArgument(rawcolumnsArgument);

						((PickerProxy) invocation.getProxy()).setColumns(rawcolumns);
					}
				};
				columns_property.setJavascriptConverter(KrollConverter.getInstance());
				columns_property.setNativeConverter(KrollConverter.getInstance());

				bindings.put("columns", columns_property);
				value = columns_property;
			}
		
			// Handle property type
			else if (name.equals("type")) {
			
				// Reads and writes go straight to the proxy's getType and setType. The getType and
				// setType methods below reach the same calls.
				KrollDynamicProperty type_property = new KrollDynamicProperty("type", true, true, true) {

					@Override
					public Object dynamicGet(KrollInvocation invocation) {
						KrollConverter getTypeConverter = KrollConverter.getInstance();
						int retVal = ((PickerProxy) invocation.getProxy()).getType();
						return getTypeConverter.convertNative(invocation, retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation invocation, Object value) {
						KrollArgument typeArgument = new KrollArgument("type");
						typeArgument.setOptional(false);
						// The value is converted to Integer and then unboxed to int, so a null
						// conversion result throws NullPointerException before setType is called.
						int type = (Integer) KrollConverter.getInstance().convertJavascript(invocation, value, Integer.class);
						typeArgument.setValue(type);
						invocation.addArgument(typeArgument);

						((PickerProxy) invocation.getProxy()).setType(type);
					}
				};
				type_property.setJavascriptConverter(KrollConverter.getInstance());
				type_property.setNativeConverter(KrollConverter.getInstance());

				bindings.put("type", type_property);
				value = type_property;
			}
		
			// Handle method showDatePickerDialog
			else if (name.equals("showDatePickerDialog")) {
			
				// No argument count is asserted, so a call with no arguments still reaches the
				// proxy. Every argument from index 0 on is gathered into one array for
				// showDatePickerDialog.
				KrollMethod showDatePickerDialog_method = new KrollMethod("showDatePickerDialog") {

					@Override
					public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
					{
						KrollArgument argsArgument = new KrollArgument("args");
						Object[] varArgs = KrollBindingUtils.getVarArgs(invocation, args, 0, KrollConverter.getInstance(), KrollConverter.getInstance());
						argsArgument.setValue(varArgs);
						invocation.addArgument(argsArgument);

						((PickerProxy) invocation.getProxy()).showDatePickerDialog(varArgs);
						return KrollProxy.UNDEFINED;
					}
				};

				bindings.put("showDatePickerDialog", showDatePickerDialog_method);
				value = showDatePickerDialog_method;
			}
		
			// Handle method showTimePickerDialog
			else if (name.equals("showTimePickerDialog")) {
			
				// Handles arguments the same way as showDatePickerDialog, but calls
				// showTimePickerDialog.
				KrollMethod showTimePickerDialog_method = new KrollMethod("showTimePickerDialog") {

					@Override
					public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
					{
						KrollArgument argsArgument = new KrollArgument("args");
						Object[] varArgs = KrollBindingUtils.getVarArgs(invocation, args, 0, KrollConverter.getInstance(), KrollConverter.getInstance());
						argsArgument.setValue(varArgs);
						invocation.addArgument(argsArgument);

						((PickerProxy) invocation.getProxy()).showTimePickerDialog(varArgs);
						return KrollProxy.UNDEFINED;
					}
				};

				bindings.put("showTimePickerDialog", showTimePickerDialog_method);
				value = showTimePickerDialog_method;
			}
		
			// Handle method getType
			else if (name.equals("getType")) {
			
				KrollMethod getType_method = new KrollMethod("getType") {

					@Override
					public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
					{
						KrollConverter getTypeConverter = KrollConverter.getInstance();
						// Takes the same path as the type getter, so type and getType() agree.
						int retVal = ((PickerProxy) invocation.getProxy()).getType();
						return getTypeConverter.convertNative(invocation, retVal);
					}
				};

				bindings.put("getType", getType_method);
				value = getType_method;
			}
		
			// Handle method setColumns
			else if (name.equals("setColumns")) {
			
				KrollMethod setColumns_method = new KrollMethod("setColumns") {

					@Override
					public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
					{
						KrollArgument rawcolumnsArgument = new KrollArgument("rawcolumns");
						// Unlike the columns setter, which converts a single assigned value to an
						// array, this gathers the call's own arguments from index 0 and asserts no
						// count.
						Object[] rawcolumns = KrollBindingUtils.getVarArgs(invocation, args, 0, KrollConverter.getInstance(), KrollConverter.getInstance());
						rawcolumnsArgument.setValue(rawcolumns);
						invocation.addArgument(rawcolumnsArgument);

						((PickerProxy) invocation.getProxy()).setColumns(rawcolumns);
						return KrollProxy.UNDEFINED;
					}
				};

				bindings.put("setColumns", setColumns_method);
				value = setColumns_method;
			}
		
			// Handle method setType
			else if (name.equals("setType")) {
			
				KrollMethod setType_method = new KrollMethod("setType") {

					@Override
					public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
					{
						// One argument is required here, while the type property setter receives
						// its value directly from the assignment.
						KrollBindingUtils.assertRequiredArgs(args, 1, "setType");

						KrollArgument typeArgument = new KrollArgument("type");
						typeArgument.setOptional(false);
						int type = (Integer) KrollConverter.getInstance().convertJavascript(invocation, args[0], Integer.class);
						typeArgument.setValue(type);
						invocation.addArgument(typeArgument);

						((PickerProxy) invocation.getProxy()).setType(type);
						return KrollProxy.UNDEFINED;
					}
				};

				bindings.put("setType", setType_method);
				value = setType_method;
			}
		
			// Handle method add
			else if (name.equals("add")) {
			
				KrollMethod add_method = new KrollMethod("add") {

					@Override
					public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
					{
						KrollBindingUtils.assertRequiredArgs(args, 1, "add");

						KrollArgument childArgument = new KrollArgument("child");
						childArgument.setOptional(false);
						// The child is converted to a plain Object, so no type is checked before
						// the proxy's add receives it.
						Object child = KrollConverter.getInstance().convertJavascript(invocation, args[0], Object.class);
						childArgument.setValue(child);
						invocation.addArgument(childArgument);

						((PickerProxy) invocation.getProxy()).add(child);
						return KrollProxy.UNDEFINED;
					}
				};

				bindings.put("add", add_method);
				value = add_method;
			}
		
			// Handle method getColumns
			else if (name.equals("getColumns")) {
			
				KrollMethod getColumns_method = new KrollMethod("getColumns") {

					@Override
					public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
					{
						KrollConverter getColumnsConverter = KrollConverter.getInstance();
						PickerColumnProxy[] retVal = ((PickerProxy) invocation.getProxy()).getColumns();
						return getColumnsConverter.convertNative(invocation, retVal);
					}
				};

				bindings.put("getColumns", getColumns_method);
				value = getColumns_method;
			}
		
			// Handle method getSelectedRow
			else if (name.equals("getSelectedRow")) {
			
				KrollMethod getSelectedRow_method = new KrollMethod("getSelectedRow") {

					@Override
					public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
					{
						// columnIndex is required. The proxy's PickerRowProxy for that column is
						// converted back for JavaScript.
						KrollBindingUtils.assertRequiredArgs(args, 1, "getSelectedRow");

						KrollConverter getSelectedRowConverter = KrollConverter.getInstance();

						KrollArgument columnIndexArgument = new KrollArgument("columnIndex");
						columnIndexArgument.setOptional(false);
						int columnIndex = (Integer) KrollConverter.getInstance().convertJavascript(invocation, args[0], Integer.class);
						columnIndexArgument.setValue(columnIndex);
						invocation.addArgument(columnIndexArgument);

						PickerRowProxy retVal = ((PickerProxy) invocation.getProxy()).getSelectedRow(columnIndex);
						return getSelectedRowConverter.convertNative(invocation, retVal);
					}
				};

				bindings.put("getSelectedRow", getSelectedRow_method);
				value = getSelectedRow_method;
			}
		
			// Handle method setSelectedRow
			else if (name.equals("setSelectedRow")) {
			
				KrollMethod setSelectedRow_method = new KrollMethod("setSelectedRow") {

					@Override
					public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
					{
						// column and row are required and animated is optional, so two or three
						// arguments are used; this code never reads a fourth or later argument.
						KrollBindingUtils.assertRequiredArgs(args, 2, "setSelectedRow");

						KrollArgument columnArgument = new KrollArgument("column");
						columnArgument.setOptional(false);
						int column = (Integer) KrollConverter.getInstance().convertJavascript(invocation, args[0], Integer.class);
						columnArgument.setValue(column);
						invocation.addArgument(columnArgument);

						KrollArgument rowArgument = new KrollArgument("row");
						rowArgument.setOptional(false);
						int row = (Integer) KrollConverter.getInstance().convertJavascript(invocation, args[1], Integer.class);
						rowArgument.setValue(row);
						invocation.addArgument(rowArgument);

						KrollArgument animatedArgument = new KrollArgument("animated");
						animatedArgument.setOptional(true);
						boolean animated;
						// For example, setSelectedRow(0, 2, false) passes animated as false.
						// setSelectedRow(0, 2) takes the else branch and uses the converter's
						// default Boolean.
						if (args.length >= 3) {
							animated = (Boolean) KrollConverter.getInstance().convertJavascript(invocation, args[2], Boolean.class);
						} else {
							// Flags the recorded argument as defaulted rather than passed by the
							// caller.
							animatedArgument.setValueDefault(true);
							animated = (Boolean) KrollConverter.getInstance().getDefaultValue(Boolean.class);
						}
						animatedArgument.setValue(animated);
						invocation.addArgument(animatedArgument);

						((PickerProxy) invocation.getProxy()).setSelectedRow(column, row, animated);
						return KrollProxy.UNDEFINED;
					}
				};

				bindings.put("setSelectedRow", setSelectedRow_method);
				value = setSelectedRow_method;
			}
		
			// Handle accessor methods locale
			else if (name.equals("getLocale") || name.equals("setLocale")) {
				// One accessor created for locale serves both names. Caching it under both keys
				// means that whichever name is looked up first, the other is then found by the
				// early check.
				KrollMethod locale_accessor = KrollBindingUtils.createAccessorMethod("locale");

				bindings.put("getLocale", locale_accessor);
				bindings.put("setLocale", locale_accessor);

				value = locale_accessor;
			}
		
			else {
				// Names not handled above, including any inherited view members, are resolved by
				// TiViewProxyBindingGen.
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
		return PickerProxy.class;
	}
	
	/** {@inheritDoc} */
	public boolean isModule() {
		return false;
	}
}
