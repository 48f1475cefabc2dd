/*
 * Pairs a bottom-navigation tab with the badge text shown on it.
 */
package com.alnetor.ewaapp.presentation.mainScreen

data class MainBubble(
    val action: MainAction,
    val text: String
)
