/*
 * Holds an origin string and its translation, either possibly null.
 */
package com.alnetor.ewaapp.presentation.courses.resulting.data.ui

data class ResultingItem(
  val origin: String?,
  val translation: String?
)
