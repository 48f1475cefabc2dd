/*
 * Duel participant with id, display name and avatar.
 */
package com.alnetor.ewaapp.duelsgame.domain.model

import com.alnetor.ewaapp.domain.model.Avatar

data class Player(
    val id: String,
    val name: String,
    val avatar: Avatar
)
