/*
 * Sends feedback through the injected service and reduces the service's reply to a single success
 * flag.
 */
package com.alnetor.ewaapp.feedback.data.repository;

import com.alnetor.ewaapp.feedback.data.dto.NewFeedBackRequestDTO;
import com.alnetor.ewaapp.feedback.data.net.NewFeedBackService;
import com.alnetor.ewaapp.feedback.domain.repository.NewFeedBackRepository;

import io.reactivex.Single;

public final class NewFeedBackRepositoryImpl implements NewFeedBackRepository {

    private final NewFeedBackService mService;

    public NewFeedBackRepositoryImpl(NewFeedBackService mService) {
        this.mService = mService;
    }

    @Override
    public Single<Boolean> sendFeedBack(String email, String username, String pageType, String comment, String accountEmail) {
        // The DTO constructor takes comment before pageType, the reverse of this method's
        // parameters; errors from the service pass through map untouched.
        return mService.sendRequest(
                new NewFeedBackRequestDTO(email, username, comment, pageType, accountEmail))
                .map((t) -> t.getResult().getSuccess());
    }
}
