/*
 * Runs a multi-step onboarding flow and submits its answers. The view asks to go forward or back;
 * the presenter saves the chosen option position for the current step in preferences and moves an
 * OnBoardingStateContext, which was built with this presenter as its OnBoardingStateCallback. The
 * show* callbacks record the page index, set the next state and tell the view which page to show.
 * Forward requests wait 500 ms and then pass through a subject to the main thread, and back
 * requests are debounced for 300 ms. At the end, sendData may switch the interface language and
 * rebuild the local database, then posts the answers and opens the main section the server
 * returns.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import android.os.Handler;

import androidx.core.util.Pair;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.AnalyticsTypeConverter;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.FacebookCompeteOnboardingEvent;
import com.alnetor.ewaapp.analytics.OnboardingCompleted;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.models.UserModel;
import com.alnetor.ewaapp.api.models.request.LanguageRequestModel;
import com.alnetor.ewaapp.database.DbProvider;
import com.alnetor.ewaapp.database.DbProviderFactory;
import com.alnetor.ewaapp.database.LanguagesDependentDbHelper;
import com.alnetor.ewaapp.language.data.model.LanguageModel;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.prelogin.onboarding.data.model.NavigationItem;
import com.alnetor.ewaapp.prelogin.onboarding.data.model.OnBoardingRequestModel;
import com.alnetor.ewaapp.prelogin.onboarding.data.model.OnBoardingResponse;
import com.alnetor.ewaapp.prelogin.onboarding.data.model.OnBoardingStepsData;
import com.alnetor.ewaapp.prelogin.onboarding.data.net.ChooseLanguageService;
import com.alnetor.ewaapp.prelogin.onboarding.domain.OnBoardingDataRepository;
import com.alnetor.ewaapp.prelogin.onboarding.state.ChooseAgeState;
import com.alnetor.ewaapp.prelogin.onboarding.state.ChooseExplicitContentState;
import com.alnetor.ewaapp.prelogin.onboarding.state.ChooseLanguageState;
import com.alnetor.ewaapp.prelogin.onboarding.state.ChooseLevelState;
import com.alnetor.ewaapp.prelogin.onboarding.state.ChooseMotivationState;
import com.alnetor.ewaapp.prelogin.onboarding.state.ChooseSubscriptionState;
import com.alnetor.ewaapp.prelogin.onboarding.state.ChooseWayToLearnState;
import com.alnetor.ewaapp.prelogin.onboarding.state.OnBoardingStateCallback;
import com.alnetor.ewaapp.prelogin.onboarding.state.OnBoardingStateContext;
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.StringUtils;
import com.alnetor.ewaapp.presentation.courses.presentation.NewSafePresenter;
import com.alnetor.ewaapp.subscription.data.model.SubscriptionStyle;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.domain.RequestPlansParams;
import com.alnetor.ewaapp.usagetime.UsageTimeController;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;
import com.alnetor.ewaapp.utils.remoteconf.RemoteSubscriptionParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Every getView() call in this class is wrapped in doSafely, including the two-step
 * hide-progress-then-act sequences used after network calls.
 */
public final class NewOnBoardingPresenter extends NewSafePresenter<OnBoardingView> implements OnBoardingStateCallback {

    private final PreferencesManager mPrefManager;
    private final OnBoardingDataRepository mOnBoardingDataRepository;
    private final ChooseLanguageService mChooseLanguageService;
    private final DbProviderFactory mDbProviderFactory;
    private final LanguagesDependentDbHelper mLanguagesDependentDbHelper;
    /**
     * Holds the current step state; it is seeded with the saved onboarding step, so a recreated
     * presenter resumes at that step rather than at the first page.
     */
    private final OnBoardingStateContext mOnBoardingStateContext;
    /**
     * Carries (step name, selected position) pairs from goToNextScreen to goToNextScreenInternal
     * so that the save and the state change run on the main thread.
     */
    private final PublishSubject<Pair<String, Integer>> mPublishSubject;
    /**
     * Back-navigation signals; the emitted value is ignored and only the timing of emissions
     * matters to the debounce below.
     */
    private final PublishSubject<String> mBackPublishSubject;
    private final EventsLogger mEventsLogger;
    private final ErrorHandler mErrorHandler;
    private final RemoteConfig mRemoteConfig;
    private final QdslHelper mQdslHelper;
    private final PaymentController mPaymentController;
    private final UsageTimeController mUsageTimeController;

    public NewOnBoardingPresenter(PreferencesManager preferencesManager, OnBoardingDataRepository onBoardingDataRepository,
                                  ChooseLanguageService chooseLanguageService, DbProviderFactory dbProviderFactory,
                                  LanguagesDependentDbHelper languagesDependentDbHelper, EventsLogger eventsLogger,
                                  ErrorHandler errorHandler, RemoteConfig remoteConfig, PaymentController paymentController,
                                  QdslHelper qdslHelper, UsageTimeController usageTimeController){
        mChooseLanguageService = chooseLanguageService;
        mDbProviderFactory = dbProviderFactory;
        mLanguagesDependentDbHelper = languagesDependentDbHelper;
        mEventsLogger = eventsLogger;
        mErrorHandler = errorHandler;
        mRemoteConfig = remoteConfig;
        mPaymentController = paymentController;

        // Resets the stored page index on every presenter creation, so the first show* call
        // computes its scroll delta from page 0; for example, a first showChooseLevel gives 2 - 0
        // = 2.
        preferencesManager.setOnBoardingScrollPosition(0);
        mPrefManager = preferencesManager;

        mOnBoardingDataRepository = onBoardingDataRepository;
        mOnBoardingStateContext = new OnBoardingStateContext(this, mPrefManager.getOnboardingStep());
        mPublishSubject = PublishSubject.create();
        mBackPublishSubject = PublishSubject.create();

        mQdslHelper = qdslHelper;
        mUsageTimeController = usageTimeController;

        // Each forward pair is handled on the main thread by saving the answer and then advancing
        // the state context; errors are only logged.
        addDisposable(mPublishSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair ->
                                goToNextScreenInternal(pair.first, pair.second),
                        e -> Timber.tag("onboarding").e(e, "OnBoardingPresenter, goToNextScreen. mPublishSubject.")));
        // Debounce collapses back presses that come less than 300 ms apart into a single step
        // back, emitted 300 ms after the last press.
        addDisposable(mBackPublishSubject.debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> moveBackInternal(),
                        e -> Timber.tag("onboarding").e(e, "OnBoardingPresenter, moveBack. mBackPublishSubject.")));
    }

    /**
     * The step name is read when the 500 ms delay ends, not when this is called, so it reflects
     * whatever state is current at that moment; the no-argument Handler posts to the calling
     * thread's Looper, so the caller needs one.
     */
    public void goToNextScreen(int updatePosition) {
        int delay = 500;
        new Handler().postDelayed(() -> mPublishSubject.onNext(new Pair<>(mOnBoardingStateContext.getOnBoardingStepState().getOnBoardingStep(), updatePosition)), delay);
    }

    public void moveBack() {
        mBackPublishSubject.onNext("");
    }

    private void moveBackInternal() {
        mOnBoardingStateContext.goBackward();
    }

    /**
     * The answer is stored before goForward so that the step being left is already in the map when
     * the next page is shown.
     */
    private void goToNextScreenInternal(String step, int position) {
        saveData(step, position);
        mOnBoardingStateContext.goForward();
    }

    /**
     * Read-modify-write of the step-to-position map: a null or empty map is replaced by a new
     * HashMap, and a repeated step overwrites its earlier value, e.g. {"ageRange":1} after
     * saveData("ageRange",3) becomes {"ageRange":3}.
     */
    private void saveData(String step, int currentPosition) {
        Map<String, Integer> map = mPrefManager.getOnboardingStepAndPositionsMap();

        if (map == null || map.isEmpty()) {
            map = new HashMap<>();
        }
        map.put(step, currentPosition);
        mPrefManager.saveOnboardingStepAndPositionsMap(map);
    }

    @Override
    public void leaveOnBoarding() {
        doSafely(() -> getView().leaveOnBoarding());
    }

    /**
     * Recording "subscriptions" with -1 marks the final step as done; sendOnBoardingData never
     * reads this position, but the key still reaches the analytics step list.
     */
    public void sendData() {
        saveData("subscriptions", -1);

        doSafely(() -> getView().showProgress(true));

        // Only when the saved interface language is "en" is a language change handled here: a
        // saved language choice is applied, and without one the language page is shown with
        // previous position 2. Any other language goes straight to submitting the answers.
        if ("en".equals(mPrefManager.getUserLang())) {
            Map<String, Integer> map = mPrefManager.getOnboardingStepAndPositionsMap();
            if (map != null && map.containsKey("chooseLanguage")) {
                int pos = map.get("chooseLanguage");
                chooseLanguage(pos);
            } else {
                showChooseLanguage(2);
            }
        } else {
            sendOnBoardingData();
        }

    }

    /**
     * Finds the LanguageModel whose position equals the saved choice. If none matches, or the
     * table is empty, it returns to the language page with previous position 0. On success the
     * chain continues to clearCache and then to sendOnBoardingData.
     */
    private void chooseLanguage(int position) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<LanguageModel> result = realm.where(LanguageModel.class).findAll();

        if (result != null && !result.isEmpty()) {
            String code = null;
            for (LanguageModel m : result) {
                if (m.getPosition() == position) {
                    code = m.getCode();
                    break;
                }
            }
            // Realm is closed before the network call because only the code string is needed from
            // here on.
            realm.close();
            if (code == null) {
                showChooseLanguage(0);
                return;
            }
            // Effectively-final copy of the code so the success lambda can capture it.
            final String selectedCode = code;
            LanguageRequestModel requestModel = new LanguageRequestModel(selectedCode, mPrefManager.getLanguageToLearn());
            addDisposable(mChooseLanguageService.chooseLanguage(requestModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        // A response with no result is treated as a server error: progress is
                        // hidden and a generic error is shown, and nothing is written locally.
                        if (res.getResult() == null) {
                            Timber.tag("onboarding").e("Can't provide model.");
                            doSafely(() -> getView().showProgress(false),
                                    () -> getView().showError(R.string.errorServer));
                        } else {
                            // On success the user's language is written to the database and to
                            // preferences before the cache rebuild, so the profile fetched next
                            // belongs to the new language.
                            DbProvider dbProvider = mDbProviderFactory.getDbProvider();
                            dbProvider.updateLanguage(mPrefManager.getUserId(), selectedCode);
                            dbProvider.close();

                            mPrefManager.setUserLang(selectedCode);
                            clearCache();
                        }
                    }, e -> {
                        Timber.tag("onboarding").e(e);
                        doSafely(() -> getView().showProgress(false),
                                () -> getView().showError(mErrorHandler.getMessageByError(e, null)));
                    }));
        } else {
            realm.close();
            showChooseLanguage(0);
        }
    }

    /**
     * Fetches a fresh profile and rebuilds local storage from it, then submits the onboarding
     * answers.
     */
    private void clearCache() {
        addDisposable(mChooseLanguageService.getProfileNew(mQdslHelper.getUserFields())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.getResult() == null) {
                        Timber.tag("onboarding").e("Can't provide profile.");
                        doSafely(() -> getView().showProgress(false),
                                () -> getView().showError(R.string.errorServer));
                    } else {
                        UserModel userModel = res.getResult().user;
                        DbProvider dbProvider = mDbProviderFactory.getDbProvider();
                        // Order matters: language-dependent data is saved before deleteAll wipes
                        // the database and is restored only after the new user row is inserted;
                        // reversing these steps would lose that data.
                        mLanguagesDependentDbHelper.saveDataBeforeDeleteAll();
                        dbProvider.deleteAll();
                        dbProvider.insertOrUpdateUser(userModel);
                        dbProvider.close();
                        mUsageTimeController.clear();

                        mLanguagesDependentDbHelper.restoreDataAfterDeleteAll();

                        sendOnBoardingData();
                    }
                }, e -> {
                    Timber.tag("onboarding").e(e);
                    doSafely(() -> getView().showProgress(false),
                            () -> getView().showError(mErrorHandler.getMessageByError(e, null)));
                }));
    }

    /**
     * sendData calls saveData first, so the map has been written with at least the "subscriptions"
     * entry before it is read here.
     */
    private void sendOnBoardingData() {
        Map<String, Integer> map = mPrefManager.getOnboardingStepAndPositionsMap();
        OnBoardingStepsData stepsData = new OnBoardingStepsData();

        // Each answer is turned from its stored position into a request value by
        // OnBoardingStepsData; steps absent from the map stay null in the request.
        String ageRange = null;
        if (map.containsKey("ageRange")) {
            ageRange = stepsData.getData("ageRange", map.get("ageRange"));
        }
        String contentAgeRating = null;
        if (map.containsKey("contentAgeRating")) {
            contentAgeRating = stepsData.getData("contentAgeRating", map.get("contentAgeRating"));
        }
        String languageLevel = null;
        if (map.containsKey("languageLevel")) {
            languageLevel = stepsData.getData("languageLevel", map.get("languageLevel"));
        }
        String learningDirection = null;
        if (map.containsKey("learningDirection")) {
            learningDirection = stepsData.getData("learningDirection", map.get("learningDirection"));
        }
        String motivation = null;
        if (map.containsKey("motivation")) {
            motivation = stepsData.getData("motivation", map.get("motivation"));
        }

        OnBoardingRequestModel requestModel = new OnBoardingRequestModel(ageRange, contentAgeRating, languageLevel, learningDirection, motivation);
        // doOnSuccess runs before observeOn, so the payment cache is cleared on the io scheduler
        // for every successful response, including one whose result turns out to be null.
        addDisposable(mOnBoardingDataRepository.sendOnBoardingData(requestModel).subscribeOn(Schedulers.io())
                .doOnSuccess(response -> {
                    Timber.tag("onboarding").d("Clear cache subscriptions");
                    mPaymentController.clearCache();
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    OnBoardingResponse onboardResponse = response.getResult();
                    // A non-empty section from the server is mapped to a menu action id and saved;
                    // the view then opens the section read back from preferences, so with no
                    // section it uses whatever was saved before.
                    if (onboardResponse != null) {
                        NavigationItem navigation = onboardResponse.getNavigation();
                        if (navigation != null) {
                            String section = navigation.getSection();
                            if (!StringUtils.isEmpty(section)) {
                                int action = getMainAction(section);
                                mPrefManager.saveSection(action);
                            }
                        }

                        // The analytics step list is built from the keys of the map read at the
                        // start of this method, so it includes every saved step plus
                        // "subscriptions".
                        ArrayList<String> steps = new ArrayList<>(map.keySet());
                        mEventsLogger.trackEvent(new FacebookCompeteOnboardingEvent(AnalyticsTypeConverter.convertOnBoardingSteps(steps)));
                        mEventsLogger.trackEvent(new OnboardingCompleted());

                        doSafely(() -> getView().showProgress(false),
                                () -> getView().goToPostLoginZone(mPrefManager.getSection()));
                    } else {
                        Timber.tag("onboarding").e("OnBoardingPresenter, sendData ERROR");
                        doSafely(() -> getView().showProgress(false),
                                () -> getView().showError(R.string.errorServer));
                    }
                }, e -> {
                    Timber.tag("onboarding").e(e);
                    doSafely(() -> getView().showProgress(false),
                            () -> getView().showError(mErrorHandler.getMessageByError(e, null)));
                }));
    }

    /**
     * Each show* callback has a fixed page index from 0 (language) to 6 (subscriptions). It stores
     * the step name and the new index, then passes the view the delta between the new index and
     * the previous one. For example, going from age (1) to motivation (3) gives 2, and going back
     * from motivation to level gives -1.
     */
    @Override
    public void showChooseLanguage(int prevPosition) {
        int scrollPosition = 0;
        int currentScrollPosition = mPrefManager.getOnBoardingScrollPosition();

        mPrefManager.setOnBoardingLastStep("chooseLanguage");
        mPrefManager.setOnBoardingScrollPosition(scrollPosition);

        doSafely(() -> {
            // The language page always uses the non-selectable style; every other page takes the
            // style from remote config for the selected language.
            getView().showChooseLanguage(prevPosition, scrollPosition - currentScrollPosition, false);
            mOnBoardingStateContext.setOnBoardingStepState(new ChooseLanguageState());
        });
    }

    @Override
    public void showChooseAge(int prevPosition) {
        int scrollPosition = 1;
        int currentScrollPosition = mPrefManager.getOnBoardingScrollPosition();

        mPrefManager.setOnBoardingLastStep("ageRange");
        mPrefManager.setOnBoardingScrollPosition(scrollPosition);
        doSafely(() -> {
            getView().showChooseAge(prevPosition, scrollPosition - currentScrollPosition, isSelectablePageStyle());
            mOnBoardingStateContext.setOnBoardingStepState(new ChooseAgeState());
        });
    }

    @Override
    public void showChooseLevel(int prevPosition) {
        int scrollPosition = 2;
        int currentScrollPosition = mPrefManager.getOnBoardingScrollPosition();

        mPrefManager.setOnBoardingLastStep("languageLevel");
        mPrefManager.setOnBoardingScrollPosition(scrollPosition);
        doSafely(() -> {
            getView().showChooseLevel(prevPosition, scrollPosition - currentScrollPosition, isSelectablePageStyle());
            mOnBoardingStateContext.setOnBoardingStepState(new ChooseLevelState());
        });
    }

    @Override
    public void showChooseMotivation(int prevPosition) {
        int scrollPosition = 3;
        int currentScrollPosition = mPrefManager.getOnBoardingScrollPosition();

        mPrefManager.setOnBoardingLastStep("motivation");
        mPrefManager.setOnBoardingScrollPosition(scrollPosition);
        doSafely(() -> {
            getView().showChooseMotivation(prevPosition, scrollPosition - currentScrollPosition, isSelectablePageStyle());
            mOnBoardingStateContext.setOnBoardingStepState(new ChooseMotivationState());
        });
    }

    @Override
    public void showChooseWayToLearn(int prevPosition) {
        int scrollPosition = 4;
        int currentScrollPosition = mPrefManager.getOnBoardingScrollPosition();

        mPrefManager.setOnBoardingLastStep("learningDirection");
        mPrefManager.setOnBoardingScrollPosition(scrollPosition);
        doSafely(() -> {
            getView().showChooseWayToLearn(prevPosition, scrollPosition - currentScrollPosition, isSelectablePageStyle());
            mOnBoardingStateContext.setOnBoardingStepState(new ChooseWayToLearnState());
        });
    }

    @Override
    public void showChooseExplicitContent(int prevPosition) {
        int scrollPosition = 5;
        int currentScrollPosition = mPrefManager.getOnBoardingScrollPosition();

        mPrefManager.setOnBoardingLastStep("contentAgeRating");
        mPrefManager.setOnBoardingScrollPosition(scrollPosition);
        doSafely(() -> {
            getView().showChooseExplicitContent(prevPosition, scrollPosition - currentScrollPosition, isSelectablePageStyle());
            mOnBoardingStateContext.setOnBoardingStepState(new ChooseExplicitContentState());
        });
    }

    /**
     * Uses the onboarding-specific subscription style when remote config provides one and
     * otherwise falls back to the general style; both are looked up for the selected language
     * code, which is empty if none was chosen.
     */
    @Override
    public void showChooseSubscriptions(int prevPosition) {
        String userLang = getSelectedUserLang();
        RemoteSubscriptionParams rcParams = mRemoteConfig.getRemoteSubscriptionParams(userLang);
        SubscriptionStyle style = rcParams.getOnboardingStyle() != null ? rcParams.getOnboardingStyle() : rcParams.getStyle();
        int scrollPosition = 6;
        int currentScrollPosition = mPrefManager.getOnBoardingScrollPosition();

        mPrefManager.setOnBoardingLastStep("subscriptions");
        mPrefManager.setOnBoardingScrollPosition(scrollPosition);
        doSafely(() -> {
            getView().showChooseSubscriptions(prevPosition, scrollPosition - currentScrollPosition, isSelectablePageStyle(), style, userLang);
            mOnBoardingStateContext.setOnBoardingStepState(new ChooseSubscriptionState());
        });
    }

    /**
     * Maps a server section name to a bottom menu action; any unrecognised section, for example
     * "news", falls back to courses.
     */
    private int getMainAction(String section) {
        switch (section) {
            case "words":
                return R.id.actionWords;
            case "movies":
                return R.id.actionVideo;
            case "books":
                return R.id.actionLibrary;
            default:
                return R.id.actionCourses;
        }
    }

    /**
     * Shows the subscriptions page only when asked to, always passing previous position 0.
     */
    public void actualizeSubscriptionsView(boolean isNeedShow) {
        if (isNeedShow) {
            showChooseSubscriptions(0);
        }
    }

    /**
     * Requests detailed plans for the selected language; the plans are not used here, and both
     * success and failure are only logged.
     */
    public void tryRequestSubscriptions() {
        RequestPlansParams requestPlansParams = new RequestPlansParams(getSelectedUserLang(), true);
        addDisposable(mPaymentController.getDetailPlans(requestPlansParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(plans -> {
                    Timber.tag("onboarding").d("Updated payment plans from onboarding");
                }, e -> Timber.tag("onboarding").e(e)));
    }

    /**
     * Returns the code of the language whose position equals the saved "chooseLanguage" answer. It
     * returns an empty string when there is no saved answer, no stored languages or no match, and
     * Realm is closed on every path that opens it.
     */
    private String getSelectedUserLang() {
        Map<String, Integer> map = mPrefManager.getOnboardingStepAndPositionsMap();
        if (map != null && map.containsKey("chooseLanguage")) {
            int position = map.get("chooseLanguage");
            Realm realm = Realm.getDefaultInstance();
            RealmResults<LanguageModel> result = realm.where(LanguageModel.class).findAll();
            if (result == null || result.isEmpty()) {
                realm.close();
                return "";
            }
            for (LanguageModel m : result) {
                if (m.getPosition() == position) {
                    String code = m.getCode();
                    realm.close();
                    return code;
                }
            }
            realm.close();
        }
        return "";
    }

    /**
     * Recomputes the selected language, and so runs a Realm query, on every call; each show* page
     * except the language page calls it once.
     */
    private boolean isSelectablePageStyle() {
        RemoteSubscriptionParams rcParams = mRemoteConfig.getRemoteSubscriptionParams(getSelectedUserLang());
        return rcParams.getShowNextButton();
    }
}
