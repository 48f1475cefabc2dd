/*
 * Runs the onboarding flow as the view for a presenter that picks each page: every show method
 * logs an analytics event, records whether the page needs an explicit Next tap, swaps the page
 * fragment into one of three containers and scrolls two stacked horizontal wallpaper lists by the
 * given page count. Pages report back through a listener that sets the title, the selected id, the
 * close button and the progress overlay. The Next button fades in or out between page styles
 * before the new fragment is shown. The presenter is attached in onPostResume and detached in
 * onPause, and an RxBus subscription for inner-fragment state follows the same pairing.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.OnboardingBackPressed;
import com.alnetor.ewaapp.analytics.OnboardingChooseAgeViewed;
import com.alnetor.ewaapp.analytics.OnboardingLanguageChooseViewed;
import com.alnetor.ewaapp.analytics.OnboardingLanguageLevelViewed;
import com.alnetor.ewaapp.analytics.OnboardingMotivationViewed;
import com.alnetor.ewaapp.analytics.OnboardingSubscriptionSkipped;
import com.alnetor.ewaapp.analytics.OnboardingSubscriptionViewed;
import com.alnetor.ewaapp.analytics.OnboardingVerifyAgeViewed;
import com.alnetor.ewaapp.analytics.OnboardingViewed;
import com.alnetor.ewaapp.analytics.OnboardingWayToLearnViewed;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.prelogin.onboarding.di.OnBoardingInjector;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.adapter.OnBoardingBackgroundAdapter;
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity;
import com.alnetor.ewaapp.rx.RxBus;
import com.alnetor.ewaapp.rx.RxBusSubscriber;
import com.alnetor.ewaapp.rx.events.BillingListEvents;
import com.alnetor.ewaapp.rx.events.OpenInnerFragmentOnboardRxEvent;
import com.alnetor.ewaapp.subscription.data.model.SubscriptionStyle;
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionFragment;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionFragmentBuilder;
import com.alnetor.ewaapp.utils.DialogUtils;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class OnBoardingActivity extends AppCompatActivity implements OnBoardingView {

    /**
     * Lookup tag passed to showFragment for the subscription page, whichever of its two containers
     * it goes into.
     */
    private static final String SUBSCRIPTION_FRAGMENT_TAB = "SUBSCRIPTION_FRAGMENT_TAB";

    /**
     * Five background drawables in scroll order, one per wallpaper page; used when remote config
     * selects image wallpaper, otherwise the gradient list below is used.
     */
    private static final List<Integer> BACKGROUND_IMAGE_RES_IDS = Collections.unmodifiableList(
            Arrays.asList(
                    R.drawable.bg_onboarding_first,
                    R.drawable.bg_onboarding_second,
                    R.drawable.bg_onboarding_third,
                    R.drawable.bg_onboarding_forth,
                    R.drawable.bg_onboarding_fifth));

    private static final List<Integer> BACKGROUND_GRADIENT_RES_IDS = Collections.unmodifiableList(
            Arrays.asList(
                    R.drawable.background_gradient_first,
                    R.drawable.background_gradient_second,
                    R.drawable.background_gradient_third,
                    R.drawable.background_gradient_forth,
                    R.drawable.background_gradient_fifth));

    /**
     * Foreground layer drawn above the background, used only in image mode; gradient mode gives
     * the foreground list no items.
     */
    private static final List<Integer> FOREGROUND_IMAGE_RES_IDS = Collections.unmodifiableList(
            Arrays.asList(
                    R.drawable.bg_onboarding_foreground_first,
                    R.drawable.bg_onboarding_foreground_second,
                    R.drawable.bg_onboarding_foreground_third,
                    R.drawable.bg_onboarding_foreground_forth,
                    R.drawable.bg_onboarding_foreground_fifth));

    private static final int NEXT_BUTTON_ENABLED_COLOR = Color.WHITE;
    /**
     * Same white at alpha 50 of 255, so a disabled Next label is about a fifth opaque.
     */
    private static final int NEXT_BUTTON_DISABLED_COLOR = Color.argb(50, 255, 255, 255);

    @Inject
    NewOnBoardingPresenter mPresenter;
    @Inject
    EventsLogger mEventsLogger;
    @Inject
    RxBus rxBus;
    @Inject
    PreferencesManager mPreferencesManager;
    @Inject
    PaymentControllerUi mPaymentControllerUi;
    @Inject
    RxBusSubscriber rxBusSubscriber;
    @Inject
    RemoteConfig remoteConfig;

    private RecyclerView mBackgroundRecyclerView;

    private RecyclerView mForegroundRecyclerView;

    private ViewGroup mProgressLayout;

    private ImageView mCloseButton;

    private TextView mNextTextView;

    private TextView mTitleTextView;

    /**
     * Read by the fade animation callbacks, which do nothing once the reference is cleared;
     * onCreate resets it to the current instance.
     */
    private WeakReference<OnBoardingActivity> thisWeak = new WeakReference<>(this);

    /**
     * True while progress is shown or after close was tapped; while true, back is ignored unless
     * an inner fragment is open.
     */
    private boolean mIsBackBlocked;

    /**
     * True when a page needs a Next tap after a selection; false pages advance as soon as an item
     * is chosen.
     */
    private boolean mIsSelectablePageStyle;
    /**
     * Whether the Next button is currently faded in; compared with mIsSelectablePageStyle to
     * decide which fade, if any, runs before a page swap.
     */
    private boolean mIsExpandNextButton;

    /**
     * Last id reported by the page listener, handed to the presenter when Next is tapped.
     */
    private int mPosition;

    /**
     * Set by the subscription page and cleared by the explicit-content page; it turns Next into a
     * purchase request and makes close log a skip.
     */
    private boolean mIsShowingSubscriptions;

    /**
     * Page whose listener is attached; cleared when a fade ends so the next showFragment can
     * attach the new page.
     */
    private OnboardingPage onboardingPage;

    /**
     * Updated from RxBus events only while resumed; when true, back falls through to the default
     * activity handling.
     */
    private boolean mIsOpenInnerFragment;

    public static Intent newIntent(Context context) {
        return new Intent(context, OnBoardingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        thisWeak = new WeakReference<>(this);
        // Injection comes before super.onCreate so the injected fields are already set when
        // super.onCreate recreates any saved fragments.
        OnBoardingInjector.getInstance().getOnBoardingComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_oboarding_activity);
        initUi();
        if (savedInstanceState == null) {
            // Logged only on a fresh start, not when the activity is recreated.
            mEventsLogger.trackEvent(new OnboardingViewed());
        }
        // With null it finds a restored page in container or container_expand and attaches the
        // listener again, since the listener belongs to this instance.
        trySetupPageListener(null);
        mPreferencesManager.setSourcePageSubscription("Onboarding");
        mPaymentControllerUi.onCreate(this);
        // Requests subscriptions up front; showChooseAge requests them again later in the flow.
        mPresenter.tryRequestSubscriptions();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mPresenter.onResume(this);
        // Subscribed on each resume and dropped in onPause, so events posted while paused do not
        // change mIsOpenInnerFragment.
        rxBusSubscriber.subscribe(OpenInnerFragmentOnboardRxEvent.class,
                event -> mIsOpenInnerFragment = event.getOpenInnerFragment());

    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
        rxBusSubscriber.unsubscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPaymentControllerUi.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Three cases: neither flag set logs and lets the presenter step back; an open inner
        // fragment uses the default back handling; blocked with no inner fragment ignores the
        // press.
        if (!mIsBackBlocked && !mIsOpenInnerFragment) {
            mEventsLogger.trackEvent(new OnboardingBackPressed());
            mPresenter.moveBack();
        } else if (mIsOpenInnerFragment) {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these four flags are saved; mPosition and mIsOpenInnerFragment start from their
        // defaults after recreation.
        outState.putBoolean("mIsShowingSubscriptions", mIsShowingSubscriptions);
        outState.putBoolean("mIsBackBlocked", mIsBackBlocked);
        outState.putBoolean("mIsSelectablePageStyle", mIsSelectablePageStyle);
        outState.putBoolean("mIsExpandNextButton", mIsExpandNextButton);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mIsShowingSubscriptions = savedInstanceState.getBoolean("mIsShowingSubscriptions");
        mIsBackBlocked = savedInstanceState.getBoolean("mIsBackBlocked");
        mIsSelectablePageStyle = savedInstanceState.getBoolean("mIsSelectablePageStyle");
        mIsExpandNextButton = savedInstanceState.getBoolean ("mIsExpandNextButton");
        // Restores Next visibility without animation and keeps it disabled until the page reports
        // a selection again.
        mNextTextView.setAlpha(mIsExpandNextButton ? 1f : 0f);
        setNextButtonUiEnabled(false);
        // Lets the presenter rebuild the subscription state that was on screen before recreation.
        mPresenter.actualizeSubscriptionsView(mIsShowingSubscriptions);
    }

    @Override
    public void doOnSubscriptionFinishedWithSuccess() {
        View dialogView = LayoutInflater.from(OnBoardingActivity.this).inflate(R.layout.dialog_simple, null);
        TextView messageView = dialogView.findViewById(zh.ewa.ewaapp.R.id.messageView);
        messageView.setText(R.string.subscribe_activated);
        // Not cancelable, so the positive button is the only way out, and it hands off to the
        // presenter exactly as close does.
        AlertDialog dialog = new AlertDialog.Builder(OnBoardingActivity.this)
                .setView(dialogView)
                .setCancelable(false)
                .show();
        dialogView.findViewById(zh.ewa.ewaapp.R.id.positiveButton).setOnClickListener(view -> {
            dialog.dismiss();
            mPresenter.sendData();
        });
    }

    @Override
    public void doOnPaymentServicesError(boolean dismiss) {
        // Treats a payment error as a tap on close: logs a skip if subscriptions are showing,
        // blocks back and sends the data.
        mCloseButton.performClick();
    }

    private void showFragment(Fragment fragment, String tag) {
        showFragment(fragment, tag, R.id.container);
    }

    private void showFragmentExpand(Fragment fragment, String tag) {
        showFragment(fragment, tag, R.id.container_expand);
    }

    private void showFragmentFull(Fragment fragment, String tag) {
        showFragment(fragment, tag, R.id.container_full);
    }

    /**
     * Builds one transaction that removes whatever sits in the other two containers and, unless a
     * fragment with the tag exists, replaces the target container. Example: target container_full
     * removes the fragments in container and container_expand.
     */
    private void showFragment(Fragment fragment, String tag, int idContainerAdded) {
        ArrayList<Integer> listContainersRemoved = new ArrayList<Integer>(3);
        listContainersRemoved.add(R.id.container);
        listContainersRemoved.add(R.id.container_expand);
        listContainersRemoved.add(R.id.container_full);
        // The Object cast picks remove-by-value; with a plain int, List.remove would treat the id
        // as an index.
        listContainersRemoved.remove((Object) idContainerAdded);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int idContainerRemoved : listContainersRemoved) {
            Fragment fragmentInContainer = getSupportFragmentManager().findFragmentById(idContainerRemoved);
            if (fragmentInContainer != null) {
                transaction.remove(fragmentInContainer);
            }
        }
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragmentByTag == null) {
            transaction.replace(idContainerAdded, fragment);
        }
        // Allows committing after state was saved; such a transaction may not be restored if the
        // activity is recreated.
        transaction.commitAllowingStateLoss();
        // Attaches the listener to the passed fragment object right away, without waiting for the
        // transaction to run.
        trySetupPageListener(fragment);
    }

    /**
     * Uses the given fragment, else the one in container, else container_expand; container_full is
     * never searched, so a full-screen page gets the listener only when passed in. A fragment that
     * is not an OnboardingPage leaves onboardingPage null.
     */
    private void trySetupPageListener(@Nullable Fragment fragment) {
        if (fragment == null) {
            fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        }
        if (fragment == null) {
            fragment = getSupportFragmentManager().findFragmentById(R.id.container_expand);
        }
        onboardingPage = fragment instanceof OnboardingPage ? (OnboardingPage) fragment : null;
        if (onboardingPage != null) {
            onboardingPage.setPageListener(onboardingPageListener);
        }
    }

    private void initUi() {
        mNextTextView = findViewById(R.id.next_text_view);
        // Next starts faded in but disabled, so the first selectable page needs no fade and waits
        // for a selection.
        mIsExpandNextButton = true;
        setNextButtonUiEnabled(false);
        mNextTextView.setOnClickListener(v -> {
            // On a selectable subscription page Next requests a purchase; on other selectable
            // pages it advances with mPosition; on non-selectable pages a tap does nothing.
            if (mIsShowingSubscriptions && mIsSelectablePageStyle) {
                rxBus.post(new BillingListEvents.OnTryBuyEvent());
            } else if (mIsSelectablePageStyle) {
                setNextButtonUiEnabled(false);
                mPresenter.goToNextScreen(mPosition);
            }
        });

        initUiWallpaper();

        mProgressLayout = findViewById(zh.ewa.ewaapp.R.id.progress_bar);
        // Brought to front so these views draw above the two wallpaper lists.
        mProgressLayout.bringToFront();

        mTitleTextView = findViewById(R.id.title_text_view);
        mTitleTextView.bringToFront();

        mCloseButton = findViewById(R.id.close_image_view);
        mCloseButton.bringToFront();
        // Logs a skip when subscriptions show, blocks back so it cannot interrupt, and lets the
        // presenter send the collected data.
        mCloseButton.setOnClickListener(v -> {
            if (mIsShowingSubscriptions) {
                mEventsLogger.trackEvent(new OnboardingSubscriptionSkipped());
            }
            mIsBackBlocked = true;
            mPresenter.sendData();
        });
    }

    private void initUiWallpaper() {
        // Objects.equals returns false for a null parameter, so any value other than "image"
        // selects the gradient wallpapers.
        Boolean imageWallpaper = Objects.equals(remoteConfig.getParamAsString("onboardingBackgroundType"), "image");
        List<Integer> bgImageResIds = imageWallpaper ? BACKGROUND_IMAGE_RES_IDS : BACKGROUND_GRADIENT_RES_IDS;
        mBackgroundRecyclerView = findViewById(R.id.background_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBackgroundRecyclerView.setLayoutManager(layoutManager);
        mBackgroundRecyclerView.setHasFixedSize(true);
        // Consumes every touch so the user cannot swipe the wallpaper; only scroll() moves it.
        mBackgroundRecyclerView.setOnTouchListener((v, event) -> true);
        OnBoardingBackgroundAdapter adapter = new OnBoardingBackgroundAdapter(bgImageResIds);
        mBackgroundRecyclerView.setAdapter(adapter);

        // Gradient mode gives the foreground no items, so that layer draws nothing.
        List<Integer> fgImageResIds = imageWallpaper ? FOREGROUND_IMAGE_RES_IDS : Collections.emptyList();
        mForegroundRecyclerView = findViewById(R.id.foreground_recycler_view);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mForegroundRecyclerView.setLayoutManager(layoutManager2);
        mForegroundRecyclerView.setHasFixedSize(true);
        mForegroundRecyclerView.setOnTouchListener((v, event) -> true);
        OnBoardingBackgroundAdapter adapter2 = new OnBoardingBackgroundAdapter(fgImageResIds);
        mForegroundRecyclerView.setAdapter(adapter2);
    }

    @Override
    public void leaveOnBoarding() {
        // Clears the presenter and both injectors before finishing so a later onboarding builds
        // fresh components.
        mPresenter.clear();
        OnBoardingInjector.clear();
        ScreenSubscriptionInjector.Companion.clear();
        finish();
    }

    @Override
    public void goToPostLoginZone(int savedPosition) {
        mPresenter.clear();
        OnBoardingInjector.clear();
        ScreenSubscriptionInjector.Companion.clear();
        // Opens the main screen in a new task with the saved position, then finishes this
        // activity.
        Intent intent = MainActivity.Companion.newIntentNewTaskFlags(this, savedPosition);
        startActivity(intent);
        finish();
    }

    @Override
    public void showProgress(boolean isBackBlocked) {
        mIsBackBlocked = isBackBlocked;
        // Overlay visibility and back blocking always change together.
        mProgressLayout.setVisibility(isBackBlocked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(int errorResId) {
        String error = getString(errorResId);
        showError(error);
    }

    @Override
    public void showError(String error) {
        DialogUtils.showMessage(this, error);
    }

    private void scroll(int scrollPages) {
        // The density is truncated to int before multiplying. Example: density 3.0 gives 1080, and
        // 1080 * 4 / 6 = 720 per page, so scrollPages 2 scrolls 1440 pixels; a negative count
        // scrolls left.
        int displayWidth = (int) getResources().getDisplayMetrics().density * 360;
        int scrollWidth = displayWidth * 4 / 6 * scrollPages;
        // Both layers scroll the same distance with the same interpolator so they stay aligned.
        mBackgroundRecyclerView.smoothScrollBy(scrollWidth, 0, new AccelerateDecelerateInterpolator());
        mForegroundRecyclerView.smoothScrollBy(scrollWidth, 0, new AccelerateDecelerateInterpolator());
    }

    @Override
    public void showChooseLanguage(int positionResId, int scrollPages, boolean isSelectablePageStyle) {
        mEventsLogger.trackEvent(new OnboardingLanguageChooseViewed());

        mIsSelectablePageStyle = isSelectablePageStyle;
        // Local copy captured by the lambdas; a non-selectable page goes into container_expand, a
        // selectable one into container.
        boolean selectablePageStyle = mIsSelectablePageStyle;
        Runnable showFragment = !selectablePageStyle
                ? () -> showFragmentExpand(ChooseLanguageFragment.newInstance(positionResId, selectablePageStyle), ChooseLanguageFragment.TAG)
                : () -> showFragment(ChooseLanguageFragment.newInstance(positionResId, selectablePageStyle), ChooseLanguageFragment.TAG);
        invokeOpenFragmentAfterExpandingNextButton(showFragment);
        scroll(scrollPages);

        // The foreground layer is faded out on position 2 of this page.
        if (positionResId == 2) {
            ViewUtils.fadeOutAndHideView(mForegroundRecyclerView);
        }
    }

    @Override
    public void showChooseAge(int positionResId, int scrollPages, boolean isSelectablePageStyle) {
        mEventsLogger.trackEvent(new OnboardingChooseAgeViewed());

        mIsSelectablePageStyle = isSelectablePageStyle;
        boolean selectablePageStyle = mIsSelectablePageStyle;
        Runnable showFragment = !selectablePageStyle
                ? () -> showFragmentExpand(ChooseAgeFragment.newInstance(positionResId, selectablePageStyle), ChooseAgeFragment.TAG)
                : () -> showFragment(ChooseAgeFragment.newInstance(positionResId, selectablePageStyle), ChooseAgeFragment.TAG);
        invokeOpenFragmentAfterExpandingNextButton(showFragment);
        scroll(scrollPages);
        // Asks for subscriptions again when the age page shows.
        mPresenter.tryRequestSubscriptions();
    }

    @Override
    public void showChooseLevel(int positionResId, int scrollPages, boolean isSelectablePageStyle) {
        mEventsLogger.trackEvent(new OnboardingLanguageLevelViewed());

        mIsSelectablePageStyle = isSelectablePageStyle;
        boolean selectablePageStyle = mIsSelectablePageStyle;
        Runnable showFragment = !selectablePageStyle
                ? () -> showFragmentExpand(ChooseLevelFragment.newInstance(positionResId, selectablePageStyle), ChooseLevelFragment.TAG)
                : () -> showFragment(ChooseLevelFragment.newInstance(positionResId, selectablePageStyle), ChooseLevelFragment.TAG);
        invokeOpenFragmentAfterExpandingNextButton(showFragment);
        scroll(scrollPages);
    }

    @Override
    public void showChooseMotivation(int positionResId, int scrollPages, boolean isSelectablePageStyle) {
        mEventsLogger.trackEvent(new OnboardingMotivationViewed());

        mIsSelectablePageStyle = isSelectablePageStyle;
        boolean selectablePageStyle = mIsSelectablePageStyle;
        Runnable showFragment = !selectablePageStyle
                ? () -> showFragmentExpand(ChooseMotivationFragment.newInstance(positionResId, selectablePageStyle), ChooseMotivationFragment.TAG)
                : () -> showFragment(ChooseMotivationFragment.newInstance(positionResId, selectablePageStyle), ChooseMotivationFragment.TAG);
        invokeOpenFragmentAfterExpandingNextButton(showFragment);
        scroll(scrollPages);

    }

    @Override
    public void showChooseWayToLearn(int positionResId, int scrollPages, boolean isSelectablePageStyle) {
        mEventsLogger.trackEvent(new OnboardingWayToLearnViewed());

        mIsSelectablePageStyle = isSelectablePageStyle;
        boolean selectablePageStyle = mIsSelectablePageStyle;
        Runnable showFragment = !selectablePageStyle
                ? () -> showFragmentExpand(ChooseWayToLearnFragment.newInstance(positionResId, selectablePageStyle), ChooseWayToLearnFragment.TAG)
                : () -> showFragment(ChooseWayToLearnFragment.newInstance(positionResId, selectablePageStyle), ChooseWayToLearnFragment.TAG);
        invokeOpenFragmentAfterExpandingNextButton(showFragment);
        scroll(scrollPages);
    }

    @Override
    public void showChooseExplicitContent(int positionResId, int scrollPages, boolean isSelectablePageStyle) {
        // Cleared here, so a step back from the subscription page restores the normal Next and
        // close behavior.
        mIsShowingSubscriptions = false;

        mEventsLogger.trackEvent(new OnboardingVerifyAgeViewed());

        mIsSelectablePageStyle = isSelectablePageStyle;
        boolean selectablePageStyle = mIsSelectablePageStyle;
        Runnable showFragment = !selectablePageStyle
                ? () -> showFragmentExpand(ChooseExplicitContentFragment.newInstance(positionResId, selectablePageStyle), ChooseExplicitContentFragment.TAG)
                : () -> showFragment(ChooseExplicitContentFragment.newInstance(positionResId, selectablePageStyle), ChooseExplicitContentFragment.TAG);
        invokeOpenFragmentAfterExpandingNextButton(showFragment);
        scroll(scrollPages);

        // Position 1 fades the foreground back in; other positions show it at once.
        if (positionResId == 1) {
            ViewUtils.fadeInAndShowImage(mForegroundRecyclerView);
        } else {
            mForegroundRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showChooseSubscriptions(int positionResId, int scrollPages, boolean isSelectablePageStyle, SubscriptionStyle subscriptionStyleId, String brandLogoUrl) {
        mEventsLogger.trackEvent(new OnboardingSubscriptionViewed());

        // Only the default subscription style is selectable; any other style is shown full screen
        // in container_full without a Next button.
        mIsSelectablePageStyle = isSelectablePageStyle && subscriptionStyleId == SubscriptionStyle.DEFAULT;
        final boolean ISFullscreenPageStyle = subscriptionStyleId != SubscriptionStyle.DEFAULT;

        SubscriptionFragment subscriptionFragment = SubscriptionFragmentBuilder.INSTANCE.createOnboardingFragment(
                positionResId,
                subscriptionStyleId,
                mIsSelectablePageStyle, brandLogoUrl);

        Runnable showFragment = ISFullscreenPageStyle
                ? () -> {showFragmentFull(subscriptionFragment, SUBSCRIPTION_FRAGMENT_TAB);}
                : () -> {showFragment(subscriptionFragment, SUBSCRIPTION_FRAGMENT_TAB);};
        invokeOpenFragmentAfterExpandingNextButton(showFragment);

        // Set after the swap is scheduled; when a fade runs, the flag is already true before the
        // fragment appears.
        mIsShowingSubscriptions = true;
        scroll(scrollPages);

        // Position 2 fades the foreground out; any other position hides it at once while keeping
        // its layout space.
        switch (positionResId) {
            case 2:
                ViewUtils.fadeOutAndHideView(mForegroundRecyclerView);
                break;
            default:
                mForegroundRecyclerView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Sets color and enabled state together, so a disabled button always looks dimmed.
     */
    private void setNextButtonUiEnabled(boolean action) {
        mNextTextView.setTextColor(action ? NEXT_BUTTON_ENABLED_COLOR : NEXT_BUTTON_DISABLED_COLOR);
        mNextTextView.setEnabled(action);
    }

    /**
     * Hidden Next on a selectable page fades in over 400 ms before the swap; shown Next on a
     * non-selectable page fades out, is disabled, then swaps; the two matching cases swap at once.
     */
    private void invokeOpenFragmentAfterExpandingNextButton(Runnable showFragment) {
        if (!mIsExpandNextButton && mIsSelectablePageStyle) {
            mNextTextView.animate()
                    .alpha(1f)
                    .setDuration(400)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            OnBoardingActivity that = thisWeak.get();
                            if (that != null) {
                                that.mIsExpandNextButton = true;
                                // Dropped before the swap so the outgoing page is no longer the
                                // one tracked; showFragment attaches the incoming page.
                                that.onboardingPage = null;
                                showFragment.run();
                            }
                        }
                    });
        } else if (mIsExpandNextButton && !mIsSelectablePageStyle) {
            mNextTextView.animate()
                    .alpha(0f)
                    .setDuration(400)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            OnBoardingActivity that = thisWeak.get();
                            if (that != null) {
                                that.setNextButtonUiEnabled(false);
                                that.mIsExpandNextButton = false;
                                that.onboardingPage = null;
                                showFragment.run();
                            }
                        }
                    });
        } else {
            showFragment.run();
        }
    }

    /**
     * Shared listener attached to whichever page is current; it forwards page events to the views
     * and the presenter.
     */
    private OnboardingPage.Listener onboardingPageListener = new OnboardingPage.Listener() {
        @Override
        public void provideTitle(@NonNull String title) {
            mTitleTextView.setText(title);
        }

        @Override
        public void goToNextScreen(int id) {
            // Example: id 3 on a selectable page stores 3 and enables Next, and the tap then sends
            // 3; on a non-selectable page it is sent to the presenter at once.
            mPosition = id;
            if (!mIsSelectablePageStyle) {
                setNextButtonUiEnabled(false);
                mPresenter.goToNextScreen(mPosition);
            } else {
                setNextButtonUiEnabled(true);
            }
        }

        @Override
        public void showCloseButton(boolean show) {
            mCloseButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        @Override
        public void showProgress(boolean show) {
            // Routes to the activity method, so page progress also blocks back.
            OnBoardingActivity.this.showProgress(show);
        }
    };
}
