/*
 * Answers build questions from fixed values. The flavor is the constant "ewaChina", so only
 * isFlavorChina returns true, and isDebug always returns false, which makes isRelease always true.
 */
package com.alnetor.ewaapp

import kotlin.jvm.JvmStatic

object BuildHelper {

    @JvmStatic
    val currentFlavor: String = "ewaChina"

    @JvmStatic
    fun isFlavorChina(): Boolean = currentFlavor == "ewaChina"

    @JvmStatic
    fun isFlavorHuawei(): Boolean = currentFlavor == "ewaHuawei"

    @JvmStatic
    fun isFlavorEwa(): Boolean = currentFlavor == "ewa"

    @JvmStatic
    fun isRelease(): Boolean = !isDebug()

    @JvmStatic
    fun isDebug(): Boolean = false
}
