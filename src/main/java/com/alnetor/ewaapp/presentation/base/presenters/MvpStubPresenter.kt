package com.alnetor.ewaapp.presentation.base.presenters

import com.alnetor.ewaapp.presentation.base.views.BaseMvpView
import javax.inject.Inject

/**
 * Presenter for a screen that has no logic of its own.
 */
class MvpStubPresenter @Inject constructor() : BasePresenterN<BaseMvpView>()
