/*
 * Shows a five-star rating row in a settings list and lets the user set the rating by touching or
 * dragging across the stars. bind clamps the incoming rating, draws it and installs a touch
 * listener. The listener redraws the stars live during a drag and asks the list through
 * interceptScrollCallback to stop or resume scrolling. On release it stores the rating as
 * committedRating and reports it through the action callback, while a cancelled gesture redraws
 * committedRating.
 */
package com.alnetor.ewaapp.settings.presentation

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.utils.extensions.AndroidExtensions
import kotlin.math.max
import kotlin.math.roundToInt

class RatingSettingsViewHolder(
    itemView: View,
    private val interceptScrollCallback: ((Boolean) -> Unit)
) :
    RecyclerView.ViewHolder(itemView) {


    /**
     * Index i holds the star for rating i + 1, so star i is lit when i + 1 <= rate.
     */
    private val starVies: List<ImageView> = listOf(
        itemView.findViewById(R.id.star1),
        itemView.findViewById(R.id.star2),
        itemView.findViewById(R.id.star3),
        itemView.findViewById(R.id.star4),
        itemView.findViewById(R.id.star5)
    )

    /**
     * Six images indexed by ratings 0 to 5, so rate must stay within 0..5 or the lookup throws.
     */
    private val ewaImagesRes: List<Int> = listOf(
        R.drawable.ewa_0_star,
        R.drawable.ewa_1_star,
        R.drawable.ewa_2_star,
        R.drawable.ewa_3_star,
        R.drawable.ewa_4_star,
        R.drawable.ewa_5_star,
    )

    /**
     * The rating redrawn when a touch is cancelled; both bind and each finger release set it.
     */
    private var committedRating = 0

    init {
        updateStartByRating(0)
    }

    fun bind(id: MainSettingsItemId, ratingStars: Int, actionCallback: ((MainSettingAction) -> Unit)) {

        itemView.findViewById<TextView>(R.id.settings_write_review_if_you_like_ewa).setText(
            AndroidExtensions.getLocalizedStringRes(
                itemView.context,
                R.string.settings_write_review_if_you_like_ewa
            ))

        // Clamps the rating to 0..5, for example -2 becomes 0 and 7 becomes 5, which keeps the
        // ewaImagesRes lookup in range.
        val rating = max(0, ratingStars).coerceAtMost(5)
        committedRating = rating
        updateStartByRating(rating)

        // Each bind replaces the previous touch listener, so a release reports the id from the
        // latest bind.
        registerMotionListener { rating ->
            actionCallback(MainSettingAction(id, false, rating))
        }


    }

    private fun updateStartByRating(rate: Int) {
        starVies.forEachIndexed { index, starView ->
            starView.isActivated = index + 1 <= rate
        }
        itemView.findViewById<ImageView>(R.id.ewa_image).setImageResource(ewaImagesRes[rate])
    }

    private fun registerMotionListener(ratingCallback: ((Int) -> Unit)) {
        // Lives as long as this listener, so a release after touches only outside the row reports
        // the previous gesture's rating, or 0 if there was none.
        var motionRating = 0
        itemView.findViewById<LinearLayout>(R.id.stars_container).setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    // Keep the list from scrolling while the finger drags over the stars
                    interceptScrollCallback(true)
                    // A drag past either horizontal edge keeps the last in-range rating instead of
                    // updating it.
                    if (isContain(event, itemView.findViewById(R.id.stars_container))) {
                        motionRating =
                            calculateRatingFromMotionEvent(event, itemView.findViewById(R.id.stars_container))
                        updateStartByRating(motionRating)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    interceptScrollCallback(false)
                    // committedRating is set before the callback, so a later cancel restores this
                    // value.
                    committedRating = motionRating
                    updateStartByRating(motionRating)
                    ratingCallback(motionRating)
                }
                MotionEvent.ACTION_CANCEL -> {
                    // Hands scrolling back to the list and shows the last committed rating again.
                    interceptScrollCallback(false)
                    updateStartByRating(committedRating)
                }
            }
            // Returning true consumes every event, which keeps MOVE and UP events coming to this
            // listener.
            true
        }
    }

    private fun isContain(event: MotionEvent, view: View): Boolean {
        // Only the horizontal position is checked, so a finger above or below the row still
        // counts.
        return event.x >= 0 && event.x <= view.width
    }

    // Maps the touch position to 0..5 stars, measured from the start edge in RTL layouts
    private fun calculateRatingFromMotionEvent(event: MotionEvent, view: View): Int {
        // On a 300 px wide row, x = 130 gives 130 / 300 * 5 = 2.17, which rounds to 2 stars; in
        // RTL, the same x is 170 from the start edge and gives 2.83, so 3 stars. A zero width
        // returns 0 instead of dividing.
        return if (view.width > 0) {
            ((if (view.layoutDirection ==
                        View.LAYOUT_DIRECTION_RTL
                    ) {
                        view.width - event.x
                    } else {
                        event.x
                    }) / view.width * 5)
                .roundToInt()
        } else {
            0
        }
    }

}
