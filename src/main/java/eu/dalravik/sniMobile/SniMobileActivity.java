/*
 * Root launch activity that inherits all its behavior from TiRootActivity, with no overrides.
 */
package eu.dalravik.sniMobile;

import org.appcelerator.titanium.TiRootActivity;

public final class SniMobileActivity extends TiRootActivity
{
}
