/*
 * A words-search screen that reruns its paged search whenever a query event arrives on the app's
 * event bus. onCreate injects the bus and registers the fragment as a lifecycle observer.
 * onActivityCreated subscribes to search-query events and hands that subscription to untilDestroy.
 * Each event stores a words type, and every later call to search passes it to the presenter. The
 * stop, pause and destroy lifecycle callbacks are forwarded to a delegate that owns the three
 * disposable containers.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation.search

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.presentation.statistic.presentation.search.rxbus.SearchQueryRxEvent
import com.alnetor.ewaapp.ui.adapters.SearchWordsAdapter
import com.alnetor.ewaapp.ui.fragments.SearchWordsFragment
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.ewaapp.utils.rx.lifecycle.RxAwareLifecycleObserver
import com.alnetor.ewaapp.utils.rx.lifecycle.RxAwareLifecycleObserverImpl

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

class InnerStatisticWordsFragment: SearchWordsFragment(), RxAwareLifecycleObserver {

    @Inject
    protected lateinit var rxBus: RxBus

    private var wordsType: String? = null

    private val rxAwareDelegate = RxAwareLifecycleObserverImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to fill rxBus before onActivityCreated reads it.
        EwaApp.instance?.appComponent?.inject(this)
        // The cast registers this fragment as an observer, so the @OnLifecycleEvent methods below
        // receive stop, pause and destroy events.
        lifecycle.addObserver(this@InnerStatisticWordsFragment as LifecycleObserver)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each SearchQueryRxEvent is passed to the private onModelChanged overload.
        rxBus.subscribeToEvent(SearchQueryRxEvent::class) {
            onModelChanged(
                query = it.query,
                wordsType = it.wordsType
            )
        }.untilDestroy()
    }

    override fun initAdapter() {
        super.initAdapter()
        (mBaseAdapter as SearchWordsAdapter).setForceShowRecentWords(false)
    }

    /**
     * Every call uses the words type stored by the latest event, both for the first page (offset
     * 0) and for further pages.
     */
    override fun search(query: String, offset: Int) {
        mPresenter.onSearch(query, wordsType, offset)
    }

    /**
     * The search restarts at offset 0 only when something changed. Example: if the stored type is
     * null and an event brings type "a" with the same query, needSearch is true and the search
     * runs. If the same type and query arrive again, nothing happens.
     */
    private fun onModelChanged(query: String, wordsType: String? = null) {
        if (mBaseAdapter == null) {
            Timber.e("mBaseAdapter is NULL, do nothing. BaseSearchFragment, onModelChanged")
            return
        }
        // The comparison must come before the next line, which overwrites the stored type.
        val needSearch = this.wordsType != wordsType
        this.wordsType = wordsType
        val adapter = mBaseAdapter!!
        val localQuery = adapter.getQuery()
        // Search again when the words type or the query has changed
        if (needSearch || localQuery == null || localQuery != query) {
            adapter.updateQuery(query)
            search(query, 0)
        }
    }

    override fun isNeedPagination(): Boolean {
        return true
    }

    /**
     * Model changes from the base class are ignored here; updates arrive through the bus event
     * instead.
     */
    override fun onModelChanged(model: Any?) {
    }

    /**
     * All three containers come from rxAwareDelegate, so the fragment and its untilX helpers share
     * the same instances.
     */
    override val stopDisposable: CompositeDisposable
        get() = rxAwareDelegate.stopDisposable

    override val pauseDisposable: CompositeDisposable
        get() = rxAwareDelegate.pauseDisposable

    override val destroyDisposable: CompositeDisposable
        get() = rxAwareDelegate.destroyDisposable

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStopImpl() {
        rxAwareDelegate.onStopImpl()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPauseImpl() {
        rxAwareDelegate.onPauseImpl()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroyImpl() {
        rxAwareDelegate.onDestroyImpl()
    }

    /**
     * Each extension hands the disposable to the delegate's version, with the delegate as the
     * receiver scope.
     */
    override fun Disposable.untilStop() {
        with(rxAwareDelegate) { this@untilStop.untilStop() }
    }

    override fun Disposable.untilPause() {
        with(rxAwareDelegate) { this@untilPause.untilPause() }
    }

    override fun Disposable.untilDestroy() {
        with(rxAwareDelegate) { this@untilDestroy.untilDestroy() }
    }
}
