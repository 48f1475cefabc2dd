/*
 * Shows the result of a finished lesson: filled stars for the score, the next lesson number and a
 * list of phrase and progress rows supplied by the presenter. The activity acts as the presenter's
 * view. It calls the presenter on user actions and lifecycle events, and the presenter calls back
 * into it to navigate, update the UI or show ads. Going to the next lesson can run through a
 * rewarded-ad flow: the presenter calls initAdRouter, and the router later reports back through
 * the ConditionAdListener callbacks. A choice dialog offers to watch an ad or to open a
 * subscription screen. Analytics events for every ad step are logged under the "Courses"
 * placement.
 */
package com.alnetor.ewaapp.presentation.courses.resulting.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams;
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener;
import com.alnetor.ewaapp.advertising.strategies.rout.LessonAdRouter;
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.EqualsDiffCallback;
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter;
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.delegates.ProgressAdapterDelegate;
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem;
import com.alnetor.ewaapp.presentation.courses.common.adapter.delegates.PhraseAdapterDelegate;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonInjector;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.LessonActivity;
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity;
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace;
import com.alnetor.ewaapp.rate.PleaseRateDialog;
import com.alnetor.ewaapp.rate.RateVariant;
import com.alnetor.ewaapp.sales.presentation.SaleActivity;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity;
import com.alnetor.ewaapp.ui.AdDialogueOfChoice;
import com.alnetor.ewaapp.ui.WatchAdClickListener;
import com.alnetor.ewaapp.ui.base.BehaviorLanguageActivity;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public final class LessonResultsActivity extends BehaviorLanguageActivity implements LessonResultsView, ConditionAdListener, WatchAdClickListener {

    /**
     * Intent extra keys. They are written in newIntent and read in onCreate and getExtraData.
     */
    private static final String EXTRA_LESSON_ID = "extra_lesson_id";
    private static final String EXTRA_START_EARNED_COUNT = "extra_stars_earned";

    @Inject
    LessonResultsPresenter mPresenter;
    @Inject
    AdAnalyticsEventHelper adAnalyticsEventHelper;

    /**
     * Read from the intent in onCreate and used by updateUi to fill stars and as the tracked
     * result.
     */
    private int mStarsEarned;
    private AdDialogueOfChoice adDialogueOfChoice;
    /**
     * Created in onCreate and handed to LessonAdRouter, so the router reaches the activity only
     * through a weak reference.
     */
    private WeakReference<Activity> weakActivity;
    private ListDifferAdapter adapter;

    private LessonAdRouter lessonAdRouter;


    /**
     * Packs the star count and lesson id into the intent. A missing star count is later read as 0.
     */
    public static Intent newIntent(Context context, int starsCount, String lessonId) {
        Intent intent = new Intent(context, LessonResultsActivity.class);
        intent.putExtra(EXTRA_START_EARNED_COUNT, starsCount);
        intent.putExtra(EXTRA_LESSON_ID, lessonId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mPresenter and adAnalyticsEventHelper are set
        // before any other code here uses them.
        LessonInjector.getInstance().getLessonComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson_result_activity);

        // The adapter picks a delegate per item type, one for phrase rows and one for progress
        // rows.
        Set delegates = new HashSet<>();
        delegates.add(PhraseAdapterDelegate.PhraseAdapterDelegate());
        delegates.add(ProgressAdapterDelegate.ProgressAdapterDelegate());

        adapter = new ListDifferAdapter(new EqualsDiffCallback(), delegates);

        RecyclerView recyclerView = findViewById(R.id.phrases_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        getExtraData();

        // After recreation the FragmentManager restores the choice dialog, but not its listener.
        // The listener is attached again by finding the dialog by tag.
        if (savedInstanceState != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            adDialogueOfChoice = (AdDialogueOfChoice) fragmentManager.findFragmentByTag(AdDialogueOfChoice.TAG);
            if (adDialogueOfChoice != null) {
                adDialogueOfChoice.setWatchAdClickListener(this);
            }
        }

        weakActivity = new WeakReference<>(this);

        // Only a fresh launch starts the presenter with the lesson id.
        if (savedInstanceState == null) {
            mPresenter.onCreate(getIntent().getStringExtra(EXTRA_LESSON_ID));
        } else {
            // Recreated from saved state: leave the results screen for the main screen
            mPresenter.clear();
            // The presenter is cleared before the lesson component is dropped, matching the order
            // in goToMainActivity.
            LessonInjector.clear();
            goToMain();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The view is attached here and released in onPause, so presenter callbacks only reach a
        // resumed activity.
        mPresenter.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissal happens only when the activity is really finishing. On a configuration change
        // the dialog is kept and found again by tag in onCreate. dismissAllowingStateLoss avoids
        // an exception if state was already saved.
        if (isFinishing()) {
            if (adDialogueOfChoice != null && adDialogueOfChoice.isAdded()) {
                adDialogueOfChoice.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        mPresenter.trackLessonResultsBackTappedEvent();
        mPresenter.tryReturnMain();
    }

    @Override
    public void goToMainActivity() {
        mPresenter.clear();
        LessonInjector.clear();
        goToMain();
    }

    @Override
    public void showSubscription(boolean isSale) {
        // The presenter's flag picks the sale screen over the regular subscription screen.
        Intent intent = isSale
                ? SaleActivity.newIntent(this, "")
                : SubscriptionActivity.newIntent(this, "");
        startActivity(intent);
    }

    /**
     * Must run before showContentOrAdDialog or watchAd use the router, because lessonAdRouter is
     * only assigned here.
     */
    @Override
    public void initAdRouter(boolean isFree, int selectedLesson) {
        lessonAdRouter = new LessonAdRouter(weakActivity);
        lessonAdRouter.setConditionAdListener(this);
        lessonAdRouter.isFree = isFree;
        // The router gets a one-based number, so a selectedLesson of 0 becomes 1.
        lessonAdRouter.selectedLesson = selectedLesson + 1;
    }

    @Override
    public void watchAd(String param) {
        // A watch-ad request is ignored if no choice dialog exists. Otherwise the router loads the
        // ad and shows it through that dialog.
        if (adDialogueOfChoice != null) {
            lessonAdRouter.loadAdAndShow(adDialogueOfChoice, param);
        }
    }

    @Override
    public void showContentOrAdDialog() {
        // The router either shows content, which calls showContent, or asks for the rewarded
        // dialog through showRewardedDialog.
        lessonAdRouter.showRewardedAdOrContent();
    }

    @Override
    public void startLoadAd() {
        adAnalyticsEventHelper.adsAdStartLoading("Courses");
    }

    @Override
    public void adParamDisabled() {
        adAnalyticsEventHelper.adsAdDisabled("Courses", "rewardedAd");
    }

    @Override
    public void didShowContentEvent(AdsNetworkParams params) {
        adAnalyticsEventHelper.adsDidShowContent("Courses", "rewardedAd", params);
    }

    @Override
    public void didShowAdEvent(AdsNetworkParams params) {
        adAnalyticsEventHelper.adsDidShowAd("Courses", "rewardedAd",params);
    }

    /**
     * The tap is logged before the presenter handles it.
     */
    @Override
    public void onClickWatchAd() {
        adAnalyticsEventHelper.adsPromptWatchAdTapped("Courses");
        mPresenter.onClickWatchAd();
    }

    @Override
    public void onClickShowSubscription() {
        mPresenter.toSubscriptionScreen();
    }

    @Override
    public void showPleaseRatePopUp() {
        PleaseRateDialog.newInstance(RateVariant.RESULT_LESSON)
                .show(getSupportFragmentManager(), PleaseRateDialog.TAG);
    }

    /**
     * Only the presenter is cleared, not LessonInjector, so the lesson component stays for the
     * LessonActivity started next. finish removes this screen from the back stack.
     */
    @Override
    public void goToNextLesson(String lessonId) {
        mPresenter.clear();
        Intent intent = LessonActivity.newIntent(this, false, lessonId);
        startActivity(intent);
        finish();
    }

    /**
     * Called by the ad router when content may be shown without an ad.
     */
    @Override
    public void showContent() {
        mPresenter.tryGoToNextLesson();
    }

    @Override
    public void showRewardedDialog() {
        android.app.FragmentManager fragmentManager = getFragmentManager();
        // When a choice dialog already exists and is attached, no second one is shown.
        if ((fragmentManager == null || adDialogueOfChoice != null) && adDialogueOfChoice.isAdded()) return;
        String titleText = getString(R.string.ads_ad_prompt_access_lesson_title);

        // The title is passed in the arguments bundle, so it survives the dialog being recreated.
        Bundle bundle = new Bundle();
        bundle.putString(AdDialogueOfChoice.EXTRA_AD_DIALOG, titleText);

        adDialogueOfChoice = AdDialogueOfChoice.newInstance();
        adDialogueOfChoice.setArguments(bundle);
        adDialogueOfChoice.setWatchAdClickListener(this);
        adDialogueOfChoice.show(getSupportFragmentManager(), AdDialogueOfChoice.TAG);
    }

    /**
     * The reward is logged before the presenter is told, which then decides how to continue.
     */
    @Override
    public void userEarnedReward(AdsNetworkParams networkParams) {
        adAnalyticsEventHelper.adsDidReceiveReward("Courses", "rewardedAd", networkParams);
        mPresenter.onReward();
    }

    @Override
    public void userClosedAd() {}

    /**
     * When an ad cannot be shown, the failure and the switch to subscriptions are both logged, and
     * the user is sent to the subscription screen instead.
     */
    @Override
    public void failedToShowAd(String networkName, String errorDescription) {
        adAnalyticsEventHelper.adsAdFailed("Courses", networkName, errorDescription, "rewardedAd");
        adAnalyticsEventHelper.adsDidShowSubscriptions("Courses", "rewardedAd");
        mPresenter.toSubscriptionScreen();
    }

    /**
     * Raises the result layout, the star images and the close button above other views before
     * filling them in.
     */
    @Override
    public void updateUi(int nextLessonPosition) {
        findViewById(R.id.lesson_result_layout).bringToFront();
        ImageView leftImage = findViewById(zh.ewa.ewaapp.R.id.left_image_view);
        ImageView rightImage = findViewById(zh.ewa.ewaapp.R.id.right_image_view);
        ImageView centerImage = findViewById(zh.ewa.ewaapp.R.id.center_image_view);
        leftImage.bringToFront();
        rightImage.bringToFront();
        centerImage.bringToFront();

        // Stars fill left, then center, then right. For example, mStarsEarned of 2 fills left and
        // center and leaves right unchanged. A count of 0 fills none.
        if (mStarsEarned > 0) {
            leftImage.setImageResource(R.drawable.ic_star_course_fill);
        }
        if (mStarsEarned > 1) {
            centerImage.setImageResource(R.drawable.ic_star_course_fill);
        }
        if (mStarsEarned > 2) {
            rightImage.setImageResource(R.drawable.ic_star_course_fill);
        }

        TextView lessonPositionView = findViewById(R.id.lesson_position_text_view);
        lessonPositionView.setText(String.valueOf(nextLessonPosition));

        ViewGroup learnMoreView = findViewById(R.id.learn_more_layout);
        // Learn-more asks the presenter to open the next lesson or show the ad dialog.
        learnMoreView.setOnClickListener(view -> mPresenter.tryOpenNextLessonOrAdDialog());

        ImageButton closeButton = findViewById(zh.ewa.ewaapp.R.id.close_button);
        closeButton.bringToFront();
        // The close button takes the same path as the back button, including its analytics event.
        closeButton.setOnClickListener(v -> onBackPressed());

        // The result event is tracked each time updateUi runs.
        mPresenter.onTrackLessonResultEvent(mStarsEarned);
    }

    @Override
    public void setItems(List<IListItem> items) {
        adapter.setItems(items);
    }

    private void getExtraData() {
        mStarsEarned = getIntent().getIntExtra(EXTRA_START_EARNED_COUNT, 0);
    }

    /**
     * The activity finishes before the main screen is started, so this screen is not left in the
     * back stack.
     */
    private void goToMain() {
        finish();
        startActivity(MainActivity.newIntent(this, OpenMainPlace.INSIDE_APP));
    }
}
