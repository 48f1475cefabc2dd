/*
 * Fills a non-trial plan row: the header shows the plan length in capitals, and the description
 * shows the formatted price followed by a length suffix. Both texts branch the same way. An
 * UNLIMITED type gets the forever strings, a period of 12 is shown as one year, and any other
 * period is shown as that many months.
 */
package com.alnetor.ewaapp.subscription.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.TextFormatter;
import com.alnetor.ewaapp.models.ProductType;
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem;
import com.alnetor.ewaapp.utils.extensions.AndroidExtensions;

final class RegularSubscriptionViewHolder extends SubscriptionViewHolder {

    private final TextView mDescriptionTextView;

    RegularSubscriptionViewHolder(final View itemView) {
        super(itemView);

        mDescriptionTextView = itemView.findViewById(R.id.plan_description_text_view);
    }

    @Override
    protected void bind(final SubscriptionRealmItem item, final Boolean currentSubscription) {
        super.bind(item, currentSubscription);

        setHeaderText(getPeriodText(item));

        final String descriptionText = AndroidExtensions.bidiWrap(
            TextFormatter.formatPrice(item.getAmountPrice(), item.getCurrency())
        ) + getAdditional(item);

        mDescriptionTextView.setText(descriptionText);
    }

    private String getPeriodText(final SubscriptionRealmItem item) {
        final String period;
        // The type is compared to the enum constant's name, so the item stores its type as a
        // string.
        if (ProductType.UNLIMITED.name().equals(item.getType())) {
            period = mContext.getString(R.string.onboarding_subscription_forever);
        } else {
            final int periodQuantity = item.getPeriod();

            final int pluralsRes;
            // A period of 12 is treated as a yearly plan and uses the year plurals with quantity
            // 1, so 12 gives the one-year form while 6 or 24 give 6 or 24 months.
            if (periodQuantity == 12) {
                pluralsRes = R.plurals.subscription_years_plural;
            } else {
                pluralsRes = R.plurals.subscription_months_plural;
            }

            final int quantity;
            if (periodQuantity == 12) {
                quantity = 1;
            } else {
                quantity = periodQuantity;
            }

            period = mContext.getResources().getQuantityString(
                pluralsRes,
                quantity,
                quantity
            );
        }
        // Upper-casing uses the device's default locale.
        return period.toUpperCase();
    }

    private String getAdditional(final SubscriptionRealmItem item) {
        // UNLIMITED appends a space and the forever text. Otherwise the suffix is " / " plus the
        // bidi-wrapped text from getPeriod, so period 3 gives the price, a slash and the
        // three-month plural.
        return ProductType.UNLIMITED.name().equals(item.getType()) ?
            " " + mContext.getString(R.string.subscription_forever) :
            (" / " + AndroidExtensions.bidiWrap(getPeriod(item.getPeriod())));
    }

    private String getPeriod(final int periodQuantity) {
        final int pluralsRes;
        if (periodQuantity == 12) {
            pluralsRes = R.plurals.subscription_years_plural;
        } else {
            pluralsRes = R.plurals.subscription_months_plural;
        }

        final int quantity;
        if (periodQuantity == 12) {
            quantity = 1;
        } else {
            quantity = periodQuantity;
        }

        return mContext.getResources().getQuantityString(
            pluralsRes,
            quantity,
            quantity
        );
    }
}
