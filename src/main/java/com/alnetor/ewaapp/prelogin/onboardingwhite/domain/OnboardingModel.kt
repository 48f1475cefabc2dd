/*
 * Ordered, serializable set of onboarding pages with a cursor that points at the current page.
 * Page order is the LinkedHashMap insertion order. Navigation moves the cursor by that order, and
 * insertIfNotExist keeps the pages sorted by OnboardingPageId ordinal. Methods that take an id
 * ignore ids that are not in the map. removePageById never removes the current page, so
 * currentPage can still resolve it.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.domain

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId

import java.io.Serializable

class OnboardingModel(
    currentPageId: OnboardingPageId,
    private val pageMap: LinkedHashMap<OnboardingPageId, OnboardingPage>
): Serializable {

    var currentPageId: OnboardingPageId = currentPageId
        private set

    val pages get() = pageMap.values.toList()
    val pagesWithId get() = pageMap.toMap()

    /**
     * Throws NullPointerException if currentPageId is not a key, which can happen when the
     * constructor receives an id that is not in pageMap.
     */
    val currentPage
        get() = pageMap[currentPageId]!!

    private val currentIndex
        get() = pageMap.keys.indexOf(currentPageId)

    fun isExistsPreviousPage(): Boolean {
        return currentIndex > 0
    }

    fun isExistsNextPage(): Boolean {
        return currentIndex < pageMap.size - 1
    }

    /**
     * At the last page this does nothing. With keys [A,B,C] and cursor B, the index is 1 and the
     * cursor moves to key 2, which is C.
     */
    fun toNextPage() {
        if (isExistsNextPage()) {
            currentPageId = pageMap.keys.toList()[currentIndex + 1]
        }
    }

    fun toPreviousPage() {
        if (isExistsPreviousPage()) {
            currentPageId = pageMap.keys.toList()[currentIndex - 1]
        }
    }

    fun getPageById(onboardingPageId: OnboardingPageId): OnboardingPage?{
        return pageMap[onboardingPageId]
    }

    /**
     * Keeps enum order. With keys [A(0),C(2)], inserting B(1) removes C, adds B, then re-adds C,
     * which gives [A,B,C]. Removed pages are re-added in ordinal order because the filter walks
     * values() in that order.
     */
    fun insertIfNotExist(page: OnboardingPage) {
        if (pageMap.containsKey(page.id)) return
        val removedPages = LinkedHashMap<OnboardingPageId, OnboardingPage>()
        val removePageIds = OnboardingPageId.values().filter {
            it.ordinal > page.id.ordinal
        }.mapNotNull {
            pageMap.remove(it)
        }
        removePageIds.map {
            removedPages[it.id] = it
        }
        pageMap[page.id] = page
        pageMap.putAll(removedPages)
    }

    /**
     * Replacing the value of an existing key keeps that key's position in a LinkedHashMap, so page
     * order and the cursor stay the same.
     */
    fun updatePage(page: OnboardingPage) {
        if (pageMap.containsKey(page.id)) {
            pageMap[page.id] = page
        }
    }

    fun updateCurrentPositionByPageId(pageId: OnboardingPageId) {
        if (pageMap.containsKey(pageId)) {
            currentPageId = pageId
        }
    }

    fun removePageById(onboardingPageId: OnboardingPageId) {
        if (currentPageId == onboardingPageId) return
        pageMap.remove(onboardingPageId)
    }

    /**
     * Moves the cursor to the first page. Throws NoSuchElementException if the map is empty.
     */
    fun clearCurrentPosition() {
        currentPageId = pageMap.keys.first()
    }

    /**
     * pages is a new list but holds the same page objects, so these updates change the pages in
     * the map. updateCurrentValue still rejects a default that is not one of the page's values.
     */
    fun substituteToEmptyValuePages(values: Map<OnboardingPageId, String>) {
        pages.filterIsInstance<OnboardingListPage>().filter { it.currentValue == null }
            .forEach { page ->
                values[page.id]?.let { page.updateCurrentValue(it) }
            }
    }
}
