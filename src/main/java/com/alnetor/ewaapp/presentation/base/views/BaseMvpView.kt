package com.alnetor.ewaapp.presentation.base.views

import androidx.annotation.StringRes

/**
 * View contract of the Mosby screens (both Mosby versions the screens are built on).
 */
interface BaseMvpView : com.hannesdorfmann.mosby3.mvp.MvpView, com.hannesdorfmann.mosby.mvp.MvpView {

    fun showProgress()

    fun dismissProgress()

    fun showError(e: Throwable)

    fun showToast(@StringRes msgId: Int)

    fun showMessage(@StringRes msgId: Int)

    fun showMessage(message: CharSequence)
}
