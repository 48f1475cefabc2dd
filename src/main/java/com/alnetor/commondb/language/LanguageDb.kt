package com.alnetor.commondb.language

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A language of the catalogue; order keeps the position the server listed it at.
 */
@Entity
data class LanguageDb(
    @PrimaryKey val id: String,
    val code: String?,
    val name: String?,
    val label: String?,
    val nativeName: String?,
    val supportedProfiles: List<String>?,
    val order: Int?
)
