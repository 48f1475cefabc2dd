/*
 * Drives the reader screen through BookReaderView. loadBookWithId loads and prepares the book on
 * the io scheduler, then showBook sets up the view, the learning-word count and the audio
 * subscriptions on the main thread. The read position lives in mLastReadParagraphPosition: it is
 * filled from the repository at load and from the view's visible paragraphs, and
 * trySaveReadPosition saves it. AudiobookControl streams feed mAudioPlaying and mAudioTime, which
 * toggleAudio, pauseAudio and playIfPlayed read to choose between starting, seeking, pausing and
 * resuming. The subscription type stored in preferences decides the banner and the interstitial
 * route.
 */
package com.alnetor.ewaapp.books.reader.presentation;

import androidx.annotation.Nullable;

import com.alnetor.ewa_core.models.SubscriptionType;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.AnalyticsTypeConverter;
import com.alnetor.ewaapp.analytics.AudioBookPauseByWord;
import com.alnetor.ewaapp.analytics.AudioBookResumeByWord;
import com.alnetor.ewaapp.analytics.BookReaderAudioTapped;
import com.alnetor.ewaapp.analytics.BookReaderLearningTapped;
import com.alnetor.ewaapp.analytics.BookReaderOpened;
import com.alnetor.ewaapp.analytics.BookReaderSetupTapped;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.FacebookViewedBookReaderEvent;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository;
import com.alnetor.ewaapp.audiobook.domain.model.Audiobook;
import com.alnetor.ewaapp.books.books.data.frontmodel.BookAudioReplica;
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel;
import com.alnetor.ewaapp.books.books.data.frontmodel.BookWord;
import com.alnetor.ewaapp.books.reader.data.BookPositionalDataSource;
import com.alnetor.ewaapp.books.reader.data.BookReaderSettings;
import com.alnetor.ewaapp.books.reader.data.ParagraphUiModel;
import com.alnetor.ewaapp.books.reader.domain.repository.BookReaderRepository;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.models.BookType;
import com.alnetor.ewaapp.presentation.courses.NewSafePresenter;
import com.alnetor.ewaapp.sales.SaleManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import timber.log.Timber;

/**
 * Presenter of the reader. It loads the book and its first page of paragraphs, keeps the read
 * position, opens word popups and changes word statuses, drives the audiobook (and follows it in
 * the text) and decides on ads.
 */
public class BookReaderPresenter extends NewSafePresenter<BookReaderView> {

    /**
     * Passed unchanged to the view with every word click, as the limit given to
     * handlePositionWordClick.
     */
    private static final int MAX_MEANING_WORDS = 3;
    /**
     * Value given to timeWithDuration together with millisecond units. Each emitted time drives
     * one scroll step while this book's audio plays.
     */
    private static final long AUDIO_FOLLOW_PERIOD_MS = 500;
    /**
     * Status strings that markToLearn and markAsKnown hand to the repository.
     */
    private static final String STATUS_LEARNING = "learning";
    private static final String STATUS_KNOWN = "known";

    private final BookReaderRepository mRepository;
    private final BookPositionalDataSource mDataSource;
    private final ErrorHandler mErrorHandler;
    private final AudiobookControl mAudiobookControl;
    private final AudiobookRepository mAudiobookRepository;
    private final RemoteConfigUseCase mRemoteConfigUseCase;
    private final PreferencesManager mPreferencesManager;
    private final EventsLogger mEventsLogger;
    private final SaleInteractor mSaleInteractor;
    private final SaleManager mSaleManager;

    /**
     * Set by loadBookWithId before any loading. Until then it is null, and both
     * trySaveReadPosition and onClickItem return early.
     */
    private String mBookId;
    /**
     * Defaults to BOOK before the first load. It sets the analytics type and which interstitial
     * route initInterstitialRouter takes.
     */
    private BookType mBookType = BookType.BOOK;
    @Nullable
    private BookModel mBook;
    @Nullable
    private BookReaderSettings mSettings;
    /**
     * The paragraph the user is at. It comes from the repository's start position after a load,
     * from the first visible paragraph, or from changeLastReadPosition. trySaveReadPosition sends
     * it, and toggleAudio() starts audio from it when another audiobook is current.
     */
    private long mLastReadParagraphPosition = 0;
    /**
     * Set only after a successful load. It lets a recreated screen reuse mBook, and a failed load
     * leaves trySaveReadPosition with nothing to save.
     */
    private boolean mBookLoaded = false;

    /** True while the audio of this book plays. */
    private volatile boolean mAudioPlaying = false;
    /** Last audio position of this book, in milliseconds. */
    private volatile long mAudioTime = -1;
    /** Audio was playing when a popup paused it, so closing the popup resumes it. */
    private boolean mWasPlayingBeforePause = false;
    /**
     * Set when a word popup paused playing audio, so the resume event is sent once and only after
     * a pause event.
     */
    private boolean mPausedByWord = false;

    public BookReaderPresenter(BookReaderRepository repository,
                               BookPositionalDataSource dataSource,
                               ErrorHandler errorHandler,
                               AudiobookControl audiobookControl,
                               AudiobookRepository audiobookRepository,
                               RemoteConfigUseCase remoteConfigUseCase,
                               PreferencesManager preferencesManager,
                               EventsLogger eventsLogger,
                               SaleInteractor saleInteractor,
                               SaleManager saleManager) {
        mRepository = repository;
        mDataSource = dataSource;
        mErrorHandler = errorHandler;
        mAudiobookControl = audiobookControl;
        mAudiobookRepository = audiobookRepository;
        mRemoteConfigUseCase = remoteConfigUseCase;
        mPreferencesManager = preferencesManager;
        mEventsLogger = eventsLogger;
        mSaleInteractor = saleInteractor;
        mSaleManager = saleManager;
    }

    // region loading

    /**
     * firstStart is false when the screen is recreated: the book is then shown again from the
     * data already loaded by this presenter.
     */
    public void loadBookWithId(String bookId, BookType bookType, boolean needStartAudio, boolean firstStart) {
        // Id and type are stored first, even on the recreation path, so later calls refer to this
        // book.
        mBookId = bookId;
        mBookType = bookType;
        // A recreated screen with a loaded book skips analytics and the load, and is set up again
        // without starting audio.
        if (!firstStart && mBookLoaded && mBook != null) {
            showBook(mBook, false);
            return;
        }
        mEventsLogger.trackEvent(new BookReaderOpened(bookId, AnalyticsTypeConverter.convertBookType(bookType)));
        mEventsLogger.trackEvent(new FacebookViewedBookReaderEvent(bookId));

        doSafely(() -> getView().showProgress());
        // prepareContent must finish before the book is shown. Its emitted value is dropped, and
        // the start paragraph is read from the repository once both steps are done.
        addDisposable(mRepository.loadBook(bookId, bookType)
                .flatMap(book -> mRepository.prepareContent(book).map(startPosition -> book))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(book -> {
                    mBookLoaded = true;
                    mLastReadParagraphPosition = mRepository.getStartParagraphPosition();
                    showBook(book, needStartAudio);
                }, throwable -> {
                    // A failure hides the progress and shows the error handler's message, and
                    // mBookLoaded stays false.
                    Timber.e(throwable, "Failed to load book " + bookId);
                    doSafely(() -> getView().hideProgress(),
                            () -> getView().showError(mErrorHandler.getMessageByError(throwable, null)));
                }));
    }

    public BookPositionalDataSource getDataSource() {
        return mDataSource;
    }

    /**
     * Shared by the first load and by recreation. It stores the book, rereads the settings,
     * configures the view, refreshes the word count and subscribes to audio state. Audio starts
     * only if the caller asked for it and the book has audio.
     */
    private void showBook(BookModel book, boolean needStartAudio) {
        mBook = book;
        mSettings = mRepository.getReaderSettings();
        final boolean darkMode = mSettings.isDarkThemeEnabled();
        final boolean hasAudio = isAudioAvailable();
        doSafely(() -> getView().hideProgress(),
                () -> getView().showSettingsButton(),
                () -> getView().updateByDarkMode(darkMode),
                () -> getView().showAudioButton(hasAudio),
                () -> getView().showData());
        updateWordsCount();
        subscribeToAudio();
        if (needStartAudio && hasAudio) {
            startAudioFrom(mLastReadParagraphPosition);
        }
    }

    private boolean isAudioAvailable() {
        // Audio needs all three: a loaded book, its hasAudio flag and an audiobook that the
        // repository knows for this id.
        return mBook != null && mBook.getHasAudio() && mAudiobookRepository.getAudiobook(mBookId) != null;
    }

    // endregion

    // region read position

    public void onRequestParagraphPosition(@Nullable Pair<ParagraphUiModel, ParagraphUiModel> visiblePosition) {
        // A null pair or a null first item keeps the previous position; otherwise the first
        // visible paragraph becomes the read position.
        if (visiblePosition != null && visiblePosition.getFirst() != null) {
            mLastReadParagraphPosition = visiblePosition.getFirst().getPosition();
        }
    }

    public void changeLastReadPosition(long paragraphPosition) {
        mLastReadParagraphPosition = paragraphPosition;
    }

    /**
     * Sends the position on its own, so it is not cancelled by clear() right after.
     */
    public void trySaveReadPosition() {
        // Nothing is sent before a book id is set and a load has succeeded, so a failed load saves
        // no position.
        if (mBookId == null || !mBookLoaded) return;
        // Errors are only logged, and the save is not retried.
        mRepository.saveReadPosition(mBookId, mLastReadParagraphPosition)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Timber.d("read position saved"),
                        throwable -> Timber.e(throwable, "Failed to save read position"));
    }

    /**
     * The next app start reopens this reader (LaunchActivity reads these).
     */
    public void saveOpenedReader() {
        mPreferencesManager.setOpenBookReaderBookId(mBookId);
        mPreferencesManager.setOpenReaderScreenBookType(mBookType);
    }

    public void removeSaveOpenedReader() {
        // Clears both values that saveOpenedReader writes.
        mPreferencesManager.setOpenBookReaderBookId("");
        mPreferencesManager.setOpenReaderScreenBookType(null);
    }

    // endregion

    // region settings

    public void settingsClicked() {
        mEventsLogger.trackEvent(new BookReaderSetupTapped(mBookId, AnalyticsTypeConverter.convertBookType(mBookType)));
        // Copied to a local so the lambda reads the id as it is at click time.
        final String bookId = mBookId;
        doSafely(() -> getView().showSettings(bookId));
    }

    public void settingsChanged() {
        mSettings = mRepository.getReaderSettings();
        final BookReaderSettings settings = mSettings;
        doSafely(() -> getView().updateByReaderSettings(settings));
    }

    public void nightModeChanged() {
        mSettings = mRepository.getReaderSettings();
        // Dark mode is applied first, then the other settings, both from the same freshly read
        // settings.
        final BookReaderSettings settings = mSettings;
        doSafely(() -> getView().updateByDarkMode(settings.isDarkThemeEnabled()),
                () -> getView().updateByReaderSettings(settings));
    }

    public BookReaderSettings getSettingsItem() {
        // Settings are read once on demand and then cached; settingsChanged and nightModeChanged
        // replace the cached copy.
        if (mSettings == null) {
            mSettings = mRepository.getReaderSettings();
        }
        return mSettings;
    }

    // endregion

    // region words

    public void tryGoToLeanWords() {
        mEventsLogger.trackEvent(new BookReaderLearningTapped(mBookId, AnalyticsTypeConverter.convertBookType(mBookType)));
        // The count is read off the main thread. With zero learning words the user gets a message
        // that carries the word set count, instead of the learning screen.
        addDisposable(Single.fromCallable(() -> mRepository.getLearningWordsCount(mBookId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    if (count > 0) {
                        doSafely(() -> getView().goToLearnWords());
                    } else {
                        // No word of the book was put to learning yet.
                        final int setCount = mRepository.getWordsSetCount();
                        doSafely(() -> getView().showMessage(R.string.addLearningWordsVC_alertMinSetTitle, setCount));
                    }
                }, Timber::e));
    }

    public void onClickItem(PositionClickedItem item) {
        if (mBookId == null) return;
        // A word the repository does not know for this book is ignored. A found word goes to the
        // view with the current settings and the click point carried by item.
        final BookWord bookWord = mRepository.getBookWord(mBookId, item.getBookWordId());
        if (bookWord == null) return;
        final BookReaderSettings settings = getSettingsItem();
        doSafely(() -> getView().handlePositionWordClick(item, bookWord, settings, MAX_MEANING_WORDS));
    }

    public void markAsKnown(String bookWordId) {
        changeWordStatus(bookWordId, STATUS_KNOWN);
    }

    public void markToLearn(String bookWordId) {
        changeWordStatus(bookWordId, STATUS_LEARNING);
    }

    private void changeWordStatus(String bookWordId, String status) {
        // On success the view redraws the returned word and the learning count is read again,
        // because the new status can change that count.
        addDisposable(mRepository.changeWordStatus(mBookId, bookWordId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookWord -> {
                    doSafely(() -> getView().updateByBookWord(bookWord));
                    updateWordsCount();
                }, throwable -> {
                    Timber.e(throwable, "Failed to change word status");
                    doSafely(() -> getView().showError(mErrorHandler.getMessageByError(throwable, null)));
                }));
    }

    private void updateWordsCount() {
        // Runs from showBook and after every status change, and the view shows the count as text.
        addDisposable(Single.fromCallable(() -> mRepository.getLearningWordsCount(mBookId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> doSafely(() -> getView().showWords(String.valueOf(count))), Timber::e));
    }

    // endregion

    // region audio

    private void subscribeToAudio() {
        // Emits true only while the current audiobook is this book and it plays, so another book
        // playing counts as not playing here. distinctUntilChanged keeps the button from being set
        // again on repeated values.
        addDisposable(Flowable.combineLatest(
                mAudiobookControl.currentAudiobook().map(Audiobook::getBookId),
                mAudiobookControl.audiobookIsPlaying(),
                (audioBookId, isPlaying) -> audioBookId.equals(mBookId) && isPlaying)
                .distinctUntilChanged()
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isPlaying -> {
                    // Written on the main thread and read by the follow stream and by the toggle
                    // and pause methods.
                    mAudioPlaying = isPlaying;
                    if (isPlaying) {
                        doSafely(() -> getView().pauseAudioButton());
                    } else {
                        doSafely(() -> getView().playAudioButton());
                    }
                }, Timber::e));

        // While this book plays, the text read is kept in sight.
        addDisposable(mAudiobookControl.timeWithDuration(AUDIO_FOLLOW_PERIOD_MS, TimeUnit.MILLISECONDS, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timeWithDuration -> {
                    // Ticks are ignored while this book is not playing, and negative times are
                    // skipped, so mAudioTime keeps the last real position.
                    if (!mAudioPlaying) return;
                    long time = timeWithDuration.getFirst();
                    if (time < 0) return;
                    mAudioTime = time;
                    // A time that falls in no paragraph leaves the view where it is.
                    Long paragraphPosition = mAudiobookRepository.getParagraphPositionByAudioTime(mBookId, time);
                    if (paragraphPosition == null) return;
                    BookAudioReplica replica = mAudiobookRepository.getBookAudioReplicaByAudioTime(mBookId, time);
                    final long textPosition;
                    if (replica != null) {
                        // The replica start is made relative to its paragraph. For example, a
                        // replica starting at text index 1250 in a paragraph starting at 1200
                        // gives 50. Missing indexes count the paragraph start as 0, and a negative
                        // result is clamped to 0.
                        Pair<Long, Long> indexes = mAudiobookRepository.getTextIndexesByParagraphPosition(mBookId, paragraphPosition);
                        long paragraphStart = indexes != null ? indexes.getFirst() : 0;
                        textPosition = Math.max(0, replica.getStart() - paragraphStart);
                    } else {
                        // Without a replica the view is asked for text index 0 of the paragraph.
                        textPosition = 0;
                    }
                    final long position = paragraphPosition;
                    doSafely(() -> getView().tryScroll(position, textPosition));
                }, Timber::e));
    }

    private boolean isCurrentAudiobook() {
        // blockingFirst waits for the stream's first value, and the id check tells whether this
        // reader's book is the audiobook loaded in the player.
        Audiobook current = mAudiobookControl.currentAudiobook().blockingFirst();
        return current.getBookId().equals(mBookId);
    }

    /**
     * Prepares this book's audio and plays it from the start of the given paragraph.
     */
    private void startAudioFrom(long paragraphPosition) {
        // No audiobook for the id means nothing is prepared or played. The order is prepare, then
        // seek, then play, so the seek targets the audiobook just prepared.
        Audiobook audiobook = mAudiobookRepository.getAudiobook(mBookId);
        if (audiobook == null) return;
        mAudiobookControl.prepare(audiobook);
        seekToParagraph(paragraphPosition);
        mAudiobookControl.play();
    }

    private void seekToParagraph(long paragraphPosition) {
        // Seeks to the first of the paragraph's two audio times; a paragraph without times leaves
        // the playback position unchanged.
        Pair<Long, Long> times = mAudiobookRepository.getParagraphAudioTimes(mBookId, paragraphPosition);
        if (times != null) {
            mAudiobookControl.seekTo(times.getFirst(), TimeUnit.MILLISECONDS);
        }
    }

    /**
     * From the audio button, with the first and last visible paragraphs: playback starts (or goes
     * on) at the text in sight, or pauses.
     */
    public void toggleAudio(long firstVisibleParagraph, long lastVisibleParagraph) {
        mEventsLogger.trackEvent(new BookReaderAudioTapped(mBookId, AnalyticsTypeConverter.convertBookType(mBookType)));
        // Another book is in the player, so this book starts from the first visible paragraph.
        if (!isCurrentAudiobook()) {
            startAudioFrom(firstVisibleParagraph);
        } else if (mAudioPlaying) {
            mAudiobookControl.pause();
        } else {
            // Example with paragraphs 10 to 14 visible: audio last at paragraph 12 resumes where
            // it was. Paragraph 20, an unknown time (mAudioTime still -1) or a time in no
            // paragraph first seeks to paragraph 10.
            Long playingParagraph = mAudioTime >= 0
                    ? mAudiobookRepository.getParagraphPositionByAudioTime(mBookId, mAudioTime) : null;
            // The user scrolled away from the audio: it goes on from the text in sight.
            if (playingParagraph == null || playingParagraph < firstVisibleParagraph || playingParagraph > lastVisibleParagraph) {
                seekToParagraph(firstVisibleParagraph);
            }
            mAudiobookControl.play();
        }
    }

    public void toggleAudio() {
        mEventsLogger.trackEvent(new BookReaderAudioTapped(mBookId, AnalyticsTypeConverter.convertBookType(mBookType)));
        // This variant has no visible range. Another book starts from the read position, and the
        // current one just toggles.
        if (!isCurrentAudiobook()) {
            startAudioFrom(mLastReadParagraphPosition);
        } else {
            mAudiobookControl.togglePlay();
        }
    }

    /** Pauses this book's audio for a popup, remembering whether it played. */
    public void pauseAudio() {
        // Overwritten on every call, so a second pause while already paused clears it and a later
        // playIfPlayed does nothing.
        mWasPlayingBeforePause = mAudioPlaying;
        if (mAudioPlaying) {
            mAudiobookControl.pause();
        }
    }

    /** Resumes the audio a popup paused. */
    public void playIfPlayed() {
        // Cleared before playing, so repeated calls resume only once per pause.
        if (mWasPlayingBeforePause) {
            mWasPlayingBeforePause = false;
            mAudiobookControl.play();
        }
    }

    public void sendAudioBookPauseByWord() {
        // Counts as a pause by word only when pauseAudio found audio playing, so this must run
        // after pauseAudio.
        if (mWasPlayingBeforePause) {
            mPausedByWord = true;
            mEventsLogger.trackEvent(new AudioBookPauseByWord(AnalyticsTypeConverter.convertBookType(mBookType), mBookId));
        }
    }

    public void sendAudioBookResumeByWordAnalyticEvent() {
        // Sent at most once for each recorded pause by word.
        if (mPausedByWord) {
            mPausedByWord = false;
            mEventsLogger.trackEvent(new AudioBookResumeByWord(AnalyticsTypeConverter.convertBookType(mBookType), mBookId));
        }
    }

    // endregion

    // region ads and payment

    private boolean isUserPremium() {
        // Only PREMIUM counts; every other subscription type gets the banner and the non-premium
        // interstitial flag.
        return SubscriptionType.PREMIUM == mPreferencesManager.getUserSubscriptionType();
    }

    public void initInterstitialRouter() {
        final boolean validSubscription = isUserPremium();
        // Articles and books use separate interstitial routes, and both receive the premium flag.
        if (mBookType == BookType.ARTICLE) {
            doSafely(() -> getView().articleRouteInterstitial(validSubscription));
        } else {
            doSafely(() -> getView().bookRouteInterstitial(validSubscription));
        }
    }

    public void initAdsBanner() {
        final boolean showBanner = !isUserPremium();
        doSafely(() -> getView().toggleAdsBanner(showBanner));
    }

    /** After the interstitial (or instead of it) the reader closes. */
    public void onSkipInterstitial() {
        doSafely(() -> getView().skipInterstitialAds());
    }

    public void onLeftApplicationToBannerAd() {
        // Leaving the app through the banner pauses audio the same way a popup does, and
        // onCloseBannerAd resumes it only if it was playing.
        pauseAudio();
    }

    public void onCloseBannerAd() {
        playIfPlayed();
    }

    public void onOffAdsBannerClick() {
        // The sale flag is read now and passed to the payment screen as salePriceAvailable.
        final boolean saleExists = mSaleInteractor.isSaleExists();
        doSafely(() -> getView().openPaymentScreen(saleExists));
    }

    /** The subscription may have changed: banner and interstitial follow it. */
    public void onResultFromPaymentScreen() {
        initAdsBanner();
        initInterstitialRouter();
    }

    // endregion

    // region lifecycle

    @Override
    public void onPause() {
        // Asks a still-attached view for its visible paragraphs before the base pause handling, so
        // a later trySaveReadPosition sends the paragraph on screen.
        BookReaderView view = getView();
        if (view != null) {
            view.requestPosition();
        }
        super.onPause();
    }

    public void onBackPressed() {
        // A back press shows an interstitial if the view has one ready; the reader itself is left
        // through skipInterstitialAds.
        doSafely(() -> getView().showInterstitialAdsIfReady());
    }

    // endregion
}
