package com.alnetor.ewaapp

import com.alnetor.standin.server.StandInMedia
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric's runner, with the server stand-in's certificate trusted by the JVM before any
 * sandbox starts: the app builds its OkHttp clients while EwaApp starts, before a test runs.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        StandInMedia.installTrust()
    }
}
