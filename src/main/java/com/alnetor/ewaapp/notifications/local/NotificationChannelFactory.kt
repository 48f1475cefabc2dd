/*
 * Builds and posts the app's local notifications, all on one channel. On API 26+, createChannel
 * must run before anything is posted, because a notification on an unregistered channel is not
 * shown there. Each show method builds an Intent for its target screen, with tap params tagged by
 * a NotificationType. It wraps that Intent in a PendingIntent, sets title and text on the shared
 * builder, and posts under an id fixed for that type. Since the ids are fixed, a new notification
 * of a type replaces the one of that type already shown, rather than stacking.
 */
package com.alnetor.ewaapp.notifications.local

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.notifications.NotificationTapedParams
import com.alnetor.ewaapp.notifications.local.domain.exercise.Exercise
import com.alnetor.ewaapp.notifications.local.domain.exercise.ExerciseItemConverter
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType
import com.alnetor.ewaapp.notifications.local.domain.onboarding.OnboardingNotificationData
import com.alnetor.ewaapp.notifications.local.domain.regular.RegularNotificationData
import com.alnetor.ewaapp.notifications.local.domain.sale.SaleNotificationData
import com.alnetor.ewaapp.prelogin.launch.presentation.LaunchActivity
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.MessageItem
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.dialogs.DialogLessonActivity
import com.alnetor.ewaapp.presentation.deeplinks.DeepLinkUrlNavigationActivity

object NotificationChannelFactory {

    /**
     * Used both when registering the channel and by every builder, so all four notification types
     * share one channel and its user settings.
     */
    private const val REMIND_TO_STUDY_CHANNEL_ID = "REMIND_TO_STUDY_CHANNEL_ID"

    /**
     * These ids are notify ids, not request codes. The four values differ, so types never replace
     * each other. A repeat of the same type overwrites its predecessor.
     */
    private const val EXERCISE_NOTIFICATION_ID = 1
    private const val ONBOARDING_NOTIFICATION_ID = 2
    private const val SALE_NOTIFICATION_ID = 3
    private const val REGULAR_NOTIFICATION_ID = 4

    @JvmStatic
    fun createChannel(application: Application) {
        // On older versions nothing is registered, and NotificationCompat ignores the channel id
        // given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val name = application.getString(R.string.settings_push_dialogs_notification_channel_name)
            val description = application
                .getString(R.string.settings_push_dialogs_notification_channel_description)

            // Calling this again with the same id leaves the existing channel's importance
            // unchanged, so changing this constant has no effect for users who already have the
            // channel.
            val channel = NotificationChannel(REMIND_TO_STUDY_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = description

            // Register the channel with the system
            val notificationManager = application.getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    @JvmStatic
    fun showExerciseNotification(context: Context, exercise: Exercise) {
        // A null title becomes an empty string only for the converter; the notification title
        // below still receives the raw, possibly null value.
        val dialogExercise = ExerciseItemConverter.convertToExerciseItem(exercise.title ?: "", exercise)
        val intent = DialogLessonActivity.newIntent(context, dialogExercise,
                NotificationTapedParams.createAsLocal(NotificationType.EXERCISE))
        val notificationBuilder = createDefaultNotificationBuilder(context)
                .setContentTitle(exercise.title)
                .setContentText((dialogExercise.messages.first() as MessageItem).messageAnswers.questionItem)
                .setContentIntent(createDefaultPendingIntent(context, exercise.notificationId ?: 0, intent))
        // Every exercise posts under the same id, so a second exercise replaces the first in the
        // shade even when their request codes differ.
        showNotification(context, notificationBuilder.build(), EXERCISE_NOTIFICATION_ID)
    }

    @JvmStatic
    fun showOnboardingNotification(context: Context, data: OnboardingNotificationData) {
        val intent = LaunchActivity.newIntent(context, NotificationTapedParams.createAsLocal(NotificationType.ONBOARDING))
        val notificationBuilder = createDefaultNotificationBuilder(context)
                .setContentTitle(data.title)
                .setContentText(data.message)
                .setContentIntent(createDefaultPendingIntent(context, intent = intent))
        showNotification(context, notificationBuilder.build(), ONBOARDING_NOTIFICATION_ID)
    }

    @JvmStatic
    fun showSaleNotification(context: Context, data: SaleNotificationData) {
        val deepLinkUrl = data.deeplink.toString()
        val intent = DeepLinkUrlNavigationActivity.newIntent(context, deepLinkUrl,
                NotificationTapedParams.createAsLocal(NotificationType.SALE, deepLinkUrl))
        val notificationBuilder = createDefaultNotificationBuilder(context)
                .setContentTitle(data.title)
                .setContentText(data.message)
                .setContentIntent(createDefaultPendingIntent(context, intent = intent))
        showNotification(context, notificationBuilder.build(), SALE_NOTIFICATION_ID)
    }

    @JvmStatic
    fun showRegularNotification(context: Context, data: RegularNotificationData) {
        val intent = LaunchActivity.newIntent(context, NotificationTapedParams.createAsLocal(NotificationType.REGULAR))
        val notificationBuilder = createDefaultNotificationBuilder(context)
                .setContentTitle(data.title)
                .setContentText(data.message)
                .setContentIntent(createDefaultPendingIntent(context, REGULAR_NOTIFICATION_ID, intent))
        showNotification(context, notificationBuilder.build(), REGULAR_NOTIFICATION_ID)
    }

    /**
     * With FLAG_UPDATE_CURRENT, an existing PendingIntent whose request code and intent match is
     * reused, and its extras are replaced. Extras don't count in the match. So onboarding and
     * regular, both LaunchActivity, use different request codes to keep their own tap params.
     */
    private fun createDefaultPendingIntent(context: Context, requestCode: Int = 0, intent: Intent): PendingIntent =
        PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)

    /**
     * The large icon bitmap is decoded from resources on every call. Auto-cancel removes the
     * notification once the user taps it.
     */
    private fun createDefaultNotificationBuilder(context: Context): NotificationCompat.Builder =
        NotificationCompat.Builder(context, REMIND_TO_STUDY_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_push_small)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_push_large))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)

    /**
     * Posting by id means the system replaces any notification with this id. On Android 13+,
     * without the notification permission, nothing is shown.
     */
    private fun showNotification(context: Context, notification: Notification, notifyId: Int) {
        with(NotificationManagerCompat.from(context)) {
            notify(notifyId, notification)
        }
    }
}
