/*
 * Declares no methods and serves only as a type.
 */
package face.sensor;

public interface SensorCallback {
}
