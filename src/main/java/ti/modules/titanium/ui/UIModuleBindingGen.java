/*
 * Exposes the JavaScript "UI" namespace to native Java through the inherited bindings map. The
 * constructor puts a fixed value under each constant name and null under each name that is built
 * on demand. getBinding returns a stored value directly; when it finds null, it builds the object
 * for that name, stores it back into bindings and returns it. Built objects are a create method
 * around a proxy factory, a submodule, a dynamic property or a setter method, and the properties
 * and setters call into UIModule. Names it does not recognise go to the superclass, and the
 * remaining overrides report the API names, the id and UIModule as the class to instantiate.
 */
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollArgument;
import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollDynamicProperty;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleBindingGen;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.util.KrollBindingUtils;
import org.appcelerator.kroll.util.KrollBindingUtils.KrollProxyCreator;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;
import org.appcelerator.titanium.util.Log;

import ti.modules.titanium.ui.activityindicator.ActivityIndicatorModule;
import ti.modules.titanium.ui.android.AndroidModule;
import ti.modules.titanium.ui.clipboard.ClipboardModule;
import ti.modules.titanium.ui.iphone.iPhoneModule;

public class UIModuleBindingGen extends KrollModuleBindingGen {
	/**
	 * Log tag used only by the warnings the two dynamic properties emit when script tries to read
	 * them.
	 */
	private static final String TAG = "UIModuleBindingGen";

	/**
	 * Both the full and the short API name are "UI", so getAPIName and getShortAPIName return the
	 * same string.
	 */
	private static final String FULL_API_NAME = "UI";
	private static final String SHORT_API_NAME = "UI";
	/**
	 * Matches the fully qualified name of UIModule, the class that newInstance creates and
	 * getProxyClass reports.
	 */
	private static final String ID = "ti.modules.titanium.ui.UIModule";

	/**
	 * Fills bindings in two kinds: constants with their final Integer or String value, and null
	 * placeholders for everything getBinding must build on first lookup.
	 */
	public UIModuleBindingGen() {
		// Constant values are only distinct within their own group; PORTRAIT and
		// INPUT_BUTTONMODE_ALWAYS are both 1, and UNKNOWN and KEYBOARD_DEFAULT are both 7, so a
		// bare value cannot tell which constant it came from.
		bindings.put("UPSIDE_PORTRAIT", 2);
		bindings.put("PORTRAIT", 1);
		bindings.put("INPUT_BUTTONMODE_NEVER", 2);
		bindings.put("NOTIFICATION_DURATION_LONG", 1);
		bindings.put("RETURNKEY_SEND", 10);
		bindings.put("LANDSCAPE_LEFT", 3);
		bindings.put("INPUT_BORDERSTYLE_LINE", 3);
		bindings.put("PICKER_TYPE_DATE", 1);
		// KEYBOARD_APPEARANCE_ALERT and KEYBOARD_APPEARANCE_DEFAULT share the value -1, so code
		// comparing against either one matches both.
		bindings.put("KEYBOARD_APPEARANCE_ALERT", -1);
		// Alignment constants are Strings rather than Integers, so consumers of these bindings
		// must accept both types.
		bindings.put("TEXT_ALIGNMENT_LEFT", "left");
		bindings.put("RETURNKEY_YAHOO", 6);
		bindings.put("PICKER_TYPE_COUNT_DOWN_TIMER", 3);
		bindings.put("KEYBOARD_DEFAULT", 7);
		bindings.put("TABLEVIEW_POSITION_ANY", 0);
		bindings.put("MAP_VIEW_SATELLITE", 2);
		bindings.put("KEYBOARD_NUMBER_PAD", 3);
		bindings.put("KEYBOARD_NAMEPHONE_PAD", 6);
		bindings.put("TEXT_VERTICAL_ALIGNMENT_BOTTOM", "bottom");
		bindings.put("RETURNKEY_JOIN", 2);
		bindings.put("UNKNOWN", 7);
		bindings.put("NOTIFICATION_DURATION_SHORT", 0);
		bindings.put("KEYBOARD_ASCII", 0);
		bindings.put("KEYBOARD_URL", 2);
		bindings.put("INPUT_BORDERSTYLE_BEZEL", 2);
		bindings.put("TEXT_AUTOCAPITALIZATION_ALL", 3);
		bindings.put("TEXT_VERTICAL_ALIGNMENT_CENTER", "middle");
		bindings.put("TEXT_AUTOCAPITALIZATION_NONE", 0);
		bindings.put("TABLEVIEW_POSITION_TOP", 1);
		bindings.put("KEYBOARD_PHONE_PAD", 4);
		bindings.put("TEXT_AUTOCAPITALIZATION_SENTENCES", 1);
		bindings.put("KEYBOARD_NUMBERS_PUNCTUATION", 1);
		bindings.put("TABLEVIEW_POSITION_BOTTOM", 3);
		bindings.put("RETURNKEY_GO", 0);
		bindings.put("FACE_DOWN", 6);
		bindings.put("MAP_VIEW_STANDARD", 1);
		bindings.put("INPUT_BUTTONMODE_ONFOCUS", 0);
		bindings.put("TEXT_VERTICAL_ALIGNMENT_TOP", "top");
		bindings.put("PICKER_TYPE_PLAIN", -1);
		bindings.put("TEXT_AUTOCAPITALIZATION_WORDS", 2);
		bindings.put("RETURNKEY_DEFAULT", 9);
		bindings.put("RETURNKEY_GOOGLE", 1);
		bindings.put("FACE_UP", 5);
		bindings.put("RETURNKEY_SEARCH", 5);
		bindings.put("INPUT_BORDERSTYLE_ROUNDED", 1);
		bindings.put("RETURNKEY_ROUTE", 4);
		bindings.put("INPUT_BORDERSTYLE_NONE", 0);
		bindings.put("TEXT_ALIGNMENT_RIGHT", "right");
		bindings.put("KEYBOARD_EMAIL", 5);
		bindings.put("PICKER_TYPE_TIME", 0);
		bindings.put("RETURNKEY_DONE", 7);
		bindings.put("TABLEVIEW_POSITION_MIDDLE", 2);
		bindings.put("INPUT_BUTTONMODE_ALWAYS", 1);
		bindings.put("MAP_VIEW_HYBRID", 3);
		bindings.put("LANDSCAPE_RIGHT", 4);
		bindings.put("TEXT_ALIGNMENT_CENTER", "center");
		bindings.put("KEYBOARD_APPEARANCE_DEFAULT", -1);
		bindings.put("RETURNKEY_EMERGENCY_CALL", 8);
		bindings.put("RETURNKEY_NEXT", 3);
		bindings.put("PICKER_TYPE_DATE_AND_TIME", 2);
		// From here on every value is null; getBinding treats a null value as "not built yet" and
		// replaces it with the real object on the first lookup of that name.
		bindings.put("createActivityIndicator", null);
		bindings.put("createAlertDialog", null);
		bindings.put("createAnimation", null);
		bindings.put("createButtonBar", null);
		bindings.put("createButton", null);
		bindings.put("createDatePicker", null);
		bindings.put("createEmailDialog", null);
		bindings.put("createImageView", null);
		bindings.put("createLabel", null);
		bindings.put("createNotification", null);
		bindings.put("createOptionDialog", null);
		bindings.put("createPickerColumn", null);
		bindings.put("createPicker", null);
		bindings.put("createPickerRow", null);
		bindings.put("createProgressBar", null);
		bindings.put("createScrollView", null);
		bindings.put("createScrollableView", null);
		bindings.put("createSearchBar", null);
		bindings.put("createSlider", null);
		bindings.put("createSwitch", null);
		bindings.put("createTabGroup", null);
		bindings.put("createTab", null);
		bindings.put("createTableView", null);
		bindings.put("createTableViewRow", null);
		bindings.put("createTableViewSection", null);
		bindings.put("createTextArea", null);
		bindings.put("createTextField", null);
		bindings.put("createToolbar", null);
		bindings.put("createView", null);
		bindings.put("createWebView", null);
		bindings.put("createWindow", null);
		bindings.put("create2DMatrix", null);
		bindings.put("create3DMatrix", null);
		// Placeholders for the four submodules, each created with the current TiContext the first
		// time getBinding sees its name.
		bindings.put("ActivityIndicator", null);
		bindings.put("Android", null);
		bindings.put("Clipboard", null);
		bindings.put("iPhone", null);
		// orientation and backgroundColor become dynamic properties whose setters call the same
		// UIModule methods as setOrientation and setBackgroundColor below.
		bindings.put("orientation", null);
		bindings.put("backgroundColor", null);
		bindings.put("setOrientation", null);
		bindings.put("setBackgroundColor", null);
	}

	/**
	 * The bridge and proxy arguments are ignored; nothing here is bound per context up front, and
	 * submodules pick up a context only when getBinding first builds them.
	 */
	@Override
	public void bindContextSpecific(KrollBridge bridge, KrollProxy proxy) {
		// no-op
	}

	@Override
	public Object getBinding(String name) {
		// A null result means either a placeholder from the constructor or a name never
		// registered; both go through the chain below, so the chain alone decides what gets built.
		Object object = bindings.get(name);
		// Stored non-null values, including every constant and every object built on an earlier
		// call, skip the chain and are returned as they are.
		if (object == null) {
			if (name.equals("createActivityIndicator")) {
				// The factory runs each time the create method is called in script, so every call
				// yields a new ActivityIndicatorProxy tied to the context passed in.
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new ActivityIndicatorProxy(context);
					}
				};
				// The type name given to the helper is the binding name without its "create"
				// prefix; the same pattern repeats for every create method below.
				KrollMethod method = KrollBindingUtils.createCreateMethod("ActivityIndicator", creator);
				// Caching the method replaces the null placeholder, so later lookups of this name
				// return this same KrollMethod instead of building another.
				bindings.put("createActivityIndicator", method);
				object = method;
			} else if (name.equals("createAlertDialog")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new AlertDialogProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("AlertDialog", creator);
				bindings.put("createAlertDialog", method);
				object = method;
			} else if (name.equals("createAnimation")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new AnimationProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("Animation", creator);
				bindings.put("createAnimation", method);
				object = method;
			} else if (name.equals("createButtonBar")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new ButtonBarProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("ButtonBar", creator);
				bindings.put("createButtonBar", method);
				object = method;
			} else if (name.equals("createButton")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new ButtonProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("Button", creator);
				bindings.put("createButton", method);
				object = method;
			} else if (name.equals("createDatePicker")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new DatePickerProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("DatePicker", creator);
				bindings.put("createDatePicker", method);
				object = method;
			} else if (name.equals("createEmailDialog")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new EmailDialogProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("EmailDialog", creator);
				bindings.put("createEmailDialog", method);
				object = method;
			} else if (name.equals("createImageView")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new ImageViewProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("ImageView", creator);
				bindings.put("createImageView", method);
				object = method;
			} else if (name.equals("createLabel")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new LabelProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("Label", creator);
				bindings.put("createLabel", method);
				object = method;
			} else if (name.equals("createNotification")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new NotificationProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("Notification", creator);
				bindings.put("createNotification", method);
				object = method;
			} else if (name.equals("createOptionDialog")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new OptionDialogProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("OptionDialog", creator);
				bindings.put("createOptionDialog", method);
				object = method;
			} else if (name.equals("createPickerColumn")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new PickerColumnProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("PickerColumn", creator);
				bindings.put("createPickerColumn", method);
				object = method;
			} else if (name.equals("createPicker")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new PickerProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("Picker", creator);
				bindings.put("createPicker", method);
				object = method;
			} else if (name.equals("createPickerRow")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new PickerRowProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("PickerRow", creator);
				bindings.put("createPickerRow", method);
				object = method;
			} else if (name.equals("createProgressBar")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new ProgressBarProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("ProgressBar", creator);
				bindings.put("createProgressBar", method);
				object = method;
			} else if (name.equals("createScrollView")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new ScrollViewProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("ScrollView", creator);
				bindings.put("createScrollView", method);
				object = method;
			} else if (name.equals("createScrollableView")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new ScrollableViewProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("ScrollableView", creator);
				bindings.put("createScrollableView", method);
				object = method;
			} else if (name.equals("createSearchBar")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new SearchBarProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("SearchBar", creator);
				bindings.put("createSearchBar", method);
				object = method;
			} else if (name.equals("createSlider")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new SliderProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("Slider", creator);
				bindings.put("createSlider", method);
				object = method;
			} else if (name.equals("createSwitch")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new SwitchProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("Switch", creator);
				bindings.put("createSwitch", method);
				object = method;
			} else if (name.equals("createTabGroup")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new TabGroupProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("TabGroup", creator);
				bindings.put("createTabGroup", method);
				object = method;
			} else if (name.equals("createTab")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new TabProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("Tab", creator);
				bindings.put("createTab", method);
				object = method;
			} else if (name.equals("createTableView")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new TableViewProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("TableView", creator);
				bindings.put("createTableView", method);
				object = method;
			} else if (name.equals("createTableViewRow")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new TableViewRowProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("TableViewRow", creator);
				bindings.put("createTableViewRow", method);
				object = method;
			} else if (name.equals("createTableViewSection")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new TableViewSectionProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("TableViewSection", creator);
				bindings.put("createTableViewSection", method);
				object = method;
			} else if (name.equals("createTextArea")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new TextAreaProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("TextArea", creator);
				bindings.put("createTextArea", method);
				object = method;
			} else if (name.equals("createTextField")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new TextFieldProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("TextField", creator);
				bindings.put("createTextField", method);
				object = method;
			} else if (name.equals("createToolbar")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new ToolbarProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("Toolbar", creator);
				bindings.put("createToolbar", method);
				object = method;
			} else if (name.equals("createView")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new ViewProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("View", creator);
				bindings.put("createView", method);
				object = method;
			} else if (name.equals("createWebView")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new WebViewProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("WebView", creator);
				bindings.put("createWebView", method);
				object = method;
			} else if (name.equals("createWindow")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new WindowProxy(context);
					}
				};
				KrollMethod method = KrollBindingUtils.createCreateMethod("Window", creator);
				bindings.put("createWindow", method);
				object = method;
			} else if (name.equals("create2DMatrix")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new _2DMatrixProxy(context);
					}
				};
				// Java identifiers cannot start with a digit, so the proxy class carries a leading
				// underscore while the type name passed to the helper does not.
				KrollMethod method = KrollBindingUtils.createCreateMethod("2DMatrix", creator);
				bindings.put("create2DMatrix", method);
				object = method;
			} else if (name.equals("create3DMatrix")) {
				KrollProxyCreator creator = new KrollProxyCreator() {
					@Override
					public KrollProxy create(TiContext context) {
						return new _3DMatrixProxy(context);
					}
				};
				// Same as create2DMatrix: the type name is "3DMatrix" while the proxy class is
				// _3DMatrixProxy.
				KrollMethod method = KrollBindingUtils.createCreateMethod("3DMatrix", creator);
				bindings.put("create3DMatrix", method);
				object = method;
			} else if (name.equals("ActivityIndicator")) {
				// The submodule is created with whatever context is current at the first lookup;
				// because it is then cached, every later lookup gets this same instance even if
				// the current context has changed.
				KrollModule module = new ActivityIndicatorModule(TiContext.getCurrentTiContext());
				// Caching means one ActivityIndicatorModule per UIModuleBindingGen instance, not
				// one per caller.
				bindings.put("ActivityIndicator", module);
				object = module;
			} else if (name.equals("Android")) {
				KrollModule module = new AndroidModule(TiContext.getCurrentTiContext());
				bindings.put("Android", module);
				object = module;
			} else if (name.equals("Clipboard")) {
				KrollModule module = new ClipboardModule(TiContext.getCurrentTiContext());
				bindings.put("Clipboard", module);
				object = module;
			} else if (name.equals("iPhone")) {
				KrollModule module = new iPhoneModule(TiContext.getCurrentTiContext());
				bindings.put("iPhone", module);
				object = module;
			} else if (name.equals("orientation")) {
				// Reading the property yields undefined after a warning, so script can only assign
				// to it; assignments go through dynamicSet.
				KrollDynamicProperty prop = new KrollDynamicProperty(name, false, true, true) {
					@Override
					public Object dynamicGet(KrollInvocation invocation) {
						// The warning names the property through getName(), which here is
						// "orientation" because name was passed to the constructor.
						Log.w(TAG, "Property UI." + getName() + " isn't readable");
						return KrollProxy.UNDEFINED;
					}

					@Override
					public void dynamicSet(KrollInvocation invocation, Object newValue) {
						// The converted value is recorded on the invocation as a required argument
						// named "orientation" before setOrientation runs, and setOrientation
						// receives that invocation as well as the value.
						KrollArgument argument = new KrollArgument("orientation");
						argument.setOptional(false);
						// The value is converted to Integer and then unboxed to int; if the
						// conversion yields null, the unboxing throws NullPointerException before
						// setOrientation is reached.
						int convertedNewValue = (Integer) KrollConverter.getInstance().convertJavascript(invocation,
								newValue, Integer.class);
						// The argument stores the same int that is passed on, so the invocation's
						// record and the actual call always agree.
						argument.setValue(convertedNewValue);
						invocation.addArgument(argument);
						((UIModule) invocation.getProxy()).setOrientation(invocation, convertedNewValue);
					}
				};
				// The setter is marked to run on the UI thread, so the UIModule call happens there
				// rather than on the thread that made the assignment.
				prop.setRunOnUiThread(true);
				// Both directions of conversion use the single shared KrollConverter instance, the
				// same one dynamicSet calls directly.
				prop.setJavascriptConverter(KrollConverter.getInstance());
				prop.setNativeConverter(KrollConverter.getInstance());
				// Cached like the other bindings, so one property object serves every later access
				// to UI.orientation.
				bindings.put("orientation", prop);
				object = prop;
			} else if (name.equals("backgroundColor")) {
				// Built the same way as orientation: reading gives undefined plus a warning, and
				// only assignment has an effect.
				KrollDynamicProperty prop = new KrollDynamicProperty(name, false, true, true) {
					@Override
					public Object dynamicGet(KrollInvocation invocation) {
						Log.w(TAG, "Property UI." + getName() + " isn't readable");
						return KrollProxy.UNDEFINED;
					}

					@Override
					public void dynamicSet(KrollInvocation invocation, Object newValue) {
						// The recorded argument is named "color" even though the property is
						// backgroundColor, so the name on the invocation matches the parameter of
						// the setter method below.
						KrollArgument argument = new KrollArgument("color");
						argument.setOptional(false);
						// A plain cast to String, with no unboxing: if the conversion yields null,
						// that null is passed on to setBackgroundColor unchanged.
						String convertedNewValue = (String) KrollConverter.getInstance().convertJavascript(invocation,
								newValue, String.class);
						argument.setValue(convertedNewValue);
						// Unlike setOrientation, UIModule.setBackgroundColor is not given the
						// invocation; the argument is still added to it.
						invocation.addArgument(argument);
						((UIModule) invocation.getProxy()).setBackgroundColor(convertedNewValue);
					}
				};
				// Runs on the UI thread, like the orientation property and both setter methods.
				prop.setRunOnUiThread(true);
				prop.setJavascriptConverter(KrollConverter.getInstance());
				prop.setNativeConverter(KrollConverter.getInstance());
				bindings.put("backgroundColor", prop);
				object = prop;
			} else if (name.equals("setOrientation")) {
				// The callable form of the orientation property, with the same conversion,
				// argument record and UIModule call, and it returns undefined to script.
				KrollMethod method = new KrollMethod("setOrientation") {
					@Override
					public Object invoke(KrollInvocation invocation, Object[] args) throws Exception {
						// Checks that at least one argument was passed before args[0] is read;
						// arguments after the first are ignored.
						KrollBindingUtils.assertRequiredArgs(args, 1, "setOrientation");
						KrollArgument argument = new KrollArgument("orientation");
						argument.setOptional(false);
						// As in the property setter, a null conversion result throws
						// NullPointerException when unboxed to int.
						int convertedArgs0 = (Integer) KrollConverter.getInstance().convertJavascript(invocation,
								args[0], Integer.class);
						argument.setValue(convertedArgs0);
						invocation.addArgument(argument);
						((UIModule) invocation.getProxy()).setOrientation(invocation, convertedArgs0);
						// setOrientation is void on the Java side, so script always gets undefined
						// back.
						return KrollProxy.UNDEFINED;
					}
				};
				// Marking the method for the UI thread matches the property setter, so both routes
				// to setOrientation run on the same thread.
				method.setRunOnUiThread(true);
				bindings.put("setOrientation", method);
				object = method;
			} else if (name.equals("setBackgroundColor")) {
				// The callable form of the backgroundColor property; it converts the first
				// argument to String and forwards it.
				KrollMethod method = new KrollMethod("setBackgroundColor") {
					@Override
					public Object invoke(KrollInvocation invocation, Object[] args) throws Exception {
						// Rejects a call with no arguments before args[0] is read.
						KrollBindingUtils.assertRequiredArgs(args, 1, "setBackgroundColor");
						KrollArgument argument = new KrollArgument("color");
						argument.setOptional(false);
						String convertedArgs0 = (String) KrollConverter.getInstance().convertJavascript(invocation,
								args[0], String.class);
						argument.setValue(convertedArgs0);
						invocation.addArgument(argument);
						((UIModule) invocation.getProxy()).setBackgroundColor(convertedArgs0);
						// Script always receives undefined, whatever setBackgroundColor does.
						return KrollProxy.UNDEFINED;
					}
				};
				// Cached after this first lookup, so every later call reuses this method object.
				method.setRunOnUiThread(true);
				bindings.put("setBackgroundColor", method);
				object = method;
			} else {
				// Names not handled above are resolved by the superclass, and the result is not
				// stored into bindings here, so each lookup of such a name goes to super again.
				object = super.getBinding(name);
			}
		}

		// Either the value already stored, the object just built and cached, or whatever the
		// superclass returned, which may be null.
		return object;
	}

	/**
	 * Returns "UI", the same value as the short name.
	 */
	@Override
	public String getAPIName() {
		return FULL_API_NAME;
	}

	@Override
	public String getShortAPIName() {
		return SHORT_API_NAME;
	}

	@Override
	public String getId() {
		return ID;
	}

	/**
	 * Each call creates a new UIModule; the properties and setter methods cast
	 * invocation.getProxy() to UIModule, so they require the proxy to be an instance of that class
	 * or the cast throws ClassCastException.
	 */
	@Override
	public KrollModule newInstance(TiContext context) {
		return new UIModule(context);
	}

	/**
	 * Reports UIModule, the class newInstance creates and the class the property and method
	 * bindings cast the invocation's proxy to.
	 */
	@Override
	public Class<? extends KrollProxy> getProxyClass() {
		return UIModule.class;
	}

	/**
	 * Always true, marking these bindings as a module rather than a plain proxy type.
	 */
	@Override
	public boolean isModule() {
		return true;
	}

}
