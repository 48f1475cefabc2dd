/*
 * Presents one book's preview screen and routes the user's choices: favorites, word learning,
 * reading, listening, ads and subscription offers. Data enters through setupBookData or
 * setupBookId. Both go through updateBookDataWithWordStats, which loads the book from the
 * repository on an IO thread and delivers it on the main thread. The shared bookTransportModel
 * field holds the current book. The favorite, ad and reader handlers read it, so one of the two
 * setup calls must run first. Each view call goes through doSafely, and each subscription is
 * registered with addDisposable.
 */
package com.alnetor.ewaapp.books.preview.presentation;

import com.alnetor.ewa_core.models.SubscriptionType;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.AnalyticsTypeConverter;
import com.alnetor.ewaapp.analytics.BookReaderOpenedFreeBook;
import com.alnetor.ewaapp.analytics.BookReaderVisited;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.FacebookViewedContentMaterialEvent;
import com.alnetor.ewaapp.books.preview.data.BookTransportModel;
import com.alnetor.ewaapp.books.preview.data.WordsStatsTransportModel;
import com.alnetor.ewaapp.books.preview.domain.repository.BooksPreviewRepository;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.models.BookType;
import com.alnetor.ewaapp.models.LearningMaterial;
import com.alnetor.ewaapp.models.MaterialType;
import com.alnetor.ewaapp.presentation.courses.NewSafePresenter;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.rate.RateVariant;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.ui.models.LearningMaterialViewModel;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public final class BookPreviewPresenter extends NewSafePresenter<BookPreviewView> {

    private final BooksPreviewRepository mRepository;
    private final PreferencesManager mPrefManager;
    private final SaleInteractor mSaleInteractor;
    private final EventsLogger mEventsLogger;
    private final ErrorHandler mErrorHandler;
    private final RateAppController mRateAppController;
    private final RemoteConfigUseCase mRemoteConfigUseCase;
    /**
     * Current book; null until setupBookData runs or the first repository response arrives after
     * setupBookId, and most handlers dereference it without a null check.
     */
    private BookTransportModel bookTransportModel;
    /**
     * Set to true only by onRewardContent and never reset here, so after one rewarded ad every
     * later onOpenContent call on this presenter opens the content.
     */
    private Boolean isRewarded = false;
    /**
     * Chosen by goToBookReader or goToListenBookData just before openBookReader, and read when the
     * reader is finally shown, including after a rewarded ad.
     */
    private Boolean isListenEnable = false;

    public BookPreviewPresenter(BooksPreviewRepository repository,
                                PreferencesManager prefManager,
                                SaleInteractor saleInteractor,
                                EventsLogger eventsLogger,
                                ErrorHandler errorHandler,
                                RateAppController rateAppController,
                                RemoteConfigUseCase remoteConfigUseCase) {
        mRepository = repository;
        mPrefManager = prefManager;
        mSaleInteractor = saleInteractor;
        mEventsLogger = eventsLogger;
        mErrorHandler = errorHandler;
        mRateAppController = rateAppController;
        mRemoteConfigUseCase = remoteConfigUseCase;
    }

    /**
     * Shows the passed model at once, then refetches by id; because the field is now non-null, the
     * response can only add word stats to it.
     */
    void setupBookData(BookTransportModel data) {
        bookTransportModel = data;

        doSafely(() -> {
            getView().updateUi(bookTransportModel);
            getView().updateFavorite(bookTransportModel.isFavorite());
        });

        updateBookDataWithWordStats(bookTransportModel.getId());
    }

    /**
     * Leaves bookTransportModel as it is, so on a first call the model is built from the
     * repository response and the UI is drawn only then.
     */
    void setupBookId(String bookId) {
        updateBookDataWithWordStats(bookId);
    }

    void onDialogOfChoice() {
        doSafely(() -> getView().showDialogOfChoice());
    }

    void onAdChosen() {
        // Plain books need a verification payload with the user and book ids; other book types
        // show an ad without one.
        if (bookTransportModel.getBookType() == BookType.BOOK) {
            doSafely(() -> getView().watchAdWithVerification(getVerificationParams()));
        } else {
            doSafely(() -> getView().watchAd());
        }
    }

    void onCheckUserSubscription() {
        // Only premium users lose the ad dialog; free and blocked users keep it.
        if (isUserPremium()) {
            doSafely(() -> getView().hideAdDialog());
        }
    }

    void initLeaveEmailRouter() {
        doSafely(() -> getView().initLeaveEmailRouter(
                mRemoteConfigUseCase.config().getLeaveEmailParams().getShowAfterReader()
        ));
    }

    private void updateBookDataWithWordStats(String bookId) {
        // The content-viewed event is logged on each call, before the request and whether or not
        // it succeeds.
        mEventsLogger.trackEvent(new FacebookViewedContentMaterialEvent(bookId, AnalyticsTypeConverter.convertMaterialType(MaterialType.BOOK)));

        doSafely(() -> getView().showProgress());

        // doOnEvent runs on both success and error, before the subscriber, so the progress
        // indicator is hidden in every outcome.
        addDisposable(mRepository.getBook(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent((param, throwable) -> doSafely(() -> getView().hideProgress()))
                .subscribe(bookModel -> {
                    // When no model exists yet, one is built and drawn; when one exists, only
                    // non-null word stats are copied onto it and the view is not called again.
                    if (bookTransportModel == null) {
                        bookTransportModel = new BookTransportModel(bookModel);
                        doSafely(() -> {
                            getView().updateUi(bookTransportModel);
                            getView().updateFavorite(bookTransportModel.isFavorite());
                        });
                    } else if (bookModel.getWordStats() != null) {
                        bookTransportModel.setStats(new WordsStatsTransportModel(bookModel.getWordStats()));
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    doSafely(() -> getView().showError(mErrorHandler.getMessageByError(throwable, null)));
                }));
    }

    void handleFavoriteButtonClick() {
        // Chooses the branch from the local flag, which changes only after the server call
        // succeeds, so a failed request leaves it as it was.
        if (bookTransportModel.isFavorite()) {
            removeFromFavorites();
        } else {
            addBookToFavorite();
        }
    }

    void goToLearnBookData() {
        // Free books are open to everyone, and paid books to any subscription type except BLOCK;
        // blocked users get the subscription screen, with the flag showing whether a sale exists.
        if (bookTransportModel.isFree() || isUserNotBlocked()) {
            final LearningMaterial learningMaterial = convertMaterialToLearning(bookTransportModel);
            final LearningMaterialViewModel viewModel = new LearningMaterialViewModel().read(learningMaterial);

            doSafely(() -> getView().showWordSelectionScreen(viewModel, "book"));
        } else {
            doSafely(() -> getView().openSubscriptionScreen(mSaleInteractor.isSaleExists()));
        }
    }

    void onSubscriptionScreen() {
        doSafely(() -> getView().openSubscriptionScreen(mSaleInteractor.isSaleExists()));
    }

    void goToBookReader() {
        // Reset to false so that a listen request made earlier does not open the reader in listen
        // mode.
        isListenEnable = false;
        openBookReader();
    }


    void goToListenBookData() {
        isListenEnable = true;
        openBookReader();
    }


    void onOpenContent() {
        final boolean isBookFree = bookTransportModel.isFree();
        // Opens when a reward was earned, the book is free or the user is premium; for example, a
        // blocked user with a paid book and no reward goes to the subscription screen without the
        // sale flag.
        if (isRewarded || isBookFree || isUserPremium()) {
            if (isBookFree) {
                mEventsLogger.trackEvent(new BookReaderOpenedFreeBook(bookTransportModel.getId()));
            }
            // Logged for every opened book, after the extra event for free ones.
            mEventsLogger.trackEvent(new BookReaderVisited(bookTransportModel.getId(), AnalyticsTypeConverter.convertBookType(bookTransportModel.getBookType())));
            doSafely(() -> getView().showBookReader(bookTransportModel.getId(), bookTransportModel.getBookType(), isListenEnable));
        } else {
            doSafely(() -> getView().openSubscriptionScreen(false));
        }
    }

    void onRewardContent() {
        // Sets the flag before delegating, so the check in onOpenContent passes whatever the book
        // or subscription.
        isRewarded = true;
        onOpenContent();
    }

    void tryShowLeaveEmailDialog() {
        // Only an empty stored email triggers the dialog.
        if (mPrefManager.getUserEmail().isEmpty()) {
            doSafely(() -> getView().showLeaveEmailDialog());
        }
    }

    void onResultCountReadParagraphs(long value) {
        // Strictly more than 9 paragraphs, so 10 qualifies and 9 does not, and only if the rate
        // controller allows the AFTER_READER variant.
        if (value > 9 && mRateAppController.canShowRate(RateVariant.AFTER_READER)) {
            doSafely(() -> getView().showRateDialog());
        }
    }

    private void openBookReader() {
        // Three outcomes: premium users go straight to the content; users who are neither premium
        // nor blocked see the subscription screen; blocked users are offered content or an ad,
        // with the book type and free flag.
        if (isUserPremium()) {
            onOpenContent();
        } else if (isUserNotBlocked()) {
            doSafely(() -> getView().openSubscriptionScreen(false));
        } else {
            doSafely(() -> getView().showContentOrAdDialog(bookTransportModel.getBookType(), bookTransportModel.isFree()));
        }
    }

    private LearningMaterial convertMaterialToLearning(BookTransportModel bookTransportModel) {
        // Builds a book-type learning material from the model's id alone.
        return new LearningMaterial(
                "",
                bookTransportModel.getId(),
                MaterialType.BOOK
        );
    }

    private void addBookToFavorite() {
        doSafely(() -> getView().showProgress());
        addDisposable(mRepository.addBookToFavorites(bookTransportModel.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent((addMaterialDTO, throwable) -> doSafely(() -> getView().hideProgress()))
                .subscribe(addMaterialDTO -> {
                    // The local flag is set only after the server confirms, then pushed to the
                    // view.
                    bookTransportModel.setFavorite(true);
                    doSafely(() -> getView().updateFavorite(bookTransportModel.isFavorite()));
                }, throwable -> {
                    doSafely(() -> getView().showError(mErrorHandler.getMessageByError(throwable, null)));
                    Timber.e(throwable, "BookPreviewPresenter, addBookToFavorite with bookId %s", bookTransportModel.getId());
                }));
    }

    private void removeFromFavorites() {
        doSafely(() -> getView().showProgress());
        addDisposable(mRepository.removeBookFromFavorites(bookTransportModel.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent((unit, throwable) -> doSafely(() -> getView().hideProgress()))
                .subscribe(unit -> {
                    // Mirrors addBookToFavorite: the flag is cleared only on success, and errors
                    // are shown and logged with the book id.
                    bookTransportModel.setFavorite(false);
                    doSafely(() -> getView().updateFavorite(bookTransportModel.isFavorite()));
                }, throwable -> {
                    doSafely(() -> getView().showError(mErrorHandler.getMessageByError(throwable, null)));
                    Timber.e(throwable, "BookPreviewPresenter, removeFromFavorites with bookId %s", bookTransportModel.getId());
                }));
    }

    private boolean isUserNotBlocked() {
        // Any type other than BLOCK counts, so a premium user is also not blocked.
        return SubscriptionType.BLOCK != mPrefManager.getUserSubscriptionType();
    }

    private boolean isUserPremium() {
        // Checks exact equality with PREMIUM; the two checks here overlap, and a user can be
        // neither premium nor blocked.
        return SubscriptionType.PREMIUM == mPrefManager.getUserSubscriptionType();
    }

    private String getVerificationParams() {
        final String userId = mPrefManager.getUserId();
        final String entryId = bookTransportModel.getId();
        final Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("bookId", entryId);

        // Serializes the two ids as a JSON object, for example {"userId":"u1","bookId":"b7"}; key
        // order follows HashMap iteration, not insertion.
        return new Gson().toJson(params);
    }
}
