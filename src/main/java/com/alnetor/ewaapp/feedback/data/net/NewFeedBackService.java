/*
 * Declares the network call that posts a support request. It emits the server's wrapped response
 * once as a Single, and the repository turns that response into an accepted flag.
 */
package com.alnetor.ewaapp.feedback.data.net;

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper;
import com.alnetor.ewaapp.feedback.data.dto.NewFeedBackRequestDTO;
import com.alnetor.ewaapp.feedback.data.dto.NewFeedBackResponseDTO;

import io.reactivex.Single;

/**
 * Sends a support request (POST user/support/requests); served by ApiService.sendRequest.
 */
public interface NewFeedBackService {
    Single<ResponseDataWrapper<NewFeedBackResponseDTO>> sendRequest(NewFeedBackRequestDTO request);
}
