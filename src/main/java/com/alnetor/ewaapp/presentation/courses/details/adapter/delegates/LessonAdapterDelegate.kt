/*
 * Builds two lesson-row delegates that share one view-holder setup and differ only in layout and
 * the positions they claim, so lessons alternate left and right. On each bind the setup loads the
 * image, numbers the title and fills up to three stars.
 */
package com.alnetor.ewaapp.presentation.courses.details.adapter.delegates

import com.bumptech.glide.Glide
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.alnetor.ewaapp.presentation.courses.details.adapter.models.LessonAdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.course_lesson_layout_left.*

fun RightLessonAdapterDelegate(
    onClick: (lessonId: String) -> Unit
): AdapterDelegate<List<IListItem>> {
    // Claims rows by position parity, so indices 1, 3 and 5 use the right layout.
    return adapterDelegateLayoutContainer<LessonAdapterItem, IListItem>(
        R.layout.course_lesson_layout_right,
        on = { _, _, index -> index % 2 == 1 }
    ) { configureViewHolder(onClick) }
}

fun LeftLessonAdapterDelegate(
    onClick: (lessonId: String) -> Unit
): AdapterDelegate<List<IListItem>> {
    // Even indices 0, 2 and 4 take the left layout, the complement of the right delegate.
    return adapterDelegateLayoutContainer<LessonAdapterItem, IListItem>(
        R.layout.course_lesson_layout_left,
        on = { _, _, index -> index % 2 == 0 }
    ) { configureViewHolder(onClick) }
}

private fun AdapterDelegateLayoutContainerViewHolder<LessonAdapterItem>.configureViewHolder(
    onClick: (lessonId: String) -> Unit
) {
    // Set once when the holder is created, but it reads item at click time, so it reports the
    // lesson currently bound.
    course_item_layout.setOnClickListener { onClick.invoke(item.id) }
    bind {
        Glide.with(itemView.context)
            .load(item.image?.xl)
            .into(lesson_image_view)

        // Position is zero-based, so the row at position 0 reads "1. title".
        details_text_view.text = "${adapterPosition + 1}. ${item.title}"

        stars_layout.bringToFront()
        // A star fills when starsEarned exceeds its index, so 2 fills left and center only.
        left_image_view.setImageResource(
            if (item.starsEarned > 0) R.drawable.ic_star_course_fill
            else R.drawable.ic_star_course_empty
        )
        center_image_view.setImageResource(
            if (item.starsEarned > 1) R.drawable.ic_star_course_fill
            else R.drawable.ic_star_course_empty
        )
        right_image_view.setImageResource(
            if (item.starsEarned > 2) R.drawable.ic_star_course_fill
            else R.drawable.ic_star_course_empty
        )
    }
}
