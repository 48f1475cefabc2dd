/*
 * Abstract base that fixes the category at "DuelGame"; subclasses supply the event name.
 */
package com.alnetor.ewaapp.analytics

abstract class DuelGameEvent() : AnalyticEvent() {

    override val eventCategory: String = "DuelGame"

}
