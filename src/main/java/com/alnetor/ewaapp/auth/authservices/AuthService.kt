/*
 * Defines a sign-in service. A caller registers a Callback, then calls signIn with a nullable
 * context, fragment and activity. It forwards activity results so the service can report a token,
 * an error or a close.
 */
package com.alnetor.ewaapp.auth.authservices

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.alnetor.ewa_core.auth.AuthServiceId

interface AuthService {

    val serviceId: AuthServiceId

    fun init(context: Context)

    fun setCallback(callback: Callback)

    fun signIn(context: Context?, fragment: Fragment?, activity: Activity?)

    /**
     * Returns a Boolean, so the caller can tell whether this service handled the result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    fun singOut()

    fun destroy()

    interface Callback {
        fun onSignSuccess(authServiceId: AuthServiceId, token: String, userId: String? = null, email: String? = null)

        fun onSignError(authServiceId: AuthServiceId, e: Throwable? = null)

        fun onClose(authServiceId: AuthServiceId)
    }
}
