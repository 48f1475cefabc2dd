/*
 * Contract the player screen implements for VideoPlayerPresenter. It covers loading and error
 * indicators, playback control, the word card, the full subtitle list, single subtitle display,
 * orientation and the learning counter, plus opening the learning screen with a movie or episode
 * id.
 */
package com.alnetor.ewaapp.presentation.videoPlayer

import com.alnetor.ewaapp.models.SampleSegment
import com.alnetor.ewaapp.presentation.base.views.BaseMvpView
import com.alnetor.ewaapp.ui.models.WordViewModel

interface VideoPlayerView : BaseMvpView {
    fun getScreenOrientation(): Int
    fun setVideoProgressBarVisible(isVisible: Boolean)
    fun setVideoLoadingErrorVisible(isVisible: Boolean)
    fun prepareVideo(videoUrl: String)
    fun playVideo()
    fun pauseVideo()
    fun showChooseWordStateView(word: WordViewModel)
    fun setSubtitles(subtitles: List<SampleSegment>)
    fun setCurrentSubtitlePosition(position: Int)
    fun showSubtitlesView(segment: SampleSegment)
    fun hideSubtitlesView()
    fun isWordCardDisplayed(): Boolean
    fun setSelectedToLearnWordsCount(count: Int)
    fun startLearningActivity(id: String?, type: String)
}
