/*
 * Binds the picker row proxy to JavaScript without adding any names of its own. The constructor
 * registers nothing, and getBinding only returns an entry already in the bindings map or defers to
 * KrollProxyBindingGen.
 */
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxyBindingGen;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;

public class PickerRowProxyBindingGen extends KrollProxyBindingGen
{
	private static final String TAG = "PickerRowProxyBindingGen";
	private static final String ID = "ti.modules.titanium.ui.PickerRowProxy";
	private static final String SHORT_API_NAME = "PickerRow";
	private static final String FULL_API_NAME = "UI.PickerRow";
	
	public PickerRowProxyBindingGen() {
	}
	
	/** {@inheritDoc} */
	public void bindContextSpecific(KrollBridge krollBridge, KrollProxy proxy) {
		
	}

	/** {@inheritDoc} */
	public Object getBinding(String name) {
		Object value;
		// Nothing in this class stores into bindings, so any entry found here was placed
		// elsewhere. A missing or null entry is resolved by the parent.
		if ((value = bindings.get(name)) != null)
			return value;

		return super.getBinding(name);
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
		// This is the proxy type these bindings serve.
		return PickerRowProxy.class;
	}
	
	/** {@inheritDoc} */
	public boolean isModule() {
		return false;
	}
}
