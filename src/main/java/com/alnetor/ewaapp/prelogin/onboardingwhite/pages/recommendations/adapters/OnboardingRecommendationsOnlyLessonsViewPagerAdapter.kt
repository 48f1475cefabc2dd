/*
 * Builds a one-page pager whose only page is a lessons recommendations fragment made from the
 * whole lessons list. The lesson click callback is set on each fragment instance this adapter
 * creates, and only the page on screen is resumed.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.OnboardingLessonsRecommendationsFragment
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.model.RecommendationsLessonsViewModel

class OnboardingRecommendationsOnlyLessonsViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val lessons: List<RecommendationsLessonsViewModel>,
    private val lessonClickListener: (RecommendationsLessonsViewModel) -> Unit,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Position is ignored, because getCount fixes the pager at one page, position 0.
     */
    override fun getItem(position: Int): Fragment {
        return OnboardingLessonsRecommendationsFragment.newInstance(lessons).apply {
            setItemClickListener(lessonClickListener)
        }
    }

    override fun getCount(): Int = 1
}
