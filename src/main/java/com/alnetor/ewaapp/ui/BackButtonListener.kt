package com.alnetor.ewaapp.ui

/**
 * A screen part that handles the back press itself; true when it did.
 */
interface BackButtonListener {

    fun onBackPressed(): Boolean
}
