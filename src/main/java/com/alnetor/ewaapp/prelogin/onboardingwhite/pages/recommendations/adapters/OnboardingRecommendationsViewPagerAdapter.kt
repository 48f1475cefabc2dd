/*
 * Builds a tabbed recommendations pager that shows books and lessons from one
 * RecommendationsViewModel, giving each fragment its own click callback. Pages are indexed by the
 * ordinals of OnboardingRecommendationsType, so the page order follows the enum's declaration
 * order and the page count follows its number of constants.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingBooksRecommendationsFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingLessonsRecommendationsFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.model.OnboardingRecommendationsType
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsBooksViewModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsLessonsViewModel
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsViewModel

class OnboardingRecommendationsViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val model: RecommendationsViewModel,
    private val bookClickListener: (RecommendationsBooksViewModel) -> Unit,
    private val lessonClickListener: (RecommendationsLessonsViewModel) -> Unit,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Maps a position to a fragment by matching it against the BOOKS and LESSONS ordinals. A
     * position matching neither, such as the ordinal of any other enum constant, throws
     * IllegalStateException.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            OnboardingRecommendationsType.BOOKS.ordinal -> OnboardingBooksRecommendationsFragment.newInstance(model.books).apply {
                this.setItemClickListener(bookClickListener)
            }
            OnboardingRecommendationsType.LESSONS.ordinal -> OnboardingLessonsRecommendationsFragment.newInstance(model.lessons).apply {
                this.setItemClickListener(lessonClickListener)
            }
            else -> throw IllegalStateException("Recommendation of type does not exist")
        }
    }

    /**
     * Every enum constant adds a page here, so each one needs a branch in getItem.
     */
    override fun getCount(): Int = OnboardingRecommendationsType.values().size
}
