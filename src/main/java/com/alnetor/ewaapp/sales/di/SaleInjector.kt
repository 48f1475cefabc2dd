package com.alnetor.ewaapp.sales.di

import com.alnetor.ewaapp.EwaApp

/**
 * Keeps one SaleComponent (and so one payment controller) for the sale activity and its fragment
 * until clear() is called.
 */
class SaleInjector private constructor() {

    val component: SaleComponent
        get() {
            if (componentOrNull == null) {
                componentOrNull = EwaApp.getInstance()?.appComponent?.makeSalesComponent(SaleModule())
            }
            return componentOrNull!!
        }

    private var componentOrNull: SaleComponent? = null

    companion object {

        private var instanceOrNull: SaleInjector? = null
        val instance: SaleInjector
            get() {
                if (instanceOrNull == null) {
                    instanceOrNull = SaleInjector()
                }
                return instanceOrNull!!
            }

        /**
         * The next access builds a fresh component, with a new payment controller.
         */
        fun clear() {
            instanceOrNull?.componentOrNull = null
            instanceOrNull = null
        }
    }
}
