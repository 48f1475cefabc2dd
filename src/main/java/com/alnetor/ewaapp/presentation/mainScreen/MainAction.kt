/*
 * Lists the five main-screen sections, with COURSES as the default one.
 */
package com.alnetor.ewaapp.presentation.mainScreen

enum class MainAction {
    COURSES, WORDS, LIBRARY, DUELS, SETTINGS;

    companion object {
        val DEFAULT = COURSES
    }
}
