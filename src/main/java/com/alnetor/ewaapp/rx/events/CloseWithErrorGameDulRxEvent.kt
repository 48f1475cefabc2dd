/*
 * Data class carrying one error message string; equality compares that message.
 */
package com.alnetor.ewaapp.rx.events

data class CloseWithErrorGameDulRxEvent(val errorMessage: String)
