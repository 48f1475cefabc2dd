package com.alnetor.ewa_core

/**
 * Thrown where a feature does not exist in the current build flavor.
 */
class FlavorUnsupportedException(message: String? = null) : Exception(message)
