/*
 * init runs its callback immediately, and getAll always returns an empty map.
 */
package com.alnetor.ewaapp.utils.remoteconf

object FirebaseRemoteConfigProvider {

    fun init(completeCallback: () -> Unit) {
        completeCallback.invoke()
    }

    fun getAll(): Map<String, String> = emptyMap()

}
