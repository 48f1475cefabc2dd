/*
 * Base fragment for onboarding pages made of a title and a list with one selectable row.
 * Subclasses push data through updateTitle, updateItems and updateSelectItem, and react to taps by
 * overriding onSelectItem. The adapter and the title belong to the fragment rather than the view,
 * so they can be set before or between views and are applied when a view exists.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.rootlistpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleItem
import com.alnetor.ewaapp.ui.whitestyle.WhiteStyleRecyclerAdapter
import moxy.MvpAppCompatFragment

/**
 * Base of the onboarding pages that show a title over a list with one selectable row.
 */
abstract class OnboardingRootListFragment : MvpAppCompatFragment() {

    /**
     * Created once per fragment, not per view, so each new view reattaches the same adapter in
     * onViewCreated.
     */
    private val adapter = WhiteStyleRecyclerAdapter { item -> onSelectItem(item) }

    private var titleTextView: TextView? = null
    private var title: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_onboarding_root_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleTextView = view.findViewById(R.id.title_text)
        // Applies a title set by updateTitle while no view existed.
        title?.let { titleTextView?.text = it }
        view.findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OnboardingRootListFragment.adapter
        }
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapter from the RecyclerView that is being destroyed. The view
        // reference is cleared as well.
        view?.findViewById<RecyclerView>(R.id.recycler)?.adapter = null
        titleTextView = null
        super.onDestroyView()
    }

    /**
     * Called when the user taps a row other than the selected one.
     */
    open fun onSelectItem(selectedItem: WhiteStyleItem) {
    }

    fun updateTitle(title: String) {
        this.title = title
        // With no view attached this only caches the title; onViewCreated applies it later.
        titleTextView?.text = title
    }

    fun updateItems(items: List<WhiteStyleItem>) {
        adapter.updateItems(items)
    }

    fun updateSelectItem(item: WhiteStyleItem?) {
        adapter.updateSelectItem(item)
    }
}
