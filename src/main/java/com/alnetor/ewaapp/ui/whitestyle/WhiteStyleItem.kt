/*
 * Row data: a title, an optional icon drawable where 0 means none, and a tag.
 */
package com.alnetor.ewaapp.ui.whitestyle

import androidx.annotation.DrawableRes

data class WhiteStyleItem(
    val title: String,
    @DrawableRes val iconRes: Int = 0,
    val tag: Any? = null
)
