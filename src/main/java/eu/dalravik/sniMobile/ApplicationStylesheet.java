/*
 * Application-specific stylesheet type that adds nothing to the inherited TiStylesheet behavior.
 */
package eu.dalravik.sniMobile;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet
{
}
