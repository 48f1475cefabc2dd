/*
 * Data class wrapping one Boolean flag; instances are equal when flags match.
 */
package com.alnetor.ewaapp.rx.events

data class OpenInnerFragmentOnboardRxEvent(val openInnerFragment: Boolean)
