/*
 * Displays a bottom-aligned email form whose logic lives in LeaveEmailPresenter. Every text change
 * goes to the presenter, which answers through updateButton to enable or disable the send button.
 * A send tap passes the current text to the presenter, which calls roadNext to close the dialog.
 * Moxy builds the presenter from an injected Provider, so injection has to finish before Moxy
 * creates it.
 */
package com.alnetor.ewaapp.leaveemail.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.leaveemail.di.LeaveEmailInjector

import javax.inject.Inject
import javax.inject.Provider

import kotlin.jvm.JvmStatic

import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter

class LeaveEmailBottomDialog : MvpAppCompatDialogFragment(), LeaveEmailView {

    @Inject
    lateinit var presenterProvider: Provider<LeaveEmailPresenter>
    /**
     * Moxy calls this lambda only when it has to create the presenter.
     */
    private val presenter: LeaveEmailPresenter by moxyPresenter {
        presenterProvider.get()
    }

    companion object {
        @JvmStatic
        fun newInstance(): LeaveEmailBottomDialog {
            return LeaveEmailBottomDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate because presenterProvider is lateinit and must be set before
        // Moxy can build the presenter.
        LeaveEmailInjector.getInstance().getComponent().inject(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LeaveEmailDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val params = dialog!!.window?.attributes
        params?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

        // The no-title feature has to be requested before the dialog's content is set, so it is
        // done here rather than after the view is inflated.
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.attributes = params

        val view = inflater.inflate(R.layout.leave_email_dialog_layout, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EditText>(R.id.input_email).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                presenter.onValidateEmail(s.toString())
            }

        })

        requireView().findViewById<Button>(R.id.send_button).setOnClickListener {
            presenter.sendEmail(requireView().findViewById<EditText>(R.id.input_email).text.toString())
        }
    }

    override fun updateButton(isValid: Boolean) {
        requireView().findViewById<Button>(R.id.send_button).apply {
            isEnabled = isValid
        }
    }

    override fun roadNext() {
        // Allows state loss because this close can come from a network callback after the activity
        // has saved its state.
        dismissAllowingStateLoss()
    }
}
