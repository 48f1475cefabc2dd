/*
 * Shows the plan-choice subscription screen as an onboarding page. newInstance packs a step
 * direction, a selectable-style flag and a language into the arguments. The handleArgs override
 * keeps the direction, and the language is read lazily for the presenter request and the remote
 * parameters. When plan data arrives, the list plays a forward layout animation unless the
 * direction is 0. In selectable style, tapping a plan also asks the onboarding listener to move to
 * the next screen. The localized title and the close-button flag are pushed to the listener on
 * resume and whenever the listener is set.
 */
package com.alnetor.ewaapp.subscription.presentation

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.Extensions
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.prelogin.onboarding.presentation.OnboardingPage
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector
import com.alnetor.ewaapp.ui.views.CustomFontTextView
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig
import javax.inject.Inject

class ChooseSubscriptionOnboardingFragment : ChooseSubscriptionFragment(), OnboardingPage {

    companion object {

        private const val EXTRA_LANGUAGE = "EXTRA_LANGUAGE"
        private const val EXTRA_STEP_DIRECTION = "STEP_DIRECTION"
        fun newInstance(direction: Int, selectableStyle: Boolean, language: String): ChooseSubscriptionOnboardingFragment {
            return ChooseSubscriptionOnboardingFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_STEP_DIRECTION, direction)
                    putBoolean("extra_selectable_style", selectableStyle)
                    putString(EXTRA_LANGUAGE, language)
                }
            }
        }
    }

    @Inject
    lateinit var remoteConfig: RemoteConfig
    private val onboardLanguage: String by lazy { arguments?.getString(EXTRA_LANGUAGE)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate makes remoteConfig available before provideToOnboarding
        // can read it.
        ScreenSubscriptionInjector.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * This stays 0 until handleArgs runs, and 0 means runLayoutAnimation skips the list animation.
     */
    private var direction: Int = 0
    private var onboardingPageListener: OnboardingPage.Listener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<CustomFontTextView>(R.id.secondary_title_text_view).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.close_subscription_image_view).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        provideToOnboarding()
    }

    override fun handleArgs() {
        super.handleArgs()
        // Null arguments and a missing key both give 0, so an absent direction turns the animation
        // off instead of failing.
        direction = arguments?.getInt(EXTRA_STEP_DIRECTION, 0) ?: 0
    }

    override fun requestSubscriptions() {
        mPresenter.requestOnboardingSubscriptions(onboardLanguage)
    }

    override fun showSubscriptionData(items: List<SubscriptionRealmItem>) {
        super.showSubscriptionData(items)
        // The animation is scheduled after the base class has bound the new items.
        runLayoutAnimation()
    }

    override fun setPageListener(pageListener: OnboardingPage.Listener) {
        onboardingPageListener = pageListener
        provideToOnboarding()
    }

    override fun onSubscriptionPlanClick(item: SubscriptionRealmItem) {
        super.onSubscriptionPlanClick(item)
        if (isSelectableStyle()) {
            // A tap advances onboarding only in selectable style, and the base class always
            // handles the plan click first.
            onboardingPageListener?.goToNextScreen(0)
        }
    }

    private fun provideToOnboarding() {
        if (activity == null) return
        // requireContext() cannot throw here, because the activity check above has already
        // returned if the fragment is detached.
        onboardingPageListener?.provideTitle(Extensions.getLocalizedStringValue(requireContext(), R.string.get_full_access_to_app))
        val remoteSubscriptionParams = remoteConfig.getRemoteSubscriptionParams(onboardLanguage)
        onboardingPageListener?.showCloseButton(remoteSubscriptionParams.canSkip)
    }

    private fun runLayoutAnimation() {
        // For example, direction 1 with a recycler_view present loads layout_anim_forward and
        // schedules it for the next layout pass, while direction 0 skips the animation.
        if (requireView().findViewById<RecyclerView>(R.id.recycler_view) != null && direction != 0) {
            val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_anim_forward)
            requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutAnimation = controller
            requireView().findViewById<RecyclerView>(R.id.recycler_view).scheduleLayoutAnimation()
        }
    }

}
