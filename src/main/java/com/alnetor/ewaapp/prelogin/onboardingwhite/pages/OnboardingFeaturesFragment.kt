/*
 * Shows an onboarding page of features: it inflates a fixed layout, then overwrites two text views
 * with localized strings.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.getLocalizedStringRes

class OnboardingFeaturesFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_onboarding_features, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Text is set in code after inflation so it comes from getLocalizedStringRes; if an id is
        // missing from the inflated layout, the lookup fails here.
        view.findViewById<TextView>(zh.ewa.ewaapp.R.id.llc_subscription_feature_many_words)
            .text = requireContext().getLocalizedStringRes(R.string.llc_subscription_feature_many_words)
        view.findViewById<TextView>(zh.ewa.ewaapp.R.id.feature_audiobooks_title)
            .text = requireContext().getLocalizedStringRes(R.string.feature_audiobooks_title)
    }
}
