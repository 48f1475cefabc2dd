/*
 * Shows the course list as a Moxy MVP view. Dagger injects the presenter, which Moxy then takes
 * through providePresenter, and the presenter drives the screen through the MainCoursesView
 * methods. Pull-to-refresh and row taps go to the presenter, and course details open as a fragment
 * stacked above this one.
 */
package com.alnetor.ewaapp.presentation.courses.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.dpToPx
import com.alnetor.ewaapp.presentation.courses.di.CoursesInjector
import com.alnetor.ewaapp.presentation.courses.domain.Course
import com.alnetor.ewaapp.setVisible
import com.alnetor.ewaapp.ui.decorators.MarginsDecorator
import com.alnetor.ewaapp.utils.DialogUtils

import kotlinx.android.synthetic.main.fragment_main_cources.view.*

import javax.inject.Inject

class MainCoursesFragment : MvpAppCompatFragment(), MainCoursesView {

    companion object {
        fun newInstance(): MainCoursesFragment {
            return MainCoursesFragment()
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: MainCoursesPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because Moxy's delegate asks providePresenter
        // for the presenter there.
        CoursesInjector.getInstance().getCoursesComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_main_cources, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.swiperefresh.setOnRefreshListener { presenter.loadCourses() }

        view!!.recycler.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.setHasFixedSize(false)
            it.addItemDecoration(MarginsDecorator(it.dpToPx(16).toInt(), it.dpToPx(24).toInt(), true, true))
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The app bar is marked selected whenever the list can still scroll up, that
                    // is, once it has left the top.
                    view!!.appbar?.let { layout -> layout.isSelected = recyclerView.canScrollVertically(-1) }
                }
            })
            it.adapter = MainCoursesAdapter { course -> presenter.clickToCourse(course) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the scroll listener, which refers to this fragment's views.
        view!!.recycler.clearOnScrollListeners()
    }

    override fun toggleProgress(show: Boolean) {
        view!!.progress_bar.setVisible(show)
        // Only hiding touches the swipe spinner; code never turns it on, so a load started by the
        // presenter shows only progress_bar.
        if (!show) {
            view!!.swiperefresh.isRefreshing = show
        }
    }

    override fun showError(errorMessage: String) {
        DialogUtils.showMessage(context, errorMessage)
    }

    /**
     * If the adapter is missing or of another type, the update is silently dropped.
     */
    override fun updateCourses(courses: List<Course>) {
        (view!!.recycler.adapter as? MainCoursesAdapter)?.updateCourses(courses)
    }

    override fun openCourseScreen(course: Course) {
        // Adds the detail fragment into this fragment's container on top of it, with a back stack
        // entry so Back returns to the list; commitAllowingStateLoss lets it commit even after
        // state was saved.
        fragmentManager?.beginTransaction()
            ?.add(id, CourseDetailFragment.newInstance(course.id, course.title))
            ?.addToBackStack(null)
            ?.commitAllowingStateLoss()
    }

    /**
     * Same transaction as openCourseScreen, built from just an id and a title.
     */
    override fun forceOpenCourseScreen(courseId: String, courseTitle: String) {
        fragmentManager?.beginTransaction()
            ?.add(id, CourseDetailFragment.newInstance(courseId, courseTitle))
            ?.addToBackStack(null)
            ?.commitAllowingStateLoss()
    }
}
