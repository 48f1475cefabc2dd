/*
 * Turns linear-acceleration readings into a shake signal. Strong x-axis readings are paired to
 * find sign flips, and flip times are grouped in threes. A group counts when it spans under a
 * second by whole-second timestamps. Output is throttled to one per second, and a missing sensor
 * yields an error stream instead.
 */
package com.alnetor.ewaapp.utils.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs

class ShakeDetector @Inject constructor(context: Context) {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * Emits when the x-axis acceleration changes direction (above the threshold)
     * often enough within the shakes period.
     */
    fun detectShakes(): Observable<Unit> {
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
            ?: return Observable.error(Exception(ERROR_MESSAGE))

        return SensorEventObservableFactory.create(sensorManager, accelerometer)
            .filter {
                // Only the x component is used. Readings with magnitude at or below 9 m/s² are
                // dropped, so weak motion never forms a flip.
                abs(it.values.first()) > THRESHOLD
            }
            .map { XEvent(it.values.first(), it.timestamp) }
            .buffer(2, 1)
            .filter { it[0].x * it[1].x < 0 }
            .map { TimeUnit.NANOSECONDS.toSeconds(it[1].timestamp) }
            .buffer(SHAKES_COUNT, 1)
            .filter { it[2] - it[0] < SHAKES_PERIOD_SECONDS }
            .throttleFirst(1, TimeUnit.SECONDS)
            .map { }
    }

    private data class XEvent(val x: Float, val timestamp: Long)

    companion object {
        private const val ERROR_MESSAGE = "Linear acceleration sensor not found"
        private const val THRESHOLD = 9
        private const val SHAKES_COUNT = 3
        private const val SHAKES_PERIOD_SECONDS = 1L
    }
}
