/*
 * Custom FrameLayout that shows a horizontal bar graph of daily word counts, with a date header
 * and previous and next buttons. The init block inflates the layout, installs a
 * UserProgressGraphAdapter and sends button taps to onClickListener. Callers fill the header
 * through setDataHeader and the bars through updateGraphGoals. Both buttons stay disabled until
 * setDataHeader enables them.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import com.alnetor.ewaapp.R
import java.text.SimpleDateFormat
import java.util.Date

class UserProgressGraphView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.user_progress_graph_layout, this, true)

        findViewById<RecyclerView>(R.id.graph_recycler).run {
            this.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
            )
            // Turned off because updateItems can change the number of bars on every update.
            this.setHasFixedSize(false)
            this.adapter = UserProgressGraphAdapter()
        }

        // Both buttons start disabled, so no navigation is possible before the first setDataHeader
        // call.
        findViewById<Button>(R.id.graph_button_previous).apply {
            isEnabled = false
        }
        findViewById<Button>(R.id.graph_button_next).apply {
            isEnabled = false
        }

        // Taps are dropped while onClickListener is null.
        findViewById<Button>(R.id.graph_button_previous).setOnClickListener {
            onClickListener?.onPreviousClick()
        }

        findViewById<Button>(R.id.graph_button_next).setOnClickListener {
            onClickListener?.onNextClick()
        }
    }

    var onClickListener: OnClickListener? = null

    /**
     * The availablePrevious and availableNext values directly set whether each button is enabled.
     * This view does not work out on its own whether neighbouring periods exist.
     */
    fun setDataHeader(dateRange: Pair<Date, Date>, userProgressPeriod: UserProgressPeriod,
                      availablePrevious: Boolean, availableNext: Boolean) {
        findViewById<Button>(R.id.graph_button_previous).apply {
            isEnabled = availablePrevious
        }
        findViewById<Button>(R.id.graph_button_next).apply {
            isEnabled = availableNext
        }

        // For MONTHS, the header shows only the range start, as an abbreviated month and year.
        // Every other period shows the start and end as day and abbreviated month, joined by " -
        // ". The formats use the default locale.
        findViewById<TextView>(R.id.graph_text_date).text = when (userProgressPeriod) {
            UserProgressPeriod.MONTHS -> SimpleDateFormat("MMM yyyy").format(dateRange.first)
            else -> {
                SimpleDateFormat("d MMM").let { format ->
                    "${format.format(dateRange.first)} - ${format.format(dateRange.second)}"
                }
            }
        }
    }

    /**
     * Looks up the recycler and its adapter on each call. If either is missing or is not of the
     * type installed in init, the call does nothing.
     */
    fun updateGraphGoals(wordsOnDays: List<Pair<Date, Int>>) {
        findViewById<RecyclerView>(R.id.graph_recycler)?.let { recycler ->
            (recycler.adapter as? UserProgressGraphAdapter)?.updateItems(wordsOnDays)
        }
    }

    /**
     * Nested listener interface for this view's previous and next taps; it is the type that
     * onClickListener holds.
     */
    interface OnClickListener {
        fun onPreviousClick()
        fun onNextClick()
    }

}
