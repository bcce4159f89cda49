// Stand-in for the Cardboard SDK's HeadTracker: Android's game rotation vector gives the head view.
package com.google.vrtoolkit.cardboard.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;

public class HeadTracker implements SensorEventListener {

    private final SensorManager mSensorManager;
    private final float[] mHeadView = new float[16];

    public HeadTracker(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Matrix.setIdentityM(mHeadView, 0);
    }

    public void startTracking() {
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_GAME);
    }

    public synchronized void getLastHeadView(float[] headView, int offset) {
        System.arraycopy(mHeadView, 0, headView, offset, 16);
    }

    public synchronized void onSensorChanged(SensorEvent event) {
        // In this stub the head view is the latest reading's rotation matrix, while Cardboard's
        // tracker fuses gyroscope and accelerometer data itself.
        SensorManager.getRotationMatrixFromVector(mHeadView, event.values);
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
