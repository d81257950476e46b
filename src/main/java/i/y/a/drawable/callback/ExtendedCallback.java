/*
 * Adds no members to BaseCallback; it only gives a narrower type for it.
 */
package i.y.a.drawable.callback;

public abstract interface ExtendedCallback extends BaseCallback {}
