/*
 * Level data; LanguageLevel() with no arguments gives UNKNOWN and every number zero.
 */
package com.alnetor.ewaapp.domain.model

import com.alnetor.ewaapp.models.UserLanguageLevel

data class LanguageLevel(
    val level: UserLanguageLevel = UserLanguageLevel.UNKNOWN,
    val maxLevel: Int = 0,
    val max: Int = 0,
    val min: Int = 0,
    val progress: Int = 0
)
