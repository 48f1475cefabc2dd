/*
 * Shows three recommended lessons, each as a cell with a title and a remote image, and passes taps
 * on a cell to a listener set by the caller. newInstance puts the lessons in the arguments bundle.
 * onCreateView collects the three cell views, and onViewCreated fills them, wires their clicks and
 * makes them square once the root view has a real size. Loaded images have their transparent
 * bottom strip cut off before they are shown.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsLessonsViewModel

import kotlin.math.min

class OnboardingLessonsRecommendationsFragment : Fragment() {

    /**
     * Call setItemClickListener before any cell can be tapped; a tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: (item: RecommendationsLessonsViewModel) -> Unit

    fun setItemClickListener(listener: (item: RecommendationsLessonsViewModel) -> Unit) {
        itemClickListener = listener
    }
    private lateinit var lessonsViews: List<ViewGroup>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_onboarding_recommendations_lessons, container, false)
        // The position in this list matches the index into the lessons array, so the first cell
        // shows the first lesson.
        lessonsViews = listOf(
            view.findViewById<ViewGroup>(R.id.lesson1),
            view.findViewById<ViewGroup>(R.id.lesson2),
            view.findViewById<ViewGroup>(R.id.lesson3)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val lessons = arguments?.getParcelableArray(EXTRA_RECOMMENDATIONS_LESSONS)?.map { it as RecommendationsLessonsViewModel } ?: listOf()
        lessonsViews.forEachIndexed { index, view ->
            setLessonCell(view, lessons[index])
            view.setOnClickListener { itemClickListener(lessons[index]) }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout can run before the view has been measured, so this waits for a non-zero
                // size and then removes itself, so the resize runs only once.
                if (view.width > 0 && view.height > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // For example, a root of 1000 by 1400 pixels gives min(560, 700), so each cell
                    // becomes 560 pixels square.
                    val newSize = min((view.width * .56).toInt(), view.height / 2)
                    lessonsViews.forEach {
                        val params = it.layoutParams
                        params.width = newSize
                        params.height = newSize
                        it.layoutParams = params
                    }
                }
            }
        })
    }

    companion object {

        private const val EXTRA_RECOMMENDATIONS_LESSONS = "EXTRA_RECOMMENDATIONS_LESSONS"
        /**
         * The lessons are stored as a parcelable array so they survive when the fragment is
         * recreated from its arguments.
         */
        fun newInstance(lessons: List<RecommendationsLessonsViewModel>): OnboardingLessonsRecommendationsFragment {
            val fragment = OnboardingLessonsRecommendationsFragment()
            fragment.arguments = Bundle().apply {
                putParcelableArray(EXTRA_RECOMMENDATIONS_LESSONS, lessons.toTypedArray())
            }
            return fragment
        }
    }

    private fun setLessonCell(view: ViewGroup, item: RecommendationsLessonsViewModel) {
        val detailsTextView = view.findViewById<TextView>(zh.ewa.ewaapp.R.id.details_text_view)
        detailsTextView.text = item.title
        detailsTextView.background = null

        // The same round grey image is used while loading, on error and when trimming finds
        // nothing to keep.
        val placeholderBitmap = BitmapFactory.decodeResource(
            view.context.resources, R.drawable.gray_circle)
        val placeholderDrawable = RoundedBitmapDrawableFactory.create(view.context.resources, placeholderBitmap)
        placeholderDrawable.isCircular = true

        Glide.with(view.context)
            .load(item.imageUrl)
            .asBitmap()
            .placeholder(placeholderDrawable)
            .error(placeholderDrawable)
            .fitCenter()
            .into(object : BitmapImageViewTarget(view.findViewById<ImageView>(zh.ewa.ewaapp.R.id.lesson_image_view)) {
                override fun setResource(resource: Bitmap?) {
                    super.setResource(resource)

                    // A null bitmap shows the placeholder, and nothing is trimmed.
                    if (resource == null) {
                        this.view.setImageDrawable(placeholderDrawable)
                        return
                    }

                    // Scan the centre column upwards from the bottom to cut off the transparent lower part
                    val x = resource.width / 2
                    // Only the lower half is scanned; the top eight bits of each ARGB pixel are
                    // its alpha.
                    val yStart = resource.height / 2
                    var yEnd = 0
                    for (y in resource.height - 1 downTo yStart) {
                        if (resource.getPixel(x, y) ushr 24 != 0) {
                            yEnd = y
                            break
                        }
                    }

                    // yEnd stays 0 when every pixel scanned in the centre column is fully
                    // transparent, and then the placeholder is shown instead.
                    if (yEnd == 0) {
                        this.view.setImageDrawable(placeholderDrawable)
                        return
                    }

                    // Keeps rows 0 to yEnd minus 1. For example, in a 200-pixel-high image whose
                    // lowest opaque centre pixel is at row 150, 150 rows are kept.
                    val cut = Bitmap.createBitmap(resource, 0, 0, resource.width, yEnd)
                    this.view.setImageBitmap(cut)
                }
            })
    }
}
