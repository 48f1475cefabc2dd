package com.alnetor.ewaapp.utils.remoteconf.domain

import java.io.Serializable

/**
 * Points for a right and for a wrong answer in a duel.
 */
data class RemoteDuelParams(
    val correctAnswerScore: Int = 10,
    val incorrectAnswerScore: Int = -5
) : Serializable
