/*
 * Abstract base that fixes the category at "MainScreen"; subclasses supply the event name.
 */
package com.alnetor.ewaapp.analytics

abstract class MainScreenAnalyticEvent() : AnalyticEvent() {

    override val eventCategory: String = "MainScreen"
}
