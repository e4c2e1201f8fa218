package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.ralrotra.client2407215.view.CShakeView;

/**
 * Listens to the accelerometer and reports one shake: a pull of more than twice gravity. It stops
 * listening at the shake; start() listens again.
 */
public class ShakeDetector implements SensorEventListener {
	private SensorManager sensorManager;
	private CShakeView owner;

	public ShakeDetector(Context context, CShakeView owner) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.owner = owner;
	}

	public void start() {
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		if (Math.sqrt(x * x + y * y + z * z) > 2 * SensorManager.GRAVITY_EARTH) {
			sensorManager.unregisterListener(this);
			owner.onShake();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
