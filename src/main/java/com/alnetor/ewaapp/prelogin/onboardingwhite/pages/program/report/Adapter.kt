/*
 * Builds a list cell that shows one ReportItem. On each bind it sets the cell's icon from a
 * drawable resource and fills its title and description text views.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.program.report

import android.widget.ImageView
import android.widget.TextView
import com.alnetor.ewaapp.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun reportItemsDelegate(): AdapterDelegate<List<ReportItem>> {
    return adapterDelegateLayoutContainer<ReportItem, ReportItem>(R.layout.onboard_report_item_vh) {
        bind {
            // iconResId must be a valid drawable resource ID.
            itemView.findViewById<ImageView>(R.id.icon_image_view).setImageResource(item.iconResId)
            itemView.findViewById<TextView>(R.id.title_text_view).text = item.title
            itemView.findViewById<TextView>(R.id.description_text_view).text = item.description
        }
    }
}
