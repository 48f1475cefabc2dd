/*
 * Measures app usage time by counting started activities other than the launch, login and
 * onboarding screens. Starting a counted activity calls startCalculating on the usage time
 * controller, and stopping the last counted one calls stopCalculating, both with the same tag. The
 * other lifecycle callbacks do nothing.
 */
package com.alnetor.ewaapp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alnetor.ewaapp.prelogin.launch.presentation.LaunchActivity
import com.alnetor.ewaapp.prelogin.login.presentation.NewLoginActivity
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingActivity
import com.alnetor.ewaapp.usagetime.UsageTimeController
import javax.inject.Inject

class EwaActivityLifecycleCallbacks: Application.ActivityLifecycleCallbacks
{

    companion object {
        /**
         * Same key for both the start and stop calls to the controller.
         */
        private val TAG_USAGE_TIME =
            EwaActivityLifecycleCallbacks::class.java.simpleName

    }

    // Counted activities started minus those stopped.
    private var countOpenedActivities = 0

    init {
        // Fills usageTimeController from the app component. If the app instance or its component
        // is null, the property stays unset and the first counted start throws
        // UninitializedPropertyAccessException.
        EwaApp.getInstance()?.appComponent?.inject(this)
    }

    @Inject
    lateinit var usageTimeController: UsageTimeController

    override fun onActivityStarted(activity: Activity) {
        if(checkNeedUsageTimeInActivity(activity))
            // The count is positive after any increment from zero or more, so startCalculating
            // runs on every counted start, not only the first.
            if(++countOpenedActivities > 0){
                usageTimeController.startCalculating(TAG_USAGE_TIME)
            }
    }

    override fun onActivityStopped(activity: Activity) {
        if(checkNeedUsageTimeInActivity(activity))
            // Stops only when the count returns to zero. When one counted activity replaces
            // another, the new one starts before the old one stops, so timing keeps running.
            if(--countOpenedActivities == 0){
                usageTimeController.stopCalculating(TAG_USAGE_TIME)
            }
    }

    // Returns false for the three excluded screen types, so their start and stop leave the count
    // and timer untouched.
    private fun checkNeedUsageTimeInActivity(activity: Activity) : Boolean{
        return !(activity is LaunchActivity
                || activity is NewLoginActivity
                || activity is OnboardingActivity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

}
