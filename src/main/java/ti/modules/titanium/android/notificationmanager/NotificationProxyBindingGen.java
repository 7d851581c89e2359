/*
 * Describes the Notification proxy type to the bridge as NotificationManager.Notification. It adds
 * no bindings of its own, so lookups fall through to the base class unless the shared map already
 * holds the name. It reports itself as a non-module whose instances come from the module's
 * createNotification rather than from newInstance.
 */
package ti.modules.titanium.android.notificationmanager;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxyBindingGen;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;

public class NotificationProxyBindingGen extends KrollProxyBindingGen {

	private static final String FULL_API_NAME = "NotificationManager.Notification";
	private static final String SHORT_API_NAME = "Notification";
	private static final String ID = "ti.modules.titanium.android.notificationmanager.NotificationProxy";
	private static final String TAG = "NotificationProxyBindingGen";

	public NotificationProxyBindingGen() {
	}

	
    @Override
    public void bindContextSpecific(KrollBridge bridge, KrollProxy proxy) {
    }
    
    @Override
    public Object getBinding(String name) {
    	Object value = bindings.get(name);
    	if (value == null) { 
    	    value = super.getBinding(name);
    	}
    	
    	return value;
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
    public KrollModule newInstance(TiContext tiContext) {
        // Returns null because this type is not a module, as isModule reports.
        return null;
    }
    
    @Override
    public Class<? extends KrollProxy> getProxyClass() {
        return NotificationProxy.class;
    }
    
    @Override
    public boolean isModule() {
        return false;
    }

}
