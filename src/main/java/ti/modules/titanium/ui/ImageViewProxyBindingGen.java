/*
 * Binds the image view proxy to script code, adding animation control on top of the view binding
 * it extends. Two names are dynamic properties: animating is read through getAnimating, and
 * reverse is read and written through getReverse and setReverse. The other names are methods that
 * forward to the same proxy calls. The constructor registers every name with a null placeholder,
 * and getBinding builds the matching wrapper on first lookup, caches it and hands unknown names to
 * ViewProxyBindingGen.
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
import org.appcelerator.titanium.TiBlob;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;
import org.appcelerator.titanium.util.Log;

public class ImageViewProxyBindingGen extends
		ViewProxyBindingGen {
	private static final String FULL_API_NAME = "UI.ImageView";
	private static final String SHORT_API_NAME = "ImageView";
	private static final String TAG = "ImageViewProxyBindingGen";
	private static final String ID = "ti.modules.titanium.ui.ImageViewProxy";

	public ImageViewProxyBindingGen() {
		super();

		// animating and reverse become property objects in getBinding, while the other eight names
		// become plain methods.
		bindings.put("animating", null);
		bindings.put("reverse", null);
		bindings.put("pause", null);
		bindings.put("stop", null);
		bindings.put("resume", null);
		bindings.put("setReverse", null);
		bindings.put("getAnimating", null);
		bindings.put("start", null);
		bindings.put("getReverse", null);
		bindings.put("toBlob", null);
	}

	@Override
	public void bindContextSpecific(KrollBridge bridge, KrollProxy proxy) {
	}

	@Override
	public Object getBinding(String bindingName) {
		Object binding = bindings.get(bindingName);
		if (binding == null) {
			if (bindingName.equals("animating")) {
				// The animating property reads the proxy's current state through getAnimating and
				// converts the boolean for script code. It never passes a written value to the
				// proxy.
				KrollDynamicProperty property = new KrollDynamicProperty("animating", true, false, false) {
					@Override
					public Object dynamicGet(KrollInvocation _invocation) {
						KrollConverter __getAnimating_converter = KrollConverter.getInstance();
						boolean __retVal = ((ImageViewProxy) _invocation.getProxy()).getAnimating();
						return __getAnimating_converter.convertNative(_invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation invocation, Object value) {
						// Writes are not forwarded: assigning animating only logs a warning under
						// TAG and leaves the proxy unchanged.
						Log.w(TAG, "Property ImageView.animating isn't writable");
					}
				};
				// Both converters are set to the shared KrollConverter instance, so reads and
				// writes of the property use the same conversion as the method wrappers.
				property.setJavascriptConverter(KrollConverter.getInstance());
				property.setNativeConverter(KrollConverter.getInstance());
				bindings.put("animating", property);
				binding = property;
			} else if (bindingName.equals("reverse")) {
				KrollDynamicProperty property = new KrollDynamicProperty("reverse", true, true, true) {
					@Override
					public Object dynamicGet(KrollInvocation _invocation) {
						KrollConverter __getReverse_converter = KrollConverter.getInstance();
						boolean __retVal = ((ImageViewProxy) _invocation.getProxy()).getReverse();
						return __getReverse_converter.convertNative(_invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation invocation, Object value) {
						KrollArgument reverse_argument = new KrollArgument("reverse");
						reverse_argument.setOptional(false);
						// The script value is converted to Boolean and unboxed before setReverse.
						// This is the same path the setReverse method wrapper takes, so assigning
						// the property and calling the method behave alike.
						boolean reverse = (Boolean) KrollConverter.getInstance().convertJavascript(invocation, value, Boolean.class);
						reverse_argument.setValue(reverse);
						// The converted value is recorded on the invocation as a required named
						// argument before the proxy is updated.
						invocation.addArgument(reverse_argument);
						((ImageViewProxy) invocation.getProxy()).setReverse(reverse);
					}
				};
				property.setJavascriptConverter(KrollConverter.getInstance());
				property.setNativeConverter(KrollConverter.getInstance());
				bindings.put("reverse", property);
				binding = property;
			} else if (bindingName.equals("pause")) {
				// pause, stop, resume and start read no arguments, ignoring any that are passed,
				// and each returns UNDEFINED to script code.
				KrollMethod method = new KrollMethod("pause") {
					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						((ImageViewProxy) __invocation.getProxy()).pause();
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put("pause", method);
				binding = method;
			} else if (bindingName.equals("stop")) {
				KrollMethod method = new KrollMethod("stop") {
					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						((ImageViewProxy) __invocation.getProxy()).stop();
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put("stop", method);
				binding = method;
			} else if (bindingName.equals("resume")) {
				KrollMethod method = new KrollMethod("resume") {
					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						((ImageViewProxy) __invocation.getProxy()).resume();
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put("resume", method);
				binding = method;
			} else if (bindingName.equals("setReverse")) {
				KrollMethod method = new KrollMethod("setReverse") {
					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						// Fails when no argument is given, before __args[0] is read; only the
						// first argument is used.
						KrollBindingUtils.assertRequiredArgs(__args, 1, "setReverse");
						KrollArgument __reverse_argument = new KrollArgument("reverse");
						__reverse_argument.setOptional(false);
						boolean reverse = (Boolean) KrollConverter.getInstance().convertJavascript(__invocation, __args[0], Boolean.class);
						__reverse_argument.setValue(reverse);
						__invocation.addArgument(__reverse_argument);
						((ImageViewProxy) __invocation.getProxy()).setReverse(reverse);
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put("setReverse", method);
				binding = method;
			} else if (bindingName.equals("getAnimating")) {
				// getAnimating as a method returns the same value as reading the animating
				// property, but it is cached as a separate wrapper under its own name.
				KrollMethod method = new KrollMethod("getAnimating") {
					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						KrollConverter __getAnimating_converter = KrollConverter.getInstance();
						boolean __retVal = ((ImageViewProxy) __invocation.getProxy()).getAnimating();
						return __getAnimating_converter.convertNative(__invocation, __retVal);
					}
				};
				bindings.put("getAnimating", method);
				binding = method;
			} else if (bindingName.equals("start")) {
				KrollMethod method = new KrollMethod("start") {
					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						((ImageViewProxy) __invocation.getProxy()).start();
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put("start", method);
				binding = method;
			} else if (bindingName.equals("getReverse")) {
				// Mirrors the read path of the reverse property through the proxy's getReverse.
				KrollMethod method = new KrollMethod("getReverse") {
					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						KrollConverter __getReverse_converter = KrollConverter.getInstance();
						boolean __retVal = ((ImageViewProxy) __invocation.getProxy()).getReverse();
						return __getReverse_converter.convertNative(__invocation, __retVal);
					}
				};
				bindings.put("getReverse", method);
				binding = method;
			} else if (bindingName.equals("toBlob")) {
				KrollMethod method = new KrollMethod("toBlob") {
					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						// The TiBlob produced by the proxy is passed through convertNative before
						// it is returned to script code.
						KrollConverter __toBlob_converter = KrollConverter.getInstance();
						TiBlob __retVal = ((ImageViewProxy) __invocation.getProxy()).toBlob();
						return __toBlob_converter.convertNative(__invocation, __retVal);
					}
				};
				bindings.put("toBlob", method);
				binding = method;
			} else {
				// Names this binding does not build itself fall through to ViewProxyBindingGen,
				// which resolves them by its own rules.
				binding = super.getBinding(bindingName);
			}
		}

		return binding;
	}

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

	@Override
	public KrollModule newInstance(TiContext context) {
		return null;
	}

	@Override
	public Class<? extends KrollProxy> getProxyClass() {
		// Ties this binding to ImageViewProxy, the type that every wrapper above casts the
		// invocation's proxy to.
		return ImageViewProxy.class;
	}

	@Override
	public boolean isModule() {
		return false;
	}
}
