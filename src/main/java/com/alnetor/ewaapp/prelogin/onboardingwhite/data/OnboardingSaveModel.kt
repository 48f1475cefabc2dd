/*
 * Holds a flat, Gson-serializable snapshot of onboarding progress: the current page and, for each
 * page id, its completion flag and answer. The secondary constructor copies this data out of a
 * live OnboardingModel for saving. When pages are rebuilt, the repository reads the data back
 * through getResultByPageId.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.data

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingListPage
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingValuePage
import com.google.gson.annotations.SerializedName

data class OnboardingSaveModel(
    @SerializedName("currentPageId")
    val currentPageId: OnboardingPageId?,
    @SerializedName("pages")
    private val pages: Map<OnboardingPageId, OnboardingPageResultModel>?
) {

    /**
     * currentValue is filled only for list pages and savedValue only for value pages; the other
     * field stays null.
     */
    constructor(onboardingModel: OnboardingModel) : this(
        onboardingModel.currentPageId,
        onboardingModel.pagesWithId.mapValues { (_, page) ->
            OnboardingPageResultModel(
                pageId = page.id,
                isCompleted = page.isCompleted,
                currentValue = (page as? OnboardingListPage)?.currentValue,
                savedValue = (page as? OnboardingValuePage)?.savedValue
            )
        }
    )

    /**
     * Returns null when the JSON had no pages map or the page has no entry.
     */
    fun getResultByPageId(onboardingPageId: OnboardingPageId) = pages?.get(onboardingPageId)
}
