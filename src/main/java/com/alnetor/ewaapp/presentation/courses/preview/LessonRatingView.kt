/*
 * Provides a compound view of three star icons for a lesson rating. It inflates its layout into
 * itself, then fills the stars from an enum value, starting as UNSET.
 */
package com.alnetor.ewaapp.presentation.courses.preview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.alnetor.ewaapp.R

class LessonRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_lesson_rating, this)
        setRating(Rating.UNSET)
    }

    /**
     * Looks up the three star image views on every call and sets each from the matching resource
     * in rating. The inflated layout must contain firstStar, secondStar and thirdStar.
     */
    fun setRating(rating: Rating) {
        findViewById<AppCompatImageView>(R.id.firstStar).setImageResource(rating.firstResource)
        findViewById<AppCompatImageView>(R.id.secondStar).setImageResource(rating.secondResource)
        findViewById<AppCompatImageView>(R.id.thirdStar).setImageResource(rating.thirdResource)
    }

    /**
     * Each value lists the drawables for the first, second and third star in order. For example,
     * MIDDLE gives active, active, inactive.
     */
    enum class Rating(val firstResource: Int, val secondResource: Int, val thirdResource: Int) {
        UNSET(R.drawable.ic_lesson_rating_star_inactive, R.drawable.ic_lesson_rating_star_inactive, R.drawable.ic_lesson_rating_star_inactive),
        LOW(R.drawable.ic_lesson_rating_star_active, R.drawable.ic_lesson_rating_star_inactive, R.drawable.ic_lesson_rating_star_inactive),
        MIDDLE(R.drawable.ic_lesson_rating_star_active, R.drawable.ic_lesson_rating_star_active, R.drawable.ic_lesson_rating_star_inactive),
        HIGH(R.drawable.ic_lesson_rating_star_active, R.drawable.ic_lesson_rating_star_active, R.drawable.ic_lesson_rating_star_active),
    }

}
