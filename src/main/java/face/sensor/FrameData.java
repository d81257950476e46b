/*
 * Pairs a raw frame byte array with a fresh SensorData holding default values.
 */
package face.sensor;

public class FrameData {

	public byte[] data;
	public SensorData sensorData;
	public FrameData(byte[] data) {
		this.data = data;
		sensorData = new SensorData();
	}
}
