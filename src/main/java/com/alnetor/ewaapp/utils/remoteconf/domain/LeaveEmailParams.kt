package com.alnetor.ewaapp.utils.remoteconf.domain

import java.io.Serializable

/**
 * After how many lessons, reader sessions or games the leave-email dialog is offered; 0 never.
 */
data class LeaveEmailParams(
    val showAfterLesson: Int = 0,
    val showAfterReader: Int = 0,
    val showAfterGame: Int = 0
) : Serializable
