/*
 * Exposes the activity indicator proxy to script code by mapping binding names to methods that are
 * built when first asked for. The constructor registers the four accessor names with null
 * placeholders. On first request, getBinding fills a placeholder and shares one accessor object
 * between each getter and setter pair. Names it does not handle go to the parent view binding.
 */
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.util.KrollBindingUtils;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;
import org.appcelerator.titanium.proxy.TiViewProxyBindingGen;

public class ActivityIndicatorProxyBindingGen extends
		TiViewProxyBindingGen {
	private static final String FULL_API_NAME = "UI.ActivityIndicator";
	private static final String SHORT_API_NAME = "ActivityIndicator";
	private static final String TAG = "ActivityIndicatorProxyBindingGen";
	private static final String ID = "ti.modules.titanium.ui.ActivityIndicatorProxy";

	public ActivityIndicatorProxyBindingGen() {
		super();

		// Null marks a name as known but not yet built, and getBinding replaces it on first
		// lookup.
		bindings.put("getMessage", null);
		bindings.put("setMessage", null);
		bindings.put("getValue", null);
		bindings.put("setValue", null);
	}

	@Override
	public void bindContextSpecific(KrollBridge bridge, KrollProxy proxy) {
	}

	@Override
	public Object getBinding(String bindingName) {
		Object binding = bindings.get(bindingName);
		if (binding == null) {
			// Asking for either getMessage or setMessage builds one accessor for the message
			// property and caches it under both names, so the other name then resolves to the same
			// object without rebuilding.
			if (bindingName.equals("getMessage") || bindingName.equals("setMessage")) {
				KrollMethod message_accessor = KrollBindingUtils.createAccessorMethod("message");
				bindings.put("getMessage", message_accessor);
				bindings.put("setMessage", message_accessor);
				binding = message_accessor;
			} else if (bindingName.equals("getValue") || bindingName.equals("setValue")) {
				KrollMethod value_accessor = KrollBindingUtils.createAccessorMethod("value");
				bindings.put("getValue", value_accessor);
				bindings.put("setValue", value_accessor);
				binding = value_accessor;
			} else {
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
		return ActivityIndicatorProxy.class;
	}

	@Override
	public boolean isModule() {
		return false;
	}
}
