/*
 * Declares the one network call that fetches language information as a single wrapped response.
 */
package com.alnetor.ewaapp.language.data.net;

import com.alnetor.ewaapp.language.data.dto.LanguageResponseDTO;
import com.alnetor.ewaapp.subscription.data.model.ResponseDataWrapper;

import io.reactivex.Single;

public interface LanguageDependentDataService {

    Single<ResponseDataWrapper<LanguageResponseDTO>> getLanguagesInfo();
}
