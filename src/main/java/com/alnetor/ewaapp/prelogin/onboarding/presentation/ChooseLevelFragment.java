/*
 * Offers three level choices as onboarding list items. On a tap, it logs the analytic event with
 * the same index and passes that index on to goToNextScreen. newInstance packs the step and skip
 * flag through getArgs, and onCreate injects mEventsLogger before the base fragment is created.
 * getItems and EVENTS must keep the same order, because the clicked position picks from both.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import android.os.Bundle;

import com.alnetor.ewaapp.Extensions;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.AnalyticEvent;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.OnboardingLanguageLevelAdvancedSelected;
import com.alnetor.ewaapp.analytics.OnboardingLanguageLevelBeginnerSelected;
import com.alnetor.ewaapp.analytics.OnboardingLanguageLevelIntermediateSelected;
import com.alnetor.ewaapp.prelogin.onboarding.di.OnBoardingInjector;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepBean;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepSimpleBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public final class ChooseLevelFragment extends OnBoardingBaseFragment {

    public static final String TAG = ChooseLevelFragment.class.getSimpleName();
    /**
     * Matches getItems by index: positions 0, 1 and 2 give the beginner, intermediate and advanced
     * events. The list is unmodifiable and shared by every instance.
     */
    private static final List<AnalyticEvent> EVENTS = Collections
            .unmodifiableList(Arrays.asList(new OnboardingLanguageLevelBeginnerSelected(),
                    new OnboardingLanguageLevelIntermediateSelected(), new OnboardingLanguageLevelAdvancedSelected()));

    /**
     * Not private, so the members injector in this package can assign it. It stays null until
     * onCreate runs the injection.
     */
    @Inject
    EventsLogger mEventsLogger;

    public static ChooseLevelFragment newInstance(int currentStep, boolean isSkipAvailable) {
        ChooseLevelFragment fragment = new ChooseLevelFragment();
        fragment.setArguments(getArgs(currentStep, isSkipAvailable));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the logger is set before any base-class
        // creation code runs.
        OnBoardingInjector.getInstance().getOnBoardingComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected List<OnBoardingStepBean> getItems() {
        List<OnBoardingStepBean> items = new ArrayList<>();
        items.add(new OnBoardingStepSimpleBean(getString(R.string.onboarding_choose_level_first_item)));
        items.add(new OnBoardingStepSimpleBean(getString(R.string.onboarding_choose_level_second_item)));
        items.add(new OnBoardingStepSimpleBean(getString(R.string.onboarding_choose_level_third_item)));
        return items;
    }

    @Override
    public String getTitle() {
        // requireContext throws IllegalStateException if the title is requested while the fragment
        // is detached.
        return Extensions.getLocalizedStringValue(requireContext(), R.string.choose_your_english_level);
    }

    @Override
    public void onItemClick(OnBoardingStepBean item, int position) {
        // Tapping the second item gives position 1: this logs the intermediate event, then calls
        // goToNextScreen(1). A position above 2 makes EVENTS.get throw before any navigation
        // happens.
        mEventsLogger.trackEvent(EVENTS.get(position));
        goToNextScreen(position);
    }
}
