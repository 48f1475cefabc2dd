/*
 * Offers three learning-method choices, each shown with text and a drawable icon. A tap logs the
 * event at the clicked index and passes that index to goToNextScreen. newInstance builds arguments
 * through getArgs, and onCreate injects mEventsLogger before the base fragment is created. The
 * item order in getItems must match EVENTS.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import android.os.Bundle;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.AnalyticEvent;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.OnboardingWayToLearnBooks;
import com.alnetor.ewaapp.analytics.OnboardingWayToLearnCourses;
import com.alnetor.ewaapp.analytics.OnboardingWayToLearnWords;
import com.alnetor.ewaapp.prelogin.onboarding.di.OnBoardingInjector;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepBean;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepBeanWithIcon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public final class ChooseWayToLearnFragment extends OnBoardingBaseFragment {

    public static final String TAG = ChooseWayToLearnFragment.class.getSimpleName();
    /**
     * Index 0 is courses, 1 is books and 2 is words. These are paired with the items using
     * ic_target, ic_books and ic_academic_hat.
     */
    private static final List<AnalyticEvent> EVENTS = Collections
            .unmodifiableList(Arrays.asList(
                    new OnboardingWayToLearnCourses(),
                    new OnboardingWayToLearnBooks(),
                    new OnboardingWayToLearnWords()
            ));

    /**
     * Package-visible so the members injector can assign it. It stays null until onCreate injects
     * it.
     */
    @Inject
    EventsLogger mEventsLogger;

    public static ChooseWayToLearnFragment newInstance(int currentStep, boolean isSkipAvailable) {
        ChooseWayToLearnFragment fragment = new ChooseWayToLearnFragment();
        fragment.setArguments(getArgs(currentStep, isSkipAvailable));
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Done before super.onCreate, so the logger exists before base-class creation code runs.
        OnBoardingInjector.getInstance().getOnBoardingComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected List<OnBoardingStepBean> getItems() {
        List<OnBoardingStepBean> items = new ArrayList<>();
        // OnBoardingStepBeanWithIcon holds a drawable resource id next to the text, unlike the
        // plain beans used by the other choice screens.
        items.add(new OnBoardingStepBeanWithIcon(getString(R.string.way_to_learn_first_item), R.drawable.ic_target));
        items.add(new OnBoardingStepBeanWithIcon(getString(R.string.way_to_learn_second_item), R.drawable.ic_books));
        items.add(new OnBoardingStepBeanWithIcon(getString(R.string.way_to_learn_third_item), R.drawable.ic_academic_hat));
        return items;
    }

    @Override
    public String getTitle() {
        return getString(R.string.way_to_learn);
    }

    @Override
    public void onItemClick(OnBoardingStepBean item, int position) {
        // Choosing the third item gives position 2: this logs the words event and then calls
        // goToNextScreen(2). Any position above 2 makes EVENTS.get throw.
        mEventsLogger.trackEvent(EVENTS.get(position));
        goToNextScreen(position);
    }
}
