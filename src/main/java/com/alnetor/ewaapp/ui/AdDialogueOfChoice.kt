/*
 * Shows a bottom sheet that offers either a subscription or watching an ad, and forwards each
 * button tap to the host through the optional click listener. The title comes from the fragment
 * arguments under EXTRA_AD_DIALOG, which newInstance does not set, so callers must supply them.
 * Any dismissal is reported through closeListener, and toggleProgress drives the loader overlay
 * while an ad loads.
 */
package com.alnetor.ewaapp.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.advertising.strategies.rout.AdLoaderListener
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.jvm.JvmStatic

import timber.log.Timber

class AdDialogueOfChoice : BottomSheetDialogFragment(), AdLoaderListener {

    var watchAdClickListener: WatchAdClickListener? = null
    var closeListener : CloseAdListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes, so listener fields set by the
        // host survive a rotation.
        retainInstance = true
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.ad_choice_dialogue_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.sub_button).setOnClickListener {
            watchAdClickListener?.onClickShowSubscription()
        }
        requireView().findViewById<Button>(R.id.ad_button).setOnClickListener {
            watchAdClickListener?.onClickWatchAd()
        }

        // With no arguments or no value under the key, title is null and the TextView shows empty
        // text.
        val title = arguments?.getString(EXTRA_AD_DIALOG)
        requireView().findViewById<TextView>(R.id.dialog_title).apply {
            text = title
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every way the sheet closes, such as swipe, back, outside tap or dismiss(); the
        // buttons themselves do not dismiss it.
        closeListener?.handleCloseAdDialog()
    }

    companion object {
        @JvmField
        val TAG: String = AdDialogueOfChoice::class.java.simpleName

        const val EXTRA_AD_DIALOG = "extra.ad.dialog.title"

        @JvmStatic
        fun newInstance(): AdDialogueOfChoice {
            Timber.i("NewInstance AdDialogueOfChoice")
            return AdDialogueOfChoice()
        }
    }

    override fun toggleProgress(isReady: Boolean) {
        // requireView throws if called before the view exists or after it is destroyed; isReady is
        // passed unchanged to setVisible.
        requireView().findViewById<FrameLayout>(R.id.loader_view)?.setVisible(isReady)
    }
}
