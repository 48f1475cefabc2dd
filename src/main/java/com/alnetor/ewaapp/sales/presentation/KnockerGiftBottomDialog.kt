/*
 * Shows the knocker gift as a bottom sheet that opens fully expanded. It logs analytics for the
 * visit, the open tap and cancellation, and forwards the open tap and cancellation to a listener.
 * That listener is resolved on attach and cleared on detach.
 */
package com.alnetor.ewaapp.sales.presentation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.KnockerGiftCloseTapped
import com.alnetor.ewaapp.analytics.KnockerGiftOpenTapped
import com.alnetor.ewaapp.analytics.KnockerGiftVisited
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

class KnockerGiftBottomDialog: BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): KnockerGiftBottomDialog {
            return KnockerGiftBottomDialog()
        }
    }

    /**
     * Set by injection in onCreate; if the app instance or its component is null, injection is
     * skipped and this stays uninitialized, so any tracking call throws.
     */
    @Inject
    lateinit var eventsLogger: EventsLogger

    /**
     * Null before attach and after detach, or when neither the activity nor the parent fragment
     * implements the interface; callbacks are then silently skipped.
     */
    private var listener: KnockerGiftBottomDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity takes precedence; otherwise fall back to the parent fragment
        listener = context as? KnockerGiftBottomDialogListener ?: (parentFragment as? KnockerGiftBottomDialogListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        EwaApp.instance?.appComponent?.inject(this)
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        // Logs the visit only on first creation, not when the fragment is recreated from saved
        // state.
        if (savedInstanceState == null) {
            eventsLogger.trackEvent(KnockerGiftVisited())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.knocker_gift_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val openGiftButton = requireView().findViewById<Button>(R.id.button_open)
        openGiftButton.setOnClickListener {
            eventsLogger.trackEvent(KnockerGiftOpenTapped())
            listener?.onOpenGiftClick()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expands the sheet on every show, so it does not stop at its collapsed height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val behavior = bottomSheetDialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Called for user cancellation such as a back press or a tap outside the sheet, not for
     * programmatic dismiss calls.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        eventsLogger.trackEvent(KnockerGiftCloseTapped())
        listener?.onClosedGift()
    }


}
