/*
 * Sends an email address to the server as onboarding data and hands the same address back to the
 * caller.
 */
package com.alnetor.ewaapp.leaveemail.data

import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.leaveemail.domain.LeaveEmailRepository
import com.alnetor.ewaapp.prelogin.onboardingwhite.data.OnBoardingRequestModel

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class LeaveEmailRepositoryImpl @Inject constructor(
        private val apiService: ApiService
) : LeaveEmailRepository {

    override fun sendEmail(email: String): Single<String> {
        // The request is subscribed on the IO scheduler. Its response is dropped and replaced by
        // the email argument.
        return apiService.sendOnboardingData(OnBoardingRequestModel(email = email)).subscribeOn(Schedulers.io()).map {
            email
        }
    }
}
