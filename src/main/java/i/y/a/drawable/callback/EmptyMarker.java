/*
 * Interface with no members, usable only as a type marker.
 */
package i.y.a.drawable.callback;

public abstract interface EmptyMarker {}
