/*
 * Hosts a single lesson screen: it shows one exercise, explanation or dialog fragment at a time in
 * a container, chosen by the presenter through the LessonActivityView callbacks, and forwards
 * fragment events (next exercise, progress, coins) back to the presenter. It also owns the
 * interstitial ad router, whose callbacks come back here as InterstitialConditionListener and
 * either show an ad or continue to the result through the presenter. Speech exercises start the
 * system speech recognizer here and compare its first result with the expected answer. The
 * error-report button starts a feedback screen, and both results are routed by request code in
 * onActivityResult. mCurrentFragment is shared state: every show method replaces it, and the
 * report button, skip handler and feedback result act on it.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;

import com.alnetor.ewaapp.EwaConfig;
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams;
import com.alnetor.ewaapp.advertising.strategies.Advertising;
import com.alnetor.ewaapp.advertising.strategies.InterstitialConditionListener;
import com.alnetor.ewaapp.advertising.strategies.rout.AdRouter;
import com.alnetor.ewaapp.advertising.strategies.rout.LessonAdRouter;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.analytics.LessonViewed;
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity;
import com.alnetor.ewaapp.presentation.base.BaseMoxyActivity;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ChooseByImageExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ChooseByTextExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ChooseByVideoExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposePairsExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposePhraseByTextExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposePhraseByVideoExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeSpanishWordExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeWordComplexExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeWordSimpleExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeWordTypeExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.DialogExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.DialogSection;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExplainSection;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ListenWordExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.SpeechExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonInjector;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.ExerciseInteractionListener;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.BaseExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ChooseByImageExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ChooseByTextExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ChooseByVideoExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeByTextExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeByVideoExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeComplexSpanishWordExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposePairsExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeSimpleSpanishWordExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeWordComplexExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeWordSimpleExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.DebugGoToExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.DebugGoToExerciseListener;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.DialogExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ExplainFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ExplainWordFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ListenWordExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.SpeechExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.resulting.presentation.LessonResultsActivity;
import com.alnetor.ewaapp.presentation.mainScreen.MainAction;
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity;
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.ewaapp.utils.DialogUtils;
import com.alnetor.ewaapp.utils.LocaleManager;
import com.alnetor.ewaapp.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class LessonActivity extends BaseMoxyActivity implements LessonActivityView,
        ExerciseInteractionListener, InterstitialConditionListener, DebugGoToExerciseListener {

    public static final String LESSON_ID = "lesson_id";
    public static final String REPEAT = "repeatable";
    /**
     * Request codes only need to differ from each other so onActivityResult can tell the speech
     * and feedback results apart.
     */
    private static final int REQUEST_SPEECH_RECOGNIZER = 3000;
    private static final int REQUEST_FEEDBACK = 567;
    @InjectPresenter
    @Inject LessonActivityPresenter mPresenter;
    @Inject EventsLogger mEventsLogger;
    @Inject AdAnalyticsEventHelper adAnalyticsEventHelper;

    private ImageView mCenterCoinImageView;
    private TextView mCoinsCountTextView;
    private ViewGroup mRootLayout;
    private ViewGroup mCircleProgressLayout;
    private AppCompatSeekBar mProgressSeekBar;
    private ImageView mScoreImageView;
    private BaseExerciseFragment mCurrentFragment;
    private SpeechExerciseFragment mSpeechFragment;

    private AdRouter adsCourseRouter;

    private WeakReference<Activity> weakActivity = new WeakReference<>(this);

    /**
     * Returns the Dagger-injected field, so Moxy binds that instance instead of creating its own
     * presenter.
     */
    @ProvidePresenter
    LessonActivityPresenter providePresenter() {
        return mPresenter;
    }

    /**
     * Wraps the base context with the locale chosen by LocaleManager, so resources and strings for
     * this screen use that locale.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.updateLocale(newBase));
    }

    /**
     * Both extras are read back in onCreate, on the first start and again when the screen
     * relaunches itself after being recreated.
     */
    public static Intent newIntent(Context context, boolean repeated, String lessonId) {
        return new Intent(context, LessonActivity.class)
                .putExtra(REPEAT, repeated)
                .putExtra(LESSON_ID, lessonId);
    }

    @Override
    protected int getLayoutRes() {
        return com.alnetor.ewaapp.R.layout.activity_lesson;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that mPresenter already holds the injected
        // instance when it is provided to Moxy.
        LessonInjector.getInstance().getLessonComponent().inject(this);
        super.onCreate(savedInstanceState);
        initUi();
        // The ads router is set up on every creation, including the recreated case that finishes
        // right away below.
        mPresenter.initAdsRouter();
        // A fresh start logs the view, starts the lesson in the presenter, records it as the
        // opened lesson and shows a progress fragment until the first item arrives.
        if (savedInstanceState == null) {
            mEventsLogger.trackEvent(new LessonViewed());
            boolean isRepeatedLesson = getIntent().getBooleanExtra(REPEAT, false);
            String lessonId = getIntent().getStringExtra(LESSON_ID);
            mPresenter.init(isRepeatedLesson, lessonId);
            mPresenter.saveOpenedLesson(isRepeatedLesson, lessonId);
            showFragment(ProgressFragment.newInstance());
        } else {
            // On recreation with saved state, the lesson component is dropped and this activity is
            // replaced by a new one built from the same extras, so the lesson starts over. It does
            // not restore the old state.
            LessonInjector.clear();
            finish();
            startActivity(newIntent(this, getIntent().getBooleanExtra(REPEAT, false), getIntent().getStringExtra(LESSON_ID)));
        }
        // Shows each message the presenter sends on errorDialog. When the dialog is closed, Unit
        // is sent back through the dialog handle, and the lambda returns null to satisfy the
        // Kotlin Unit-returning callback.
        bindTo(mPresenter.errorDialog, (message, dialog) -> DialogUtils.createMessageDialog(this, message, null, () -> {
            dialog.sendResult(Unit.INSTANCE);return null;
        }));
    }

    @Override
    public void onBackPressed() {
        // Leaving is allowed only when the presenter permits it; otherwise the back press is
        // ignored. On leave, the saved opened lesson and the lesson DI scope are cleared, and the
        // main screen is opened on the courses tab.
        if (mPresenter.canLeaveScreen()) {
            mPresenter.removeSaveOpenedLesson();
            LessonInjector.clear();
            super.onBackPressed();
            startActivity(MainActivity.newIntent(this, OpenMainPlace.INSIDE_APP, MainAction.COURSES));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Advertising.ironSourceOnResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Advertising.ironSourceOnPause(this);
    }

    @Override
    public void startResultsActivity(String lessonId, int coins) {
        // Clears the saved opened lesson before moving on, then finishes so back from the results
        // screen does not return to this lesson.
        mPresenter.removeSaveOpenedLesson();
        startActivity(LessonResultsActivity.newIntent(this, coins, lessonId));
        finish();
    }

    @Override
    public void showProgressBar() {
        mCircleProgressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mCircleProgressLayout.setVisibility(View.GONE);
    }

    @Override
    public void initRouter() {
        // The router gets only a weak reference to this activity and reports ad decisions back
        // through this listener. The install date is passed to the router, and the first
        // interstitial starts loading right away.
        adsCourseRouter = new LessonAdRouter(weakActivity);
        adsCourseRouter.setInterstitialConditionListener(this);
        Date date = new InstallDateStorageHelper(this).getInstalledDateTime();
        adsCourseRouter.setInstalledDate(date);
        adsCourseRouter.interstitialLoad();
    }

    @Override
    public void skipInterstitialAds() {
        // When the router decides not to show an ad, the flow continues straight to the lesson
        // result.
        mPresenter.roadToResult();
    }

    @Override
    public void showInterstitialIfReady() {
        // The router exists only after initRouter has run, so this call does nothing before that.
        if (adsCourseRouter != null) {
            adsCourseRouter.interstitialAdsOrSkip();
        }
    }

    @Override
    public void showExerciseFragment(Exercise exercise) {
        // Picks the fragment by the exercise's type string and casts the exercise to the matching
        // model class, so the type and model class must agree. An unknown type only shows a toast
        // and leaves mCurrentFragment and the container unchanged.
        switch (exercise.getType()) {
            case "chooseByVideo":
                mCurrentFragment = ChooseByVideoExerciseFragment.newInstance((ChooseByVideoExercise) exercise);
                showFragment(mCurrentFragment);
                break;
            case "chooseByImage":
                mCurrentFragment = ChooseByImageExerciseFragment.newInstance((ChooseByImageExercise) exercise);
                showFragment(mCurrentFragment);
                break;
            case "chooseAnswerByText":
                mCurrentFragment = ChooseByTextExerciseFragment.newInstance((ChooseByTextExercise) exercise);
                showFragment(mCurrentFragment);
                break;
            case "composePhraseByVideo":
                mCurrentFragment = ComposeByVideoExerciseFragment.newInstance((ComposePhraseByVideoExercise) exercise);
                showFragment(mCurrentFragment);
                break;
            case "composePhraseByText":
                mCurrentFragment = ComposeByTextExerciseFragment.newInstance((ComposePhraseByTextExercise) exercise);
                showFragment(mCurrentFragment);
                break;
            case "composeWord": {
                // For Spanish as the learning language, compose-word exercises use the Spanish
                // model and fragments. For other languages they use the generic ones. In both
                // cases "compose_word_simple_type" selects the simple fragment and any other value
                // selects the complex one.
                if (EwaConfig.languageToLearn().equals("es")) {
                    ComposeSpanishWordExercise spExercise = (ComposeSpanishWordExercise) exercise;
                    if ("compose_word_simple_type".equals(spExercise.getComposeWordType())) {
                        mCurrentFragment = ComposeSimpleSpanishWordExerciseFragment.Companion.newInstance(spExercise);
                    } else {
                        mCurrentFragment = ComposeComplexSpanishWordExerciseFragment.Companion.newInstance(spExercise);
                    }
                } else {
                    ComposeWordTypeExercise cWExercise = (ComposeWordTypeExercise) exercise;
                    if ("compose_word_simple_type".equals(cWExercise.getComposeWordType())) {
                        mCurrentFragment = ComposeWordSimpleExerciseFragment.newInstance((ComposeWordSimpleExercise) exercise);
                    } else {
                        mCurrentFragment = ComposeWordComplexExerciseFragment.newInstance((ComposeWordComplexExercise) exercise);
                    }
                }
                showFragment(mCurrentFragment);
                break;
            }
            case "listenWord":
                mCurrentFragment = ListenWordExerciseFragment.newInstance((ListenWordExercise) exercise);
                showFragment(mCurrentFragment);
                break;
            case "composePairs":
                mCurrentFragment = ComposePairsExerciseFragment.newInstance((ComposePairsExercise) exercise);
                showFragment(mCurrentFragment);
                break;
            case "speechExercise":
                // The speech fragment is also kept separately because startSpeechRecognizer and
                // onActivityResult need its prompt text and correct answer.
                mSpeechFragment = SpeechExerciseFragment.newInstance((SpeechExercise) exercise);
                mCurrentFragment = mSpeechFragment;
                showFragment(mCurrentFragment);
                break;
            default:
                Toast.makeText(getApplicationContext(), "Exercise type " + exercise.getType()
                        + " is coming soon", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showExplainFragment(ExplainSection explainSection) {
        // The kind of explanation is decided by the section's first exercise, so the section must
        // contain at least one exercise. Type "explainWord" gets the word layout; anything else
        // gets the general one.
        Exercise exercise = explainSection.getExercises().get(0);
        if ("explainWord".equals(exercise.getType())) {
            mCurrentFragment = ExplainWordFragment.newInstance(explainSection);
        } else {
            mCurrentFragment = ExplainFragment.newInstance(explainSection);
        }
        showFragment(mCurrentFragment);
    }

    @Override
    public void showDialogFragment(DialogSection dialogSection) {
        // A dialog section is shown through its first exercise only, which must be a
        // DialogExercise.
        DialogExercise dialogExercise = (DialogExercise) dialogSection.getExercises().get(0);
        mCurrentFragment = DialogExerciseFragment.newInstance(dialogExercise);
        showFragment(mCurrentFragment);
    }

    @Override
    public void showInterstitialAds() {
        adsCourseRouter.showInterstitialAds();
    }

    @Override
    public void failedToLoadInterstitialEvent(String networkName, String failedReason) {
        // The ad analytics callbacks below all report the "Courses" placement and the
        // "interstitialAd" format.
        adAnalyticsEventHelper.adsAdFailed("Courses", networkName, failedReason, "interstitialAd");
    }

    @Override
    public void adsInterstitialDisabledByParamsEvent() {
        adAnalyticsEventHelper.adsAdDisabled("Courses", "interstitialAd");
    }

    @Override
    public void didShowInterstitialAdsEvent(AdsNetworkParams networkParams) {
        adAnalyticsEventHelper.adsDidShowAd("Courses", "interstitialAd", networkParams);
    }

    @Override
    public void didShowInterstitialContentEvent(AdsNetworkParams networkParams) {
        adAnalyticsEventHelper.adsDidShowContent("Courses", "interstitialAd", networkParams);
    }

    @Override
    public void rodeToNextStep() {
        // Called by the ad router once it is done, for example after an ad; the lesson then
        // continues to its result, just as when ads are skipped.
        mPresenter.roadToResult();
    }

    @Override
    public void setCoinsCount(String s) {
        mCoinsCountTextView.setText(s);
    }

    @Override
    public void setProgressMax(int progress) {
        // The seek bar serves only as a progress display. The presenter sets its max to the lesson
        // size and moves it forward with setProgressState.
        mProgressSeekBar.setMax(progress);
    }

    @Override
    public void setProgressState(int progress) {
        mProgressSeekBar.setProgress(progress);
    }

    @Override
    public void incrementCoinsCount(int coins) {
        // Zero or negative coins skip both the animation and the presenter update.
        if (coins > 0) {
            final float destX = mScoreImageView.getX();
            final float destY = mScoreImageView.getY();
            // The coin starts 24 px up and left of the root layout's center, and the translation
            // covers the gap to the score icon. Example: a 1080x1920 root gives a start of (516,
            // 936); with the score icon at (900, 40), the coin moves by (384, -896). The integer
            // division happens before the conversion to float.
            final float startX = mRootLayout.getWidth() / 2 - 24;
            final float startY = mRootLayout.getHeight() / 2 - 24;
            TranslateAnimation set = new TranslateAnimation(0, destX - startX, 0, destY - startY);
            set.setDuration(800);
            set.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    ViewUtils.fadeIn(mCenterCoinImageView);
                }

                // After the flight, the coin is hidden and reset to the start point, and only then
                // does the presenter add the coins. The shown count therefore changes when the
                // animation ends, not when it starts.
                @Override
                public void onAnimationEnd(Animation animation) {
                    mCenterCoinImageView.setVisibility(View.GONE);
                    mCenterCoinImageView.setX(startX);
                    mCenterCoinImageView.setY(startY);
                    mPresenter.incrementCoinsCount(coins);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    //do nothing
                }
            });
            mCenterCoinImageView.startAnimation(set);
        }
    }

    @Override
    public boolean isExerciseLastInSection() {
        return mPresenter.isLastExerciseInSection();
    }

    @Override
    public void goToNextExercise() {
        mPresenter.goToNextItem();
    }

    @Override
    public void incrementProgress() {
        mPresenter.incrementProgress();
    }

    /**
     * Called from onCreate before any presenter call, so the views it looks up are ready when the
     * presenter starts driving the screen.
     */
    private void initUi() {
        mRootLayout = (ViewGroup) findViewById(zh.ewa.ewaapp.R.id.root_layout);
        mScoreImageView = (ImageView) findViewById(com.alnetor.ewaapp.R.id.score_image_view);
        mCenterCoinImageView = (ImageView) findViewById(com.alnetor.ewaapp.R.id.central_coin_image_view);
        // Brought to the front so the flying coin draws above the exercise container.
        mCenterCoinImageView.bringToFront();

        ImageButton closeButton = (ImageButton) findViewById(zh.ewa.ewaapp.R.id.close_button);
        closeButton.setOnClickListener(v -> onBackPressed());
        ImageView reportImageView = (ImageView) findViewById(com.alnetor.ewaapp.R.id.report_image_view);
        reportImageView.setOnClickListener(v -> {
            // The report action opens feedback only while a current fragment with an exercise id
            // exists. The result comes back as REQUEST_FEEDBACK.
            if (mCurrentFragment != null && mCurrentFragment.getExerciseId() != null) {
                startActivityForResult(NewFeedbackActivity.newIntent(
                        this,
                        "Courses",
                        "error_report",
                        mCurrentFragment.getExerciseId()),
                        REQUEST_FEEDBACK);
            }
        });

        mCoinsCountTextView = (TextView) findViewById(com.alnetor.ewaapp.R.id.coins_count_text_view);

        mProgressSeekBar = (AppCompatSeekBar) findViewById(zh.ewa.ewaapp.R.id.progress_seek_bar);
        // Disabled so the user cannot drag the progress bar; only the presenter moves it.
        mProgressSeekBar.setEnabled(false);
        mCircleProgressLayout = (ViewGroup) findViewById(zh.ewa.ewaapp.R.id.progress_bar);
        mCircleProgressLayout.bringToFront();
    }


    @SuppressWarnings("unused")
    private void onSkipExerciseClicked(View view) {
        if (mCurrentFragment != null) {
            mCurrentFragment.skipExercise();
        }
    }

    @SuppressWarnings("unused")
    private void onDebugGoToClicked(View view) {
        // Replaces the container with a debug list of the presenter's exercises without changing
        // mCurrentFragment.
        showFragment(DebugGoToExerciseFragment.newInstance(mPresenter.getExercises()));
    }

    @Override
    public void goToExercise(Exercise exercise) {
    }

    /**
     * Each show call replaces whatever is in the container, so only one lesson fragment is shown
     * at a time.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(zh.ewa.ewaapp.R.id.container, fragment)
                .commit();
    }

    @Override
    public void showVoiceRecognition() {
        // Starts the recognizer only when the device reports speech recognition support; otherwise
        // an error dialog is shown instead.
        if (SpeechRecognizer.isRecognitionAvailable(this)) {
            startSpeechRecognizer();
        } else {
            showError("No voice recognition support on your device!");
        }
    }

    @Override
    public void showError(String message) {
        DialogUtils.showErrorDialog(this, message, null);
    }

    @Override
    public void showError(int resourceId) {
        // Unlike the String overload, this dialog's callback tells the presenter the user wants to
        // retry sending the lesson result.
        DialogUtils.showErrorDialog(this, getString(resourceId), dialog -> mPresenter.onTrackLessonResultRetryTapped());
    }

    private void startSpeechRecognizer() {
        // Requests free-form recognition and shows the speech fragment's text as the prompt, so
        // mSpeechFragment must already be set by showExerciseFragment.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, mSpeechFragment.getTextToShow());
        startActivityForResult(intent, REQUEST_SPEECH_RECOGNIZER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or not OK are ignored for both request codes.
        if (requestCode == REQUEST_FEEDBACK && resultCode == RESULT_OK) {
            mCurrentFragment.onFeedBackSent();
        } else if (requestCode == REQUEST_SPEECH_RECOGNIZER
                && resultCode == RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            // Only the first recognition candidate is checked; the other alternatives are not
            // considered.
            String spokenText = matches.get(0);
            if (areMatching(mSpeechFragment.getCorrect(), spokenText)) {
                mSpeechFragment.onCorrectAnswerPronounced();
            } else {
                showError("Answer was incorrect, try again!");
            }
        }
    }

    /**
     * The answer counts as correct when the cleaned spoken text contains the cleaned correct
     * answer, so extra words around it still pass. Example: "Hello, world!" becomes "HELLOWORLD",
     * which "hello world again" (becoming "HELLOWORLDAGAIN") contains.
     */
    private boolean areMatching(String correctAnswer, String spokenAnswer) {
        String firstString = makeClear(correctAnswer);
        String secondString = makeClear(spokenAnswer);
        return secondString.contains(firstString);
    }

    /**
     * Removes every character outside A-Z and a-z, which includes spaces, punctuation, digits and
     * accented letters, then uppercases with the English locale so case does not matter. Example:
     * "It's 5 o'clock" becomes "ITSOCLOCK".
     */
    private String makeClear(String original) {
        return original.replaceAll("[^A-Za-z]+", "").toUpperCase(Locale.ENGLISH);
    }
}
