package com.alnetor.ewa_core

object CommonConstants {

    /**
     * The word-set sizes a user can choose (words per learning session); the server's minimum is 5.
     */
    @JvmField
    val SET_COUNT_ARRAY = arrayOf(5, 10, 15, 20)
}
