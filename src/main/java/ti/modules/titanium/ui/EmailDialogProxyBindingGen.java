/*
 * Binds the email dialog proxy to script code through four result constants, three methods and six
 * property accessor pairs. The constructor stores the constants as integers and the other names as
 * null placeholders. getBinding returns any non-null entry directly; otherwise it builds the
 * wrapper, caches it under its name and returns it. Each method wrapper casts the invocation's
 * proxy to EmailDialogProxy, calls the matching Java method and returns either the converted
 * result or UNDEFINED.
 */
package ti.modules.titanium.ui;

import org.appcelerator.kroll.KrollArgument;
import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.util.KrollBindingUtils;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;
import org.appcelerator.titanium.proxy.TiViewProxyBindingGen;

public class EmailDialogProxyBindingGen extends
		TiViewProxyBindingGen {
	private static final String FULL_API_NAME = "UI.EmailDialog";
	private static final String SHORT_API_NAME = "EmailDialog";
	private static final String TAG = "EmailDialogProxyBindingGen";
	private static final String ID = "ti.modules.titanium.ui.EmailDialogProxy";

	public EmailDialogProxyBindingGen() {
		super();

		// The result codes are plain integer values rather than placeholders, so getBinding
		// returns them straight from the map: CANCELLED 0, SAVED 1, SENT 2, FAILED 3.
		bindings.put("CANCELLED", 0);
		bindings.put("SENT", 2);
		bindings.put("SAVED", 1);
		bindings.put("FAILED", 3);
		// Each null entry below is filled the first time its name is asked for, and later lookups
		// reuse the cached wrapper.
		bindings.put("isSupported", null);
		bindings.put("open", null);
		bindings.put("addAttachment", null);
		bindings.put("getBccRecipients", null);
		bindings.put("setBccRecipients", null);
		bindings.put("getCcRecipients", null);
		bindings.put("setCcRecipients", null);
		bindings.put("getHtml", null);
		bindings.put("setHtml", null);
		bindings.put("getMessageBody", null);
		bindings.put("setMessageBody", null);
		bindings.put("getSubject", null);
		bindings.put("setSubject", null);
		bindings.put("getToRecipients", null);
		bindings.put("setToRecipients", null);
	}

	@Override
	public void bindContextSpecific(KrollBridge bridge, KrollProxy proxy) {
	}

	@Override
	public Object getBinding(String bindingName) {
		Object binding = bindings.get(bindingName);
		if (binding == null) {
			if (bindingName.equals("isSupported")) {
				KrollMethod method = new KrollMethod("isSupported") {
					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						// The boolean from isSupported passes through the shared converter, so the
						// script side receives a converted value rather than the raw Java result.
						KrollConverter __isSupported_converter = KrollConverter.getInstance();
						boolean __retVal = ((EmailDialogProxy) __invocation.getProxy()).isSupported();
						return __isSupported_converter.convertNative(__invocation, __retVal);
					}
				};
				bindings.put("isSupported", method);
				binding = method;
			} else if (bindingName.equals("open")) {
				KrollMethod method = new KrollMethod("open") {
					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						((EmailDialogProxy) __invocation.getProxy()).open();
						// open returns nothing in Java, so the wrapper hands back the UNDEFINED
						// marker as the script result.
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put("open", method);
				binding = method;
			} else if (bindingName.equals("addAttachment")) {
				KrollMethod method = new KrollMethod("addAttachment") {
					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
						// Checks that at least one argument was supplied before __args[0] is read;
						// any extra arguments are ignored.
						KrollBindingUtils.assertRequiredArgs(__args, 1, "addAttachment");
						KrollArgument __attachment_argument = new KrollArgument("attachment");
						__attachment_argument.setOptional(false);
						// The attachment is converted with Object as the target type, so no type
						// is enforced here and addAttachment receives whatever the converter
						// produces.
						Object attachment = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], Object.class);
						// The converted value is also recorded as a named, required argument on
						// the invocation before the proxy call runs.
						__attachment_argument.setValue(attachment);
						__invocation.addArgument(__attachment_argument);
						((EmailDialogProxy) __invocation.getProxy()).addAttachment(attachment);
						return KrollProxy.UNDEFINED;
					}
				};
				bindings.put("addAttachment", method);
				binding = method;
			} else if (bindingName.equals("getBccRecipients") || bindingName.equals("setBccRecipients")) {
				// One accessor serves both bccRecipients names, and asking for either caches it
				// under both. The same pattern repeats for the other five properties.
				KrollMethod bccRecipients_accessor = KrollBindingUtils.createAccessorMethod("bccRecipients");
				bindings.put("getBccRecipients", bccRecipients_accessor);
				bindings.put("setBccRecipients", bccRecipients_accessor);
				binding = bccRecipients_accessor;
			} else if (bindingName.equals("getCcRecipients") || bindingName.equals("setCcRecipients")) {
				KrollMethod ccRecipients_accessor = KrollBindingUtils.createAccessorMethod("ccRecipients");
				bindings.put("getCcRecipients", ccRecipients_accessor);
				bindings.put("setCcRecipients", ccRecipients_accessor);
				binding = ccRecipients_accessor;
			} else if (bindingName.equals("getHtml") || bindingName.equals("setHtml")) {
				KrollMethod html_accessor = KrollBindingUtils.createAccessorMethod("html");
				bindings.put("getHtml", html_accessor);
				bindings.put("setHtml", html_accessor);
				binding = html_accessor;
			} else if (bindingName.equals("getMessageBody") || bindingName.equals("setMessageBody")) {
				KrollMethod messageBody_accessor = KrollBindingUtils.createAccessorMethod("messageBody");
				bindings.put("getMessageBody", messageBody_accessor);
				bindings.put("setMessageBody", messageBody_accessor);
				binding = messageBody_accessor;
			} else if (bindingName.equals("getSubject") || bindingName.equals("setSubject")) {
				KrollMethod subject_accessor = KrollBindingUtils.createAccessorMethod("subject");
				bindings.put("getSubject", subject_accessor);
				bindings.put("setSubject", subject_accessor);
				binding = subject_accessor;
			} else if (bindingName.equals("getToRecipients") || bindingName.equals("setToRecipients")) {
				KrollMethod toRecipients_accessor = KrollBindingUtils.createAccessorMethod("toRecipients");
				bindings.put("getToRecipients", toRecipients_accessor);
				bindings.put("setToRecipients", toRecipients_accessor);
				binding = toRecipients_accessor;
			} else {
				// Any name not handled above, including names the constructor never registered, is
				// resolved by the parent view binding.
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
		return EmailDialogProxy.class;
	}

	@Override
	public boolean isModule() {
		return false;
	}
}
