/*
 * Shows subscription plans in a RecyclerView, reordering them once at construction and tracking a
 * single checked row when selection is enabled. The view type is the layout resource id, which
 * onCreateViewHolder inflates directly and maps to a trial or regular holder. Clicks move the
 * checked position, rebind every row and report the plan to the listener.
 */
package com.alnetor.ewaapp.subscription.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.models.ProductType;
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SubscriptionsAdapter extends RecyclerView.Adapter<SubscriptionViewHolder> {

    private final List<SubscriptionRealmItem> mSubscriptionPlans;
    private final SubscriptionPlanClickListener mClickListener;
    private final Boolean mSelectable;
    /**
     * -1 means no row is checked; it stays -1 when selection is off.
     */
    private int mCheckedPosition;

    public SubscriptionsAdapter(final List<SubscriptionRealmItem> items, final SubscriptionPlanClickListener clickListener, final Boolean selectable) {
        this.mSubscriptionPlans = sort(items);
        this.mClickListener = clickListener;
        this.mSelectable = selectable;
        this.mCheckedPosition = -1;

        // Because sort puts trial and featured plans last, this picks the first trial plan in that
        // tail and falls back to the first row. The listener is told about the preselection right
        // away, before any click.
        if (selectable)  {
            for (int i = 0; i < this.mSubscriptionPlans.size(); i++) {
                if (this.mSubscriptionPlans.get(i).getTrialPeriod() > 0) {
                    this.mCheckedPosition = i;
                    break;
                }
            }

            if (this.mCheckedPosition == -1 && !this.mSubscriptionPlans.isEmpty()) {
                this.mCheckedPosition = 0;
            }

            if (this.mCheckedPosition >= 0) {
                this.mClickListener.onSubscriptionPlanClick(
                    this.mSubscriptionPlans.get(this.mCheckedPosition)
                );
            }
        }
    }

    @NonNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final SubscriptionViewHolder holder;
        // Only the trial layout gets a trial holder; featured and regular layouts both bind
        // through the regular holder.
        if (viewType == R.layout.trial_subscription_plan) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);

            holder = new TrialSubscriptionViewHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);

            holder = new RegularSubscriptionViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final SubscriptionViewHolder holder, final int position) {
        final SubscriptionRealmItem item = mSubscriptionPlans.get(position);

        // With selection off, no row shows the check icon.
        holder.bind(item, mSelectable && (position == mCheckedPosition));

        holder.itemView.setOnClickListener(view -> {
            if (mSelectable) {
                SubscriptionsAdapter.this.mCheckedPosition = position;
                // A full refresh is needed so the previously checked row rebinds and hides its
                // icon.
                notifyDataSetChanged();
            }
            // The listener fires on every click, whether or not selection is enabled.
            mClickListener.onSubscriptionPlanClick(item);
        });
    }

    @Override
    public int getItemViewType(final int position) {
        final SubscriptionRealmItem item = mSubscriptionPlans.get(position);
        // A trial period takes precedence over the featured flag.
        return (item.getTrialPeriod() > 0) ? R.layout.trial_subscription_plan
            : (item.isFeatured() ? R.layout.featured_subscription_plan : R.layout.regular_subscription_plan);
    }

    @Override
    public int getItemCount() {
        return mSubscriptionPlans == null ? 0 : mSubscriptionPlans.size();
    }

    /**
     * Builds a new list with unlimited plans first, then regular plans by period descending, then
     * trial or featured plans. For example, [1-month, trial, unlimited, 12-month] becomes
     * [unlimited, 12-month, 1-month, trial]. The unlimited and trial/featured groups keep their
     * input order.
     */
    private List<SubscriptionRealmItem> sort(final List<SubscriptionRealmItem> list) {
        final List<SubscriptionRealmItem> result = new ArrayList<>();
        final List<SubscriptionRealmItem> regularItems = new ArrayList<>();
        final List<SubscriptionRealmItem> unlimitedItems = new ArrayList<>();
        final List<SubscriptionRealmItem> featureItems = new ArrayList<>();

        for (SubscriptionRealmItem item : list) {
            if (item.getTrialPeriod() > 0 || item.isFeatured()) {
                featureItems.add(item);
                continue;
            }

            if (ProductType.UNLIMITED.name().equals(item.getType())) {
                unlimitedItems.add(item);
                continue;
            }

            regularItems.add(item);
        }

        // Collections.sort is stable, so plans with equal periods keep their input order.
        Collections.sort(regularItems, (subscription1, subscription2) -> subscription2.getPeriod() - subscription1.getPeriod());

        result.addAll(unlimitedItems);
        result.addAll(regularItems);
        result.addAll(featureItems);

        return result;
    }

    public interface SubscriptionPlanClickListener {

        void onSubscriptionPlanClick(final SubscriptionRealmItem subscriptionPlan);
    }
}
