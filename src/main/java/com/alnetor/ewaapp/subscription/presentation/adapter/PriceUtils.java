/*
 * Turns a trial length in days into a localized label using the largest whole unit that fits:
 * years, then months, then weeks, else plain days. Only the biggest nonzero unit is shown and the
 * remainder is dropped, so 45 days reads as one month.
 */
package com.alnetor.ewaapp.subscription.presentation.adapter;

import android.content.Context;

import com.alnetor.ewaapp.R;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.Period;

public final class PriceUtils {

    /**
     * Throws so that even reflective construction fails; the class only holds static helpers.
     */
    private PriceUtils() {
        throw new IllegalStateException("Not supposed to instantiate an object of the calss PriceUtils");
    }

    public static String getTrialPeriodDescription(final Context context, final int days) {
        // Counting from a fixed UTC epoch date makes the split deterministic: 28 days ends on 29
        // January and gives 4 weeks, while 31 days reaches 1 February and gives 1 month.
        final LocalDate start = new LocalDate(0L, DateTimeZone.UTC);
        final Period period = new Period(start, start.plusDays(days));

        final int years = period.getYears();
        if (years > 0) {
            return context.getString(
                R.string.llc_onboarding_subscription_select_trial_year,
                years
            );
        }

        final int months = period.getMonths();
        if (months > 0) {
            return context.getResources().getQuantityString(
                R.plurals.llc_onboarding_subscription_select_trial_month,
                months,
                months
            );
        }

        final int weeks = period.getWeeks();
        if (weeks > 0) {
            return context.getResources().getQuantityString(
                R.plurals.llc_onboarding_subscription_select_trial_week,
                weeks,
                weeks
            );
        }

        return context.getResources().getQuantityString(
            R.plurals.llc_onboarding_subscription_select_trial,
            days,
            days
        );
    }
}
