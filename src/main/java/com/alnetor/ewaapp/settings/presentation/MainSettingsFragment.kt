/*
 * Runs the settings screen: it shows a list of settings items supplied by a Moxy presenter and
 * turns the presenter's view calls into screens, dialogs and pickers. Taps in the list go to
 * presenter.onItemAction, and the presenter answers through the MainSettingsView methods below.
 * Results from launched screens come back through onActivityResult, where they are matched by
 * request code. AuthControllerUi is bound in onActivityCreated, receives every activity result and
 * is released in onDestroyView.
 */
package com.alnetor.ewaapp.settings.presentation

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingVersion
import com.alnetor.ewa_core.utils.show
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.auth.AuthControllerUi
import com.alnetor.ewaapp.auth.AuthListView
import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguageActivity
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity
import com.alnetor.ewaapp.prelogin.OnboardingCreator
import com.alnetor.ewaapp.prelogin.OnboardingVersionProvider
import com.alnetor.ewaapp.prelogin.login.presentation.NewLoginActivity
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace
import com.alnetor.ewaapp.presentation.vocabulary.presentation.VocabularyTestActivity
import com.alnetor.ewaapp.sales.presentation.SaleActivity
import com.alnetor.ewaapp.settings.di.MainSettingsInjector
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarFragment
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity
import com.alnetor.ewaapp.ui.activities.SettingsNewPasswordActivity
import com.alnetor.ewaapp.utils.showErrorDialog
import com.alnetor.ewaapp.utils.tryOpenBrowser
import com.alnetor.ewaapp.utils.tryOpenDocument
import com.alnetor.ewaapp.utils.tryOpenPlayMarket
import com.alnetor.ewaapp.utils.LocaleManager
import com.alnetor.ewaapp.utils.extensions.getFlavorStringRes
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.ewaapp.utils.extensions.showInAppReview
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_main_settings.*
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class MainSettingsFragment : MvpAppCompatFragment(), MainSettingsView {
    companion object {
        /**
         * Each request code selects one reaction in onActivityResult. The subscription and sales
         * screens share the first code, so returning from either one refreshes the settings.
         */
        private const val SUBSCRIPTION_REQUEST_CODE = 234
        private const val LANG_TO_LEARN_REQUEST_CODE = 235
        private const val CHANGE_LANGUAGE_REQUESR_CODE = 236
    }

    /**
     * The delegate gets the presenter from presenterProvider, so injection has to happen before
     * Moxy asks for it.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<MainSettingsPresenter>

    @Inject
    lateinit var authControllerUi: AuthControllerUi

    @Inject
    lateinit var onboardingVersionProvidere: OnboardingVersionProvider

    /**
     * Holds the current auth sheet so that a new sheet can dismiss the old one and the auth-way
     * callback can close it.
     */
    private var bottomDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because the Moxy presenter delegate may call
        // presenterProvider.get() during that call, and an uninitialized lateinit would throw
        // there.
        MainSettingsInjector.instance.getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main_settings, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        authControllerUi.create(this)
        swiperefresh.setOnRefreshListener { presenter.refresh() }
        recycler.apply {
            // Vertical scrolling can be switched off from the adapter
            val manager = object : LinearLayoutManager(context) {
                var canScroll = true
                // While canScroll is false this reports no vertical scrolling, so the list stays
                // still even when it overflows.
                override fun canScrollVertically() = if (canScroll) super.canScrollVertically() else false
            }
            layoutManager = manager
            setHasFixedSize(false)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(-1) is true once the list has moved away from the top,
                    // so the app bar is marked selected only while content is scrolled under it.
                    appbar?.isSelected = recyclerView.canScrollVertically(-1)
                }
            })
            // The adapter's second callback gets a boolean. true turns off both list scrolling and
            // pull-to-refresh, and false turns them back on.
            adapter = MainSettingsAdapter(
                { presenter.onItemAction(it) },
                {
                    manager.canScroll = !it
                    swiperefresh.isEnabled = !it
                }
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, not resultCode, so a cancelled subscription screen
        // still triggers a refresh.
        if (requestCode == SUBSCRIPTION_REQUEST_CODE) {
            presenter.refresh()
        }
        if (requestCode == LANG_TO_LEARN_REQUEST_CODE) {
            (recycler.adapter as? MainSettingsAdapter)?.rebindItems(
                listOf(MainSettingsItemId.RATING)
            )
        }
        if (requestCode == CHANGE_LANGUAGE_REQUESR_CODE) {
            // A UI language change finishes the host activity and opens a new MainActivity on the
            // settings tab, so the screens are built again under the new locale.
            activity?.finish()
            startActivity(MainActivity.newIntent(context!!, OpenMainPlace.SETTINGS, MainAction.SETTINGS))
        }
        // Every result, including those handled above, is also passed to the auth controller.
        authControllerUi.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        authControllerUi.destroy()
    }

    override fun toggleProgress(show: Boolean) {
        progress_bar.setVisible(show)
        // Hiding progress also stops the swipe-refresh spinner. Showing progress leaves the swipe
        // state alone.
        if (!show) swiperefresh.isRefreshing = show
    }

    override fun showError(errorMessage: String?) {
        // A null message becomes an empty string before the error dialog is shown.
        showErrorDialog(this, errorMessage.orEmpty())
    }

    override fun updateSettings(settingsItems: List<MainSettingsItem>) {
        (recycler.adapter as? MainSettingsAdapter)?.updateItems(settingsItems)
    }

    override fun openSubscriptionsScreen() {
        startActivityForResult(
            SubscriptionActivity.newIntent(context, "Settings"),
            SUBSCRIPTION_REQUEST_CODE
        )
    }

    override fun openSalesScreen() {
        startActivityForResult(
            SaleActivity.newIntent(requireContext(), "Settings"),
            SUBSCRIPTION_REQUEST_CODE
        )
    }

    override fun openWriteEwaScreen(category: String) {
        startActivity(
            NewFeedbackActivity.newIntent(
                context,
                "Settings",
                category
            )
        )
    }

    override fun openAppInMarket() {
        tryOpenPlayMarket(context)
    }

    override fun showRateDialog() {
        // openAppInMarket is passed to showInAppReview as a callback.
        requireActivity().showInAppReview(::openAppInMarket)
    }

    override fun openBrowserUrl(url: String) {
        tryOpenBrowser(context, url)
    }

    override fun openAuth(authWays: List<AuthServiceId>) {
        val authList = AuthListView(context!!)
        // Picking an auth way first closes the sheet and then reports the choice to the presenter.
        authList.setupAuthWays(authWays) {
            bottomDialog?.dismiss()
            presenter.selectAuthWay(it)
        }
        // Any sheet that is still open is dismissed before it is replaced, so only one auth sheet
        // is shown at a time.
        bottomDialog?.dismiss()
        bottomDialog = BottomSheetDialog(context!!).apply {
            setContentView(authList)
        }
        bottomDialog?.show(this)
    }

    override fun openChangePassword() {
        SettingsNewPasswordActivity.start(context)
    }

    override fun openVocabularyTest() {
        startActivity(VocabularyTestActivity.newIntent(context = requireContext()))
    }

    override fun openChangeLanguageScreen() {
        startActivityForResult(
            ChooseLanguageActivity.createIntentForUserLanguages(context!!),
            CHANGE_LANGUAGE_REQUESR_CODE
        )
    }

    override fun openChooseLanguageToLearnScreen() {
        startActivityForResult(
            ChooseLanguageActivity.createIntentForLearnLanguages(context!!),
            LANG_TO_LEARN_REQUEST_CODE
        )
    }

    override fun openNotificationTimePicker(hours: Int, minutes: Int) {
        val is24HourView = DateFormat.is24HourFormat(requireContext())
        // The lambda parameters shadow the method's hours and minutes. The method values only seed
        // the picker, and the values the user picks go to the presenter. The 12- or 24-hour layout
        // follows the device setting.
        TimePickerDialog(requireContext(), TimePickerDialog.OnTimeSetListener { _, hours, minutes ->
            presenter.updateNotificationTime(hours, minutes)
        }, hours, minutes, is24HourView).show(this)
    }

    override fun openAvatarSelection() {
        SelectAvatarFragment
            .newInstance()
            .show(parentFragmentManager, null)
    }

    override fun openWordSet(countWords: List<Int>) {
        // Each count becomes a plural label, with the count used for both the quantity and the
        // format argument. Because map keeps the order, the tapped index i maps straight back to
        // countWords[i].
        val menuList = countWords.map {
            resources.getQuantityString(R.plurals.dashboard_words_plural, it, it)
        }.toTypedArray()
        AlertDialog.Builder(context!!).apply {
            setItems(menuList) { dialogInterface, i ->
                dialogInterface.dismiss()
                presenter.selectCountWords(countWords[i])
            }
            show(this@MainSettingsFragment)
        }
    }

    override fun openTerms() {
        // The flavor-specific string resource is resolved first and then read as the document
        // link. openPrivacyPolicy follows the same steps.
        val termsLinkRes = requireContext().getFlavorStringRes(R.string.terms_link)
        tryOpenDocument(context, getString(termsLinkRes))
    }

    override fun openPrivacyPolicy() {
        val privacyPolicyLinkRes = requireContext().getFlavorStringRes(R.string.privacy_policy_link)
        tryOpenDocument(context, getString(privacyPolicyLinkRes))
    }

    override fun logOut() {
        // Logging out clears the stored locale and the cached onboarding version, then reads the
        // current version to choose the next screen.
        LocaleManager.clear(context!!)
        onboardingVersionProvidere.clearCacheOnboardingVersion()
        val currentOnboardingVersion = onboardingVersionProvidere.currentOnboardingVersion
        val intent = when (currentOnboardingVersion) {
            // With ONBOARDING_WHITE the onboarding flow opens, and any other version opens the
            // login screen.
            OnboardingVersion.ONBOARDING_WHITE -> OnboardingCreator.createOnboardingActivity(context!!)
            else -> NewLoginActivity.newIntentMain(context)
        }
        // NEW_TASK together with CLEAR_TASK discards the whole back stack, so Back cannot return
        // to the logged-in screens.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
