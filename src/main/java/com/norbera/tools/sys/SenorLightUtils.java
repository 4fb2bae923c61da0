/*
 * Wraps the device's ambient light sensor. The constructor looks up the sensor manager and the
 * default light sensor through the application context. register() subscribes this object at the
 * fastest delivery rate, and unRegister() removes it. Both calls do nothing when the lookup failed
 * or no light sensor exists. Callers should pair each register with an unRegister to stop events
 * being delivered.
 */
package com.norbera.tools.sys;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Sensor utility
 */

public final class SenorLightUtils implements SensorEventListener {
    private SensorManager mSensorManager;
    private Sensor mLightSensor;

    public SenorLightUtils(Context context) {
        Context appContext = context.getApplicationContext();
        try {
            mSensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
            mLightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void register() {
        if (mLightSensor != null && mSensorManager != null) {
            mSensorManager.registerListener(this, mLightSensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    public void unRegister() {
        if (mLightSensor != null && mSensorManager != null) {
            mSensorManager.unregisterListener(this, mLightSensor);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
