/*
 * Declares an empty singleton object with no members.
 */
package com.alnetor.ewaapp.notifications.remote.data

object EwaFirebaseMessagingServices
