/*
 * Plays one video sample with a scrolling subtitle list and an overlay subtitle line whose words
 * can be tapped, as the view half of an MVP pair. Player, retry, click, back-stack and orientation
 * events go to the presenter, and the presenter calls back through the overridden view methods to
 * drive playback, subtitles, the word-state card and the learn-words button. The sample travels as
 * an intent extra from start and reaches the presenter only at the end of onCreate, after the
 * list, player and subscriptions exist. Word-state changes posted on RxBus are logged and then
 * forwarded. Orientation changes swap the player container between saved portrait layout params
 * and full-screen landscape params.
 */
package com.alnetor.ewaapp.presentation.videoPlayer

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.MediaController
import android.widget.RelativeLayout

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.hide
import com.alnetor.ewaapp.makeBackForActivity
import com.alnetor.ewaapp.setVisible
import com.alnetor.ewaapp.show
import com.alnetor.ewaapp.transaction
import com.alnetor.ewaapp.analytics.MarkWordAsKnownFromVideoSample
import com.alnetor.ewaapp.analytics.MarkWordAsLearningFromVideoSample
import com.alnetor.ewaapp.analytics.ShowSampleVideoInLandscape
import com.alnetor.ewaapp.analytics.ShowSampleVideoInPortrait
import com.alnetor.ewaapp.models.SampleSegment
import com.alnetor.ewaapp.models.SampleSegmentOccurrency
import com.alnetor.ewaapp.models.VideoSample
import com.alnetor.ewaapp.presentation.base.BaseMvpActivityN
import com.alnetor.ewaapp.presentation.videoPlayer.adapters.SubtitlesAdapter
import com.alnetor.ewaapp.rx.events.VideoPlayerEvents
import com.alnetor.ewaapp.ui.activities.LearningCardsActivity
import com.alnetor.ewaapp.ui.fragments.ChooseWordStateFragment
import com.alnetor.ewaapp.ui.improvedMediaPlayer.ImprovedVideoPlayerListener
import com.alnetor.ewaapp.ui.models.WordViewModel
import com.alnetor.ewaapp.ui.smoothScrollableLinearLayoutManager.SmoothScrollableLinearLayoutManager
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.ewaapp.utils.rx.bus.events.ChooseWordStateEvent
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_vide_player.*

import rx.functions.Action1

class VideoPlayerActivity: BaseMvpActivityN<VideoPlayerView, VideoPlayerPresenter>(), VideoPlayerView {

    companion object {
        private const val KEY_SAMPLE = "key_SAMPLE"

        /**
         * Stores the sample under KEY_SAMPLE, which onCreate reads back with getParcelableExtra.
         */
        fun start(context: Context, movie: VideoSample) {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            intent.putExtra(KEY_SAMPLE, movie)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var videoPlayerPresenter: VideoPlayerPresenter

    /** The bus the word-state card posts its changes on. */
    @Inject
    lateinit var rxBus: RxBus

    /**
     * Holds the RxBus subscription so onDestroy can dispose it and stop state changes from
     * reaching the presenter after the screen is gone.
     */
    private val rxBusDisposable = CompositeDisposable()

    /**
     * Captured from the layout in prepareVideoPlayer and again on every switch to landscape, then
     * restored when the device returns to portrait.
     */
    private var portraitParams: RelativeLayout.LayoutParams? = null
    /**
     * Built lazily on the first landscape switch and reused after that.
     */
    private var landscapeParams: RelativeLayout.LayoutParams? = null

    private var subtitlesAdapter = SubtitlesAdapter()

    override fun createPresenter(): VideoPlayerPresenter = videoPlayerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because createPresenter reads the lateinit
        // videoPlayerPresenter, which throws if it is read before injection.
        EwaApp.getInstance()!!.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vide_player)

        // Prepare preparing progress bar
        videoPlayerPreparingProgressBar.indeterminateDrawable
                .setColorFilter(0xFFFFFFFF.toInt(), PorterDuff.Mode.MULTIPLY)

        // Prepare toolbar
        playerToolbar.makeBackForActivity(this, R.drawable.ic_arrow_back_white)

        // Prepare loading error view
        videoPlayerRetryTextView.setOnClickListener { presenter?.onRetryClicked() }

        prepareSubtitlesList()

        // Prepare video player
        prepareVideoPlayer()

        val busSubscriber = busSubscriber
        busSubscriber.subscribe(VideoPlayerEvents.OnSubtitleWordClickedEvent::class.java,
                Action1<VideoPlayerEvents.OnSubtitleWordClickedEvent> { event -> presenter.onWordClicked(event.wordId) })
        // A status of exactly "learning" is logged as a learning mark, and any other status is
        // logged as known before the word goes to the presenter.
        rxBusDisposable.add(rxBus.subscribeToEvent(ChooseWordStateEvent.OnWordStateChangedEvent::class.java) { event ->
                    if (event.word.status == "learning") eventsLogger.trackEvent(MarkWordAsLearningFromVideoSample())
                    else eventsLogger.trackEvent(MarkWordAsKnownFromVideoSample())
                    presenter.onWordStateChanged(event.word) })
        // The back stack empties when the word card is popped, because showChooseWordStateView is
        // the only place here that adds an entry.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) presenter?.onChooseWordStateViewClosed()
        }
        playerSelectedItemsFloatingButton.setOnClickListener {
            presenter?.onLearnWordsClicked()
        }
        // Stays hidden until setSelectedToLearnWordsCount first shows it.
        playerSelectedItemsFloatingButton.hide()

        // Without LinkMovementMethod, the ClickableSpans built in getPreparedSubtitles would not
        // receive taps.
        playerSubtitleTextView.movementMethod = LinkMovementMethod.getInstance()

        val sample = intent.getParcelableExtra<VideoSample>(KEY_SAMPLE)
        // Handing over the data last means any presenter callback finds the player, list and
        // subscriptions already in place.
        presenter?.setData(sample)
        eventsLogger.trackEvent(ShowSampleVideoInPortrait())
    }

    override fun onDestroy() {
        rxBusDisposable.dispose()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val resources = resources
        val config = resources.configuration
        // Copying newConfig into the resources configuration makes getScreenOrientation report the
        // new orientation when the presenter asks for it in onScreenOrientationChanged.
        config.setTo(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            portraitParams = videoPlayerRelativeLayout.layoutParams as RelativeLayout.LayoutParams
            if (landscapeParams == null) {
                // A copy of the portrait params with zero margins, full width and height, and
                // centred in the parent, so the video fills the screen.
                landscapeParams = RelativeLayout.LayoutParams(portraitParams).apply {
                    setMargins(0, 0, 0, 0)
                    height = RelativeLayout.LayoutParams.MATCH_PARENT
                    width = RelativeLayout.LayoutParams.MATCH_PARENT
                    addRule(RelativeLayout.CENTER_IN_PARENT);
                }
            }
            eventsLogger.trackEvent(ShowSampleVideoInLandscape())
            videoPlayerRelativeLayout.layoutParams = landscapeParams
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            eventsLogger.trackEvent(ShowSampleVideoInPortrait())
            videoPlayerRelativeLayout.layoutParams = portraitParams
            // The overlay line is hidden on return to portrait and reappears only when the
            // presenter calls showSubtitlesView.
            playerSubtitleTextView.hide()
        }
        presenter?.onScreenOrientationChanged()
    }

    override fun prepareVideo(videoUrl: String) {
        videoPlayerVideoView.setVideoURI(Uri.parse(videoUrl))
    }

    override fun setVideoProgressBarVisible(visible: Boolean) {
        videoPlayerPreparingProgressBar.setVisible(visible)
    }

    override fun setVideoLoadingErrorVisible(visible: Boolean) {
        videoPlayerErrorLinearLayout.setVisible(visible)
    }

    override fun setSubtitles(subtitles: List<SampleSegment>) {
        subtitlesAdapter.setData(subtitles)
    }

    override fun pauseVideo() {
        videoPlayerVideoView.pause()
    }

    override fun playVideo() {
        videoPlayerVideoView.start()
    }

    override fun setCurrentSubtitlePosition(subtitlePosition: Int) {
        subtitlesAdapter.currentSubtitlePosition = subtitlePosition
        if (subtitlePosition >= 0) {
            // Scrolls to the line before the current one so the previous subtitle stays in view:
            // position 5 scrolls to 4, position 0 to 0. A negative position only updates the
            // adapter and does not scroll.
            val scrollPosition = if(subtitlePosition - 1 < 0) 0 else subtitlePosition - 1
            playerSubtitlesRecyclerView.smoothScrollToPosition(scrollPosition)
        }
    }

    override fun showChooseWordStateView(word: WordViewModel) {
        val fragment = ChooseWordStateFragment.newInstance(word, false)
        supportFragmentManager.transaction {
            // The back-stack entry lets the back key pop the card, which fires the listener
            // registered in onCreate.
            addToBackStack("VideoPlayerStack")
            // The card covers the whole content area, and its tag is the same class-name tag that
            // isWordCardDisplayed looks up.
            replace(android.R.id.content, fragment, ChooseWordStateFragment::class.java.simpleName)
        }
    }

    override fun showSubtitlesView(currentSegment: SampleSegment) {
        playerSubtitleTextView.text = getPreparedSubtitles(currentSegment)
        playerSubtitleTextView.show()
    }

    override fun hideSubtitlesView() {
        playerSubtitleTextView.hide()
    }

    override fun getScreenOrientation(): Int {
        val resources = resources
        val configuration = resources.configuration
        return configuration.orientation
    }

    override fun isWordCardDisplayed(): Boolean {
        // The lookup is true while the word card is attached under its class-name tag.
        val fragment = supportFragmentManager.findFragmentByTag(ChooseWordStateFragment::class.java.simpleName)
        return fragment != null
    }

    override fun setSelectedToLearnWordsCount(wordsCount: Int) {
        // The button is shown on every call, so a count of 0 is displayed as "0".
        playerSelectedItemsFloatingButton.show()
        playerSelectedItemsFloatingButton.text = wordsCount.toString()
    }

    override fun startLearningActivity(movieId: String?, type: String) {
        LearningCardsActivity.startActivity(this, movieId, type)
    }

    override val statsScreenName: String
        get() = "Video player screen"

    private fun prepareVideoPlayer() {
        val videoView = videoPlayerVideoView
        portraitParams = videoPlayerRelativeLayout.layoutParams as RelativeLayout.LayoutParams

        // Passing false leaves out the rewind and fast-forward buttons.
        val mediaController = MediaController(this, false)
        mediaController.setAnchorView(videoView)
        videoView.setMediaController(mediaController)

        videoView.setOnPreparedListener {
            // Notify the presenter once the video is ready to play
            presenter?.onVideoPrepared()
        }
        videoView.setOnErrorListener { mediaPlayer: MediaPlayer?, i: Int, i1: Int ->
            // When error occurred
            presenter?.onVideoPreparingError()
            // Returning true marks the error as handled, so the completion listener is not called.
            true
        }
        videoView.setPlayerListener(object : ImprovedVideoPlayerListener {
            override fun onProgressChanged(current: Int, total: Int) {
                // Only the current position is passed on; the presenter uses it to pick the
                // subtitle to highlight.
                presenter?.onVideoProgressChanged(current)
            }
        })
        videoView.requestFocus()
    }

    private fun prepareSubtitlesList() {
        playerSubtitlesRecyclerView.layoutManager = SmoothScrollableLinearLayoutManager(this)
        playerSubtitlesRecyclerView.adapter = subtitlesAdapter
    }

    private fun getPreparedSubtitles(segment: SampleSegment): SpannableString {
        val spannableString = SpannableString(segment.phrase)

        for (wordOccurrence: SampleSegmentOccurrency in segment.occurrences) {

            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    presenter.onWordClicked(wordOccurrence.wordId)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Only the underline is applied, with no call to super, so the text keeps its
                    // normal colour instead of the link colour.
                    ds.isUnderlineText = true
                }
            }

            spannableString.setSpan(
                    clickableSpan,
                    wordOccurrence.start,
                    wordOccurrence.end,
                    0
            )
        }

        return spannableString
    }
}
