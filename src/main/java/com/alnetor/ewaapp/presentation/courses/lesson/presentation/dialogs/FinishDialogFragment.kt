/*
 * Shows the end-of-lesson dialog with a circular avatar loaded from an optional image URL, and
 * sends a hosting activity that implements DialogLessonRouter to the courses screen. The continue
 * button and every other dismissal both lead there, and routedToCourses, shared by the click
 * handler and onDismiss, keeps the route from being triggered twice. Showing is skipped when the
 * fragment manager can no longer commit safely.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.dialogs

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.alnetor.ewaapp.R

class FinishDialogFragment : DialogFragment() {

    private lateinit var avatarView: ImageView
    /**
     * Set only by the continue button, so onDismiss can tell a button dismissal from a back press
     * or an outside tap.
     */
    private var routedToCourses = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_finish_dialog_lesson, container, false)
        avatarView = view.findViewById(R.id.avatar_image_view)
        view.findViewById<Button>(zh.ewa.ewaapp.R.id.btn_continue).setOnClickListener {
            (activity as? DialogLessonRouter)?.moveToCourses()
            // The flag has to be set before dismiss(), because dismissal reaches onDismiss, which
            // would otherwise route a second time.
            routedToCourses = true
            dismiss()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no URL argument nothing is loaded, and the view keeps the image set by the layout.
        arguments?.getString(STATISTIC_ICON_KEY)?.let { url ->
            val imageTarget = object: BitmapImageViewTarget(avatarView) {
                override fun setResource(resource: Bitmap) {
                    // The load can finish after the fragment has detached, when context is null;
                    // the static avatar is used in that case.
                    context?.let {
                        val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(it.resources, resource)
                        circularBitmapDrawable.isCircular = true
                        avatarView.setImageDrawable(circularBitmapDrawable)
                    } ?: kotlin.run {
                        avatarView.setImageResource(R.drawable.ic_image_ewa_avatar)
                    }
                }
            }

            // A gray circle shows while the image loads and the default avatar shows on failure;
            // the square center crop is then masked into a circle in setResource.
            Glide.with(requireContext()).load(url)
                .asBitmap()
                .placeholder(R.drawable.gray_circle)
                .error(R.drawable.ic_image_ewa_avatar)
                .centerCrop()
                .into(imageTarget)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal not caused by the button still moves to courses.
        if (!routedToCourses) (activity as? DialogLessonRouter)?.moveToCourses()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing a fragment transaction after the state is saved or the manager is destroyed
        // throws, so the dialog is not shown then.
        if (!manager.isDestroyed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    companion object {
        /**
         * A null imageSource is stored as null, which makes onViewCreated skip image loading.
         */
        fun newInstance(imageSource: String?) = FinishDialogFragment().apply {
            arguments = Bundle().apply {
                putString(STATISTIC_ICON_KEY, imageSource)
            }
        }
        private const val STATISTIC_ICON_KEY = "ICON_URL"
    }
}
