/*
 * Empty interface; implementing it adds no methods to override.
 */
package app.face.model;

public interface SdkListener {

}
