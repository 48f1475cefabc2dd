package com.alnetor.ewaapp.leaveemail.domain

import io.reactivex.Single

interface LeaveEmailRepository {
    /**
     * Saves the e-mail on the server and emits the e-mail that was saved.
     */
    fun sendEmail(email: String): Single<String>
}
