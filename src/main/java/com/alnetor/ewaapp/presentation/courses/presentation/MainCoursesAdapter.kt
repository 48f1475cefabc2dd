/*
 * Feeds a list of Course objects into MainCourseViewHolder rows, inflating one layout per row and
 * handing the same click callback to every bind.
 */
package com.alnetor.ewaapp.presentation.courses.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.courses.domain.Course

class MainCoursesAdapter(
    private val clickCallback: (course: Course) -> Unit
) : RecyclerView.Adapter<MainCourseViewHolder>() {

    private val items = mutableListOf<Course>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainCourseViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.main_course_view_holder, parent, false)
        return MainCourseViewHolder(v)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MainCourseViewHolder, position: Int) {
        holder.bind(items[position], clickCallback)
    }

    /**
     * Copies the given elements over the old list, then redraws every row; an empty list clears
     * the screen.
     */
    fun updateCourses(courses: List<Course>) {
        items.clear()
        items += courses
        notifyDataSetChanged()
    }
}
