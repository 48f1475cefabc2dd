package com.alnetor.ewaapp.prelogin.onboardingwhite.domain

/**
 * Back is allowed when a page precedes the current one; next once the current page is completed.
 */
fun OnboardingModel.toNavigationState(): NavigationState = NavigationState(
    allowToBack = isExistsPreviousPage(),
    allowToNext = currentPage.isCompleted
)
