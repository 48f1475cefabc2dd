/*
 * Offers five motivation choices as onboarding list items. A tap logs the matching analytic event
 * and forwards the clicked position to goToNextScreen. newInstance builds the arguments through
 * getArgs, and onCreate injects mEventsLogger before the base fragment is created. The click
 * handler relies on the order of getItems matching the order of EVENTS.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import android.os.Bundle;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.AnalyticEvent;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.OnboardingMotivationCommunicateClicked;
import com.alnetor.ewaapp.analytics.OnboardingMotivationEducationClicked;
import com.alnetor.ewaapp.analytics.OnboardingMotivationGoodJobClicked;
import com.alnetor.ewaapp.analytics.OnboardingMotivationTravelClicked;
import com.alnetor.ewaapp.analytics.OnboardingMotivationWatchMoviesClicked;
import com.alnetor.ewaapp.prelogin.onboarding.di.OnBoardingInjector;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepBean;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepSimpleBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public final class ChooseMotivationFragment extends OnBoardingBaseFragment {

    public static final String TAG = ChooseMotivationFragment.class.getSimpleName();
    /**
     * Order here must follow getItems: 0 watch movies, 1 travel, 2 education, 3 good job, 4
     * communicate. Adding or reordering an item without changing this list logs the wrong event or
     * throws on get.
     */
    private static final List<AnalyticEvent> EVENTS = Collections
            .unmodifiableList(Arrays.asList(
                    new OnboardingMotivationWatchMoviesClicked(),
                    new OnboardingMotivationTravelClicked(),
                    new OnboardingMotivationEducationClicked(),
                    new OnboardingMotivationGoodJobClicked(),
                    new OnboardingMotivationCommunicateClicked()
            ));

    /**
     * Package-visible so the members injector can set it. It is null until onCreate has run the
     * injection.
     */
    @Inject
    EventsLogger mEventsLogger;

    public static ChooseMotivationFragment newInstance(int currentStep, boolean isSkipAvailable) {
        ChooseMotivationFragment fragment = new ChooseMotivationFragment();
        fragment.setArguments(getArgs(currentStep, isSkipAvailable));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the logger is already set when any base-class
        // creation code runs.
        OnBoardingInjector.getInstance().getOnBoardingComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected List<OnBoardingStepBean> getItems() {
        // Each call builds a new list of five plain text items, in the order the clicked position
        // is later read against EVENTS.
        List<OnBoardingStepBean> items = new ArrayList<>();
        items.add(new OnBoardingStepSimpleBean(getString(R.string.onboarding_choose_motivation_first_item)));
        items.add(new OnBoardingStepSimpleBean(getString(R.string.onboarding_choose_motivation_second_item)));
        items.add(new OnBoardingStepSimpleBean(getString(R.string.onboarding_choose_motivation_third_item)));
        items.add(new OnBoardingStepSimpleBean(getString(R.string.onboarding_choose_motivation_forth_item)));
        items.add(new OnBoardingStepSimpleBean(getString(R.string.onboarding_choose_motivation_fifth_item)));
        return items;
    }

    @Override
    public String getTitle() {
        // Reads the title with plain getString, which also needs the fragment to be attached.
        return getString(R.string.choose_your_motivation);
    }

    @Override
    public void onItemClick(OnBoardingStepBean item, int position) {
        // Picking the fourth item gives position 3, which logs the good-job event and then calls
        // goToNextScreen(3). Positions above 4 make EVENTS.get throw before navigation.
        mEventsLogger.trackEvent(EVENTS.get(position));
        goToNextScreen(position);
    }
}
