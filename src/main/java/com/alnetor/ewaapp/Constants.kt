package com.alnetor.ewaapp

/**
 * App-wide values: the icon of each language a user can learn, by language code.
 */
object Constants {

    @JvmField
    val languageIcons: Map<String, Int> = mapOf(
        "en" to R.drawable.ic_language_en,
        "es" to R.drawable.ic_language_es
    )
}
