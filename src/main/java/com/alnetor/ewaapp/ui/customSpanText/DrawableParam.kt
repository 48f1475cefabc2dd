/*
 * Drawing settings for one annotation key: stacking order, padding around the text, and drawables.
 * The renderer uses full for any part whose left, middle or right drawable is null.
 */
package com.alnetor.ewaapp.ui.customSpanText

import android.graphics.drawable.Drawable

data class DrawableParam(val key : String,
                         val zIndex : Int,
                         val paddingHorizontal: Int,
                         val paddingTop: Int,
                         val paddingBottom: Int,
                         val full: Drawable,
                         val left: Drawable? = null,
                         val middle: Drawable? = null,
                         val right: Drawable? = null
)
