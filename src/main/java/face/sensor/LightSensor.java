/*
 * Registers for the device's light sensor at the fastest rate and keeps the latest reading in
 * lightLevel.
 */
package face.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class LightSensor implements SensorEventListener {
	/**
	 * Stays -1 if the device has no light sensor or no event has arrived yet.
	 */
	public float lightLevel = -1;
	public SensorManager sensorManager;

	public LightSensor(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
		if(sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
		}
	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		// Only the first value is read, which for a light sensor is the ambient level in lux.
		float cur = event.values[0];
		lightLevel = cur;
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
