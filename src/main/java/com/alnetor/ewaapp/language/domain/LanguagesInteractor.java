/*
 * Contract for loading the list of languages asynchronously; results and errors reach the callback
 * set through setDataCallback, not return values.
 */
package com.alnetor.ewaapp.language.domain;

import com.alnetor.ewaapp.language.data.model.LanguageModel;

import java.util.List;

public interface LanguagesInteractor extends DataCallBackSetter<LanguagesInteractor.DataCallback> {

    void getLanguages();

    void clearCacheAndGetLanguages();

    interface DataCallback extends ErrorProvider {
        void provideLanguages(List<LanguageModel> languages);
    }
}
