/*
 * Builds SensorClass as Unity would, on a separate thread against a Robolectric activity, then
 * checks two effects: the immersive system UI flags on the decor view, and the head matrix
 * produced from a faked rotation vector event.
 */
package com.prirovia.fibrumsdk;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

// Plays Unity's part: an activity, and calls from a thread that is not the UI thread.
@RunWith(RobolectricTestRunner.class)
public class SensorClassTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private SensorClass fromUnity() throws Exception {
        // The one-element array lets the lambda hand the instance back to this thread, and join
        // makes that write visible here.
        SensorClass[] plugin = new SensorClass[1];
        Thread unity = new Thread(() -> plugin[0] = new SensorClass(activity));
        unity.start();
        unity.join();
        // Runs whatever was posted to the main looper, so UI-thread work queued during
        // construction is done before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return plugin[0];
    }

    @Test
    public void hidesTheSystemBars() throws Exception {
        fromUnity();
        assertEquals(SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_FULLSCREEN
                | SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_IMMERSIVE,
                activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void headMatrixFollowsTheTurnedPhone() throws Exception {
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR);
        SensorManager sensors = activity.getSystemService(SensorManager.class);
        // The sensor is added before fromUnity, so it already exists when the plugin is built and
        // activated.
        shadowOf(sensors).addSensor(rotation);
        assertTrue(fromUnity().ActivateSensor());
        float half = (float) Math.sqrt(0.5); // 90 degrees about z
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(rotation).setValues(new float[] {0, 0, half, half}).build());
        // The quaternion (0, 0, √½, √½) gives rows [0,-1,0], [1,0,0] and [0,0,1] from
        // getRotationMatrixFromVector, and the expected array is that 4x4 in row order.
        assertArrayEquals(new float[] {0, -1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1},
                SensorClass.getHeadMatrix(), 1e-6f);
    }
}
