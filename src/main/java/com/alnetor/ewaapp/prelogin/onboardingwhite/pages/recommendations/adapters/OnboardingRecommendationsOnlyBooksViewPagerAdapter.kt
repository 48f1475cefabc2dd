/*
 * Builds a one-page pager whose only page is a books recommendations fragment made from the full
 * books list. The book click callback is attached to each fragment instance it creates, and
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingBooksRecommendationsFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsBooksViewModel

class OnboardingRecommendationsOnlyBooksViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val books: List<RecommendationsBooksViewModel>,
    private val bookClickListener: (RecommendationsBooksViewModel) -> Unit,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Position is ignored, because getCount allows only position 0.
     */
    override fun getItem(position: Int): Fragment {
        return OnboardingBooksRecommendationsFragment.newInstance(books).apply {
            setItemClickListener(bookClickListener)
        }
    }

    override fun getCount(): Int = 1
}
