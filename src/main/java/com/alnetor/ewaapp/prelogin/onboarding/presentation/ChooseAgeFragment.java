/*
 * Onboarding screen that offers five age ranges. The fragment is injected before its base creation
 * step and builds five simple beans for the list. On a click it uses the clicked position three
 * ways: it stores whether the position is 2 or higher, logs the analytics event at that index, and
 * passes the position to goToNextScreen. getItems and EVENTS must therefore keep the same order
 * and length.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import android.os.Bundle;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.AnalyticEvent;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.OnboardingAnalyticEvent;
import com.alnetor.ewaapp.analytics.OnboardingChooseAge18_21;
import com.alnetor.ewaapp.analytics.OnboardingChooseAge22_35;
import com.alnetor.ewaapp.analytics.OnboardingChooseAge36_50;
import com.alnetor.ewaapp.analytics.OnboardingChooseAgeLess18;
import com.alnetor.ewaapp.analytics.OnboardingChooseAgeMore50;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.prelogin.onboarding.di.OnBoardingInjector;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepBean;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepSimpleBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public final class ChooseAgeFragment extends OnBoardingBaseFragment {

    public static final String TAG = ChooseAgeFragment.class.getSimpleName();
    /**
     * Indexed by click position, so entry i must match the i-th bean from getItems; a position
     * past the end would throw IndexOutOfBoundsException.
     */
    private static final List<AnalyticEvent> EVENTS = Collections.unmodifiableList(Arrays.asList(new OnboardingAnalyticEvent[]{
            new OnboardingChooseAgeLess18(),
            new OnboardingChooseAge18_21(),
            new OnboardingChooseAge22_35(),
            new OnboardingChooseAge36_50(),
            new OnboardingChooseAgeMore50()
    }));
    @Inject
    PreferencesManager mPrefManager;
    @Inject
    EventsLogger mEventsLogger;

    public static ChooseAgeFragment newInstance(int progress, boolean displayProgressBar) {
        ChooseAgeFragment fragment = new ChooseAgeFragment();
        fragment.setArguments(getArgs(progress, displayProgressBar));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that both injected fields are already set when
        // the base class's creation code runs.
        OnBoardingInjector.getInstance().getOnBoardingComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getTitle() {
        return getString(R.string.choose_your_age);
    }

    @Override
    protected List<OnBoardingStepBean> getItems() {
        final List<OnBoardingStepBean> items = new ArrayList<>();
        items.add(new OnBoardingStepSimpleBean(getString(R.string.llc_onboarding_selectAge_under18)));
        items.add(new OnBoardingStepSimpleBean(getString(R.string.llc_onboarding_selectAge_18_21)));
        items.add(new OnBoardingStepSimpleBean(getString(R.string.llc_onboarding_selectAge_22_35)));
        items.add(new OnBoardingStepSimpleBean(getString(R.string.llc_onboarding_selectAge_36_50)));
        items.add(new OnBoardingStepSimpleBean(getString(R.string.llc_onboarding_selectAge_over_actual)));
        return items;
    }

    @Override
    public void onItemClick(OnBoardingStepBean item, int position) {
        // Positions 2, 3 and 4 (the 22-35 row, the 36-50 row and the top range) give true;
        // positions 0 and 1 (under 18 and 18-21) give false.
        final boolean isMature = position >= 2;
        mPrefManager.saveIsUserAgeOnboardMature(isMature);
        mEventsLogger.trackEvent(EVENTS.get(position));
        // The same position is passed to goToNextScreen, so reordering the rows also changes the
        // value it receives.
        goToNextScreen(position);
    }
}
