/*
 * Empty options type passed to the LogPrinter and LogBuilder constructors.
 */
package app.log;

public class LogOptions {

}
