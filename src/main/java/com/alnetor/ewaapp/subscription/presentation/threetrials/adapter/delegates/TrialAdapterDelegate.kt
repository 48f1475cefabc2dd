package com.alnetor.ewaapp.subscription.presentation.threetrials.adapter.delegates

import android.view.View
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.alnetor.ewaapp.subscription.presentation.threetrials.adapter.models.TrialAdapterItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.item_trial_subscription.*

/**
 * One trial option: period, price (with the struck-through full price when discounted) and the
 * price per month. A tap reports the row's position to onCheck.
 */
fun TrialAdapterDelegate(onCheck: (Int) -> Unit) =
    adapterDelegateLayoutContainer<TrialAdapterItem, IListItem>(
        layout = R.layout.item_trial_subscription,
        block = {
            itemView.setOnClickListener {
                // The position is read at tap time, so a moved row reports where it is now.
                if (adapterPosition != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    onCheck(adapterPosition)
                }
            }
            bind {
                itemView.layoutDirection = if (item.isArabic) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                trial_period.text = item.builtInMonthsString
                trial_price.text = item.price
                trial_full_price.text = item.fullPrice
                trial_full_price.visibility = if (item.fullPrice != null) View.VISIBLE else View.GONE
                trial_per_month_price.text = item.perMonth
                trial_per_month_price.visibility = if (item.perMonth != null) View.VISIBLE else View.GONE
                trial_discount_label.visibility = if (item.isDiscount) View.VISIBLE else View.GONE
                if (item.isAnimatesChecking) {
                    trial_check.animate().alpha(if (item.isChecked) 1f else 0f).setDuration(200).start()
                } else {
                    trial_check.alpha = if (item.isChecked) 1f else 0f
                }
                trial_root.isSelected = item.isChecked
            }
        }
    )
