/*
 * Turns SensorEventListener2 callbacks into optional lambda properties that callers fill in a
 * builder block. Any handler left null makes its callback do nothing.
 */
package com.alnetor.ewaapp.utils.sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener2

class SensorEventListenerImpl(block: SensorEventListenerImpl.() -> Unit) : SensorEventListener2 {

    var onSensorChanged: ((SensorEvent) -> Unit)? = null
    var onAccuracyChanged: ((Sensor, Int) -> Unit)? = null
    var onFlushCompleted: ((Sensor) -> Unit)? = null

    /**
     * The block runs during construction, so the handlers are set before the instance can be
     * passed to a SensorManager.
     */
    init {
        block()
    }

    override fun onSensorChanged(event: SensorEvent) {
        onSensorChanged?.invoke(event)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        onAccuracyChanged?.invoke(sensor, accuracy)
    }

    override fun onFlushCompleted(sensor: Sensor) {
        onFlushCompleted?.invoke(sensor)
    }
}
