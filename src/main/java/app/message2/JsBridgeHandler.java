/*
 * Empty interface with no declared methods, usable only as a type marker.
 */
package app.message2;

public interface JsBridgeHandler {

}
