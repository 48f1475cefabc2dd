/*
 * Renders one book card in a dashboard list and turns taps into events on the shared RxBus. The
 * card and its dismiss button are wired on every bind, and each posts its own event. A
 * free-material label is shown or hidden from the stored subscription type. Dependencies are
 * injected in init, which must finish before bind runs.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardBook.adapters.materialAdapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.api.models.book.BookModel
import com.alnetor.ewaapp.inflate
import com.alnetor.ewaapp.loadImage
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.rx.RxBus
import com.alnetor.ewaapp.rx.events.DashboardModelsEvents
import com.alnetor.ewaapp.setVisible
import kotlinx.android.synthetic.main.li_dashboard_book.view.*
import javax.inject.Inject

class BookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Injection happens at construction, so bus and prefManager are set before any bind; calling
     * bind on an uninjected holder would throw for the lateinit fields.
     */
    init {
        EwaApp.getInstance()!!.appComponent.inject(this)
    }

    @Inject
    lateinit var bus: RxBus
    @Inject
    lateinit var prefManager: PreferencesManager

    fun bind(bookModel: BookModel) {
        // Listeners are replaced on every bind, so a recycled holder posts events for the book it
        // now shows rather than the earlier one.
        itemView.setOnClickListener {
            bus.post(DashboardModelsEvents.OnMaterialClickedEvent(bookModel))
        }

        itemView.dashboardBookDontShowBtnImageView.setOnClickListener {
            // The "books" type string and the book's _id let the receiver tell which list and item
            // to drop.
            bus.post(DashboardModelsEvents.OnDontSuggestClickedEvent("books", bookModel._id))
        }
        // For example, a BLOCK subscription with a free book shows the label, while any other
        // subscription type or a paid book keeps it hidden.
        val isBlockedFreeMaterial = SubscriptionType.BLOCK == prefManager.userSubscriptionType
                && bookModel.isFree
        itemView.is_free_text_view.setVisible(isBlockedFreeMaterial)

        itemView.dashboardBookTitleTranslatedTextView.text = bookModel.origin
        // A missing image or size leaves a null URL, which is passed straight to loadImage.
        itemView.dashboardBookCoverImageView.loadImage(bookModel.image?.l)
        itemView.dashboardBookAuthorTextView.text = bookModel.author
    }

    companion object {
        fun create(parent: ViewGroup): BookViewHolder = BookViewHolder(parent.inflate(R.layout.li_dashboard_book))
    }

}
