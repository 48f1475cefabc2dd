/*
 * Shows a non-cancelable bottom sheet with back, close and repeat buttons, and each button
 * dismisses it. Close first reports a tap through cancelTappedEventListener, and repeat first
 * calls onRestartGame with the tapped view. Both listeners are public and can be set directly.
 * Once the dialog is shown, each one is overwritten from the owner activity if that activity
 * implements the matching interface.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.wordcraftgame.presentation.CancelTappedEventListener
import com.alnetor.ewaapp.games.wordcraftgame.presentation.RestartGameListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WordCraftRestartGameDialog : BottomSheetDialogFragment() {

    /**
     * Called by the repeat button with the clicked view. If neither the caller nor the owner
     * activity supplies it, it stays null and the click only dismisses.
     */
    var listener: RestartGameListener? = null

    var cancelTappedEventListener: CancelTappedEventListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.word_craft_restar_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off dismissal by back press or outside tap, so the sheet closes only through its
        // three buttons.
        isCancelable = false
        requireView().findViewById<AppCompatButton>(R.id.back).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<AppCompatImageView>(R.id.close).setOnClickListener {
            cancelTappedEventListener?.sendTapEvent()
            dismiss()
        }
        requireView().findViewById<AppCompatButton>(R.id.repeat).setOnClickListener {
            listener?.onRestartGame(it)
            dismiss()
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Listeners are taken from the activity that owns the dialog once it is shown
        dialog.setOnShowListener {
            if (dialog.ownerActivity is RestartGameListener) {
                listener = (dialog.ownerActivity as RestartGameListener)
            }
            if (dialog.ownerActivity is CancelTappedEventListener) {
                cancelTappedEventListener = (dialog.ownerActivity as CancelTappedEventListener)
            }
        }

        return dialog
    }
}
