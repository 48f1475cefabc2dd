/*
 * Wraps sensor registration in a cold RxJava Observable. Each subscriber gets its own listener,
 * registered at the fastest rate and unregistered when that subscription is disposed.
 */
package com.alnetor.ewaapp.utils.sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import io.reactivex.Observable
import kotlin.jvm.JvmStatic

object SensorEventObservableFactory {

    @JvmStatic
    fun create(
        manager: SensorManager,
        sensor: Sensor
    ): Observable<SensorEvent> {
        return Observable.create { emitter ->
            val listener = SensorEventListenerImpl {
                // Only readings are forwarded. Accuracy and flush callbacks stay unset, and the
                // stream never completes or errors on its own.
                onSensorChanged = emitter::onNext
            }
            emitter.setCancellable {
                manager.unregisterListener(listener, sensor)
            }
            manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_FASTEST)
        }
    }
}
