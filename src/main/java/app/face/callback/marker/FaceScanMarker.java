/*
 * Empty marker interface that declares no methods.
 */
package app.face.callback.marker;

public interface FaceScanMarker {

}
