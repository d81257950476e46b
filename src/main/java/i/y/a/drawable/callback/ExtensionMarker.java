/*
 * Empty interface with no methods, usable only to tag implementing types.
 */
package i.y.a.drawable.callback;

public abstract interface ExtensionMarker {}
