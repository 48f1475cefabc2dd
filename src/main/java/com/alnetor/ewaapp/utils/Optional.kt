/*
 * Wraps a nullable value in a non-null holder; defaults to null.
 */
package com.alnetor.ewaapp.utils

data class Optional<T>(val value: T? = null)
