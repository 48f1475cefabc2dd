package com.alnetor.ewaapp.sales.domain

/**
 * Stores at most one knocker state.
 */
interface KnockerRepository {

    fun getKnocker(): Knocker?

    fun saveKnocker(knocker: Knocker)
}
