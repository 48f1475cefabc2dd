/*
 * Shows the course list screen as a Moxy view: MainCoursesPresenter pushes progress, errors, the
 * item list and navigation commands through the MainCoursesView methods, and the fragment sends
 * taps and pull-to-refresh back to it. Updates become view changes, a knocker analytics event, a
 * detail fragment added on top, or a started sale activity. Dependencies are injected in onCreate
 * before anything reads them, and the list is wired up in onActivityCreated once the layout
 * exists.
 */
package com.alnetor.ewaapp.presentation.courses.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.KnockerMessageTapped
import com.alnetor.ewaapp.analytics.KnockerMessageVisited
import com.alnetor.ewaapp.presentation.courses.details.CourseDetailFragment
import com.alnetor.ewaapp.presentation.courses.di.CoursesInjector
import com.alnetor.ewaapp.presentation.courses.domain.entity.Course
import com.alnetor.ewaapp.sales.presentation.SaleActivity
import com.alnetor.ewaapp.ui.decorators.MarginsDecorator
import com.alnetor.ewaapp.utils.showErrorDialog
import com.alnetor.ewaapp.utils.extensions.dpToPx
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.android.synthetic.main.fragment_main_cources.view.*

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class MainCoursesFragment : MvpAppCompatFragment(), MainCoursesView {

    /**
     * Logs the knocker tap and visit events; set by injection in onCreate.
     */
    @Inject lateinit var eventsLogger: EventsLogger

    /**
     * Creates the presenter; it is read only inside the moxyPresenter delegate below.
     */
    @Inject lateinit var presenterProvider: Provider<MainCoursesPresenter>

    /**
     * Moxy owns this presenter's lifecycle; the lambda runs only when Moxy needs to create an
     * instance.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Two delegates draw course rows and the knocker row; updateCourses replaces the whole list.
     */
    private val adapter = ListDelegationAdapter<List<MainCoursesItem>>(
        mainCoursesDelegate { presenter.clickToCourse(it) },
        mainKnockerDelegate {
            // The tap is logged here, before the presenter throttles it, so every tap is counted
            // even when quick repeats open the sale screen only once.
            eventsLogger.trackEvent(KnockerMessageTapped())
            presenter.clickToKnocker()
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so the lateinit fields are set before the base
        // class's creation path can use the presenter provider.
        CoursesInjector.getInstance().coursesComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main_cources, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Pull-to-refresh reruns the whole load. The spinner is stopped later by
        // toggleProgress(false).
        view!!.swiperefresh.setOnRefreshListener {
            presenter.loadCourses()
        }

        view!!.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            // Both margins are 16 dp, converted to pixels.
            addItemDecoration(
                MarginsDecorator(
                    dpToPx(16).toInt(),
                    dpToPx(16).toInt(),
                    true,
                    true
                )
            )
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The app bar is marked selected whenever the list is scrolled away from its
                    // top, because canScrollVertically(-1) is true only while content lies above.
                    this@MainCoursesFragment.view!!.appbar?.isSelected = recyclerView.canScrollVertically(-1)
                }
            })
            adapter = this@MainCoursesFragment.adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the scroll listener, which refers to this fragment's view.
        view!!.recycler.clearOnScrollListeners()
    }

    override fun toggleProgress(show: Boolean) {
        view!!.progress_bar.setVisible(show)
        // The refresh spinner is only switched off here. Showing progress leaves it alone, since
        // the swipe gesture starts it by itself.
        if (!show) {
            view!!.swiperefresh.isRefreshing = show
        }
    }

    override fun showError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    override fun updateCourses(items: List<MainCoursesItem>) {
        // The visited event fires on every update whose list holds the knocker item, so a reload
        // that keeps the item logs it again.
        val showedKnocker = items.find { it is KnockerItem }
        if (showedKnocker != null) {
            eventsLogger.trackEvent(KnockerMessageVisited())
        }
        adapter.setItems(items)
        // Each update rebinds every row; no diffing is done.
        adapter.notifyDataSetChanged()
    }

    override fun openCourseScreen(course: Course) {
        // The detail is added over this list in the same container id and kept on the back stack,
        // so Back returns here. commitAllowingStateLoss avoids a throw if the state was already
        // saved.
        fragmentManager?.beginTransaction()
            ?.add(id, CourseDetailFragment.newInstance(course.id))
            ?.addToBackStack(null)
            ?.commitAllowingStateLoss()
    }

    /**
     * Works like openCourseScreen but takes a bare id, as the presenter reads one from a deep link
     * or from the stored last course.
     */
    override fun forceOpenCourseScreen(courseId: String) {
        fragmentManager?.beginTransaction()
            ?.add(id, CourseDetailFragment.newInstance(courseId))
            ?.addToBackStack(null)
            ?.commitAllowingStateLoss()
    }

    override fun openKnocker() {
        // Starts the sale screen in knocker mode and passes the "Courses" label.
        startActivity(SaleActivity.newIntentAsKnocker(requireContext(), "Courses"))
    }

    companion object {
        fun newInstance(): MainCoursesFragment {
            return MainCoursesFragment()
        }
    }
}
