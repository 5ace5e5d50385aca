// Stands in for the step-counter library's step service: reads the device's step-counter sensor
// in this process.
package lib.step.counter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorStepService implements StepService, SensorEventListener {

    private final SensorManager sensorManager;
    private boolean listening;
    private int steps;

    public SensorStepService(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * The last count the sensor reported (steps since the device started), 0 before the first.
     * Starts listening on the first call that finds a step-counter sensor.
     */
    @Override
    public int getCurrentSteps() {
        if (!listening && sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            if (sensor != null) {
                listening = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        return steps;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        steps = (int) event.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
