/*
 * Puts the host activity into immersive fullscreen when constructed, and serves head-tracking data
 * through static members. ActivateSensor must run before getHeadMatrix, because the tracker the
 * static getter reads is only created there.
 */
package com.prirovia.fibrumsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.google.vrtoolkit.cardboard.sensors.HeadTracker;

public class SensorClass {

    private Activity mActivity;
    private static HeadTracker mHeadTracker;
    /**
     * Holds 16 floats, a 4x4 matrix, shared by all instances. Each getHeadMatrix call overwrites
     * it and returns this same array.
     */
    private static float[] mHeadView = new float[16];
    public SensorClass(Activity activity){
        mActivity = activity;

        // The window's view flags are changed through the UI thread.
        mActivity.runOnUiThread(new Runnable(){
            public void run(){
                HideMenu();

            }

            @SuppressLint("NewApi")
			public boolean HideMenu(){
                    mActivity.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
                    return true;
            }
        });

    }
    public boolean ActivateSensor(){

        // Each call replaces the static tracker with a newly started one.
        mHeadTracker = new HeadTracker(mActivity.getApplicationContext());
        mHeadTracker.startTracking();

        return true;
    }
    public static float[] getHeadMatrix()
    {

        mHeadTracker.getLastHeadView(mHeadView,0);
        return mHeadView;

    }

}
