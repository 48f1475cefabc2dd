/*
 * Binds one Course to a list row: loads its background and icon images, fills the text views,
 * animates the progress bar toward the course's completion fraction and sends taps to a callback.
 * Rows are reused, so each bind sets every view it uses again.
 */
package com.alnetor.ewaapp.presentation.courses.presentation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.courses.domain.Course
import com.alnetor.ewaapp.setVisible
import com.alnetor.ewaapp.ui.ProgressBarAnimation

import kotlinx.android.synthetic.main.main_course_view_holder.view.*

class MainCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // A new holder starts with empty progress, and max is Integer.MAX_VALUE so a fractional
    // progress maps to a fine-grained integer.
    init {
        itemView.progress_description.text = "0/0"
        itemView.progressbar.max = Integer.MAX_VALUE
        itemView.progressbar.progress = 0
    }

    fun bind(course: Course, clickCallback: (Course) -> Unit) {
        Glide.with(itemView.context)
            .load(course.backgroundImage?.l)
            .placeholder(R.drawable.bg_placeholder)
            .into(itemView.image_background)

        Glide.with(itemView.context)
            .load(course.image?.m)
            .placeholder(R.drawable.bg_transparent)
            .crossFade(200)
            .into(itemView.icon)

        itemView.title.text = course.title
        itemView.description.text = course.description
        // lessonsTotal serves both as the plural quantity and as the %d argument, so 3 picks the
        // plural form and prints 3.
        itemView.button_lean.text = itemView.resources
            .getQuantityString(R.plurals.lessons_count_plural, course.lessonsTotal, course.lessonsTotal)

        itemView.star_image.setVisible(!course.isComplete)
        itemView.progress_description.text = if (course.isComplete) {
            itemView.resources.getString(R.string.course_completed)
        } else {
            "%d/%d".format(course.starsEarned, course.starsTotal)
        }

        // Runs from the bar's current value to max times course.progress; for example, 0.5 gives
        // about 1,073,741,823.
        val animation = ProgressBarAnimation(
            itemView.progressbar,
            itemView.progressbar.progress,
            (itemView.progressbar.max * course.progress).toInt()
        )
        animation.duration = 300
        itemView.progressbar.startAnimation(animation)

        // Listeners are set again on each bind so a recycled row reports the course it now shows.
        itemView.button_lean.setOnClickListener { clickCallback(course) }
        itemView.vh_root.setOnClickListener { clickCallback(course) }
    }
}
