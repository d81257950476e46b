/*
 * Empty type held by LogPrinter as its target; printLines requires it to be non-null.
 */
package app.log;

public class LogTarget {
}
