/*
 * Holds at most one lambda per tab event. Each setter replaces the earlier one, and each override
 * calls its lambda if set, otherwise it does nothing.
 */
package com.alnetor.ewaapp.utils.android.listeners

import com.google.android.material.tabs.TabLayout

/**
 * TabLayout.OnTabSelectedListener built with a DSL: onTabSelected { ... } and so on.
 */
class OnTabSelectedListenerImpl : TabLayout.OnTabSelectedListener {

    /**
     * Null until the matching setter runs.
     */
    private var selected: ((TabLayout.Tab) -> Unit)? = null
    private var unselected: ((TabLayout.Tab) -> Unit)? = null
    private var reselected: ((TabLayout.Tab) -> Unit)? = null

    fun onTabSelected(block: (TabLayout.Tab) -> Unit) { selected = block }
    fun onTabUnselected(block: (TabLayout.Tab) -> Unit) { unselected = block }
    fun onTabReselected(block: (TabLayout.Tab) -> Unit) { reselected = block }

    /**
     * With no lambda stored, the selection event is dropped silently.
     */
    override fun onTabSelected(tab: TabLayout.Tab) { selected?.invoke(tab) }
    override fun onTabUnselected(tab: TabLayout.Tab) { unselected?.invoke(tab) }
    override fun onTabReselected(tab: TabLayout.Tab) { reselected?.invoke(tab) }
}
