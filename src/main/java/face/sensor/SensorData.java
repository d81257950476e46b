/*
 * Holds light readings; lightLevel starts at -1, other fields at zero or null.
 */
package face.sensor;

public class SensorData {
	public float lightLevel = -1;

	public float valueMin;

	public float valueMax;

	public Float firstSample;

	public Float lastSample;

	public Float startValue;

	public Float endValue;
}
