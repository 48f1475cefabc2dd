/*
 * Shows a lesson preview as an expanded bottom-sheet dialog whose content is driven by a Moxy
 * presenter. show() writes the lesson and its index into the arguments, and they reach the
 * injected presenter when Moxy asks for it; the presenter then fills the title, number, progress,
 * rating, list and buttons through the view setters. Button taps and error retries go back to the
 * presenter. When the sheet allows it, dismissal first plays a hide animation and finishes the
 * real dismiss only once the sheet reports it is hidden.
 */
package com.alnetor.ewaapp.presentation.courses.preview

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.EqualsDiffCallback
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.delegates.ProgressAdapterDelegate
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.alnetor.ewaapp.presentation.courses.common.adapter.delegates.PhraseAdapterDelegate
import com.alnetor.ewaapp.presentation.courses.di.CoursesInjector
import com.alnetor.ewaapp.presentation.courses.domain.entity.CourseLesson
import com.alnetor.ewaapp.utils.DialogUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class LessonPreviewFragment : MvpAppCompatDialogFragment(), LessonPreviewView {

    /**
     * Dagger fills this in onCreate; Moxy's binder then assigns the presenter it binds, which is
     * this instance when providePresenter created it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: LessonPreviewPresenter

    private val adapter = ListDifferAdapter(
        diffCallback = EqualsDiffCallback(),
        delegates = setOf(
            PhraseAdapterDelegate(),
            ProgressAdapterDelegate()
        )
    )

    /**
     * Remembers which dismiss variant was asked for, since the actual dismiss happens later, when
     * the hide animation ends.
     */
    private var waitingForDismissAllowingStateLoss = false

    @ProvidePresenter
    fun providePresenter(): LessonPreviewPresenter {
        // Reads the arguments written by show(); the keys match the companion constants, and the
        // casts throw if the fragment was created without them.
        val lesson = arguments?.get("lesson") as CourseLesson
        val lessonIndex = arguments?.get("lesson_index") as Int
        presenter.setupInitParams(lesson, lessonIndex)
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because Moxy's delegate runs there and calls
        // providePresenter, which uses the injected presenter.
        CoursesInjector.getInstance().coursesComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Takes the theme from getTheme and opens the sheet fully expanded instead of at its peek
        // height.
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.lesson_preview_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.words_recycler_view).apply {
            adapter = this@LessonPreviewFragment.adapter
        }

        view.findViewById<Button>(R.id.left_button).setOnClickListener {
            presenter.startLesson()
        }
        view.findViewById<Button>(R.id.right_button).setOnClickListener {
            presenter.repeatLesson()
        }
    }

    override fun dismiss() {
        // Falls back to the plain dismiss when the animated path cannot be used.
        if (!tryDismissWithAnimation(false))
            super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        if (!tryDismissWithAnimation(true))
            super.dismissAllowingStateLoss()
    }

    private fun tryDismissWithAnimation(allowingStateLoss: Boolean): Boolean {
        // Returns false when there is no BottomSheetDialog yet, or when the sheet cannot hide or
        // is set not to animate dismissal; the caller then dismisses at once.
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return false
        if (bottomSheetDialog.behavior.isHideable && bottomSheetDialog.dismissWithAnimation) {
            dismissWithAnimation(bottomSheetDialog.behavior, allowingStateLoss)
            return true
        }
        return false
    }

    private fun dismissWithAnimation(behavior: BottomSheetBehavior<*>, allowingStateLoss: Boolean) {
        waitingForDismissAllowingStateLoss = allowingStateLoss

        // An already hidden sheet will produce no further state change, so the dismiss finishes
        // right away.
        if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            dismissAfterAnimation()
        } else {
            (dialog as? BottomSheetDialog)?.behavior?.setBottomSheetCallback(null)
            behavior.addBottomSheetCallback(BottomSheetDismissCallback())
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private inner class BottomSheetDismissCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAfterAnimation()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    /**
     * Calls the superclass versions directly, because going through this class's overrides would
     * start the animated path again.
     */
    private fun dismissAfterAnimation() =
        if (waitingForDismissAllowingStateLoss)
            super.dismissAllowingStateLoss()
        else
            super.dismiss()

    /**
     * These setters use requireView, which throws when the fragment has no view, so presenter
     * commands must arrive while the view exists.
     */
    override fun setLessonTitle(title: CharSequence) {
        requireView().findViewById<AppCompatTextView>(R.id.lesson_title).apply {
            text = title
        }
    }

    override fun setLessonNumber(number: CharSequence) {
        requireView().findViewById<AppCompatTextView>(R.id.lesson_number).apply {
            text = number
        }
    }

    override fun setProgress(progress: Int) {
        requireView().findViewById<AppCompatSeekBar>(R.id.progress_seek_bar).apply {
            setProgress(progress)
        }
    }

    override fun setRating(rating: LessonRatingView.Rating) {
        requireView().findViewById<LessonRatingView>(R.id.rating_view).apply {
            setRating(rating)
        }
    }

    override fun setItems(items: List<IListItem>) {
        adapter.setItems(items)
    }

    override fun setLeftButtonText(text: CharSequence) {
        requireView().findViewById<Button>(R.id.left_button).apply {
            setText(text)
        }
    }

    override fun setRightButtonText(text: CharSequence) {
        requireView().findViewById<Button>(R.id.right_button).apply {
            setText(text)
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes up no layout space.
     */
    override fun setRightButtonVisibility(isVisible: Boolean) {
        requireView().findViewById<Button>(R.id.right_button).apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun getTheme(): Int = R.style.LessonPreviewBottomSheetTheme

    override fun showErrorMessage(message: CharSequence) {
        // The trailing lambda is the retry action and calls back into the presenter's
        // retryRequest.
        DialogUtils.showErrorDialog(this, message.toString()) {
            presenter.retryRequest()
        }
    }

    companion object {

        private const val LESSON = "lesson"
        private const val LESSON_INDEX = "lesson_index"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, lesson: CourseLesson, lessonIndex: Int) {
            // bundleOf throws unless CourseLesson is a type a Bundle can store; the null tag means
            // the dialog cannot be looked up later by tag.
            LessonPreviewFragment().apply {
                arguments = bundleOf(
                    LESSON to lesson,
                    LESSON_INDEX to lessonIndex
                )
            }.show(fragmentManager, null)
        }
    }
}
