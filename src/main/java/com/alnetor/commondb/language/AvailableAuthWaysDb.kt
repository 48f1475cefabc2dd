package com.alnetor.commondb.language

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The sign-in ways offered for an interface language, as AuthServiceId names.
 */
@Entity
data class AvailableAuthWaysDb(
    @PrimaryKey val language: String,
    val authServiceIds: List<String>?,
    val order: Int?
)
