package com.alnetor.ewaapp.games.memento.presentation.game.adapter.delegates

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.memento.presentation.game.adapter.models.GridAdapterItem
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

/**
 * A picture card; bindDropTarget makes the card accept dropped words.
 */
fun GridAdapterDelegate(
	bindDropTarget: (view: View, pictureId: () -> String) -> Unit = { _, _ -> }
): AdapterDelegate<List<IListItem>> =
	adapterDelegateLayoutContainer<GridAdapterItem, IListItem>(R.layout.item_memento_grid) {
		// This block runs once per created view holder, not per bind; the lambda reads item
		// lazily, so a drop resolves to whichever picture is bound at that moment.
		bindDropTarget(itemView) { item.id }
		bind {
			itemView.findViewById<ImageView>(R.id.picture).apply {
				// Assigning layoutParams back, not only mutating it, makes the view request a new
				// layout at the item's size.
				layoutParams = layoutParams.apply {
					width = item.size.width
					height = item.size.height
				}
				setImageBitmap(item.imageBitmap)
				// INVISIBLE keeps the picture's space, so hiding it does not shift the card's
				// layout.
				visibility = if (item.showPicture) View.VISIBLE else View.INVISIBLE
			}
			itemView.findViewById<TextView>(R.id.origin).apply {
				text = item.origin
				visibility = if (item.origin.isEmpty()) View.GONE else View.VISIBLE
			}
			itemView.findViewById<TextView>(R.id.mistakes).apply {
				text = item.mistakesCount.toString()
				// A zero count collapses the badge entirely.
				visibility = if (item.mistakesCount > 0) View.VISIBLE else View.GONE
			}
			// Exposes drag-over through the activated state, for state-based styling.
			itemView.isActivated = item.isDragOver
		}
	}
