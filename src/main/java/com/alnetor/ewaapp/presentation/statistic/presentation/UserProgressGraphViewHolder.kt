/*
 * Shows one column of a progress graph: a bar sized as a share of the height left over by the
 * counter and date texts, together with the word count and the date. The bar's maximum height is
 * only known after the item's first layout. So bind stores the data and draws at once only when
 * that height is known; otherwise the one-shot layout listener draws the stored data. Each draw
 * animates the bar from its current height and counts the number up alongside it.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.utils.extensions.dpToPx
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date

class UserProgressGraphViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * percent is a fraction of the maximum column height, so 0.5 fills half of it; countWords is
     * the counter's final value.
     */
    data class DataGoal(val date: Date,
                        val countWords: Int,
                        val percent: Float)

    companion object {
        /**
         * One instance is shared by every holder; it formats the day and the abbreviated month
         * name.
         */
        private val dateFormat: DateFormat = SimpleDateFormat("d MMM")
    }

    private var columnHeightMax: Int = 0
    /**
     * Lower bound of 2dp in pixels, so a day with no words still shows a sliver of bar.
     */
    private var columnHeightMin: Int = itemView.context.dpToPx(2).toInt()
    private val weakView = WeakReference( itemView )

    private var dataGoal: DataGoal? = null

    init {
        itemView.findViewById<TextView>(R.id.text_counter).text = "0"
        itemView.findViewById<TextView>(R.id.text_date).text = ""


        itemView.addOnLayoutChangeListener( object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removing itself means the height range is measured once, from the first layout
                // only.
                itemView.removeOnLayoutChangeListener(this)
                initColumnHeightRange()
                if (dataGoal != null) {
                    updateViewByData()
                }
            }
        } )

    }

    private var animator: ValueAnimator? = null

    fun bind(dataGoal: DataGoal) {
        this.dataGoal = dataGoal
        // Zero means the first layout has not happened yet, and the layout listener will draw the
        // stored data.
        if (columnHeightMax > 0) {
            updateViewByData()
        }
    }

    private fun initColumnHeightRange() {
        // Space left for the bar, e.g. an item 240 px tall with two 20 px texts leaves 200.
        columnHeightMax = itemView.height - itemView.findViewById<TextView>(R.id.text_date).height -
                itemView.findViewById<TextView>(R.id.text_counter).height

    }

    private fun updateViewByData() {
        itemView.findViewById<TextView>(R.id.text_counter).let { textView ->
            textView.text = NumberFormat.getInstance().format(dataGoal!!.countWords)
        }

        itemView.findViewById<TextView>(R.id.text_date).let { textView ->
            textView.text = dateFormat.format(dataGoal!!.date)
        }

        // Cancelling fires the old animator's end listener, which writes the new data's final
        // count before the new run starts.
        animator?.cancel()

        // Starting from the bar's present height lets a rebind grow or shrink it from where the
        // previous bar stood.
        val animBeginValue = itemView.findViewById<View>(R.id.progress_column).height

        // e.g. max 200 and percent 0.35 give 70; percent 0 gives 0, which is raised to the
        // minimum.
        val animEndValue = Math.max((columnHeightMax * dataGoal!!.percent).toInt(), columnHeightMin) // never shorter than the minimal column height

        animator = ValueAnimator.ofInt(animBeginValue, animEndValue)
        animator!!.duration = 300

        animator!!.addUpdateListener( object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator?) {
                // Frames are skipped once the weakly held view has been collected.
                weakView.get()?.let { itemView ->
                    val value = (animator?.animatedValue as? Int) ?: 0
                    itemView.findViewById<View>(R.id.progress_column).let { progressView ->
                        progressView.layoutParams = progressView.layoutParams.apply {
                            height = value
                        }
                    }

                    // For smooth update counter need set all values by progress animated progress
                    val progressValue = if ( animEndValue - animBeginValue != 0)
                       // Share of the distance covered, from 0 to 1 whether the bar grows or
                       // shrinks: from 40 to 120, at 80 this is 0.5, so a count of 50 shows 25.
                       // Equal ends give 1, the full count.
                       Math.abs(value - animBeginValue).toFloat() / Math.abs( animEndValue - animBeginValue)
                    else 1f
                    itemView.findViewById<TextView>(R.id.text_counter).text = NumberFormat.getInstance().format((dataGoal!!.countWords * progressValue).toInt())
                }
            }
        })
        animator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // Writes the exact count, because the truncated intermediate values can fall short
                // of it.
                weakView.get()?.let { itemView ->
                    itemView.findViewById<TextView>(R.id.text_counter).let { textView ->
                        textView.text = NumberFormat.getInstance().format( dataGoal!!.countWords)
                    }
                }
            }
        })
        animator!!.start()
    }
}
