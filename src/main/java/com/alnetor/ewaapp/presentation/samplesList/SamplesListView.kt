/*
 * Screen contract that the samples presenter drives: it shows the loaded list, toggles the
 * progress bar, sets a nullable title and opens sample or source screens.
 */
package com.alnetor.ewaapp.presentation.samplesList

import android.net.Uri

import com.alnetor.ewaapp.models.VideoSample
import com.alnetor.ewaapp.presentation.base.views.BaseMvpView
import com.alnetor.ewaapp.presentation.samplesList.data.SamplesListItem

interface SamplesListView : BaseMvpView {

    fun showSamples(listItems: List<SamplesListItem>)
    fun setProgressBarVisible(visible: Boolean)
    fun setTitle(title: String?)
    fun showVideoSampleScreen(sample: VideoSample)
    fun goToSampleSource(uri: Uri)
}
