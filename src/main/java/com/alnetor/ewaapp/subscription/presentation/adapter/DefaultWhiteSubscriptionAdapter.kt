/*
 * Shows subscription plans in a RecyclerView, reorders them once at construction and can track one
 * selected plan. When selectable, the constructor picks a starting selection and reports it to the
 * click listener before any row is bound. Each row's view type depends on whether the plan has a
 * trial period, and that picks the holder class. Both holder classes inflate the same layout. A
 * click moves the selection by redrawing the old and new rows, then passes the clicked plan to the
 * same listener.
 */
package com.alnetor.ewaapp.subscription.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.models.ProductType
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem

class DefaultWhiteSubscriptionAdapter(private var subscriptionPlans: List<SubscriptionRealmItem>,
                                      private val clickListener: SubscriptionsAdapter.SubscriptionPlanClickListener,
                                      private val selectable: Boolean) : RecyclerView.Adapter<SubscriptionViewHolder>() {

    /**
     * Adapter position of the selected plan, or -1 when nothing is selected. It stays -1 when
     * selectable is false or the list is empty.
     */
    private var chekedPosition = -1

    companion object {

        const val TRIAL_PERIOD_TYPE = 1
        const val DEFAULT_PERIOD_SUBSCRIPTION_TYPE = 0
    }

    init {
        subscriptionPlans = sort(subscriptionPlans)
        if (selectable) {
            // The last trial plan is preselected, otherwise the first plan
            subscriptionPlans.forEachIndexed({ index, subscriptionRealmItem ->
                if (subscriptionRealmItem.trialPeriod > 0) {
                    // Later matches overwrite earlier ones, so with trial plans at indices 3 and 4
                    // the selection ends at 4.
                    chekedPosition = index
                }
            })
            if (chekedPosition == -1 && subscriptionPlans.isNotEmpty()) {
                chekedPosition = 0
            }
            if (chekedPosition >= 0) {
                // Reports the preselected plan at once, so the listener knows the default choice
                // without a tap.
                clickListener.onSubscriptionPlanClick(subscriptionPlans[chekedPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        if (viewType > 0) {
            val groupHolder = LayoutInflater.from(parent.context)
                .inflate(R.layout.default_subscription_item, parent, false)
            return TrialDefaultWhiteSubscriptionHolder(groupHolder)
        }
        val groupHolder = LayoutInflater.from(parent.context)
            .inflate(R.layout.default_subscription_item, parent, false)
        return DefaultWhiteSubscriptionHolder(groupHolder)
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val item = subscriptionPlans[position]
        holder.bind(item, selectable && position == chekedPosition)
        holder.itemView.setOnClickListener {
            if (selectable) {
                // The previously selected row is redrawn first so its checked styling is cleared.
                // chekedPosition must be updated before the second call so the new row binds as
                // checked.
                notifyItemChanged(chekedPosition)
                chekedPosition = position
                notifyItemChanged(position)
            }
            clickListener.onSubscriptionPlanClick(item)
        }
    }


    override fun getItemCount(): Int = subscriptionPlans.size

    override fun getItemViewType(position: Int): Int {
        return if (subscriptionPlans[position].trialPeriod > 0) {
            TRIAL_PERIOD_TYPE
        } else {
            DEFAULT_PERIOD_SUBSCRIPTION_TYPE
        }
    }

    // Unlimited plans first, then the other plans by period descending, trial and featured plans last
    private fun sort(rawList: List<SubscriptionRealmItem>): List<SubscriptionRealmItem> {
        val sortedList = ArrayList<SubscriptionRealmItem>()
        val periodList = ArrayList<SubscriptionRealmItem>()
        val btnList = ArrayList<SubscriptionRealmItem>()
        val unlimitedList = ArrayList<SubscriptionRealmItem>()

        rawList.forEach {
            // Trial and featured plans go to unlimitedList even when their type is UNLIMITED,
            // because this check runs first.
            if (it.trialPeriod > 0 || it.isFeatured) {
                unlimitedList.add(it)
            } else if (ProductType.UNLIMITED.name == it.type) {
                btnList.add(it)
            } else {
                periodList.add(it)
            }
        }
        // Sorts descending by period, so periods 1, 12, 6 end up as 12, 6, 1.
        periodList.sortWith(Comparator { o1, o2 -> o2.period - o1.period })
        sortedList.addAll(btnList)
        sortedList.addAll(periodList)
        sortedList.addAll(unlimitedList)
        return sortedList
    }
}
