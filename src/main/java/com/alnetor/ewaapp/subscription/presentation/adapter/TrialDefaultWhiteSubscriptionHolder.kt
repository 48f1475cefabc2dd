/*
 * Binds a trial plan row with a fixed header and a description that counts the trial period, then
 * applies the same checked styling as the non-trial holder.
 */
package com.alnetor.ewaapp.subscription.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.utils.extensions.dpToPx
import com.alnetor.ewaapp.utils.extensions.setVisible

class TrialDefaultWhiteSubscriptionHolder(itemView: View) : SubscriptionViewHolder(itemView) {

    private val mDescriptionTextView: TextView = itemView.findViewById(R.id.plan_description_text_view)

    override fun bind(model: SubscriptionRealmItem, checked: Boolean) {
        super.bind(model, checked)
        setHeaderText(mContext.getString(R.string.llc_onboarding_subscription_continue_to_trial_title))
        setTextDescription(model)
        // The row is raised by 4dp and shows the check icon only while checked, and an unchecked
        // bind undoes both.
        itemView.findViewById<RelativeLayout>(R.id.root_layout).elevation =
                if (checked) itemView.dpToPx(4) else 0f
        itemView.findViewById<RelativeLayout>(R.id.root_layout).isSelected = checked
        itemView.findViewById<ImageView>(R.id.icon_check).setVisible(checked)
    }

    private fun setTextDescription(model: SubscriptionRealmItem) {
        val trialPeriod = model.trialPeriod
        // trialPeriod picks the plural form and also fills the format argument, so a trial of 7
        // uses the plural form for 7 with 7 inserted.
        val description = mContext.resources.getQuantityString(R.plurals.llc_onboarding_subscription_continue_to_trial_detail, trialPeriod, trialPeriod)
        mDescriptionTextView.text = description
    }


}
