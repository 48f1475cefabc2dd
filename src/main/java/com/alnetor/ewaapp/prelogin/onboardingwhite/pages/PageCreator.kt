/*
 * Turns an onboarding page id into a newly built Fragment, so each call returns a fresh page
 * instance. The when expression has no else branch and must return a Fragment, so the compiler
 * requires every OnboardingPageId to be covered, and any new id needs a case here. Only the
 * SUBSCRIPTION branch uses chosenOnboardingLanguage and the subscriptionStyle lambda; every other
 * page ignores both.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages

import androidx.fragment.app.Fragment
import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingPageId
import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.ChooseLanguageType
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.OnboardingChooseLanguageFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.leaveemail.OnboardingLeaveLeaveEmailFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.listpage.OnboardingListFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.payment.OnboardingSingle1PaymentFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.payment.OnboardingSingle2PaymentFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramCalculatingFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.personalprogram.OnboardingProgramReportFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingRecommendationsFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.OnboardingWelcomeFragment
import com.alnetor.ewaapp.subscription.presentation.OnboardingMountainFragment
import com.alnetor.ewaapp.subscription.presentation.OnboardingWhiteDefaultPayment
import com.alnetor.ewaapp.subscription.presentation.SubscriptionFragment
import com.alnetor.ewaapp.subscription.presentation.threetrials.ThreeTrialsSubscriptionsFragment

object PageCreator {
    fun createPage(
        onboardingPageId: OnboardingPageId,
        chosenOnboardingLanguage: String,
        subscriptionStyle: () -> SubscriptionStyle
    ): Fragment {

        return when (onboardingPageId) {
            OnboardingPageId.WELCOME -> OnboardingWelcomeFragment()
            // Both language pages use the same fragment class; the ChooseLanguageType argument is
            // what sets their title and presenter setup apart.
            OnboardingPageId.CHOOSE_LANGUAGE -> OnboardingChooseLanguageFragment.newInstance(ChooseLanguageType.LANGUAGE)
            OnboardingPageId.LANGUAGE_TO_LEARN -> OnboardingChooseLanguageFragment.newInstance(ChooseLanguageType.LANGUAGE_TO_LEARN)
            // These four ids share one list fragment, which receives the id so it can tell which
            // list it is showing.
            OnboardingPageId.LANGUAGE_LEVEL,
            OnboardingPageId.AGE,
            OnboardingPageId.WAY_TO_LEARN,
            OnboardingPageId.MOTIVATION -> OnboardingListFragment.createInstance(onboardingPageId)
            OnboardingPageId.PERSONAL_PROGRAM_CALCULATING -> OnboardingProgramCalculatingFragment()
            OnboardingPageId.PERSONAL_PROGRAM_REPORT -> OnboardingProgramReportFragment()
            OnboardingPageId.RECOMMENDATION -> OnboardingRecommendationsFragment.newInstance()
            OnboardingPageId.SUBSCRIPTION -> {
               // The style is supplied as a lambda, so it is read only when a subscription page is
               // built, and it is read once per such call.
               val fragment: SubscriptionFragment = when (subscriptionStyle()) {
                   SubscriptionStyle.MOUNTAIN -> OnboardingMountainFragment.newInstance(chosenOnboardingLanguage)
                   // The true flag is passed unchanged to the factory, as in the DEFAULT_WHITE
                   // branch below.
                   SubscriptionStyle.THREE_TRIALS -> ThreeTrialsSubscriptionsFragment.newInstance(true, chosenOnboardingLanguage)
                   SubscriptionStyle.DEFAULT_WHITE -> OnboardingWhiteDefaultPayment.newInstance(true, chosenOnboardingLanguage)
                   SubscriptionStyle.SINGLE2 ->
                       OnboardingSingle2PaymentFragment.newInstance(chosenOnboardingLanguage)
                   else -> OnboardingSingle1PaymentFragment.newInstance(chosenOnboardingLanguage)
               }
               fragment
            }
            OnboardingPageId.LEAVE_EMAIL -> OnboardingLeaveLeaveEmailFragment.newInstance()
        }
    }
}
