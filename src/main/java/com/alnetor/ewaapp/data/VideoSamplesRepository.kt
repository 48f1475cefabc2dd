/*
 * Forwards video sample requests to ApiService. Each method passes its id straight through and
 * returns the service's Single unchanged, so errors and response unwrapping are left to the
 * caller.
 */
package com.alnetor.ewaapp.data

import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.network.ApiService
import com.alnetor.ewaapp.network.SampleSubtitlesResponse
import com.alnetor.ewaapp.subscription.data.model.ResponseDataWrapper

import io.reactivex.Single

import javax.inject.Inject

class VideoSamplesRepository @Inject constructor(private val apiService: ApiService) {

    fun getMovieSamples(movieId: String): Single<ResponseDataWrapper<MovieModel>> = apiService.getMovieSamples(movieId)

    fun getEpisodeSamples(episodeId: String): Single<ResponseDataWrapper<MovieModel>> = apiService.getEpisodeSamples(episodeId)

    /**
     * Subtitles are fetched through the service's getSampleSegments call.
     */
    fun getSampleSubtitles(sampleId: String): Single<ResponseDataWrapper<SampleSubtitlesResponse>> = apiService.getSampleSegments(sampleId)
}
