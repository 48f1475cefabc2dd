/*
 * Onboarding page whose selection must come from its own list of choices.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.domain

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId

import java.io.Serializable

class OnboardingListPage(
    id: OnboardingPageId,
    isCompleted: Boolean = false,
    canSkip: Boolean = false,
    values: List<String> = listOf(),
    currentValue: String? = null
) : OnboardingPage(id, isCompleted, canSkip), Serializable {

    /**
     * The backing list stays private, and the values getter returns a copy, so callers can change
     * the choices only through updateValues.
     */
    private val mutableValues = mutableListOf<String>()
    val values get() = mutableValues.toList()
    var currentValue = currentValue
        private set

    /**
     * Runs after mutableValues exists, so the constructor's currentValue is checked against the
     * list. With values ["a","b"] and currentValue "c", it becomes null.
     */
    init {
        mutableValues.addAll(values)
        updateCurrentValue(currentValue)
    }

    /**
     * The default null for currentValue means that replacing the list without a selection clears
     * the current one.
     */
    fun updateValues(values: List<String>, currentValue: String? = null) {
        mutableValues.clear()
        mutableValues.addAll(values)
        updateCurrentValue(currentValue)
    }

    fun updateCurrentValue(value: String?) {
        currentValue = if (value in mutableValues) value else null
    }
}
