package com.alnetor.ewaapp.presentation.courses.lesson.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Name follows Moxy's naming convention for generated view state providers
open class `LessonActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Moxy calls this to build the view state that backs the presenter's viewState.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `LessonActivityView$$State`()
}
