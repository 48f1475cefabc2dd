/*
 * Validates typed emails to enable the send button, and sends a non-blank, trimmed address through
 * the repository. On success it stores the address and then tells the view to close.
 */
package com.alnetor.ewaapp.leaveemail.ui

import android.text.TextUtils
import android.util.Patterns

import com.alnetor.ewaapp.leaveemail.di.LeaveEmailInjector
import com.alnetor.ewaapp.leaveemail.domain.LeaveEmailRepository
import com.alnetor.ewaapp.managers.PreferencesManager

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import moxy.MvpPresenter

import timber.log.Timber

class LeaveEmailPresenter @Inject constructor(
        private val leaveEmailRepository: LeaveEmailRepository,
        private val prefManager: PreferencesManager
) : MvpPresenter<LeaveEmailView>() {

    fun onValidateEmail(email: String) {
        viewState.updateButton(isValidEmail(email))
    }

    fun sendEmail(email: String) {
        // A blank input, such as three spaces, closes the dialog without any request.
        if (email.isBlank()) {
            viewState.roadNext()
            return
        }
        this.handleEmail(email)
    }

    private fun handleEmail(
            email: String
    ) {
        // On failure the error is only logged and the dialog stays open. The saved email is the
        // trimmed value that the repository echoes back.
        leaveEmailRepository.sendEmail(email.trim()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            prefManager.saveUserEmail(it)
            viewState.roadNext()
        }, {
            Timber.e(it)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the injector so the next dialog builds a fresh component.
        LeaveEmailInjector.clear()
    }

    // An empty input counts as valid: sending it just closes the dialog
    private fun isValidEmail(email: String): Boolean {

        if (!TextUtils.isEmpty(email.trim())) {
            if (!validate(email.trim())) {
                return false
            }
        }
        return true
    }

    private fun validate(emailStr: String): Boolean {
        return Regex(Patterns.EMAIL_ADDRESS.pattern()).matches(emailStr)
    }

}
