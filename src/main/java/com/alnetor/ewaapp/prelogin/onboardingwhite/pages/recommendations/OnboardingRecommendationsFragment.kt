/*
 * Shows the onboarding recommendations page: a ViewPager, a title and a clickable footer, all
 * filled through the view methods. Which of three adapter setups is used (mixed, books only,
 * lessons only) depends on which setter is called. Book and lesson clicks go to the presenter,
 * which leads to the moveTo methods. Those start MainActivity with a tab action and, for a single
 * item, stack the item's screens on top. Dependencies are injected before super.onCreate and views
 * are bound in onCreateView, so the setters need a created view.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.viewpager.widget.ViewPager
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.books.preview.presentation.BookPreviewActivity
import com.alnetor.ewaapp.books.reader.presentation.BookReaderActivity
import com.alnetor.ewaapp.models.BookType
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingInjector
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.PageBackPressed
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.adapters.OnboardingRecommendationsOnlyBooksViewPagerAdapter
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.adapters.OnboardingRecommendationsOnlyLessonsViewPagerAdapter
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.adapters.OnboardingRecommendationsViewPagerAdapter
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.model.OnboardingRecommendationsType
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsBooksViewModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsLessonsViewModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsViewModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.presentation.OnboardingActivity
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import javax.inject.Provider

class OnboardingRecommendationsFragment : MvpAppCompatFragment(), OnboardingRecommendationsView, PageBackPressed {

    /**
     * The moxyPresenter delegate reads this provider only when the presenter is first needed, so
     * injection must be done by then.
     */
    @Inject
    lateinit var presenterProvider: Provider<OnboardingRecommendationsPresenter>
    private val presenter: OnboardingRecommendationsPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private lateinit var recommendationsTitle: TextView
    private lateinit var recommendationsFooterTitle: TextView
    private lateinit var viewPager: ViewPager

    companion object {
        fun newInstance() = OnboardingRecommendationsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so that presenterProvider is set by the time the moxy
        // delegate may create or attach the presenter.
        OnboardingInjector.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_onboarding_recommendations_container, container, false)

        recommendationsTitle = view.findViewById(R.id.recommendations_title)
        recommendationsFooterTitle = view.findViewById(R.id.recommendations_footer_title)
        viewPager = view.findViewById(R.id.recommendations_container)

        return view
    }

    /**
     * The safe cast means the call does nothing when the fragment is hosted by any activity other
     * than OnboardingActivity.
     */
    override fun toggleProgress(show: Boolean) {
        (activity as? OnboardingActivity)?.toggleProgress(show)
    }

    override fun setRecommendationTitle(@StringRes id: Int) {
        recommendationsTitle.setText(id)
    }

    override fun setRecommendationFooter(
        @StringRes id: Int,
        router: () -> Unit
    ) {
        recommendationsFooterTitle.setText(id)
        // Each call replaces the previous click listener, so only the latest router is run on tap.
        recommendationsFooterTitle.setOnClickListener { router() }
    }

    override fun setCurrentPage(recommendationType: OnboardingRecommendationsType) {
        // The page index is the enum ordinal, so the mixed adapter's page order must match the
        // declaration order of OnboardingRecommendationsType; the second constant selects page 1.
        viewPager.currentItem = recommendationType.ordinal
    }

    override fun setViewPager(model: RecommendationsViewModel) {
        viewPager.adapter = OnboardingRecommendationsViewPagerAdapter(
            childFragmentManager,
            model,
            { book -> presenter.onBookClicked(book.id) },
            { lesson -> presenter.onLessonClicked(lesson.courseId, lesson.lessonId) }
        )
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Maps the page position back to the enum by index, the reverse of setCurrentPage.
                // Position 0 gives the first constant. A position past the last constant would
                // throw. ViewPager calls this only when the selected page changes, not for the
                // page shown when the adapter is set.
                presenter.onCreateRecommendation(OnboardingRecommendationsType.values()[position])
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * No page change listener is added here, so swiping between book pages does not notify the
     * presenter.
     */
    override fun setOnlyBooksViewPager(books: List<RecommendationsBooksViewModel>) {
        viewPager.adapter = OnboardingRecommendationsOnlyBooksViewPagerAdapter(
            childFragmentManager,
            books
        ) { book -> presenter.onBookClicked(book.id) }
    }

    /**
     * As with books, swiping between lesson pages does not notify the presenter.
     */
    override fun setOnlyLessonsViewPager(lessons: List<RecommendationsLessonsViewModel>) {
        viewPager.adapter = OnboardingRecommendationsOnlyLessonsViewPagerAdapter(
            childFragmentManager,
            lessons
        ) { lesson -> presenter.onLessonClicked(lesson.courseId, lesson.lessonId) }
    }

    override fun moveToBooks() {
        startActivity(
            createIntentMainActivity(MainAction.LIBRARY)
        )
    }

    /**
     * startActivities builds a back stack. MainActivity on the library tab is at the bottom, then
     * the book preview, with the reader on top. Back from the reader therefore leads to the
     * preview, then the library.
     */
    override fun moveToBook(bookId: String) {
        val mainActivityIntent = createIntentMainActivity(MainAction.LIBRARY)
        val bookPreviewActivityIntent = BookPreviewActivity.newIntent(context, bookId)
        val bookReaderActivityIntent = BookReaderActivity.newIntent(context, bookId, BookType.BOOK, false)

        requireContext().startActivities(
            arrayOf(
                mainActivityIntent,
                bookPreviewActivityIntent,
                bookReaderActivityIntent
            )
        )
    }

    override fun moveToCourses() {
        startActivity(
            createIntentMainActivity(MainAction.COURSES)
        )
    }

    override fun moveToWords() {
        startActivity(
            createIntentMainActivity(MainAction.WORDS)
        )
    }

    /**
     * The lesson screen is stacked over MainActivity on the courses tab, so leaving the lesson
     * lands there.
     */
    override fun moveToLesson(courseId: String, lessonId: String) {
        val mainActivityIntent = createIntentMainActivity(MainAction.COURSES)
        val lessonActivityIntent = LessonActivity.newIntent(
            context, false, lessonId
        )

        requireContext().startActivities(
            arrayOf(
                mainActivityIntent,
                lessonActivityIntent
            )
        )
    }

    /**
     * Back on this page leaves onboarding for the courses tab. Returning true reports the press as
     * handled.
     */
    override fun onProcessedBackPress(): Boolean {
        moveToCourses()
        return true
    }

    /**
     * Every exit from this page passes ONBOARDING_COMPLETED, with only the tab action varying.
     */
    private fun createIntentMainActivity(mainAction: MainAction): Intent = MainActivity.newIntent(
        requireContext(),
        openMainPlace = OpenMainPlace.ONBOARDING_COMPLETED,
        action = mainAction
    )
}
