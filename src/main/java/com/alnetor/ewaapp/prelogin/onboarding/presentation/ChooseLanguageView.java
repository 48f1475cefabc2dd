/*
 * Screen contract that the language presenter drives: toggling progress, showing errors by
 * resource id or by text, and showing the loaded language list.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import com.alnetor.ewaapp.language.data.model.LanguageModel;

import java.util.List;

public interface ChooseLanguageView {

    void showProgress(boolean show);

    void showError(int errorMessageResId);

    void showError(String message);

    void showLanguages(List<LanguageModel> languages);
}
