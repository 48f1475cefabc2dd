package com.alnetor.ewaapp.presentation.courses.preview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Name follows Moxy's naming convention for generated view state providers
open class `LessonPreviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Moxy calls this to build the view state that backs the presenter's viewState.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `LessonPreviewView$$State`()
}
