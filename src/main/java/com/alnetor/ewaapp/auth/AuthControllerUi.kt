package com.alnetor.ewaapp.auth

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * The host screen forwards its lifecycle here. destroy releases the services and the screen
 * references.
 */
interface AuthControllerUi {
    fun create(activity: Activity)
    fun create(fragment: Fragment)
    fun destroy()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
