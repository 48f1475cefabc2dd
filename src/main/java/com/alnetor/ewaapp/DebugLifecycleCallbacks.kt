/*
 * Opens the developer menu when the device is shaken, with at most one menu counted at a time. The
 * shake stream takes a single shake, drops it if a DevMenuActivity is already counted, then
 * completes. repeatWhen resubscribes only after repeatSubject emits, which happens when a
 * DevMenuActivity is destroyed. Activity creation and destruction keep the counter that gates the
 * shake, and every other lifecycle callback is empty.
 */
package com.alnetor.ewaapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alnetor.ewaapp.devsettings.container.DevMenuActivity
import com.alnetor.ewaapp.utils.sensors.ShakeDetector
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class DebugLifecycleCallbacks(private val context: Context): Application.ActivityLifecycleCallbacks {
    private val shakeDetector = ShakeDetector(context)
    /**
     * Number of live DevMenuActivity instances, raised on create and lowered on destroy.
     */
    private var countOfDevSettingsActivities = 0

    /**
     * Emits on each DevMenuActivity destruction to restart the shake subscription.
     */
    internal val repeatSubject = PublishSubject.create<Unit>()

    init {
        shakeDetector.detectShakes()
            .take(1)
            .filter { countOfDevSettingsActivities < 1 }
            .doOnNext {
                val intent = Intent(context, DevMenuActivity::class.java)
                // NEW_TASK is required because the activity is started from a Context that may not
                // be an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                context.startActivity(intent)
            }
            .repeatWhen { lastEmitted ->
                lastEmitted.switchMap {
                    // Each completion waits for one repeatSubject emission before listening again.
                    // Shakes are ignored between a handled shake and the menu closing, and the
                    // same wait follows a shake that the filter dropped.
                    repeatSubject.take(1)
                }
            }
            .subscribeBy(
                onError = { Timber.e(it) }
            )
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if(activity is DevMenuActivity) {
            ++countOfDevSettingsActivities
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        if(activity is DevMenuActivity) {
            --countOfDevSettingsActivities
            repeatSubject.onNext(Unit)
        }
    }

}
