/*
 * Shows the user's learning statistics: a row of period tabs with word counts, a progress graph
 * with previous/next arrows, a row of word-type tabs, and a child fragment with the word list,
 * which is searched from a SearchView in the menu. Moxy gets the presenter through
 * providePresenter. The fragment passes every user action to it: tab picks, search text, graph
 * arrows, swipe refresh and scroll position. The presenter answers through the UserStatisticsView
 * methods below. Search queries never reach the child fragment directly; they go out as
 * SearchQueryRxEvent on the injected RxBus. The tab position maps and the stored menu must be
 * filled, by initTabs* and onCreateOptionsMenu, before counter updates or expand-state changes can
 * find their views.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.statistic.di.UserStatisticsInjector
import com.alnetor.ewaapp.presentation.statistic.presentation.search.InnerStatisticWordsFragment
import com.alnetor.ewaapp.presentation.statistic.presentation.search.rxbus.SearchQueryRxEvent
import com.alnetor.ewaapp.utils.DialogUtils
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import java.text.NumberFormat
import java.util.Date

import javax.inject.Inject

import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import timber.log.Timber

/**
 * Tab views are inflated with a null parent in createTabView and createTabWordTypeView, which is
 * the lint warning suppressed here.
 */
@SuppressLint("InflateParams")
class UserStatisticsFragment : MvpAppCompatFragment(), UserStatisticsView {

    /**
     * Dagger fills this in onCreate. Moxy then takes the same instance from providePresenter and
     * assigns it back through its binder.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: UserStatisticsPresenter

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Holds the search text restored in onActivityCreated, which onCreateOptionsMenu replays. It
     * stays null when the search was collapsed at save time.
     */
    private var savedSearchQuery: String? = null
    /**
     * Kept from onCreateOptionsMenu so that onSaveInstanceState and updateExpandState can find the
     * search item. Both do nothing while it is null.
     */
    private var menu: Menu? = null
    /**
     * Maps each period to its tab index so that updateCountWordsOnPeriods can reach the counter of
     * that tab. initTabsPeriods rebuilds it.
     */
    private val tabsPositions: MutableMap<UserProgressPeriod, Int> = mutableMapOf()
    /**
     * Maps each word type to its tab index. initTabsWordTypes rebuilds it on every call.
     */
    private val tabsWordTypesPositions: MutableMap<String, Int> = mutableMapOf()

    companion object {
        private const val EXTRA_WORDS_PROGRESS = "EXTRA_WORDS_PROGRESS"

        fun newInstance(wordsProgress: Int): UserStatisticsFragment =
            UserStatisticsFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_WORDS_PROGRESS, wordsProgress)
                }
            }
    }

    @ProvidePresenter
    fun providePresenter(): UserStatisticsPresenter {
        // A missing arguments bundle gives 0 as the starting words progress.
        presenter.setupInitParams(arguments?.getInt(EXTRA_WORDS_PROGRESS) ?: 0)
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate. Moxy's delegate in super may call
        // providePresenter, which reads the lateinit presenter and would throw if it were not yet
        // set.
        UserStatisticsInjector.getInstance().getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared first so search_menu is not added twice when the menu is rebuilt.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
        this.menu = menu
        val searchItem = menu.findItem(R.id.search_item)
        // Opening or closing the search item tells the presenter. This also fires when
        // updateExpandState expands or collapses it in code.
        searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                presenter.onExpandSearch()
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                presenter.onCollapseSearch()
                return true
            }
        })

        val searchView = searchItem?.actionView as? SearchView
        searchView?.queryHint = getString(R.string.search_hint)
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Every change, including clearing the text, goes to the presenter; a null text is
                // sent as an empty string.
                presenter.toSearch(newText ?: "")
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })
        savedSearchQuery?.let {
            // The item is expanded at once, but setting the query is posted so it runs after the
            // expanded SearchView is in place. That call also fires onQueryTextChange, which runs
            // the restored search again.
            searchView?.post { searchView.setQuery(savedSearchQuery, true) }
            searchItem?.expandActionView()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_user_statistics, container, false)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs only on first creation. After recreation the child fragment manager restores
        // InnerStatisticWordsFragment itself, and adding it again would create a second copy.
        if (savedInstanceState == null) {
            childFragmentManager
                ?.beginTransaction()
                ?.add(R.id.words_container, InnerStatisticWordsFragment())
                ?.runOnCommit {
                    // runOnCommit delays onReadySearch until the words fragment has actually been
                    // added.
                    presenter.onReadySearch()
                }
                ?.commitAllowingStateLoss()
        }

        // Without this call onCreateOptionsMenu is never invoked, and search is unavailable.
        setHasOptionsMenu(true)
        activity?.let {
            if (activity is AppCompatActivity) {
                val activity = (activity as AppCompatActivity)
                activity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
                // The non-null assertions rely on setSupportActionBar having just installed the
                // toolbar.
                activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                activity.supportActionBar!!.setDisplayShowTitleEnabled(true)
                requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                    requireActivity().onBackPressed()
                }
            }
        }

        savedSearchQuery = savedInstanceState?.getString("search_query")

        // A value above 0 comes from onSaveInstanceState and is applied directly. With 0, on first
        // launch, the height is measured after the first layout pass.
        val fullContainerHeight = savedInstanceState?.getInt("words_full_container_height")
            ?: 0
        if (fullContainerHeight == 0) {
            view
                ?.viewTreeObserver
                ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (view?.viewTreeObserver?.isAlive == true)
                            // The listener removes itself, so the height is set only once per
                            // launch.
                            view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                        val fullContainer: LinearLayout =
                            requireView().findViewById(R.id.words_full_container)
                        val containerLayout = fullContainer.layoutParams
                        // The words container is made as tall as the visible refresh area; for
                        // example, a 1200 px SwipeRefreshLayout gives a 1200 px container.
                        containerLayout.height =
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).height

                        fullContainer.layoutParams = containerLayout
                    }
                })
        } else {
            requireView().findViewById<LinearLayout>(R.id.words_full_container).run {
                val params = layoutParams
                params.height = fullContainerHeight
                layoutParams = params
            }
        }

        // A pull-to-refresh calls presenter.refresh. The spinner is stopped later, through
        // toggleProgress(false).
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
            .setOnRefreshListener(presenter::refresh)

        requireView().findViewById<UserProgressGraphView>(R.id.user_progress_graph)
            .onClickListener = object : UserProgressGraphView.OnClickListener {
                override fun onPreviousClick() {
                    presenter.toPreviousGraph()
                }

                override fun onNextClick() {
                    presenter.toNextGraph()
                }
            }

        requireView().findViewById<NestedScrollView>(R.id.scrollview)
            .setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    v: NestedScrollView?,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    v?.let { scrollView ->
                        requireView().findViewById<AppBarLayout>(R.id.appbar)
                            ?.isSelected = scrollView.canScrollVertically(-1)

                        if (scrollY == 0) {
                            Timber.d("Reached top")
                            presenter.onScrollToUp()
                        }

                        val scrollViewHeight = (scrollView.measuredHeight)
                        val scrollContentHeight = (scrollView.getChildAt(0).measuredHeight)

                        // The bottom is reached when scrollY equals the content height minus the
                        // viewport; for example, 3000 px of content in a 1200 px view reaches it
                        // at scrollY 1800.
                        if (scrollY == (scrollContentHeight - scrollViewHeight)) {
                            Timber.d("Reached bottom")
                            presenter.onScrollToDown()
                        }

                        // Any downward movement is also reported, not only reaching the bottom.
                        if (scrollY > oldScrollY) {
                            Timber.d("Scrolling down")
                            presenter.onScrollToDown()
                        }
                    }
                }
            })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The height is saved only after layout, when it is above 0, which matches the 0 check in
        // onActivityCreated.
        view?.findViewById<LinearLayout>(R.id.words_full_container)?.let {
            val height = it.height
            if (height > 0) {
                outState.putInt("words_full_container_height", height)
            }
        }
        menu?.let {
            val searchItem = it.findItem(R.id.search_item)
            // The query is saved only while search is expanded. A collapsed search therefore
            // restores as null and is not reopened.
            if (searchItem?.isActionViewExpanded == true) {
                val searchView = searchItem.actionView as? SearchView
                searchView?.let {
                    val savedSearchQuery = searchView.query.toString()
                    outState.putString("search_query", savedSearchQuery)
                }
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun toggleProgress(show: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.progress_bar).setVisible(show)
        // Hiding the progress also stops the swipe spinner; showing it leaves the spinner
        // untouched.
        if (!show) requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing =
            show
    }

    override fun showError(errorMessage: String) {
        DialogUtils.showErrorDialog(this, errorMessage)
    }

    override fun initTabsPeriods(
        periods: List<UserProgressPeriod>,
        selected: UserProgressPeriod
    ) {
        // The index map and the tabs are rebuilt together, so positions always match the order of
        // periods.
        tabsPositions.clear()
        requireView().findViewById<TabLayout>(R.id.tablayout_period).removeAllTabs()
        for (position in periods.indices) {
            val period = periods[position]
            requireView().findViewById<TabLayout>(R.id.tablayout_period).newTab().apply {
                tag = period
                setCustomView(createTabView(period))
                (this.view as? View)?.isEnabled = period != UserProgressPeriod.DAY
            }.also {
                requireView().findViewById<TabLayout>(R.id.tablayout_period)
                    .addTab(it, period == selected)
            }
            tabsPositions[period] = position
        }

        // The listener is attached after the tabs are added, so the first selection made by addTab
        // does not reach it.
        requireView().findViewById<TabLayout>(R.id.tablayout_period)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.tag as? UserProgressPeriod)?.let { presenter.selectPeriod(it) }
                }

            })
    }

    /**
     * The counter starts at a formatted 0 until updateCountWordsOnPeriods fills it. Periods
     * without a string resource show their enum name.
     */
    private fun createTabView(period: UserProgressPeriod): View =
        LayoutInflater.from(context).inflate(
            R.layout.statistics_iterm_period_tab_layout,
            null
        ).apply {
            findViewById<TextView>(R.id.title).text = when (period) {
                UserProgressPeriod.DAY -> getString(R.string.llc_user_statistics_learned_today)
                UserProgressPeriod.WEEK -> getString(R.string.llc_user_statistics_learned_during_week)
                UserProgressPeriod.MONTHS -> getString(R.string.llc_user_statistics_learned_during_month)
                else -> period.name
            }
            findViewById<TextView>(R.id.counter).text = NumberFormat.getInstance().format(0)
        }

    private fun createTabWordTypeView(wordType: String): View =
        LayoutInflater.from(context).inflate(
            R.layout.statistics_iterm_word_type_tab_layout,
            null
        ).apply {
            // Word types without a matching string are shown as the raw type string.
            findViewById<TextView>(R.id.title).text = when (wordType) {
                "vocabulary" -> getString(R.string.llc_user_statistics_word_list_all_known_words)
                "repeated" -> getString(R.string.wordStatus_repeating)
                "learning" -> getString(R.string.wordStatus_learning)
                else -> wordType
            }
        }

    override fun updateTotalWords(totalWords: Int) {
        // NumberFormat uses the device locale's grouping; for example, 12345 becomes "12,345" in a
        // US locale.
        requireView().findViewById<TextView>(R.id.total_learned).text =
            NumberFormat.getInstance().format(totalWords)
    }

    /**
     * Periods that have no tab position are skipped silently. This includes every period while
     * initTabsPeriods has not run yet.
     */
    override fun updateCountWordsOnPeriods(periodWithCountWords: Map<UserProgressPeriod, Int>) {
        periodWithCountWords.entries.forEach { entry ->
            tabsPositions[entry.key]
                ?.let {
                    requireView().findViewById<TabLayout>(R.id.tablayout_period).getTabAt(it)
                }
                ?.view
                ?.findViewById<TextView>(R.id.counter)
                ?.text = NumberFormat.getInstance().format(entry.value)
        }
    }

    override fun updateGraphHeader(
        dateRange: Pair<Date, Date>,
        period: UserProgressPeriod,
        availablePrevious: Boolean,
        availableNext: Boolean
    ) {
        requireView().findViewById<UserProgressGraphView>(R.id.user_progress_graph)
            .setDataHeader(
                dateRange = dateRange,
                userProgressPeriod = period,
                availablePrevious = availablePrevious,
                availableNext = availableNext
            )
    }

    override fun search(query: String, wordType: String) {
        // The query and word type are published on the bus, so whoever subscribes, such as the
        // words list, does the actual filtering.
        rxBus.accept(SearchQueryRxEvent(query, wordType))
    }

    override fun scrollDown(expandState: SearchWordsExpandState) {
        // The view scrolls to the bottom only when the presenter's state says the word list is
        // expanded.
        if (expandState.expandWords) {
            requireView().findViewById<NestedScrollView>(R.id.scrollview)?.fullScroll(View.FOCUS_DOWN)
        }
    }

    override fun updateExpandState(expandState: SearchWordsExpandState) {
        // Nothing happens while the menu is not created yet.
        menu?.apply {
            findItem(R.id.search_item)?.apply {
                if (expandState.expandSearch) {
                    expandActionView()
                } else {
                    collapseActionView()
                }
            }
        }
    }

    override fun updateGraphGoals(wordsOnDays: List<Pair<Date, Int>>) {
        requireView().findViewById<UserProgressGraphView>(R.id.user_progress_graph)
            .updateGraphGoals(wordsOnDays)
    }

    /**
     * Works like initTabsPeriods, but no tab is disabled and selection passes the tag string to
     * selectWordType.
     */
    override fun initTabsWordTypes(wordTypes: List<String>, selected: String) {
        tabsWordTypesPositions.clear()
        requireView().findViewById<TabLayout>(R.id.tablayout_word_types).removeAllTabs()
        for (position in wordTypes.indices) {
            val wordType = wordTypes[position]
            requireView().findViewById<TabLayout>(R.id.tablayout_word_types).newTab().apply {
                tag = wordType
                setCustomView(createTabWordTypeView(wordType))
            }.also {
                requireView().findViewById<TabLayout>(R.id.tablayout_word_types)
                    .addTab(it, wordType == selected)
            }
            tabsWordTypesPositions[wordType] = position
        }

        requireView().findViewById<TabLayout>(R.id.tablayout_word_types)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.tag as? String)?.let { presenter.selectWordType(it) }
                }

            })
    }
}
