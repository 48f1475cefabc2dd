/*
 * Loads the samples for one movie or episode and feeds them to a SamplesListView. setData stores
 * the movie, starts an asynchronous repository load and sets the title. The loaded samples are
 * paired with the movie's cover image before the view gets them. Click handlers forward non-null
 * sample data to the view.
 */
package com.alnetor.ewaapp.presentation.samplesList

import android.net.Uri

import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.data.VideoSamplesRepository
import com.alnetor.ewaapp.models.VideoSample
import com.alnetor.ewaapp.presentation.base.presenters.BasePresenterN
import com.alnetor.ewaapp.presentation.samplesList.data.SamplesListItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class SamplesListPresenter @Inject constructor(
    private val samplesRepository: VideoSamplesRepository
) : BasePresenterN<SamplesListView>() {

    /**
     * Holds the movie whose id, season and image the load reads; setData assigns it before any
     * load starts.
     */
    private var movie: MovieModel? = null

    fun setData(movie: MovieModel) {
        this.movie = movie
        invalidateSamplesList()
        view?.setTitle(movie.origin)
    }

    private fun invalidateSamplesList() {
        view?.setProgressBarVisible(true)
        // A non-blank seasonId picks the episode query, and a null or blank one falls through to
        // the movie query; both are keyed by the movie's _id.
        val mainSamplesObs = movie?.seasonId?.takeIf { it.isNotBlank() }?.let {
            samplesRepository.getEpisodeSamples(movie!!._id)
        } ?: samplesRepository.getMovieSamples(movie!!._id)

        // Requests run on the io scheduler and results arrive on the main thread, where the view
        // is touched; the subscription joins the inherited subscriptions.
        subscriptions.add(mainSamplesObs
            .map { it.result }
            .map { samplesList -> samplesList.samples.map { sampleItem -> SamplesListItem(sampleItem, movie?.image?.m ?: "") } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view?.setProgressBarVisible(false)
                    view?.showSamples(it)
                },
                {
                    view?.setProgressBarVisible(false)
                    Timber.e(it)
                }
            ))
    }

    /**
     * A null source is ignored; any other string is parsed without validation and passed to the
     * view.
     */
    fun onSampleSourceClicked(sampleSource: String?) {
        sampleSource?.let { Uri.parse(it) }?.let {
            view?.goToSampleSource(it)
        }
    }

    fun onSampleClicked(sample: VideoSample?) {
        sample?.let {
            view?.showVideoSampleScreen(it)
        }
    }
}
