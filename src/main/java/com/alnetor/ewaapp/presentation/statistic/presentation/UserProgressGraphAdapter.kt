/*
 * RecyclerView adapter that shows one bar per day. Each bar is bound with its date, its count and
 * its share of the largest count. updateItems replaces the whole list, recomputes that maximum and
 * redraws every row.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import java.util.Date

class UserProgressGraphAdapter : RecyclerView.Adapter<UserProgressGraphViewHolder>() {

    private val items = mutableListOf<Pair<Date, Int>>()
    /**
     * The largest count in items. It is zero when the list is empty or every count is zero.
     */
    private var maxCount = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserProgressGraphViewHolder {
        return LayoutInflater.from(parent.context)
                .inflate(R.layout.user_progress_graph_view_holder, parent, false)
                .let { UserProgressGraphViewHolder(it) }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: UserProgressGraphViewHolder, position: Int) {
        val item = items[position].let { dayGoal ->
            val percentGoal = if (maxCount != 0) {
                dayGoal.second.toFloat() / maxCount
            } else {
                0f
            }

            UserProgressGraphViewHolder.DataGoal(dayGoal.first, dayGoal.second, percentGoal)
        }
        holder.bind(item)
    }

    /**
     * Replaces the contents rather than appending to them. The maximum must be recomputed before
     * the redraw so that rows bind against the new scale.
     */
    fun updateItems(wordsOnDays: List<Pair<Date, Int>>) {
        items.clear()
        items.addAll(wordsOnDays)
        this.maxCount = items.maxByOrNull { it.second }?.second ?: 0
        this.notifyDataSetChanged()
    }

}
