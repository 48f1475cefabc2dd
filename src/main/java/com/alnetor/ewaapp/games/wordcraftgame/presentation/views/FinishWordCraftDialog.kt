/*
 * Bottom sheet shown when a WordCraft round ends: it displays the earned score as "+N", fires
 * confetti when shown and offers back, close and repeat buttons. If the owning activity implements
 * RestartGameListener, it becomes the listener on show. Dismissal finishes the host activity
 * unless repeat was pressed, which clears closeActivity first. The score survives recreation
 * through the saved instance state.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.wordcraftgame.presentation.RestartGameListener
import com.alnetor.ewaapp.utils.extensions.addViewToRoot
import com.alnetor.ewaapp.utils.extensions.dpToPx
import com.alnetor.ewaapp.utils.extensions.startDefault
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import nl.dionsegijn.konfetti.KonfettiView

class FinishWordCraftDialog : BottomSheetDialogFragment() {

    /**
     * Cleared only by the repeat button, so that onDismiss keeps the activity open for a new
     * round.
     */
    private var closeActivity: Boolean = true
    private val scoresKey: String = "finish.scores.key"
    var listener: RestartGameListener? = null

    /**
     * Must be set before the view is created, because onCreateView reads it once.
     */
    var scores = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.finish_word_craft_layout, container, false)
        view.findViewById<AppCompatTextView>(R.id.score).text = "+$scores"
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back finishes the activity without notifying the listener, while close notifies it
        // first.
        requireView().findViewById<AppCompatButton>(R.id.back).setOnClickListener {
            activity?.finish()
        }

        requireView().findViewById<AppCompatImageView>(R.id.close).setOnClickListener {
            listener?.onDialogBackButtonClick()
            activity?.finish()
        }

        // closeActivity must be false before dismiss, because dismissing triggers onDismiss, which
        // would otherwise finish the activity.
        requireView().findViewById<AppCompatButton>(R.id.repeat).setOnClickListener {
            closeActivity = false
            listener?.onRestartWithGameCounter()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // skipCollapsed makes a dragged-down sheet hide instead of stopping at the collapsed
        // height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.skipCollapsed = true

        bottomSheetDialog.setOnShowListener {
            // Replaces any listener assigned from outside whenever the owner activity implements
            // RestartGameListener.
            if (bottomSheetDialog.ownerActivity is RestartGameListener){
                listener = bottomSheetDialog.ownerActivity as RestartGameListener
            }
            //конфети
            val konfetiView = KonfettiView(context).apply {
                // Non-clickable and non-focusable so touches pass through the confetti to the
                // sheet; the 20dp elevation draws it above views with lower elevation.
                layoutParams = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT)
                isClickable = false
                isFocusable = false
                isFocusableInTouchMode = false
                elevation = 20.dpToPx.toFloat()
            }
            bottomSheetDialog.addViewToRoot(konfetiView)
            konfetiView.startDefault()
        }

        return bottomSheetDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (closeActivity) requireActivity().finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(scoresKey, scores)
    }

    /**
     * After recreation, scores starts at 0 and onCreateView shows "+0", so the restored value is
     * written back to the score text here.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            scores = savedInstanceState.getInt(scoresKey, 0)
            view?.findViewById<AppCompatTextView>(R.id.score)?.text = "+$scores"
        }
    }
}
