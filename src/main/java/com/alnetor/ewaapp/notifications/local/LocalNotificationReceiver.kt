/*
 * Handles local notification broadcasts by reading a type name and a millisecond timestamp from
 * the intent extras and sending them to one of four handlers. Each handler asks its interactor for
 * the data due at that date. Exercise, sale and regular items are marked as shown and their
 * schedule is recalculated before the item is emitted, while onboarding data triggers
 * cancelNotification instead. Results are switched to the main thread and shown through
 * NotificationChannelFactory, and errors or empty results are only logged. The injected fields are
 * set only inside onReceive, so every handler depends on the injection step running first.
 */
package com.alnetor.ewaapp.notifications.local

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.models.SubscriptionPlan
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor
import com.alnetor.ewaapp.notifications.local.domain.regular.LocalNotificationRegularInteractor
import com.alnetor.ewaapp.notifications.local.domain.sale.LocalNotificationSaleInteractor
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.sales.domain.SalePlan
import com.alnetor.ewaapp.sales.domain.SaleType
import com.alnetor.ewaapp.utils.extensions.exhaustive
import com.alnetor.ewaapp.utils.extensions.handleInitializeThrowable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class LocalNotificationReceiver : BroadcastReceiver() {
    @Inject
    lateinit var exerciseInteractor: LocalNotificationExerciseInteractor
    @Inject
    lateinit var onboardingInteractor: LocalNotificationOnboardingInteractor
    @Inject
    lateinit var notificationSaleInteractor: LocalNotificationSaleInteractor
    @Inject
    lateinit var saleInteractor: SaleInteractor
    @Inject
    lateinit var notificationRegularInteractor: LocalNotificationRegularInteractor
    @Inject
    lateinit var alarmManager: LocalAlarmManager

    override fun onReceive(context: Context, intent: Intent?) {
        // When handleInitializeThrowable returns true, the receiver stops before injection, so
        // none of the lateinit fields are set and no handler runs.
        if (handleInitializeThrowable(context)) return
        // The system creates broadcast receivers, so the fields are filled here instead of through
        // a constructor. If the instance or the component is null, injection is skipped and the
        // fields stay unset.
        EwaApp.instance?.appComponent?.inject(this)
        // A missing extras bundle or a missing type string ends handling without logging anything.
        intent?.extras?.getString(EXTRA_NOTIFICATION_TYPE)?.let { type ->
            // Unknown type names are ignored
            val notificationType = runCatching { NotificationType.valueOf(type) }.getOrNull()
            // A type string that does not match an enum name becomes null here, so the broadcast
            // is silently dropped.
            notificationType?.let {
                // Bundle.getLong returns 0 for a missing key, so this block is skipped only when
                // extras is null. A missing date becomes Date(0), the epoch, rather than stopping
                // the dispatch.
                intent.extras?.getLong(EXTRA_NOTIFICATION_DATE)?.let { date ->
                    val notificationDate = Date(date)
                    Timber.tag("notification")
                            .d("Local notification received. Type: $type. Date: $notificationDate")
                    // The when expression covers all four NotificationType values, so a new enum
                    // value must get a branch here.
                    when (notificationType) {
                        NotificationType.EXERCISE -> handleExercise(context, notificationDate)
                        NotificationType.ONBOARDING -> handleOnboarding(context, notificationDate)
                        NotificationType.SALE -> handleSale(context, notificationDate)
                        NotificationType.REGULAR -> handleRegular(context, notificationDate)
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun handleExercise(context: Context, notificationDate: Date) {
        // Marking the exercise as shown and recalculating the schedule happen only when an
        // exercise is found, and in that order. The exercise is emitted only after both complete.
        // A null id makes the !! throw inside flatMap, which sends the chain to the error
        // callback.
        exerciseInteractor.getNotificationExercise(notificationDate)
                .flatMap { exercise ->
                    exerciseInteractor.markExerciseAsShown(exercise.id!!)
                            .andThen(exerciseInteractor.calculateSchedule(notificationDate))
                            .andThen(Maybe.just(exercise))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showExercise ->
                    Timber.tag("notification")
                            .d("Show exercise notification. ExerciseID: " + showExercise.id)
                    NotificationChannelFactory.showExerciseNotification(context, showExercise)
                }, { throwable ->
                    Timber.tag("notification")
                            .e(throwable, "Error when get exercise to show notification")
                }, {
                    // The Maybe completes empty when nothing is due at that date, so no
                    // notification is shown.
                    Timber.tag("notification")
                            .d("Not found exercise to show notification")
                })
                .exhaustive
    }

    @SuppressLint("CheckResult")
    private fun handleOnboarding(context: Context, notificationDate: Date) {
        // Unlike the other handlers, onboarding neither marks data as shown nor recalculates a
        // schedule.
        onboardingInteractor.getNotificationData(notificationDate)
                .doOnSuccess {
                    // doOnSuccess sits before observeOn, so this call runs on the thread the
                    // source emits on, not on the main thread.
                    onboardingInteractor.cancelNotification()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showNotification ->
                    Timber.tag("notification")
                            .d("Show onboarding notification. Data: $showNotification")
                    NotificationChannelFactory.showOnboardingNotification(context, showNotification)
                }, { throwable ->
                    Timber.tag("notification")
                            .e(throwable, "Error when get notification onboarding data")
                }, {
                    Timber.tag("notification").d("Not found notification onboarding data")
                })
                .exhaustive
    }

    @SuppressLint("CheckResult")
    private fun handleSale(context: Context, notificationDate: Date) {
        notificationSaleInteractor.getNotificationData(notificationDate)
                .flatMap { saleNotification ->
                    val now = Date()
                    // The sale window starts at the time the broadcast is received, not at
                    // notificationDate, and duration is added as milliseconds. For example, a
                    // duration of 3600000 makes the sale plan end one hour after now.
                    saleInteractor.saveSalePlan(
                            SalePlan(
                                    SubscriptionPlan(
                                            saleNotification.plan,
                                            saleNotification.discount
                                    ),
                                    now,
                                    Date(now.time + saleNotification.duration),
                                    SaleType.PUSH_SALE,
                                    saleNotification.userLang
                            )
                    )
                    // This call receives the whole notification object, whereas the regular
                    // handler passes only the id.
                    notificationSaleInteractor.markNotificationAsShown(saleNotification)
                            .andThen(notificationSaleInteractor.calculateSchedule(notificationDate))
                            .andThen(Maybe.just(saleNotification))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ saleNotification ->
                    Timber.tag("notification")
                            .d("Show local sale notification. Data: $saleNotification")
                    NotificationChannelFactory.showSaleNotification(context, saleNotification)
                }, { throwable ->
                    Timber.tag("notification")
                            .e(throwable, "Error when get local sale notification data")
                }, {
                    Timber.tag("notification").d("Not found local sale notification data")
                })
                .exhaustive
    }

    @SuppressLint("CheckResult")
    private fun handleRegular(context: Context, notificationDate: Date) {
        // The regular handler follows the same order as the exercise handler: fetch the data, mark
        // it as shown, recalculate from notificationDate, then emit the item for display.
        notificationRegularInteractor.getNotificationData(notificationDate)
                .flatMap { regularNotification ->
                    notificationRegularInteractor.markNotificationAsShown(regularNotification.id)
                            .andThen(
                                    notificationRegularInteractor.calculateSchedule(
                                            notificationDate
                                    )
                            )
                            .andThen(Maybe.just(regularNotification))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ regularNotification ->
                    Timber.tag("notification")
                            .d("Show local regular notification. Data: $regularNotification")
                    NotificationChannelFactory.showRegularNotification(context, regularNotification)
                }, { throwable ->
                    Timber.tag("notification")
                            .e(throwable, "Error when get local regular notification data")
                }, {
                    Timber.tag("notification").d("Not found local regular notification data")
                })
                .exhaustive
    }

    companion object {
        /**
         * The sender must store the enum name as a String under this key so that valueOf can match
         * it.
         */
        const val EXTRA_NOTIFICATION_TYPE = "EXTRA_NOTIFICATION_TYPE"
        /**
         * The sender must store the date as a Long of epoch milliseconds, because it is read back
         * with getLong and passed to the Date constructor.
         */
        const val EXTRA_NOTIFICATION_DATE = "EXTRA_NOTIFICATION_DATE"
    }
}
