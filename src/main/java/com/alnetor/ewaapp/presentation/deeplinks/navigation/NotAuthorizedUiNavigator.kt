/*
 * Stores the incoming link's scheme string as a pending deep link and sends the user to
 * onboarding. It never calls the base method, so the link is neither logged nor tracked here.
 */
package com.alnetor.ewaapp.presentation.deeplinks.navigation

import android.content.Context
import com.alnetor.ewaapp.prelogin.OnboardingCreator
import com.alnetor.ewaapp.presentation.deeplinks.parser.urlscheme.UrlScheme

internal class NotAuthorizedUiNavigator : UiNavigation<UrlScheme>() {

    override fun navigate(context: Context, urlScheme: UrlScheme, isInnerNavigate: Boolean) {
        prefManager.savePendingDeepLinkParam(urlScheme.scheme.toString())
        context.startActivity(OnboardingCreator.createOnboardingActivity(context))
    }
}
