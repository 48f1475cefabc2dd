/*
 * Drives the video player screen. setData loads the sample's subtitles on an IO thread, stores the
 * segments and the word index, then starts video preparation and hands the segments to the view.
 * Each playback progress tick is mapped to a segment index, and only a change of index reaches the
 * view: in portrait as a list position, otherwise as a single overlay that is shown or hidden.
 * Word taps look up the stored index, pause playback and open a word card. Status changes from
 * that card update a local learning list and counter and are sent to DictionaryInteractor. Until
 * setData's request succeeds, segments and words are empty, so progress ticks resolve to -1 and
 * word taps do nothing.
 */
package com.alnetor.ewaapp.presentation.videoPlayer

import android.content.res.Configuration

import com.alnetor.ewaapp.data.VideoSamplesRepository
import com.alnetor.ewaapp.interactors.DictionaryInteractor
import com.alnetor.ewaapp.models.SampleSegment
import com.alnetor.ewaapp.models.VideoSample
import com.alnetor.ewaapp.models.Word
import com.alnetor.ewaapp.presentation.base.presenters.BasePresenterN
import com.alnetor.ewaapp.ui.models.WordViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class VideoPlayerPresenter @Inject constructor(
    private val samplesRepository: VideoSamplesRepository,
    private val dictionaryInterractor: DictionaryInteractor
) : BasePresenterN<VideoPlayerView>() {


    /**
     * Starts at -1, so a first progress tick that lands inside any segment, including the first,
     * refreshes the subtitles. -1 means no segment covers the time.
     */
    private var currentSubtitlePosition: Int = -1
    /**
     * Set by setData. Its id, playlists, wordStat and movie or episode ids are read by the later
     * calls.
     */
    private var videoSample: VideoSample? = null
    /**
     * Keyed by word id, as delivered in the subtitles response.
     */
    private var words: Map<String, Word> = mapOf()
    private var segments: List<SampleSegment> = listOf()
    /**
     * Words marked "learning" during this screen. The count shown is their number plus the
     * sample's wordStat.learning, so 2 here and 5 in the stats show 7.
     */
    private var selectedToLearnWords: ArrayList<WordViewModel> = ArrayList()


    fun onVideoPrepared() {
        view?.setVideoProgressBarVisible(false)
        // Comparing with false means a missing view also skips playback.
        if (view?.isWordCardDisplayed() == false) {
            view?.playVideo()
        }
    }

    fun onVideoPreparingError() {
        view?.setVideoProgressBarVisible(false)
        view?.setVideoLoadingErrorVisible(true)
    }

    fun setData(sample: VideoSample) {
        videoSample = sample

        subscriptions.add(samplesRepository.getSampleSubtitles(videoSample?.id ?: "")
            .map { it.result }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Copies the map's values in its iteration order. These list indices are the
                    // positions used by progress lookup and by the subtitles list.
                    segments = ArrayList(it.segments.values)
                    words = it.words.index

                    // Video preparation waits for subtitles. A failed subtitle request shows the
                    // loading error view, from which the user can retry.
                    startVideoPreparing()
                    view?.setSubtitles(segments)
                    view?.setSelectedToLearnWordsCount(selectedToLearnWords.size + (videoSample?.wordStat?.learning ?: 0))
                },
                {
                    // On failure the video is never prepared, and the error view is shown instead.
                    it.printStackTrace()
                    onVideoPreparingError()
                }
            )
        )
    }

    fun onWordClicked(wordId: String) {
        // Ids not in the index are ignored, so the video keeps playing.
        words[wordId]?.let {
            val word = WordViewModel().read(it)
            view?.showChooseWordStateView(word)
            view?.pauseVideo()
        }
    }

    private fun startVideoPreparing() {
        view?.setVideoProgressBarVisible(true)
        view?.setVideoLoadingErrorVisible(false)

        // The "medium" playlist URL, with the ".dev" marker stripped
        val videoUrl = videoSample?.playlists?.get("medium")?.url?.replace(".dev", "") ?: ""
        view?.prepareVideo(videoUrl)
    }

    fun onRetryClicked() {
        startVideoPreparing()
    }

    /**
     * With segments [0..1000] and [1500..3000], a time of 1200 gives -1, which hides the overlay,
     * and 1600 gives 1. Repeated ticks inside one segment cause no view calls.
     */
    fun onVideoProgressChanged(currentTime: Int) {
        val subtitlePosition = getCurrentSubtitlePosition(currentTime)

        if (subtitlePosition != currentSubtitlePosition) {
            invalidateSubtitles(subtitlePosition)
            currentSubtitlePosition = subtitlePosition
        }
    }

    fun onScreenOrientationChanged() {
        // Re-applies the stored index, because portrait and landscape show subtitles through
        // different views.
        invalidateSubtitles(currentSubtitlePosition)
    }

    fun onChooseWordStateViewClosed() {
        view?.playVideo()
    }

    fun onWordStateChanged(word: WordViewModel) {
        // "learning" adds the word if absent and "known" removes it. Any other status leaves the
        // list as is but is still sent on below. Membership relies on WordViewModel equality.
        if (word.status == "learning" && !selectedToLearnWords.contains(word)) {
            selectedToLearnWords.add(word)
        } else if (word.status == "known" && selectedToLearnWords.contains(word)) {
            selectedToLearnWords.remove(word)
        }

        view?.setSelectedToLearnWordsCount(selectedToLearnWords.size + (videoSample?.wordStat?.learning ?: 0))

        // The result is not awaited, and errors are dropped.
        dictionaryInterractor.setWordAs(word, word.status, true)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({}, {})
    }

    fun onLearnWordsClicked() {
        // A movie id takes precedence. Otherwise the episode id is passed, which may be null.
        var type: String = if (videoSample?.movieId != null) "movie" else "episode"
        val id: String? = if (type == "movie") videoSample?.movieId else videoSample?.episodeId
        view?.startLearningActivity(id, type)
    }

    private fun getCurrentSubtitlePosition(currentTime: Int): Int {
        for (position in segments.withIndex()) {
            // Both bounds are inclusive, and the first match wins, so overlapping segments resolve
            // to the lower index.
            if (position.value.range.start <= currentTime && position.value.range.end >= currentTime) {
                return position.index
            }
        }

        return -1
    }

    private fun invalidateSubtitles(subtitlePosition: Int) {
        // In portrait the index goes to the list as is, including -1.
        if (view?.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            view?.setCurrentSubtitlePosition(subtitlePosition)
            return
        }

        // In landscape, -1 or an index outside segments hides the overlay.
        if (subtitlePosition >= 0 && segments.isNotEmpty() && subtitlePosition < segments.size) {
            val segment = segments[subtitlePosition]

            view?.showSubtitlesView(segment)
        } else {
            view?.hideSubtitlesView()
        }
    }
}
