/*
 * Developer screen that lists the exercises from the exercise interactor, sorted by notification
 * id. The interactor is injected in onCreate through the hosting DevMenuActivity's component. The
 * list loads once per view in onViewCreated, and that load is disposed in onDestroyView. Tapping a
 * row turns the exercise into a dialog exercise item and opens DialogLessonActivity, marked as a
 * local exercise notification.
 */
package com.alnetor.ewaapp.devsettings.notifications

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.container.DevMenuActivity
import com.alnetor.ewaapp.notifications.NotificationTapedParams
import com.alnetor.ewaapp.notifications.local.domain.exercise.Exercise
import com.alnetor.ewaapp.notifications.local.domain.exercise.ExerciseItemConverter
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.dialogs.DialogLessonActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject

/**
 * The dialog exercises cached for the exercise notification; a tap opens the exercise as the
 * notification would.
 */
class DevNotificationsListFragment : Fragment() {

    /**
     * This is set only if the host is a DevMenuActivity with a component. Otherwise it stays
     * uninitialized, and onViewCreated throws when it reads it.
     */
    @Inject
    lateinit var notificationExerciseInteractor: LocalNotificationExerciseInteractor

    /**
     * Held so that onDestroyView can cancel a load that is still running.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Injection runs before super.onCreate, so the interactor is set before any later lifecycle
     * step.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as? DevMenuActivity)?.component?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dev_notifications_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_view)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // No subscribeOn is applied here, so the work runs on whatever thread the interactor uses.
        // Results are observed on the main thread before the recycler is touched, and errors are
        // only logged.
        loadDisposable = notificationExerciseInteractor.getExercises()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ exercises ->
                recycler.adapter = ExercisesAdapter(exercises.sortedBy { it.notificationId }, ::openExercise)
            }, { Timber.e(it) })
    }

    override fun onDestroyView() {
        // Disposing with the view stops a late result from setting an adapter on a destroyed view.
        // A recreated view loads the list again.
        loadDisposable?.dispose()
        super.onDestroyView()
    }

    private fun openExercise(exercise: Exercise) {
        // A null title becomes an empty string for the converted item.
        val dialogExercise = ExerciseItemConverter.convertToExerciseItem(exercise.title ?: "", exercise)
        startActivity(
            DialogLessonActivity.newIntent(
                requireContext(),
                dialogExercise,
                NotificationTapedParams.createAsLocal(NotificationType.EXERCISE)
            )
        )
    }

    /**
     * Holds a fixed list. A new load replaces the whole adapter instead of updating this one.
     */
    private class ExercisesAdapter(
        private val exercises: List<Exercise>,
        private val onClick: (Exercise) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The holder keeps no state, and each bind looks up its text view again.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_settings_text, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val exercise = exercises[position]
            val textView = holder.itemView.findViewById<TextView>(R.id.text_view)
            // Example: notificationId 3, title Greeting, id abc, shown but not complete gives "3.
            // Greeting (abc) shown". A null title prints as null, and null flags count as false.
            textView.text = "${exercise.notificationId}. ${exercise.title} (${exercise.id})" +
                (if (exercise.isNotificationShown == true) " shown" else "") +
                (if (exercise.isComplete == true) " complete" else "")
            // The colour is set on every bind because views are recycled: completed rows are grey
            // and all others black.
            textView.setTextColor(if (exercise.isComplete == true) Color.GRAY else Color.BLACK)
            holder.itemView.setOnClickListener { onClick(exercise) }
        }

        override fun getItemCount(): Int = exercises.size
    }

    companion object {
        fun newInstance(): Fragment = DevNotificationsListFragment()
    }
}
