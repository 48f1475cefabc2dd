/*
 * Builds a NotificationControl from an ApiService and a SessionController, returning an anonymous
 * object whose updateToken and clearCache bodies are empty.
 */
package com.alnetor.ewaapp.notifications.remote.data

import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.notifications.remote.domain.NotificationControl

class NotificationControlBuilder(
    private val apiService: ApiService,
    private val sessionController: SessionController
) {

    /**
     * Each call creates a new anonymous instance, so separate results share no state.
     */
    fun build(): NotificationControl {
        return object: NotificationControl {
            override fun updateToken() {
            }

            override fun clearCache() {
            }
        }
    }
}
