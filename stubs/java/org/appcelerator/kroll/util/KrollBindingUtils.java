// Stand-in for Titanium Mobile's KrollBindingUtils, written from its callers in this project:
// the create and accessor methods of the binding tables, and their argument helpers.
package org.appcelerator.kroll.util;

import java.util.Map;

import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

public class KrollBindingUtils
{
	public interface KrollProxyCreator
	{
		KrollProxy create(TiContext context);
	}

	// createX(options): the proxy is made in the calling context and takes the options as its
	// properties.
	public static KrollMethod createCreateMethod(String name, final KrollProxyCreator creator)
	{
		return new KrollMethod("create" + name) {
			@Override
			public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
			{
				KrollConverter converter = KrollConverter.getInstance();
				KrollProxy proxy = creator.create(invocation.getTiContext());
				if (args.length > 0) {
					Object options = converter.convertJavascript(invocation, args[0], Object.class);
					if (options instanceof Map) {
						for (Map.Entry<?, ?> entry : ((Map<?, ?>) options).entrySet()) {
							proxy.setProperty((String) entry.getKey(), entry.getValue());
						}
					}
				}
				return converter.convertNative(invocation, proxy);
			}
		};
	}

	// getX() reads the property, setX(value) writes it.
	public static KrollMethod createAccessorMethod(final String property)
	{
		return new KrollMethod(property) {
			@Override
			public Object invoke(KrollInvocation invocation, Object[] args) throws Exception
			{
				KrollConverter converter = KrollConverter.getInstance();
				KrollProxy proxy = invocation.getProxy();
				if (args.length == 0) {
					return converter.convertNative(invocation, proxy.getProperty(property));
				}
				proxy.setProperty(property, converter.convertJavascript(invocation, args[0], Object.class));
				return KrollProxy.UNDEFINED;
			}
		};
	}

	public static void assertRequiredArgs(Object[] args, int count, String name)
	{
		if (args.length < count) {
			throw new IllegalArgumentException(name + ": expected " + count + " argument(s), got " + args.length);
		}
	}

	public static Object[] getVarArgs(KrollInvocation invocation, Object[] args, int start,
		KrollConverter javascriptConverter, KrollConverter nativeConverter)
	{
		Object[] varArgs = new Object[Math.max(0, args.length - start)];
		for (int i = 0; i < varArgs.length; i++) {
			varArgs[i] = javascriptConverter.convertJavascript(invocation, args[start + i], Object.class);
		}
		return varArgs;
	}
}
