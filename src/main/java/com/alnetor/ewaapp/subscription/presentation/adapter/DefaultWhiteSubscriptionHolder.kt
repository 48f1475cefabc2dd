/*
 * Binds a non-trial plan row: a header with the plan's length, and a description built from the
 * formatted price plus a suffix for the period. A period of 12 shows as one year and any other
 * period as that many months. UNLIMITED plans use the forever strings instead. The checked flag
 * sets the row's elevation, selected state and check icon.
 */
package com.alnetor.ewaapp.subscription.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.TextFormatter
import com.alnetor.ewaapp.models.ProductType
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.utils.extensions.bidiWrap
import com.alnetor.ewaapp.utils.extensions.dpToPx
import com.alnetor.ewaapp.utils.extensions.setVisible

import java.util.Locale

class DefaultWhiteSubscriptionHolder(itemView: View) : SubscriptionViewHolder(itemView) {

    private val descriptionTextView: TextView =
            itemView.findViewById(R.id.plan_description_text_view)

    public override fun bind(model: SubscriptionRealmItem, checked: Boolean) {
        super.bind(model, checked)
        setHeaderText(getPeriodText(model))
        val amountPrice = model.amountPrice
        val currency = model.currency
        // For a 6-month plan this gives the wrapped price, then " / " and the months plural for 6.
        // For an UNLIMITED plan it gives the price, a space and the forever string.
        val descriptionText = "${TextFormatter.formatPrice(amountPrice, currency).bidiWrap()}${getAdditional(model)}"
        descriptionTextView.text = descriptionText

        // Checked rows are raised by 4dp and unchecked rows lie flat, so rebinding the old row
        // after a selection change lowers it again.
        itemView.findViewById<RelativeLayout>(R.id.root_layout).elevation =
                if (checked) itemView.dpToPx(4) else 0f
        itemView.findViewById<RelativeLayout>(R.id.root_layout).isSelected = checked
        itemView.findViewById<ImageView>(R.id.icon_check).setVisible(checked)
    }

    private fun getPeriodText(plan: SubscriptionRealmItem): String {
        return if (ProductType.UNLIMITED.name == plan.type) {
            mContext.getString(R.string.onboarding_subscription_forever)
        } else {
            val period = plan.period
            val id = if (period == 12) R.plurals.subscription_years_plural else R.plurals.subscription_months_plural
            // Period 12 maps to quantity 1 of the years plural. The quantity is passed both to
            // pick the plural form and as the format argument.
            val value = if (period == 12) 1 else period
            mContext.resources.getQuantityString(id, value, value)
        }.uppercase(Locale.getDefault())
    }

    private fun getAdditional(plan: SubscriptionRealmItem): String {
        return if (ProductType.UNLIMITED.name == plan.type) " ${mContext.getString(R.string.subscription_forever)}"
        else " / ${getPeriod(plan.period).bidiWrap()}"
    }

    private fun getPeriod(period: Int): String {
        val id = if (period == 12) R.plurals.subscription_years_plural else R.plurals.subscription_months_plural
        val value = if (period == 12) 1 else period
        return mContext.resources.getQuantityString(id, value, value)
    }
}
