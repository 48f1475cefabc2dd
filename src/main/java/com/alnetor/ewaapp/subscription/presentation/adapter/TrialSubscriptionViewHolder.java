/*
 * Fills a row for a plan with a free trial: a fixed title in the header and a description chosen
 * from the trial plurals by the number of trial days.
 */
package com.alnetor.ewaapp.subscription.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem;

final class TrialSubscriptionViewHolder extends SubscriptionViewHolder {

    private final TextView mDescriptionTextView;

    TrialSubscriptionViewHolder(final View itemView) {
        super(itemView);

        mDescriptionTextView = itemView.findViewById(R.id.plan_description_text_view);
    }

    @Override
    protected void bind(final SubscriptionRealmItem item, final Boolean currentSubscription) {
        super.bind(item, currentSubscription);

        setHeaderText(mContext.getString(R.string.llc_onboarding_subscription_continue_to_trial_title));
        setTextDescription(item);
    }

    private void setTextDescription(final SubscriptionRealmItem item) {
        final int trialPeriodDays = item.getTrialPeriod();
        // The day count serves as both plural quantity and format argument, so 7 selects the form
        // for seven and inserts 7. Unlike PriceUtils, days are not converted to weeks or months.
        final String descriptionText = mContext.getResources().getQuantityString(
                R.plurals.llc_onboarding_subscription_continue_to_trial_detail,
                trialPeriodDays,
                trialPeriodDays
        );

        mDescriptionTextView.setText(descriptionText);
    }
}
