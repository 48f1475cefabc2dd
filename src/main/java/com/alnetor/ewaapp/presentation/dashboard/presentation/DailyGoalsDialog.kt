/*
 * Shows a dialog offering four daily-goal durations (5, 15, 30 and 60 minutes), each as a row with
 * a title, a subtitle and a radio button, with the row matching the current goal pre-checked.
 * Tapping a row or checking its radio button locks every row, marks only the chosen one and, after
 * 500 ms, passes that row's minutes to the callback and dismisses. The single button closes the
 * dialog without calling back.
 */
package com.alnetor.ewaapp.presentation.dashboard.presentation

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alnetor.ewaapp.R
import java.lang.ref.WeakReference

class DailyGoalsDialog(
    context: Context,
    currentMinutes: Int,
    private val checkedCallback: (minutes: Int) -> Unit
) : AlertDialog(context, R.style.AlertDialogTheme) {

    /**
     * Held weakly so the delayed runnable does not keep the dialog alive; if it has been collected
     * by the time the delay ends, the callback and dismiss are skipped.
     */
    private val thisWeak = WeakReference(this)

    /**
     * List order sets both the row order and the index that checkItem uses. The first three titles
     * come from the minutes plural resource, while the 60-minute entry uses a fixed string.
     */
    private val items = listOf(
        TimeItem(
            title = context.resources.getQuantityString(
                R.plurals.changeSubscriptionVC_lblRemainingMinutes_pluralization,
                5,
                5
            ),
            subtitle = context.getString(R.string.dashboard_daily_goal1_description),
            minutesValue = 5,
        ),
        TimeItem(
            title = context.resources.getQuantityString(
                R.plurals.changeSubscriptionVC_lblRemainingMinutes_pluralization,
                15,
                15
            ),
            subtitle = context.getString(
                R.string.dashboard_daily_goal_items_description,
                context.resources.getQuantityString(
                    R.plurals.lessons_count_plural,
                    3,
                    3
                ),
                context.resources.getQuantityString(
                    R.plurals.dashboard_words_plural,
                    5,
                    5
                )
            ),
            minutesValue = 15,
        ),
        TimeItem(
            title = context.resources.getQuantityString(
                R.plurals.changeSubscriptionVC_lblRemainingMinutes_pluralization,
                30,
                30
            ),
            subtitle = context.getString(
                R.string.dashboard_daily_goal_items_description,
                context.resources.getQuantityString(
                    R.plurals.lessons_count_plural,
                    6,
                    6
                ),
                context.resources.getQuantityString(
                    R.plurals.dashboard_words_plural,
                    10,
                    10
                )
            ),
            minutesValue = 30,
        ),
        TimeItem(
            title = context.getString(R.string.dashboard_daily_goal4_title),
            subtitle = context.getString(
                R.string.dashboard_daily_goal_items_description,
                context.resources.getQuantityString(
                    R.plurals.lessons_count_plural,
                    12,
                    12
                ),
                context.resources.getQuantityString(
                    R.plurals.dashboard_words_plural,
                    20,
                    20
                )
            ),
            minutesValue = 60,
        )
    )

    init {
        setTitle(R.string.settingsVC_lblDayGoalCount)
        // The positive slot carries the cancel label and only dismisses, so checkedCallback never
        // fires from this button.
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.btn_cancel)) { di, _ -> di.dismiss() }
        // Runs inside init, which is safe only because items is declared above this block and is
        // therefore already initialized when initView reads it.
        setView(initView(currentMinutes))
    }

    private fun initView(currentMinutes: Int) = LinearLayout(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = LinearLayout.VERTICAL

        val radioButtons = mutableListOf<RadioButton>()

        // Listeners are cleared before isChecked is set, because setting a button to checked would
        // otherwise fire its listener and call checkItem again. Disabling every button and row
        // blocks a second choice during the delay. For example, choosing index 2 checks that
        // button and unchecks 0, 1 and 3.
        val checkItem: (index: Int) -> Unit = { checkedIndex ->
            radioButtons.forEachIndexed { i, radioButton ->
                radioButton.setOnCheckedChangeListener(null)
                radioButton.isChecked = i == checkedIndex
                radioButton.isEnabled = false
            }

            for (i in 0 until childCount) {
                getChildAt(i).isEnabled = false
            }

            // Let the checked state show briefly before reporting the choice and closing
            Handler().postDelayed({
                thisWeak.get()?.apply {
                    // Reports the chosen item's minutes, so index 2 gives 30.
                    this.checkedCallback(items[checkedIndex].minutesValue)
                    dismiss()
                }
            }, 500)
        }

        items.forEachIndexed { index, item ->
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_daily_goals_item, null)
            val title = view.findViewById<TextView>(R.id.title)
            title.text = item.title
            val subtitle = view.findViewById<TextView>(R.id.subtitle)
            subtitle.text = item.subtitle
            // The pre-check happens before the change listener is attached below, so it does not
            // trigger checkItem. If currentMinutes matches no item, no row starts checked.
            if (currentMinutes == item.minutesValue) {
                val radioButton = view.findViewById<RadioButton>(R.id.radio_button)
                radioButton.isChecked = true
            }
            view.setOnClickListener {
                checkItem(index)
            }

            // Only a change to checked calls checkItem, not unchecking.
            view.findViewById<RadioButton>(R.id.radio_button).setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    checkItem(index)
                }
            }

            // Buttons are added in item order, so their positions match the indices that checkItem
            // compares.
            radioButtons.add(view.findViewById<RadioButton>(R.id.radio_button))

            addView(view)
        }

    }

    /**
     * Display text for one row, plus the minutes reported when that row is chosen.
     */
    data class TimeItem(val title: String, val subtitle: String, val minutesValue: Int)
}
