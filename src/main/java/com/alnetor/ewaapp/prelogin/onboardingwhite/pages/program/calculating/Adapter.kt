/*
 * Builds a list cell that fills one text view with a string, using the AdapterDelegates DSL on a
 * list of plain strings.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.program.calculating

import android.widget.TextView
import com.alnetor.ewaapp.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun calculatingPointsDelegate(): AdapterDelegate<List<String>> {
    return adapterDelegateLayoutContainer<String, String>(R.layout.onboard_calculating_point_vh) {
        bind {
            // Each bind call replaces the text, so reused cells show only the current item.
            itemView.findViewById<TextView>(R.id.point_tv).text = item
        }
    }
}
