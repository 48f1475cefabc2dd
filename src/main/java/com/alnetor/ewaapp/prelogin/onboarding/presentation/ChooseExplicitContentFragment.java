/*
 * Onboarding screen that shows a yes/no list. It is injected before its base creation step, hides
 * the close button every time it resumes, and builds a localized title and two beans. On a click
 * it logs the analytics event at the clicked position and passes that position to goToNextScreen.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import android.os.Bundle;

import com.alnetor.ewaapp.Extensions;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.AnalyticEvent;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.OnboardingAnalyticEvent;
import com.alnetor.ewaapp.analytics.OnboardingVerifyAgeAdultSelected;
import com.alnetor.ewaapp.analytics.OnboardingVerifyAgeTeenSelected;
import com.alnetor.ewaapp.prelogin.onboarding.di.OnBoardingInjector;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepBean;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepSimpleBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public final class ChooseExplicitContentFragment extends OnBoardingBaseFragment {

    public static final String TAG = ChooseExplicitContentFragment.class.getSimpleName();
    /**
     * Ordered to match getItems: position 0, the yes row, logs the adult event, and position 1,
     * the no row, logs the teen event.
     */
    private static final List<AnalyticEvent> EVENTS = Collections.unmodifiableList(Arrays.asList(new OnboardingAnalyticEvent[]{new OnboardingVerifyAgeAdultSelected(), new OnboardingVerifyAgeTeenSelected()}));

    @Inject
    EventsLogger mEventsLogger;

    public static ChooseExplicitContentFragment newInstance(int progress, boolean displayProgressBar) {
        ChooseExplicitContentFragment fragment = new ChooseExplicitContentFragment();
        fragment.setArguments(getArgs(progress, displayProgressBar));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnBoardingInjector.getInstance().getOnBoardingComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so returning to this screen hides the button again.
        showCloseButton(false);
    }

    @Override
    public String getTitle() {
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        return Extensions.getLocalizedStringValue(requireContext(), R.string.onboarding_explicit_content_title);
    }

    @Override
    protected List<OnBoardingStepBean> getItems() {
        // Arrays.asList gives a fixed-size list, so adding or removing rows here means updating
        // EVENTS as well.
        return Arrays.asList(new OnBoardingStepBean[]{
                new OnBoardingStepSimpleBean(getString(R.string.dialog_btn_yes)),
                new OnBoardingStepSimpleBean(getString(R.string.dialog_add_movie_no))});
    }

    @Override
    public void onItemClick(OnBoardingStepBean item, int position) {
        mEventsLogger.trackEvent(EVENTS.get(position));
        goToNextScreen(position);
    }
}
