/*
 * Hosts the leave-email input: every text change is forwarded to the presenter for validation and
 * saving, and restoreEmail writes a saved address back into the same field. The presenter comes
 * from an injected provider through Moxy's delegate, so injection must happen before the base
 * onCreate.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.di.OnboardingLeaveEmailInjector

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class OnboardingLeaveLeaveEmailFragment : MvpAppCompatFragment(), OnboardingLeaveEmailView {

    companion object {

        fun newInstance(): OnboardingLeaveLeaveEmailFragment {
            return OnboardingLeaveLeaveEmailFragment()
        }

    }

    @Inject
    lateinit var presenterProvider: Provider<OnboardingLeaveEmailPresenter>

    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so presenterProvider is already set when the Moxy delegate,
        // started by the base class, asks for the presenter.
        OnboardingLeaveEmailInjector.getInstance().getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, as the fragment manager adds the view to its container
        // itself.
        return inflater.inflate(R.layout.fragment_onboarding_input_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EditText>(R.id.input_email).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Fires for typed edits and also for setText in restoreEmail, so a restored
                // address is revalidated and saved again.
                presenter.onValidateEmail(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun restoreEmail(email: String) {
        requireView().findViewById<EditText>(R.id.input_email).setText(email)
    }
}
