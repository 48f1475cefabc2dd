/*
 * Connects LessonPreviewFragment's presenter field to Moxy: the returned list holds one field
 * descriptor, whose providePresenter defers to the fragment's own method and whose bind writes the
 * presenter Moxy settles on back into the fragment.
 */
package com.alnetor.ewaapp.presentation.courses.preview

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LessonPreviewFragment$$PresentersBinder` : moxy.PresenterBinder<LessonPreviewFragment>() {

    override fun getPresenterFields(): List<PresenterField<in LessonPreviewFragment>> {
        val presenterFields = ArrayList<PresenterField<in LessonPreviewFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder :
        PresenterField<LessonPreviewFragment>(
            "presenter",
            null,
            LessonPreviewPresenter::class.java
        ) {

        override fun bind(
            target: LessonPreviewFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast relies on the descriptor naming LessonPreviewPresenter as its class, so
            // Moxy passes only that type here.
            target.presenter = presenter as LessonPreviewPresenter
        }

        override fun providePresenter(
            target: LessonPreviewFragment
        ): MvpPresenter<*> {
            return target.providePresenter()
        }

    }

}
