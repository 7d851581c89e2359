/*
 * Binds the alert dialog proxy to script code without adding any names of its own. Every lookup
 * falls through to the parent view binding, and the remaining methods report the API names, id and
 * proxy class.
 */
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;
import org.appcelerator.titanium.proxy.TiViewProxyBindingGen;

public class AlertDialogProxyBindingGen extends
		TiViewProxyBindingGen {
	private static final String FULL_API_NAME = "UI.AlertDialog";
	private static final String SHORT_API_NAME = "AlertDialog";
	private static final String TAG = "AlertDialogProxyBindingGen";
	private static final String ID = "ti.modules.titanium.ui.AlertDialogProxy";

	public AlertDialogProxyBindingGen() {
		super();

	}

	@Override
	public void bindContextSpecific(KrollBridge bridge, KrollProxy proxy) {
	}

	@Override
	public Object getBinding(String bindingName) {
		// A non-null entry is returned as it is, and only a missing or null entry reaches the
		// parent lookup.
		Object binding = bindings.get(bindingName);
		if (binding == null) {
			binding = super.getBinding(bindingName);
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
		return AlertDialogProxy.class;
	}

	@Override
	public boolean isModule() {
		return false;
	}
}
