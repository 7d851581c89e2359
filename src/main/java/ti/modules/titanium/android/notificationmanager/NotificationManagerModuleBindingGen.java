/*
 * Exposes the notification manager module to the script bridge as Android.NotificationManager by
 * mapping property names to values. The constructor fills the shared bindings map with integer
 * constants and with null entries for the four methods. On first lookup, getBinding replaces a
 * method's null entry with a KrollMethod and stores it back, so each method object is built once
 * per binding instance. Each method converts the script arguments and calls the matching method on
 * the NotificationManagerModule behind the invocation, which newInstance creates.
 */
package ti.modules.titanium.android.notificationmanager;

import org.appcelerator.kroll.KrollArgument;
import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleBindingGen;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.util.KrollBindingUtils;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;

public class NotificationManagerModuleBindingGen extends KrollModuleBindingGen {
    private static final String FULL_API_NAME = "Android.NotificationManager";
    private static final String SHORT_API_NAME = "NotificationManager";
    private static final String ID = "ti.modules.titanium.android.notificationmanager.NotificationManagerModule";
    private static final String TAG = "NotificationManagerModuleBindingGen";

    /**
     * Method names map to null so they appear as bindings while their KrollMethod objects are
     * built only when getBinding first asks for them.
     */
    public NotificationManagerModuleBindingGen() {
        // Constants
        bindings.put("FLAG_ONGOING_EVENT", 2);
        // The FLAG_ values are distinct single bits (1, 2, 4, 8, 16, 32), so a script can OR them
        // together; for example FLAG_AUTO_CANCEL | FLAG_SHOW_LIGHTS is 17.
        bindings.put("FLAG_AUTO_CANCEL", 16);
        bindings.put("STREAM_DEFAULT", -1);
        bindings.put("FLAG_INSISTENT", 4);
        bindings.put("FLAG_NO_CLEAR", 32);
        bindings.put("FLAG_ONLY_ALERT_ONCE", 8);
        bindings.put("FLAG_SHOW_LIGHTS", 1);
        // DEFAULT_ALL is -1, with every bit set, so it covers DEFAULT_SOUND, DEFAULT_VIBRATE and
        // DEFAULT_LIGHTS (1 | 2 | 4 = 7).
        bindings.put("DEFAULT_ALL", -1);
        bindings.put("DEFAULT_LIGHTS", 4);
        bindings.put("DEFAULT_SOUND", 1);
        bindings.put("DEFAULT_VIBRATE", 2);

        // Methods
        bindings.put("createNotification", null);
        bindings.put("cancelAll", null);
        bindings.put("notify", null);
        bindings.put("cancel", null);
    }

    @Override
    public void bindContextSpecific(KrollBridge bridge, KrollProxy proxy) {
    }

    @Override
    public Object getBinding(String name) {
        Object value = bindings.get(name);
        // A null here means either an unbuilt method placeholder or a name never registered;
        // constants are never null, so they skip this block.
        if (value == null) { 
            if (name.equals("createNotification")) {
                // The creator builds a NotificationProxy in whatever TiContext the create method
                // passes it, which is how scripts obtain the Notification objects that notify
                // expects.
                KrollBindingUtils.KrollProxyCreator creator = new KrollBindingUtils.KrollProxyCreator() {
                    public KrollProxy create(TiContext context) {
                        return new NotificationProxy(context);
                    }
                    
                };

                KrollMethod createNotification_method = KrollBindingUtils.createCreateMethod("Notification", creator);
                // Storing the built method overwrites the null placeholder, so later lookups skip
                // this branch and return the same object.
                bindings.put("createNotification", createNotification_method);

                value = createNotification_method;
            }
            else if (name.equals("cancelAll")) {
                KrollMethod cancelAll_method = new KrollMethod("cancelAll") {
                    public Object invoke(KrollInvocation __invocation, Object[] __args)
                        throws Exception
                    {
                        ((NotificationManagerModule) __invocation.getProxy()).cancelAll();
                        return KrollProxy.UNDEFINED;
                    }

                };
                bindings.put("cancelAll", cancelAll_method);

                value = cancelAll_method;
            }
            else if (name.equals("notify")) {
                KrollMethod notify_method = new KrollMethod("notify") {
                    public Object invoke(KrollInvocation __invocation, Object[] __args)
                        throws Exception
                    {
                        // Assert
                        KrollBindingUtils.assertRequiredArgs(__args, 2, "notify");

                        // Unpack arguments
                        int id;
                        // Arguments are read by position, __args[0] as the id and __args[1] as the
                        // notification; the two-argument check above keeps both indexes in range.
                        KrollArgument __id_argument = new KrollArgument("id");
                        __id_argument.setOptional(false);
                        // The converted value is cast to Integer and unboxed into an int, so a
                        // null conversion result throws NullPointerException here.
                        id = (Integer) KrollConverter.getInstance().convertJavascript(__invocation, __args[0], Integer.class);
                        __id_argument.setValue(id);
                        __invocation.addArgument(__id_argument);
                        NotificationProxy notificationProxy;
                        KrollArgument __notificationProxy_argument = new KrollArgument("notificationProxy");
                        __notificationProxy_argument.setOptional(false);
                        // The second argument must convert to a NotificationProxy, such as one
                        // from createNotification, or the cast throws ClassCastException.
                        notificationProxy = (NotificationProxy) KrollConverter.getInstance().convertJavascript(__invocation, __args[1], NotificationProxy.class);
                        __notificationProxy_argument.setValue(notificationProxy);
                        __invocation.addArgument(__notificationProxy_argument);

                        // Invoke
                        ((NotificationManagerModule) __invocation.getProxy()).notify(id, notificationProxy);
                        return KrollProxy.UNDEFINED;
                    }

                };
                bindings.put("notify", notify_method);

                value = notify_method;
            }
            else if (name.equals("cancel")) {
                KrollMethod cancel_method = new KrollMethod("cancel") {
                    public Object invoke(KrollInvocation __invocation, Object[] __args)
                        throws Exception
                    {
                        // Assert
                        KrollBindingUtils.assertRequiredArgs(__args, 1, "cancel");

                        // Unpack arguments
                        int id;
                        // Unpacks the id the same way as notify, with one required argument.
                        KrollArgument __id_argument = new KrollArgument("id");
                        __id_argument.setOptional(false);
                        id = (Integer) KrollConverter.getInstance().convertJavascript(__invocation, __args[0], Integer.class);
                        __id_argument.setValue(id);
                        __invocation.addArgument(__id_argument);

                        // Invoke
                        ((NotificationManagerModule) __invocation.getProxy()).cancel(id);
                        return KrollProxy.UNDEFINED;
                    }

                };
                bindings.put("cancel", cancel_method);

                value = cancel_method;
            }
            else {
                // Names not handled here, including unknown ones, fall back to the base class
                // lookup.
                value = super.getBinding(name);
            }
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
        // Supplies the module instance that each method invocation above casts getProxy() to.
        return new NotificationManagerModule(tiContext);
    }

    @Override
    public Class<? extends KrollProxy> getProxyClass() {
        return NotificationManagerModule.class;
    }

    @Override
    public boolean isModule() {
        return true;
    }

}
