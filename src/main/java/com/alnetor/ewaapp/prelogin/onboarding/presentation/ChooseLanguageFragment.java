/*
 * Onboarding screen for picking a language, backed by ChooseLanguagePresenter. The presenter is
 * attached on resume, detached on pause and cleared when the view is destroyed, and loading starts
 * once the view exists. Results come back through showLanguages, which filters them against the
 * language being learned and installs the adapter. Errors open a blocking dialog whose button
 * retries the load. A click logs the item's analytics language code and navigates by the
 * language's own position rather than the row index.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.OnboardingLanguageChooseSelect;
import com.alnetor.ewaapp.books.books.data.frontmodel.RealmString;
import com.alnetor.ewaapp.language.data.model.LanguageModel;
import com.alnetor.ewaapp.prelogin.onboarding.di.OnBoardingInjector;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.adapter.OnboardingStepItemsAdapter;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepBean;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepSimpleBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChooseLanguageFragment extends OnBoardingBaseFragment implements ChooseLanguageView {

    public static final String TAG = ChooseLanguageFragment.class.getSimpleName();
    @Inject
    ChooseLanguagePresenter mPresenter;
    @Inject
    EventsLogger mEventsLogger;

    public static ChooseLanguageFragment newInstance(int progress, boolean displayProgressBar) {
        ChooseLanguageFragment fragment = new ChooseLanguageFragment();
        fragment.setArguments(getArgs(progress, displayProgressBar));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnBoardingInjector.getInstance().getOnBoardingComponent().inject(this);
        super.onCreate(savedInstanceState);
        // setRetainInstance keeps this fragment instance, and with it the injected presenter,
        // across configuration changes such as rotation.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here unregisters the presenter from the interactor's callback once the view
        // goes away.
        mPresenter.clear();
    }

    @Override
    public String getTitle() {
        return getString(R.string.choose_your_language);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts a fresh request, including when a retained instance has its view
        // recreated.
        mPresenter.getLanguages();
    }

    @Override
    public void onItemClick(OnBoardingStepBean item, int position) {
        mEventsLogger.trackEvent(new OnboardingLanguageChooseSelect(item.getAnalyticsLanguageCode()));
        // getLanguagePosition comes from LanguageModel.getPosition, so languages that were
        // filtered out do not shift the value passed to goToNextScreen.
        goToNextScreen(item.getLanguagePosition());
    }

    @Override
    protected void setRecyclerAdapter(RecyclerView.Adapter adapter) {
    }

    @Override
    public void showProgress(boolean show) {
        showTheProgress(show);
    }

    @Override
    public void showError(int errorMessageResId) {
        showError(getString(errorMessageResId));
    }

    @Override
    public void showError(String message) {
        View dialogView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_simple, null);

        ((TextView) dialogView.findViewById(zh.ewa.ewaapp.R.id.messageView)).setText(message);
        View okButton = dialogView.findViewById(zh.ewa.ewaapp.R.id.positiveButton);

        // The dialog is not cancelable, so the only way to leave it is the button, which also
        // retries the load.
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .setCancelable(false)
                .show();
        okButton.setOnClickListener(view -> {
            alertDialog.dismiss();
            mPresenter.getLanguages();
        });
    }

    @Override
    public void showLanguages(List<LanguageModel> languages) {
        List<OnBoardingStepBean> items = new ArrayList<>();

        String userLang = mPresenter.getUserLang();
        String languageToLearn = mPresenter.getLanguageToLearn();
        for (LanguageModel language : languages) {
            OnBoardingStepSimpleBean bean = new OnBoardingStepSimpleBean(language.getNativeName(),
                    language.getPosition(),
                    language.getCode());
            // The saved user language is marked before the filtering step, so it can still be
            // dropped below.
            if (language.getCode().equals(userLang)) {
                // 2 marks the current user language as selected
                bean.setState(2);
            }

            List<String> supportedProfilesTexts = new ArrayList<>();
            for (RealmString rs : language.getSupportedProfiles()) {
                supportedProfilesTexts.add(rs.getText());
            }

            // A language is kept unless it is the one being learned. When the learned code is
            // "en", every other language stays; otherwise a language stays only if its supported
            // profiles include the learned code. For example, when learning "es", "es" is dropped
            // and "fr" stays only if its profiles list "es".
            if (!language.getCode().equals(languageToLearn)
                    && (languageToLearn.equals("en")
                    || supportedProfilesTexts.contains(languageToLearn))) {
                items.add(bean);
            }
        }

        super.setRecyclerAdapter(new OnboardingStepItemsAdapter(items, this, isSelectStyle()));
    }
}
