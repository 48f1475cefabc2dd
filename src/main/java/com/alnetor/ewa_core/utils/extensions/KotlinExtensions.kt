/*
 * Casting helpers and tiny extension properties, exposed to Java callers under the
 * KotlinExtensions class name.
 */
@file:JvmName("KotlinExtensions")

package com.alnetor.ewa_core.utils.extensions

inline fun <reified T> Any?.castTo(): T? {
    return this as? T
}

inline fun <reified T> Any.unsafeCastTo(): T {
    return this as T
}

val String.Companion.empty: String
    get() = ""

/**
 * Returning the receiver turns a when statement into an expression, so the compiler requires every
 * branch.
 */
val <T> T.exhaustive: T
    get() = this
