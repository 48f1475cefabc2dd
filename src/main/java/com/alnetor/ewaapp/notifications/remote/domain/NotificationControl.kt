/*
 * Declares two parameterless operations: updating the notification token and clearing the cache.
 */
package com.alnetor.ewaapp.notifications.remote.domain

interface NotificationControl {

    fun updateToken()

    fun clearCache()
}
