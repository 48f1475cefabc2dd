/*
 * Duel participant, identified by id, with a name and an avatar.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

import com.alnetor.ewaapp.domain.entity.Avatar

data class Player(val id: String, val name: String, val avatar: Avatar)
