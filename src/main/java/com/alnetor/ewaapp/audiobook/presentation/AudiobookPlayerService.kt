/*
 * Runs audiobook playback as a foreground service that links AudiobookControl to the Android media
 * framework. onCreate injects dependencies and builds the MediaSession, the audio focus helper and
 * the headset receiver. It then subscribes to two AudiobookControl streams. The playing flag
 * drives the session state, foreground status, audio focus and usage timing, while the current
 * book drives the notification content and session metadata, with the cover loaded asynchronously
 * by Glide. Media button intents reach the session through onStartCommand, and session callbacks,
 * focus changes and noisy-audio events call back into AudiobookControl, closing the loop;
 * onDestroy disposes every subscription before releasing the session, focus and receiver.
 */
package com.alnetor.ewaapp.audiobook.presentation

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ART
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ARTIST
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
import android.support.v4.media.session.MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_STOP
import android.support.v4.media.session.PlaybackStateCompat.STATE_CONNECTING
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import androidx.core.app.NotificationCompat
import androidx.media.session.MediaButtonReceiver
import androidx.media.session.MediaButtonReceiver.buildMediaButtonPendingIntent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.AudioBookPauseHeadphonesDisconnected
import com.alnetor.ewaapp.analytics.AudioBookPauseInterruptionBegan
import com.alnetor.ewaapp.analytics.AudioBookResumeHeadphonesConnected
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository
import com.alnetor.ewaapp.audiobook.presentation.helpers.AudioFocusHelper
import com.alnetor.ewaapp.audiobook.presentation.helpers.HeadsetReceiver
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.usagetime.UsageTimeController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Only started, never bound; its state lives in the session and the notification, both rebuilt
 * from the two streams subscribed in onCreate.
 */
class AudiobookPlayerService : Service() {

    @Inject
    lateinit var audiobookControl: AudiobookControl
    @Inject
    lateinit var audiobookRepository: AudiobookRepository
    @Inject
    lateinit var eventLogger: EventsLogger
    @Inject
    lateinit var usageTimeController: UsageTimeController

    /**
     * Holds every subscription made here, including the one-shot analytics lookups, and is
     * disposed once in onDestroy; by RxJava's rules anything added after that is disposed at once.
     */
    private var compositeDisposable = CompositeDisposable()
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var headsetReceiver: HeadsetReceiver
    private lateinit var audioFocusHelper: AudioFocusHelper

    /**
     * Set when a focus loss pauses running playback and consumed by the next focus gain, so only
     * interrupted playback resumes; acquireAudioFocus clears it whenever playback starts by other
     * means.
     */
    private var shouldRestorePlayingOnFocusGain = false
    /**
     * Generation counter for cover loads: each book change increments it and captures the value,
     * and onDestroy increments it too. For example, book A gets request 1 and book B request 2;
     * A's cover arriving late sees 1 != 2 and is dropped.
     */
    private var coverRequest = 0

    /**
     * Lazy because applicationContext is not available while property initializers run, only once
     * the service is attached before onCreate.
     */
    private val notificationBuilder by lazy { AudiobookPlayerNotificationBuilder(applicationContext) }
    private val thisWeak = WeakReference(this)

    override fun onCreate() {
        Timber.i("crate service")
        // Must run before any lateinit field is read below; if the app instance or component is
        // null nothing is injected and the first field access throws.
        EwaApp.instance?.appComponent?.inject(this)
        super.onCreate()
        initMediaSession()
        initAudioFocusControl()
        initHeadset()
        // Starts with a Pause action and the session token, and enters the foreground before any
        // playback value arrives.
        notificationBuilder.setAction(Action.PAUSE)
        notificationBuilder.setMediaSessionToken(mediaSession.sessionToken)
        startForegroundNotify()
        // distinctUntilChanged drops repeated values, and the 200 ms debounce emits only a value
        // that stayed unchanged for DEBOUNCE_TIME, so quick play/pause flickers do not toggle
        // foreground and focus for each step.
        compositeDisposable.add(audiobookControl.audiobookIsPlaying()
                .distinctUntilChanged()
                .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Playing: publish PLAYING, switch the button to Pause, re-enter the
                    // foreground that a pause left, request focus and start timing under TAG.
                    if (it) {
                        mediaSession.setPlaybackState(AudiobookPlaybackStates.PLAYING.buildSystemPlaybackState())
                        notificationBuilder.setAction(Action.PAUSE)
                        startForegroundNotify()
                        acquireAudioFocus()
                        usageTimeController.startCalculating(TAG)
                    } else {
                        mediaSession.setPlaybackState(AudiobookPlaybackStates.PAUSED.buildSystemPlaybackState())
                        notificationBuilder.setAction(Action.PLAY)
                        // Passing false leaves the notification in place, and the following notify
                        // redraws it with the Play action.
                        stopForegroundNotify(false)
                        updateNotification()
                        usageTimeController.stopCalculating(TAG)
                    }
                }, {
                    // Timing is stopped so the counter is not left running; after an error this
                    // subscription is over and later playing changes are not mirrored.
                    Timber.e(it)
                    usageTimeController.stopCalculating(TAG)
                }))
        compositeDisposable.add(audiobookControl.currentAudiobook()
                .map { it.bookId }
                .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // getBook may return null, in which case the metadata carries empty title and
                    // artist.
                    val book = audiobookRepository.getBook(it)
                    notificationBuilder.setBook(book)
                    updateNotification()
                    // Text metadata is published at once without art; the bitmap is added when
                    // Glide delivers it.
                    mediaSession.setMetadata(getBookMetadata(book, null))
                    val request = ++coverRequest
                    Glide.with(this).load(book?.largeImageUrl).asBitmap()
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
                                    // The cover is applied only while the weak reference still
                                    // resolves and this is the latest load. Otherwise the loaded bitmap is dropped.
                                    thisWeak.get()?.takeIf { request == coverRequest }?.apply {
                                        notificationBuilder.setLargeIcon(resource)
                                        updateNotification()
                                        mediaSession.setMetadata(getBookMetadata(book, resource))
                                    }
                                }
                            })
                }, {
                    Timber.e(it)
                }))
    }

    override fun onBind(intent: Intent): IBinder? {
        // Binding is rejected outright; a bind attempt throws.
        throw UnsupportedOperationException()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Re-asserts the foreground on every start, then lets MediaButtonReceiver turn a media
        // button intent into a session callback; START_NOT_STICKY means the system does not
        // recreate the service on its own after killing it.
        startForegroundNotify()
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        Timber.i("release service")
        // Disposal comes first so no subscription touches the session after release, and bumping
        // coverRequest makes any pending cover callback stale.
        compositeDisposable.dispose()
        coverRequest++
        mediaSession.setPlaybackState(AudiobookPlaybackStates.STOPPED.buildSystemPlaybackState())
        releaseAudioFocus()
        mediaSession.release()
        headsetReceiver.release()
        super.onDestroy()
    }

    private fun initMediaSession() {

        // Media button events are delivered through MediaButtonReceiver.
        val mediaButtonIntent = PendingIntent.getBroadcast(this, 0,
                Intent(Intent.ACTION_MEDIA_BUTTON, null, this, MediaButtonReceiver::class.java), 0)

        mediaSession = MediaSessionCompat(this, "AudiobookSession").apply {
            setMediaButtonReceiver(mediaButtonIntent)
            setRatingType(RatingCompat.RATING_THUMB_UP_DOWN)
            // The callbacks below only forward to AudiobookControl; the resulting playing change
            // returns through the subscription in onCreate, which updates state and notification.
            setFlags(FLAG_HANDLES_MEDIA_BUTTONS or FLAG_HANDLES_TRANSPORT_CONTROLS)
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() {
                    audiobookControl.play()
                }

                override fun onPause() {
                    audiobookControl.pause()
                }

                override fun onStop() {
                    audiobookControl.stop()
                }
            })
        }
        mediaSession.isActive = true
    }

    private fun initAudioFocusControl() {
        // The first lambda runs on focus gain, the second on loss with whether ducking is allowed.
        audioFocusHelper = AudioFocusHelper(
                applicationContext,
                {
                    Timber.d("gained audio focus. Need restore playing is $shouldRestorePlayingOnFocusGain")
                    if (shouldRestorePlayingOnFocusGain) {
                        shouldRestorePlayingOnFocusGain = false
                        audiobookControl.play()
                    }
                    // Full volume is restored on every gain, undoing an earlier duck to 0.2.
                    audiobookControl.setupVolume(1F)
                },
                { canDuck: Boolean ->
                    Timber.d("lost audio focus, can duck: $canDuck")
                    when {
                        // Ducking lowers volume to 20% and keeps playing; otherwise playback
                        // pauses with the prior state remembered, and an interruption event is
                        // logged.
                        canDuck -> audiobookControl.setupVolume(.2F)
                        !canDuck -> {
                            pauseAndRememberPlayState()
                            trackAudioPauseInterruptionBeganEvent()
                        }
                    }
                })
    }

    private fun acquireAudioFocus() {
        Timber.d("audio focus acquired, session activated")
        // Cleared so that a focus gain after a user-started play does not issue a second play.
        shouldRestorePlayingOnFocusGain = false
        // A denied request is only logged; playback continues regardless.
        if (!audioFocusHelper.requestFocus()) {
            Timber.d("failed requesting audio focus")
        }
        if (!mediaSession.isActive) {
            mediaSession.isActive = true
        }
    }

    private fun releaseAudioFocus() {
        Timber.d("audio focus released, session deactivated")
        if (mediaSession.isActive) {
            mediaSession.isActive = false
        }
        audioFocusHelper.abandonFocus()
    }

    private fun pauseAndRememberPlayState() {
        // blockingFirst reads the flag synchronously, so audiobookIsPlaying must emit on
        // subscription or this focus callback blocks.
        shouldRestorePlayingOnFocusGain = audiobookControl.audiobookIsPlaying().blockingFirst()
        audiobookControl.pause()
        Timber.d("pausing and remember current playing as $shouldRestorePlayingOnFocusGain")
    }

    private fun initHeadset() {
        // Callbacks in order: plugged, unplugged, becoming noisy. Only the noisy one pauses; plug
        // and unplug only log analytics.
        headsetReceiver = HeadsetReceiver(
                applicationContext, {
            Timber.d("headset plugged")
            trackAudioBookResumeHeadphonesConnected()
        }, {
            Timber.d("headset unplugged")
            trackAudioBookPauseHeadphonesDisconnectedEvent()
        }, {
            Timber.d("music becoming noisy")
            audiobookControl.pause()
        }
        )
    }

    private fun stopForegroundNotify(removeNotification: Boolean) {
        Timber.i("stop foreground")
        stopForeground(removeNotification)
    }


    private fun startForegroundNotify() {
        Timber.i("start foreground")
        // Shares NOTIFICATION_ID with updateNotification, so both replace the same notification.
        startForeground(NOTIFICATION_ID, notificationBuilder.build())
    }

    private fun updateNotification() {
        Timber.i("update notification")
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    /**
     * A null book yields empty strings; a null image is passed for the text-only first publish.
     */
    private fun getBookMetadata(book: BookModel?, image: Bitmap?): MediaMetadataCompat {
        val title = book?.title ?: ""
        val artist = book?.author ?: ""
        return MediaMetadataCompat.Builder()
                .putString(METADATA_KEY_TITLE, title)
                .putString(METADATA_KEY_ARTIST, artist)
                .putBitmap(METADATA_KEY_ART, image)
                .build()
    }

    /**
     * firstOrError takes the current audiobook once, and an empty stream goes to the error
     * handler; no event is sent when the repository has no book for the id.
     */
    private fun trackAudioBookPauseHeadphonesDisconnectedEvent() {
        compositeDisposable.add(audiobookControl.currentAudiobook().firstOrError()
                .subscribe({
                    audiobookRepository.getBook(it.bookId)?.let { book ->
                        eventLogger.trackEvent(AudioBookPauseHeadphonesDisconnected(book.bookTypeName, book.id))
                    }
                }, {
                    Timber.e(it)
                }))
    }

    /**
     * Same one-shot lookup as the disconnect event, logging a resume on plug-in.
     */
    private fun trackAudioBookResumeHeadphonesConnected() {
        compositeDisposable.add(audiobookControl.currentAudiobook().firstOrError()
                .subscribe({
                    audiobookRepository.getBook(it.bookId)?.let { book ->
                        eventLogger.trackEvent(AudioBookResumeHeadphonesConnected(book.bookTypeName, book.id))
                    }
                }, {
                    Timber.e(it)
                }))
    }

    /**
     * Same one-shot lookup, logging an interruption after a non-duckable focus loss.
     */
    private fun trackAudioPauseInterruptionBeganEvent() {
        compositeDisposable.add(audiobookControl.currentAudiobook().firstOrError()
                .subscribe({
                    audiobookRepository.getBook(it.bookId)?.let { book ->
                        eventLogger.trackEvent(AudioBookPauseInterruptionBegan(book.bookTypeName, book.id))
                    }
                }, {
                    Timber.e(it)
                }))
    }

    /**
     * PLAY and PAUSE both map to ACTION_PLAY_PAUSE and differ only in icon and label, so either
     * button toggles playback.
     */
    enum class Action(val icon: Int,
                      val title: String,
                      private val actionButtonPlayback: Long) {

        PLAY(R.drawable.exo_notification_play, "Play", ACTION_PLAY_PAUSE),
        PAUSE(R.drawable.exo_notification_pause, "Pause", ACTION_PLAY_PAUSE),
        STOP(R.drawable.exo_notification_stop, "Stop", ACTION_STOP);

        /**
         * Wraps the playback action in a media button PendingIntent for the notification button.
         */
        fun pending(context: Context): PendingIntent =
                buildMediaButtonPendingIntent(context, actionButtonPlayback)

        fun forNotification(context: Context) =
                NotificationCompat.Action(icon, title, pending(context))
    }

    /**
     * STOPPED advertises no actions (0), so controllers are offered nothing after teardown; the
     * others allow play/pause and stop.
     */
    private enum class AudiobookPlaybackStates(val state: Int, val actions: Long) {
        CONNECTING(STATE_CONNECTING, ACTION_PLAY_PAUSE or ACTION_STOP),
        PLAYING(STATE_PLAYING, ACTION_PLAY_PAUSE or ACTION_STOP),
        PAUSED(STATE_PAUSED, ACTION_PLAY_PAUSE or ACTION_STOP),
        STOPPED(STATE_STOPPED, 0);

        /**
         * Position is always 0 and speed 1f; only the state and the allowed actions vary.
         */
        fun buildSystemPlaybackState(): PlaybackStateCompat =
                PlaybackStateCompat.Builder()
                        .setState(state, 0, 1f)
                        .setActions(actions)
                        .build()
    }

    companion object {
        /**
         * Milliseconds, shared by both debounced streams.
         */
        private const val DEBOUNCE_TIME = 200L
        /**
         * Key passed to usageTimeController so each start pairs with its stop.
         */
        private val TAG: String = AudiobookPlayerService::class.java.simpleName
        private const val NOTIFICATION_ID = 1
        private const val PLAYBACK_ACTIONS = ACTION_PLAY_PAUSE or ACTION_STOP
    }
}
