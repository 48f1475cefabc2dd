/*
 * Hosts the app's main tabbed screen. It first injects dependencies from MainInjector, then either
 * routes a stored pending deeplink and closes, or lays out the screen and passes the launch action
 * and origin from its intent to the presenter. The presenter drives the view back through MainView
 * calls: it picks which tab fragment fills the content frame, builds the bottom navigation with
 * its badges, and asks for dialogs or other screens. Tab taps return to the presenter as
 * MainAction values, and each item's position in the filtered nav list doubles as its menu item
 * ID. Lifecycle callbacks are forwarded to the presenter, and finish clears the injector's
 * component.
 */
package com.alnetor.ewaapp.presentation.mainScreen

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.alnetor.ewa_core.utils.DialogUtils.show
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.books.library.presentation.LibraryMainFragment
import com.alnetor.ewaapp.games.choosegame.ChooseGameFragment
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.presentation.courses.details.CourseDetailFragment
import com.alnetor.ewaapp.presentation.courses.main.MainCoursesFragment
import com.alnetor.ewaapp.presentation.dashboard.presentation.MainDashboardFragment
import com.alnetor.ewaapp.presentation.deeplinks.NavigationDeeplinkValidation
import com.alnetor.ewaapp.presentation.deeplinks.UrlSchemeFactory
import com.alnetor.ewaapp.presentation.deeplinks.navigation.DeeplinkUiNavigationFactory
import com.alnetor.ewaapp.presentation.mainScreen.di.MainInjector
import com.alnetor.ewaapp.sales.presentation.SaleActivity
import com.alnetor.ewaapp.settings.presentation.MainSettingsFragment
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity
import com.alnetor.ewaapp.ui.BackButtonListener
import com.alnetor.ewaapp.utils.createMessageDialog
import com.alnetor.ewaapp.utils.showMessageDialog
import com.alnetor.ewaapp.utils.computeAndSetContentInsets
import com.alnetor.ewaapp.utils.LocaleManager
import com.alnetor.ewaapp.utils.extensions.disableTooltip

import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding

import kotlinx.android.synthetic.main.activity_main.*

import timber.log.Timber

import javax.inject.Inject

class MainActivity : AppCompatActivity(), MainView {

    /**
     * Read for the pending deeplink parameter and written when leaving a course detail screen.
     */
    @Inject
    lateinit var mPrefManager: PreferencesManager

    @Inject
    lateinit var mPresenter: MainPresenter

    @Inject
    lateinit var navigationDeeplinkValidation: NavigationDeeplinkValidation

    /**
     * Wraps the base context with LocaleManager's locale so resources resolve in that locale from
     * the start.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.updateLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are already set when fragments
        // restored by super.onCreate reach this activity.
        val component = MainInjector.getInstance().getComponent()
        // A missing component is fatal; Timber is initialised here so the diagnostic message about
        // the application instance is logged before the exception is thrown.
        if (component == null) {
            EwaApp.initTimber(this)
            val error =
                "Error initialising prelogin component. Application: ${application?.toString()}. " +
                    "AppContext: ${applicationContext?.toString()}. Package: $packageName. " +
                    "EwaApp is null: ${EwaApp.instance == null}. " +
                    "App is EwaApp: ${application is EwaApp}. " +
                    "AppContext is EwaApp: ${applicationContext is EwaApp}"
            val e = Exception("MainComponent is null")
            Timber.e(e, error)
            throw e
        }
        component.inject(this)
        super.onCreate(savedInstanceState)
        // With a pending deeplink stored, layout and presenter setup are skipped entirely; the
        // link is routed and the activity finishes.
        if (checkPendingDeeplinkParamExist()) {
            navigatePendingDeeplink()
            return
        }
        setContentView(R.layout.activity_main)
        setupSystemUI()
        configureInsets()
        // On API 25 and below the locale is also applied to the activity itself, not only to its
        // base context.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            LocaleManager.updateLocale(this)
        }
        // Extras are parsed only on first creation, so a recreated activity does not re-notify the
        // presenter. The strings are enum names written by newIntent; valueOf throws if an extra
        // holds any other value.
        if (savedInstanceState == null) {
            val action = intent.getStringExtra(EXTRA_ACTION)?.let { MainAction.valueOf(it) }
            val from = intent.getStringExtra(EXTRA_FROM_PLACE)?.let { OpenMainPlace.valueOf(it) }
            mPresenter.onCreate(action, from)
        }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        mPresenter.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.clear()
    }

    /**
     * Clearing here rather than in onDestroy keeps the component across configuration-change
     * recreation, while every explicit finish, including the one after deeplink routing, drops it.
     */
    override fun finish() {
        MainInjector.clear()
        super.finish()
    }

    override fun onBackPressed() {
        // The fragment in the content frame gets the first chance at the back press. Leaving a
        // CourseDetailFragment resets the stored last course detail to an empty pair whether or
        // not the fragment consumes the press.
        val fragment = supportFragmentManager.findFragmentById(zh.ewa.ewaapp.R.id.contentFrameLayout)
        if (fragment is CourseDetailFragment) {
            mPrefManager.setLastCourseDetail("" to "")
        }
        val consumed = fragment is BackButtonListener && fragment.onBackPressed()
        if (!consumed) {
            super.onBackPressed()
        }
    }

    override fun showCourses() {
        replaceFragment(MainCoursesFragment.newInstance())
    }

    override fun showWords() {
        replaceFragment(MainDashboardFragment())
    }

    override fun showBooks() {
        replaceFragment(LibraryMainFragment.newInstance())
    }

    override fun showGames() {
        replaceFragment(ChooseGameFragment())
    }

    override fun showSettings() {
        replaceFragment(MainSettingsFragment())
    }

    override fun openSubscriptionsScreen() {
        val intent = SubscriptionActivity.newIntent(this, "reinstall")
        startActivity(intent)
    }

    override fun openSalesScreen() {
        startActivity(SaleActivity.newIntent(this, "reinstall"))
    }

    override fun showError(messageResId: Int) {
        showError(getString(messageResId))
    }

    /**
     * The dialog cannot be cancelled by tapping outside it, and dismissing it calls onResume,
     * which runs the presenter's onResume again.
     */
    override fun showError(errorMessage: String) {
        val dialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setOnDismissListener { onResume() }
            .createMessageDialog(errorMessage)
        dialog.show(this)
    }

    override fun showMessage(message: CharSequence) {
        showMessageDialog(message.toString())
    }

    override fun showMessage(msgId: Int) {
        showMessageDialog(getString(msgId))
    }

    /**
     * Menu item IDs are indexes into navItems, not into NAV_ITEMS. If only COURSES, LIBRARY and
     * SETTINGS are available, they get IDs 0, 1 and 2, so LIBRARY is 1. Items already in the menu
     * are reused and retitled.
     */
    override fun setupBottomNavigation(
        selectedAction: MainAction,
        availableActions: List<MainAction>,
        bubbles: List<MainBubble>
    ) {
        val navItems = NAV_ITEMS.filter { it.mainAction in availableActions }
        navItems.forEachIndexed { index, it ->
            val existingItem = bottomNavigation.menu.findItem(index)
            if (existingItem != null) {
                existingItem.setIcon(it.icon)
                existingItem.setTitle(it.title)
            } else {
                bottomNavigation.menu.add(Menu.NONE, index, Menu.NONE, it.title).setIcon(it.icon)
            }
        }
        bottomNavigation.disableTooltip()
        // Only numeric bubble text becomes a badge count. For example, "3" shows 3, while "new",
        // or no bubble for that action, removes the badge.
        navItems.forEachIndexed { index, it ->
            val bubble = bubbles.find { bubble -> bubble.action == it.mainAction }
            if (bubble != null) {
                val bubbleNumber = bubble.text.toIntOrNull()
                if (bubbleNumber != null) {
                    bottomNavigation.getOrCreateBadge(index).apply {
                        number = bubbleNumber
                    }
                } else {
                    bottomNavigation.removeBadge(index)
                }
            } else {
                bottomNavigation.removeBadge(index)
            }
        }
        // The tapped ID is mapped back through navItems. Returning true lets the tap show as
        // selected even when the ID has no nav item.
        bottomNavigation.setOnNavigationItemSelectedListener { item ->
            val navItem = navItems.getOrNull(item.itemId)
            if (navItem != null) {
                mPresenter.onNavigationItemChanged(navItem.mainAction)
            }
            true
        }
        // The listener is attached first, so setting selectedItemId also reports the initial tab
        // to the presenter through onNavigationItemChanged.
        val selectedIndex = navItems.indexOfFirst { it.mainAction == selectedAction }
        if (selectedIndex > -1) {
            bottomNavigation.selectedItemId = selectedIndex
        }
    }

    /**
     * Pops one back-stack entry, removes every attached fragment whose container is not the
     * content frame, then swaps the content frame's fragment. The commit runs asynchronously.
     */
    private fun replaceFragment(fragment: Fragment) {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }
        supportFragmentManager.beginTransaction()
            .apply {
                for (index in 0 until supportFragmentManager.fragments.size) {
                    if (supportFragmentManager.fragments[index].id != zh.ewa.ewaapp.R.id.contentFrameLayout) {
                        remove(supportFragmentManager.fragments[index])
                    }
                }
            }
            .replace(zh.ewa.ewaapp.R.id.contentFrameLayout, fragment)
            .commit()
    }

    /**
     * A null or blank stored parameter both count as no pending deeplink.
     */
    private fun checkPendingDeeplinkParamExist(): Boolean {
        return mPrefManager.getPendingDeepLinkParam().isNullOrBlank().not()
    }

    /**
     * The parameter is removed before navigating, so the next onCreate does not route the same
     * link again.
     */
    private fun navigatePendingDeeplink() {
        val pendingDeeplinkUrl = mPrefManager.getPendingDeepLinkParam()
        val urlScheme = UrlSchemeFactory.createUrlScheme(pendingDeeplinkUrl)
        mPrefManager.removePendingDeepLinkParam()
        val validationResult = navigationDeeplinkValidation.validationResponse(urlScheme)
        val result = DeeplinkUiNavigationFactory.createNavigator(validationResult)
        result.navigate(this, urlScheme)
        finish()
    }

    /**
     * Lets the layout extend under a translucent status bar; configureInsets then pads the root's
     * top by the system inset so content is not hidden.
     */
    private fun setupSystemUI() {
        window?.let {
            val visibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            it.decorView.systemUiVisibility = visibility
            it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    private fun configureInsets() {
        root_layout.applySystemWindowInsetsToPadding(top = true)
        computeAndSetContentInsets(contentFrameLayout, bottomNavigation)
    }

    companion object {
        private const val EXTRA_ACTION = "EXTRA_ACTION"
        private const val EXTRA_FROM_PLACE = "EXTRA_FROM_PLACE"

        /**
         * List order sets both the tab order and the index-based item IDs used in
         * setupBottomNavigation.
         */
        private val NAV_ITEMS = listOf(
            NavMenuItem(MainAction.COURSES, R.drawable.ic_nav_bar_courses_active, R.string.llcDashboardVC_tabTitle_course),
            NavMenuItem(MainAction.WORDS, R.drawable.ic_nav_bar_words_active, R.string.bottom_bar_words),
            NavMenuItem(MainAction.LIBRARY, R.drawable.ic_nav_bar_books_active, R.string.library_books_title),
            NavMenuItem(MainAction.DUELS, R.drawable.ic_nav_bar_duels_active, R.string.bottom_bar_games),
            NavMenuItem(MainAction.SETTINGS, R.drawable.ic_nav_bar_settings_active, R.string.bottom_bar_settings)
        )

        /**
         * NEW_TASK with CLEAR_TASK starts this activity as the root of a fresh task, discarding
         * activities already in it. The action is stored by name, or as null when absent, for
         * onCreate to read back.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(
            context: Context,
            openMainPlace: OpenMainPlace,
            action: MainAction? = null
        ): Intent {
            Timber.i("MainActivity newIntent from: ${openMainPlace.name}, action: $action")
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra(EXTRA_ACTION, action?.name)
            intent.putExtra(EXTRA_FROM_PLACE, openMainPlace.name)
            return intent
        }
    }
}
