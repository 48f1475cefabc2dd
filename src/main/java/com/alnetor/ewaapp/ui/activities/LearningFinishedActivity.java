/*
 * Shows the result of a learning or repeat session and applies it to stored data. onCreate counts
 * the learning words in the list it was given, adjusts the stored user word counts, marks the
 * words as repeated or learned through the interactor, then compares the remaining count with the
 * set count to choose the button's case. On success the button text is set and the data layout is
 * shown. On error a snackbar is shown. In both branches, the profile is fetched again to refresh
 * word stats and level when the local learned plus known total has reached the level maximum. The
 * continue button, the home arrow and back all go through showInterstitialAdsIfNeeded: premium
 * users finish at once, and for other users the ad router calls back into the listener methods
 * below.
 */
package com.alnetor.ewaapp.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alnetor.ewa_core.api.models.UserModel;
import com.alnetor.ewa_core.models.SubscriptionType;
import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams;
import com.alnetor.ewaapp.advertising.strategies.Advertising;
import com.alnetor.ewaapp.advertising.strategies.InterstitialConditionListener;
import com.alnetor.ewaapp.advertising.strategies.rout.WordsAdRouter;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProvider;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.database.realm.models.UserRow;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.mainScreen.MainAction;
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity;
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace;
import com.alnetor.ewaapp.ui.base.BaseActivity;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressLint("CheckResult")
public class LearningFinishedActivity extends BaseActivity
    implements InterstitialConditionListener {

  /**
   * Intent key for the fromTutor flag written by startActivity and read by isFromTutor.
   */
  public static final String FROM_WIZARD = "EXTRA_FROM_WIZARD";
  /**
   * mCase stays CASE_UNKNOWN until the pipeline in onCreate emits a value or fails. Until then,
   * the continue button only takes the ad path.
   */
  private static final int CASE_UNKNOWN = -1;
  private static final int CASE_START_LEARNING = 0;
  private static final int CASE_LEARNED = 2;
  private static final int CASE_ERROR = 3;
  @Inject
  DbProviderFactory mDbProviderFactory;
  @Inject
  DictionaryInteractor mInteractor;
  @Inject
  ApiClient mApiClient;
  @Inject
  PreferencesManager mPreferencesManager;
  @Inject
  AdAnalyticsEventHelper adAnalyticsEventHelper;
  @Inject
  FieldsHelper mFieldsHelper;

  private WordsAdRouter wordsAdRouter;

  private int mCase = CASE_UNKNOWN;
  private boolean mRepeat;
  private CoordinatorLayout mCoordinatorLayout;
  private View mLayoutData;
  private Button mBtnContinue;
  private View mProgressBar;
  /**
   * Set inside the background action of onCreate. It is read once in whichever subscriber branch
   * runs and then reset to false.
   */
  private boolean shouldUpdateWordStatAndLevel;
  /**
   * The router is given only a weak reference to this activity.
   */
  private WeakReference<Activity> weakActivity = new WeakReference<>(this);

  public static void startActivity(Context context, Collection<WordViewModel> words,
                                   String materialId, String type, boolean repeat, boolean fromTutor) {
    Timber.d("start LearningFinishedActivity materialId: %s, type: %s, repeat: %s, fromTutor %s",
        materialId, type, repeat, fromTutor);
    // The words are copied into a new ArrayList because putParcelableArrayListExtra takes an
    // ArrayList.
    context.startActivity(new Intent(context, LearningFinishedActivity.class)
        .putExtra("EXTRA_MATERIAL_ID", materialId)
        .putExtra("EXTRA_MATERIAL_TYPE", type)
        .putExtra("EXTRA_REPEAT", repeat)
        .putExtra(FROM_WIZARD, fromTutor)
        .putParcelableArrayListExtra("EXTRA_WORDS_LIST", new ArrayList<>(words)));
  }

  @SuppressLint("CheckResult")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate. If it fails, Timber is set up, details of the
    // application object are logged, and the error is rethrown, so the activity still fails to
    // start.
    try {
      EwaApp.getInstance().getAppComponent().inject(this);
    } catch (Throwable e) {
      EwaApp.initTimber(this);
      Timber.e(e, new StringBuilder()
          .append("Error initialising prelogin component")
          .append(". Application: ").append(getApplication().toString())
          .append(". AppContext: ").append(getApplicationContext().toString())
          .append(". Package: ").append(this.getPackageName())
          .append(". EwaApp is null: ").append(EwaApp.getInstance() == null)
          .append(". App is EwaApp: ").append(getApplication() instanceof EwaApp)
          .append(". AppContext is EwaApp: ").append(getApplicationContext() instanceof EwaApp)
          .toString());
      throw e;
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_learning_finished);

    initUi();

    // Read before the pipeline below is assembled, because the pipeline chooses its repeat or
    // learn stages when it is built.
    mRepeat = getIntent().getBooleanExtra("EXTRA_REPEAT", false);

    //Interstitial ads
    wordsAdRouter = new WordsAdRouter(weakActivity);
    // The activity receives the router's decisions through the InterstitialConditionListener
    // methods below.
    wordsAdRouter.setInterstitialConditionListener(this);
    // Preload interstitial ad
    wordsAdRouter.interstitialLoad();
    // set installed date for interstitial ads
    InstallDateStorageHelper installDateStorageHelper =
        new InstallDateStorageHelper(LearningFinishedActivity.this);
    Date installedDateTime = installDateStorageHelper.getInstalledDateTime();
    wordsAdRouter.setInstalledDate(installedDateTime);

    Toolbar toolbar = (Toolbar) findViewById(zh.ewa.ewaapp.R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar ab = getSupportActionBar();

    if (ab != null) {
      ab.setHomeAsUpIndicator(R.drawable.ic_close_dark);
      ab.setDisplayHomeAsUpEnabled(true);
      ab.setDisplayShowTitleEnabled(false);
    }
    // Only in CASE_START_LEARNING does continue open LearningCardsActivity. In every case it then
    // takes the ad path.
    mBtnContinue.setOnClickListener(v -> {
      if (mCase == CASE_START_LEARNING) {
        LearningCardsActivity.startActivity(LearningFinishedActivity.this, mRepeat);
      }
      showInterstitialAdsIfNeeded();
    });

    List<WordViewModel> words =
        getIntent().getParcelableArrayListExtra("EXTRA_WORDS_LIST");
    wordsAdRouter.setLearnedWords(words.size());
    Completable.fromAction(() -> {
      int learning = 0;
      int known = 0;
      for (WordViewModel word : words) {
        // A word that is both known and learning is counted as known, so it does not change the
        // learning total.
        if (word.isKnown()) {
          known++;
        } else if (word.isLearning()) {
          learning++;
        }
      }

      // local updating
      DbProvider dbProvider = mDbProviderFactory.getDbProvider();
      // The try/finally block closes the provider even if reading the user or writing the counts
      // throws.
      try {
      UserRow user = dbProvider.getUser();
      UserModel userModel = new UserModel();
      UserModel.UserWordsModel stats = new UserModel().new UserWordsModel();
      // Repeat mode only lowers the repeating count by the number of words: 20 repeating and 8
      // words store 12.
      if (mRepeat) {
        stats.known = user.getWords().getKnown();
        stats.learned = user.getWords().getLearned();
        stats.repeat = user.getWords().getRepeating() - words.size();
        stats.learning = user.getWords().getLearning();
      } else {
        // Learn mode: with 6 learning and 3 known words, learned and repeating rise by 6 and
        // learning falls by 6. Known words, and a word that is neither, change nothing.
        stats.known = user.getWords().getKnown();
        stats.learned = user.getWords().getLearned() + learning;
        stats.repeat = user.getWords().getRepeating() + learning;
        stats.learning = user.getWords().getLearning() - learning;

        // Example: learned 40 plus known 10 against a level max of 50 gives true, so the profile
        // is fetched again after the pipeline ends.
        shouldUpdateWordStatAndLevel = stats.learned + stats.known >= user.getLevel().getMax();
      }
      userModel.wordStat = stats;
      dbProvider.updateUserWords(userModel.wordStat);
      } finally {
        dbProvider.close();
      }
    })
        .andThen(mRepeat
            ? mInteractor.setWordsAsRepeated(wordsToIds(words))
            : mInteractor.setWordsAsLearnedCompletable(words))
        .andThen(Single.defer(() -> {
          DbProvider dbProvider = mDbProviderFactory.getDbProvider();
          int set = dbProvider.getSetCount();

          int remainingWords = 0;
          UserRow user = dbProvider.getUser();
          if (user != null && user.getWords() != null) {
            // Remaining words are the repeating count in repeat mode and the learning count
            // otherwise. The count is 0 when the user or their words are absent.
            remainingWords = mRepeat ? user.getWords().getRepeating() : user.getWords().getLearning();
          }
          dbProvider.close();

          // Example: with a set of 10, 12 remaining words refresh the learning words and emit 0
          // (CASE_START_LEARNING), and errors from the refresh are dropped by onErrorComplete; 7
          // remaining words emit CASE_LEARNED.
          if (remainingWords >= set) {
            return mInteractor.updateLearningWordsCompletable(mRepeat)
                .onErrorComplete()
                .andThen(Single.just(0));
          }
          return Single.just(CASE_LEARNED);
        }))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            integer -> {
              // This runs on the main thread, because of observeOn, so the view can be updated.
              mCase = integer;
              updateView(mCase, words.size());
              if (shouldUpdateWordStatAndLevel) {
                updateWordStatAndLevel();
                shouldUpdateWordStatAndLevel = false;
              }
            },
            throwable -> {
              Timber.e(throwable,
                  "LearningFinishedActivity, mRepeat ? mInteractor.setWordsAsRepeated(wordsToIds(words)) : mInteractor.setWordsAsLearnedObservable(words)");
              // The error branch does not call updateView, so the progress bar is not faded out
              // and the button text is left as it was.
              mCase = CASE_ERROR;
              showError(throwable);
              if (shouldUpdateWordStatAndLevel) {
                updateWordStatAndLevel();
                shouldUpdateWordStatAndLevel = false;
              }
            });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Lifecycle events are forwarded to Advertising.
    Advertising.ironSourceOnResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    Advertising.ironSourceOnPause(this);
  }

  private void initUi() {
    mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

    mLayoutData = findViewById(R.id.layoutData);
    mBtnContinue = (Button) findViewById(R.id.btnContinue);
    mProgressBar = findViewById(R.id.progressBar);
  }

  /**
   * Requests only the profile fields named by FieldsHelper, writes the returned word stats and
   * level to the local database on the io scheduler, and only logs the result.
   */
  public void updateWordStatAndLevel() {
    mApiClient.getProfile(mFieldsHelper.getWordStatsAndLevelFields().toString())
        .flatMapCompletable(model -> Completable.fromAction(() -> {
          UserModel user = model.user;
          DbProvider dbProvider = mDbProviderFactory.getDbProvider();
          dbProvider.updateUserWords(user.wordStat);
          dbProvider.updateLevel(user.level);
          dbProvider.close();
        }))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            () -> Timber.d("LearningFinishedActivity, word stats and level updated"),
            throwable -> Timber.e(throwable, "LearningFinishedActivity, error while updating word stats and level"));
  }

  private void updateView(int cse, int wordsCount) {
    mBtnContinue.setText(getBtnText(cse, wordsCount));
    ViewUtils.fadeOut(mProgressBar);
    ViewUtils.fadeIn(mLayoutData);
  }

  /**
   * Case 0 picks a plural string by word count and formats the count into it; for 5 words the
   * matching quantity string gets 5. Every other case shows close in repeat mode and continue
   * otherwise.
   */
  private String getBtnText(int cse, int wordsCount) {
    switch (cse) {
      case CASE_START_LEARNING:
        return mRepeat
            ? String.format(getResources()
            .getQuantityString(R.plurals.completeLearningWordsVC_btnContinueRepeating_pluralization,
                wordsCount), wordsCount)
            : String.format(getResources()
            .getQuantityString(R.plurals.completeLearningWordsVC_btnContinueLearning_pluralization,
                wordsCount), wordsCount);
      default:
        return getString(mRepeat ? R.string.btn_close : R.string.btn_continue);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The home arrow, shown as a close icon, acts like back.
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is not called, so leaving the screen depends on the ad path finishing
    // the activity or opening the next screen.
    showInterstitialAdsIfNeeded();
  }

  /**
   * Shows interstitial ads
   */
  @Override
  public void showInterstitialAds() {
    wordsAdRouter.showInterstitialAds();
  }

  /**
   * Closes activity
   */
  @Override
  public void skipInterstitialAds() {
    // Reached directly for premium users and whenever the router skips the ad.
    finish();
  }

  /**
   * Navigate to Main activity
   */
  @Override
  public void rodeToNextStep() {
    // Opens the main screen on its words section. This method does not finish the activity.
    startActivity(MainActivity.newIntent(this, OpenMainPlace.INSIDE_APP, MainAction.WORDS));
  }

  /**
   * Use this function like entry point to interstitial ad
   */
  private void showInterstitialAdsIfNeeded() {
    // Premium users never reach the router, so no ad is loaded for display or shown to them here.
    if (isUserPremium()) {
      skipInterstitialAds();
    } else {
      wordsAdRouter.interstitialAdsOrSkip();
    }
  }

  private void showError(Throwable e) {
    Timber.e(e);
    // The same no-connection message is shown whatever the throwable is.
    Snackbar.make(mCoordinatorLayout, R.string.error_no_connection, Snackbar.LENGTH_SHORT).show();
  }

  private boolean isFromTutor() {
    return getIntent().getBooleanExtra(LearningFinishedActivity.FROM_WIZARD, false);
  }

  private List<String> wordsToIds(List<WordViewModel> words) {
    List<String> ids = new ArrayList<>();
    // Ids keep the order of the given words, and one id is added for each word.
    for (WordViewModel word : words) {
      ids.add(word.mId);
    }
    return ids;
  }

  private boolean isUserPremium() {
    return mPreferencesManager.getUserSubscriptionType() == SubscriptionType.PREMIUM;
  }

  @Override
  public void failedToLoadInterstitialEvent(String networkName, String errorCode) {
    // Every ad analytics event from this screen is tagged with the placement "learnWords" and the
    // format "interstitialAd".
    adAnalyticsEventHelper.adsAdFailed("learnWords", networkName, errorCode, "interstitialAd");
  }

  @Override
  public void adsInterstitialDisabledByParamsEvent() {
    adAnalyticsEventHelper.adsAdDisabled("learnWords", "interstitialAd");
  }

  @Override
  public void didShowInterstitialAdsEvent(AdsNetworkParams networkParams) {
    adAnalyticsEventHelper.adsDidShowAd("learnWords", "interstitialAd", networkParams);
  }

  @Override
  public void didShowInterstitialContentEvent(AdsNetworkParams networkParams) {
    adAnalyticsEventHelper.adsDidShowContent("learnWords", "interstitialAd", networkParams);
  }
}
