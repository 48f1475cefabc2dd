/*
 * Builds the two adapter delegates for a list of MainCoursesItem: one for CourseItem cards and one
 * for a KnockerItem card. In the course delegate, the setup block runs once per created view
 * holder, giving the progress bar and the click targets their initial state. The bind block then
 * runs for each item shown, filling images and text and animating the bar toward that course's
 * progress. The knocker delegate only forwards card clicks to its callback.
 */
package com.alnetor.ewaapp.presentation.courses.main

import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.courses.domain.entity.Course
import com.alnetor.ewaapp.ui.ProgressBarAnimation
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.main_course_view_holder.view.progressbar

fun mainCoursesDelegate(courseClickListener: (Course) -> Unit): AdapterDelegate<List<MainCoursesItem>> =
        adapterDelegateLayoutContainer<CourseItem, MainCoursesItem>(R.layout.main_course_view_holder){

            // The text and bar values here are a starting state for a new holder only; bind
            // overwrites them.
            containerView.findViewById<TextView>(R.id.progress_description).text = "0/0"
            // A maximum of Int.MAX_VALUE leaves fine steps for the fractional target computed in
            // bind.
            containerView.findViewById<ProgressBar>(R.id.progressbar).max = Int.MAX_VALUE
            containerView.findViewById<ProgressBar>(R.id.progressbar).progress = 0
            // The lambda reads item when clicked, so a recycled holder reports the course it
            // currently shows, not the one it was created for.
            containerView.findViewById<Button>(R.id.button_lean).setOnClickListener { courseClickListener.invoke(item.course) }
            containerView.findViewById<CardView>(R.id.vh_root).setOnClickListener { courseClickListener.invoke(item.course) }

            bind{
                val course = item.course
                // The safe calls pass null to load when the course has no image.
                Glide.with(containerView.context)
                        .load(course.backgroundImage?.l)
                        .placeholder(R.drawable.bg_placeholder)
                        .into(containerView.findViewById<ImageView>(R.id.image_background))
                Glide.with(containerView.context)
                        .load(course.image?.m)
                        .placeholder(R.drawable.bg_transparent)
                        .crossFade(200)
                        .into(containerView.findViewById<ImageView>(R.id.icon))
                containerView.findViewById<TextView>(R.id.title).text = course.title
                containerView.findViewById<TextView>(R.id.description).text = course.description
                // lessonsTotal both picks the plural form and fills the number in it.
                containerView.findViewById<Button>(R.id.button_lean).text = containerView.context
                        .resources
                        .getQuantityString(
                                R.plurals.lessons_count_plural,
                                course.lessonsTotal,
                                course.lessonsTotal
                        )
                containerView.findViewById<ImageView>(R.id.star_image).setVisible(!course.isComplete)
                // An unfinished course shows earned and total stars, for example 3 of 10 gives
                // "3/10".
                containerView.findViewById<TextView>(R.id.progress_description).text =
                        if (course.isComplete)
                            containerView.context.resources.getString(R.string.course_completed)
                        else
                            String.format("%d/%d", course.starsEarned, course.starsTotal)

                // animate from the current progress to the course's share of the bar's max
                val anim = ProgressBarAnimation(
                        itemView.progressbar,
                        itemView.progressbar.progress,
                        (itemView.progressbar.max * course.progress).toInt())
                // The animation starts from the bar's current value, which on a recycled holder is
                // the previous course's value. With progress 0.5, the target is Int.MAX_VALUE
                // times 0.5, about 1073741823.
                anim.duration = 300
                itemView.progressbar.startAnimation(anim)
            }
        }

fun mainKnockerDelegate(knockerClickListener: () -> Unit): AdapterDelegate<List<MainCoursesItem>> =
        adapterDelegateLayoutContainer<KnockerItem, MainCoursesItem>(R.layout.main_knocker_vh){
            bind {
                // The listener is set again on every bind, replacing the previous one.
                containerView.findViewById<CardView>(R.id.vh_root).setOnClickListener { knockerClickListener.invoke() }
            }
        }
