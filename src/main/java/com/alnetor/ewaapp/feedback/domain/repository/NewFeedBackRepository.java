package com.alnetor.ewaapp.feedback.domain.repository;

import io.reactivex.Single;

public interface NewFeedBackRepository {
    /**
     * Emits whether the server accepted the request.
     */
    Single<Boolean> sendFeedBack(String email, String message, String sourcePage, String category, String exerciseId);
}
