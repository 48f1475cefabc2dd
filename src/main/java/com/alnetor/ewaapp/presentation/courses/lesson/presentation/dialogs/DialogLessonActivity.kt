/*
 * Shows one dialog exercise, opened with the extras from newIntent, in a fragment under a toolbar,
 * and sends the user back to the courses screen on back, navigation or a missing exercise.
 * onCreate logs the notification event, adds the exercise fragment if it is absent and subscribes
 * to errorDialogControl to show error dialogs. When goToNextExercise is called, saveProgress
 * completes the exercise through the interactor. Each failure raises an error dialog through that
 * same control and may retry, and success opens a finish dialog fragment.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity
import com.alnetor.ewaapp.notifications.NotificationTapedParams
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.presentation.base.BaseMoxyActivity
import com.alnetor.ewaapp.presentation.base.presenters.DialogControl
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.DialogExercise
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.ExerciseInteractionListener
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.DialogExerciseFragment
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace
import com.alnetor.ewaapp.utils.DialogUtils
import com.alnetor.ewaapp.utils.LocaleManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class DialogLessonActivity : BaseMoxyActivity(), ExerciseInteractionListener, DialogLessonRouter {

    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var interactor : LocalNotificationExerciseInteractor
    @Inject lateinit var eventsLogger: EventsLogger

    override fun getLayoutRes(): Int = R.layout.activity_dialog_lesson

    private lateinit var toolbar: Toolbar
    /**
     * Connects saveProgress to the UI: showForResult there asks for a message, and the subscriber
     * in onCreate renders it and answers with sendResult or dismiss.
     */
    internal val errorDialogControl = DialogControl<String, Unit>()
    private lateinit var exercise: DialogExercise

    override fun attachBaseContext(newBase: Context) {
        val context = LocaleManager.updateLocale(newBase)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, where restored fragments may already be recreated,
        // so the fields are set before anything can use them.
        EwaApp.instance?.appComponent?.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_dialog_lesson)

        // Runs only on first creation, so recreating the activity does not log the same
        // notification tap again.
        if (savedInstanceState == null) {
            intent?.getParcelableExtra<NotificationTapedParams>(NOTIFICATION_PARAMS_ARGUMENT)?.createEvent()?.apply {
                eventsLogger.trackEvent(this)
            }
        }

        // Without the exercise extra nothing can be shown, so the method returns early and
        // exercise and toolbar stay uninitialised.
        exercise = intent?.getParcelableExtra(DIALOG_EXERCISE_ARGUMENT) ?: run {
            moveToCourses()
            return
        }

        // The tag check stops a recreated activity from stacking a second exercise fragment on the
        // one the fragment manager restored.
        if (supportFragmentManager.findFragmentByTag(DIALOG_EXERCISE_FRAGMENT_TAG) == null) {
            val dialogExercise = DialogExerciseFragment.newInstance(exercise)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, dialogExercise, DIALOG_EXERCISE_FRAGMENT_TAG)
                .commit()
        }

        toolbar = findViewById(R.id.toolbar)

        toolbar.title = exercise.text
        toolbar.inflateMenu(R.menu.menu_envelope)
        toolbar.setNavigationOnClickListener {
            moveToCourses()
        }

        // Returning true marks only the feedback item as handled.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.send_feedback_button -> {
                    moveToSendFeedback(exercise.id)
                    true
                }
                else -> false
            }
        }

        // Currently shown error dialog, closed when the control reports no dialog or the stream ends
        var dialog: Dialog? = null
        // Shared by the Absent branch and doFinally, so a dialog is closed both on request and
        // when the subscription is disposed at destroy.
        val closeDialog = {
            dialog?.dismiss()
            dialog = null
        }

        errorDialogControl
            .displayed
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { closeDialog() }
            .subscribe({ d ->
                when (d) {
                    is DialogControl.Display.Displayed -> {
                        d.data.let { message ->
                            dialog = DialogUtils.createMessageDialog(this, message) {
                                // Pressing the dialog's button sends Unit back as the result,
                                // which lets a pending retry in saveProgress go ahead.
                                errorDialogControl.sendResult(Unit)
                            }
                            dialog?.setOnDismissListener {
                                // Any dismissal, including the one after the button press, tells
                                // the control the dialog is gone.
                                errorDialogControl.dismiss()
                            }
                            dialog?.show()
                        }
                    }
                    DialogControl.Display.Absent -> {
                        closeDialog()
                    }
                }
            }, { Timber.e(it) })
            .untilDestroy()

    }

    /**
     * Back is routed to the courses screen because newIntent clears the task, so there may be no
     * activity below this one to return to.
     */
    override fun onBackPressed() {
        moveToCourses()
    }

    companion object {

        private const val DIALOG_FINISH_EXERCISE_FRAGMENT_TAG = "DIALOG_FINISH_EXERCISE_FRAGMENT_TAG"
        private const val DIALOG_EXERCISE_FRAGMENT_TAG = "DIALOG_EXERCISE_FRAGMENT_TAG"
        private const val DIALOG_EXERCISE_ARGUMENT = "DIALOG_EXERCISE_ARGUMENT"
        private const val NOTIFICATION_PARAMS_ARGUMENT = "NOTIFICATION_PARAMS_ARGUMENT"

        fun newIntent(
            context: Context,
            dialogExercise: DialogExercise,
            notificationTapedParams: NotificationTapedParams?
        ): Intent = Intent(context, DialogLessonActivity::class.java).apply {
            putExtra(DIALOG_EXERCISE_ARGUMENT, dialogExercise)
            putExtra(NOTIFICATION_PARAMS_ARGUMENT, notificationTapedParams)
            // Starts this activity in a fresh task, so a launch from a notification leaves only
            // this activity in it.
            flags = (
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
        }
    }

    /**
     * This activity hosts a single exercise, so it is always the last one.
     */
    override fun isExerciseLastInSection(): Boolean {
        return true
    }

    override fun incrementProgress() {

    }

    override fun incrementCoinsCount(coinsCount: Int) {

    }

    /**
     * Finishing the exercise saves progress instead of moving on, because there is no next
     * exercise here.
     */
    override fun goToNextExercise() {
        saveProgress()
    }

    override fun showVoiceRecognition() {

    }

    override fun moveToCourses() {
        startActivity(MainActivity.newIntent(this,OpenMainPlace.INSIDE_APP, MainAction.COURSES))
        finish()
    }

    override fun moveToSendFeedback(exerciseId: String) {
        startActivity(NewFeedbackActivity.newIntent(
            this,
            "Courses",
            "error_report",
            exerciseId
        ))
    }

    /**
     * Each error is logged, mapped to a message and shown. completeExercise is re-subscribed only
     * when the Maybe from showForResult emits. If that Maybe ends empty, no retry happens and the
     * chain keeps waiting.
     */
    private fun saveProgress() {
        interactor.completeExercise(exercise)
            .doOnError { Timber.e(it) }
            .retryWhen { c ->
                c.flatMapMaybe {
                    errorDialogControl.showForResult(errorHandler.getMessageByError(it, null))
                }
            }
            .subscribeBy(
                onComplete = {
                    showFinishDialogFragment()
                }
            )
            .untilDestroy()
    }

    private fun showFinishDialogFragment() {
        // Committing after the state is saved would throw, so the finish dialog is skipped in that
        // case.
        if (supportFragmentManager.isStateSaved) return
        supportFragmentManager.beginTransaction().apply {
            // Removing an existing finish dialog in the same transaction keeps a repeated
            // completion from showing two of them.
            supportFragmentManager.findFragmentByTag(DIALOG_FINISH_EXERCISE_FRAGMENT_TAG)?.let {
                remove(it)
            }
            addToBackStack(null)
            // DialogFragment.show with a transaction commits it, so the removal, the back-stack
            // entry and the new dialog are applied together.
            FinishDialogFragment.newInstance(exercise.avatarsItem.mate.extraSmall)
                .show(this, DIALOG_FINISH_EXERCISE_FRAGMENT_TAG)
        }
    }
}
