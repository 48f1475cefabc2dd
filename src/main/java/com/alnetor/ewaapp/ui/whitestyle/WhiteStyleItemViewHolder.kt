/*
 * Binds one WhiteStyleItem to a row view, styles the row by whether it is selected, and passes
 * clicks to a callback that the adapter supplies.
 */
package com.alnetor.ewaapp.ui.whitestyle

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.utils.extensions.dpToPx
import com.alnetor.ewaapp.utils.extensions.setVisible

class WhiteStyleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: WhiteStyleItem, select: Boolean, clickCallback: () -> Unit) {
        itemView.apply {
            findViewById<RelativeLayout>(R.id.root_layout).run {
                // A selected row is raised by 4 dp, and both the container and the title take the
                // selected state.
                elevation = if (select) {
                    itemView.dpToPx(4)
                } else {
                    0f
                }

                isSelected = select
            }

            findViewById<TextView>(R.id.title).run {
                text = item.title
                isSelected = select
            }

            findViewById<ImageView>(R.id.icon_image).setImageResource(item.iconRes)

            // An iconRes of 0, the default, hides the icon and shows the check mark only when the
            // row is selected. Any positive resource shows the icon and never the check.
            if (item.iconRes > 0) {
                findViewById<ImageView>(R.id.icon_image).setVisible(true)
                findViewById<ImageView>(R.id.icon_check).setVisible(false)
            } else {
                findViewById<ImageView>(R.id.icon_image).setVisible(false)
                findViewById<ImageView>(R.id.icon_check).setVisible(select)
            }

            // The listener is replaced on every bind, so a recycled view calls only its latest
            // item's callback.
            setOnClickListener {
                clickCallback.invoke()
            }
        }
    }
}
