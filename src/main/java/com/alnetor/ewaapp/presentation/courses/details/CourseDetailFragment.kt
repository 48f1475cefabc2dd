/*
 * Shows one course's lessons in a list, with a second list of background images behind it that
 * scrolls in step (parallax), and turns lesson starts into either a direct launch or a rewarded-ad
 * flow. The Moxy presenter drives the screen through the CourseDetailsView callbacks, and the
 * fragment passes taps (lessons, the learn button, the gift banner, the ad-dialog choices) back to
 * it. The ad router and the email router only exist after initRouter runs; until then setAdData
 * and watchAd do nothing and startLesson launches the lesson directly. The ad-choice dialog
 * reference is shared by showAdChooseDialog, watchAd, hideAdDialog, onActivityResult and the ad
 * callbacks, and onCreate reattaches it after recreation.
 */
package com.alnetor.ewaapp.presentation.courses.details

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener
import com.alnetor.ewaapp.advertising.strategies.rout.AdLoaderListener
import com.alnetor.ewaapp.advertising.strategies.rout.LessonAdRouter
import com.alnetor.ewaapp.leaveemail.EmailRouterDialog
import com.alnetor.ewaapp.leaveemail.LeaveEmailRouter
import com.alnetor.ewaapp.leaveemail.ShowLeaveEmailConditionListener
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailBottomDialog
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.EqualsDiffCallback
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.ListDifferAdapter
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.alnetor.ewaapp.presentation.courses.details.adapter.delegates.CourseBackgroundAdapterDelegate
import com.alnetor.ewaapp.presentation.courses.details.adapter.delegates.LeftLessonAdapterDelegate
import com.alnetor.ewaapp.presentation.courses.details.adapter.delegates.RightLessonAdapterDelegate
import com.alnetor.ewaapp.presentation.courses.details.adapter.models.CourseBackgroundAdapterItem
import com.alnetor.ewaapp.presentation.courses.di.CoursesInjector
import com.alnetor.ewaapp.presentation.courses.domain.entity.CourseLesson
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.presentation.courses.preview.LessonPreviewFragment
import com.alnetor.ewaapp.sales.presentation.SaleActivity
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity
import com.alnetor.ewaapp.ui.AdDialogueOfChoice
import com.alnetor.ewaapp.ui.WatchAdClickListener
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper
import com.alnetor.ewaapp.utils.fadeIn
import com.alnetor.ewaapp.utils.showErrorDialog
import com.alnetor.ewaapp.utils.showMessageDialog
import com.alnetor.ewaapp.utils.extensions.empty
import java.lang.ref.WeakReference

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The fragment is also the router's default ConditionAdListener, and those overrides mostly log
 * analytics; startLesson swaps in a listener that also launches the lesson.
 */
class CourseDetailFragment : MvpAppCompatFragment(), CourseDetailsView, ConditionAdListener, WatchAdClickListener, ShowLeaveEmailConditionListener {

    /**
     * Filled by the injector in onCreate, so the presenter delegate must not ask for it before
     * that point.
     */
    @Inject lateinit var presenterProvider: Provider<CourseDetailPresenter>
    @Inject lateinit var adAnalyticsEventHelper: AdAnalyticsEventHelper

    /**
     * Stays null until initRouter runs while an activity is attached.
     */
    private var lessonAdRouter: LessonAdRouter? = null
    /**
     * Set when the dialog is shown, or found again by its tag in onCreate after recreation.
     */
    private var adDialogueOfChoice: AdDialogueOfChoice? = null
    private var leaveEmailRouter: LeaveEmailRouter? = null

    /**
     * Moxy creates the presenter through this factory, which calls the provider injected above.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Posts to the main thread; onDestroyView removes pending callbacks, so the delayed scroll in
     * showCourseDetails cannot run against a destroyed view.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Lazy because the delegates read presenter.lessonClicksConsumer, which cannot be reached
     * while the fragment is being constructed and before injection.
     */
    private val lessonsAdapter by lazy {
        ListDifferAdapter(
                diffCallback = EqualsDiffCallback(),
                setOf(
                        LeftLessonAdapterDelegate(presenter.lessonClicksConsumer::accept),
                        RightLessonAdapterDelegate(presenter.lessonClicksConsumer::accept)
                )
        )
    }
    /**
     * Needs no presenter, so it is built eagerly; its content is always BACKGROUND_ITEMS.
     */
    private val backgroundAdapter = ListDifferAdapter(
            diffCallback = EqualsDiffCallback(),
            setOf(
                    CourseBackgroundAdapterDelegate()
            )
    )

    /**
     * Stores the free flag and lesson position on the router for the next ad decision; does
     * nothing while the router is null.
     */
    override fun setAdData(isLessonFree: Boolean, position: Int) {
        lessonAdRouter?.isFree = isLessonFree
        lessonAdRouter?.selectedLesson = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so presenterProvider is set before anything asks
        // for the presenter.
        CoursesInjector.getInstance().coursesComponent.inject(this)
        super.onCreate(savedInstanceState)

        // newInstance always stores the course id; the non-null String cast requires that argument
        // to be present.
        presenter.init(arguments?.get(EXTRA_COURSE_ID) as String)

        // A dialog restored by the fragment manager loses its listener reference, so after
        // recreation it is found by tag and reconnected to this fragment.
        if (savedInstanceState != null && fragmentManager != null) {
            adDialogueOfChoice = fragmentManager
                    ?.findFragmentByTag(AdDialogueOfChoice.TAG)
                    ?.let { it as? AdDialogueOfChoice }
                    ?.apply {
                        watchAdClickListener = this@CourseDetailFragment
                        // Has the presenter check the subscription again while a restored ad
                        // dialog is still on screen.
                        presenter.onCheckUserSubscription()
                    }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
                R.layout.fragment_course_detail,
                container,
                false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two lists sit on top of each other: backgrounds behind, lessons in front.
        requireView().findViewById<RecyclerView>(R.id.course_background_recycler_view)
                .adapter = backgroundAdapter
        requireView().findViewById<RecyclerView>(R.id.course_details_recycler_view)
                .adapter = lessonsAdapter
        // The gift banner opens the subscription flow; showSalesGift controls whether it is
        // visible.
        requireView().findViewById<View>(R.id.sales_gift_root_layout)
                .setOnClickListener {
                    presenter.showSubscriptionScreen()
                }

        (activity as? AppCompatActivity)?.apply {
            // Uses the layout's toolbar as the action bar so it shows the up arrow and the course
            // title set in showCourseDetails.
            setSupportActionBar(requireView().findViewById(R.id.toolbar))
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                activity!!.onBackPressed()
            }
        }

        requireView().findViewById<Button>(R.id.learn_button)
                .setTypeface(ResourcesCompat.getFont(view.context, R.font.roboto_medium), Typeface.NORMAL)

        // The presenter decides which lesson to open; the fragment only forwards the tap.
        requireView().findViewById<Button>(R.id.learn_button).setOnClickListener {
            presenter.tryStateLastLesson()
        }

        // The screen starts hidden behind the progress layout until the details or an error
        // arrive.
        showProgressLayout()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful purchase from the screen opened by showSubscription makes the ad choice
        // unnecessary, so the dialog is closed.
        if (requestCode == SUBSCRIPTION_OK && resultCode == Activity.RESULT_OK) {
            adDialogueOfChoice
                    ?.dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun showCourseDetails(
            lessons: List<IListItem>,
            title: String,
            lastLessonPosition: Int
    ) {
        requireView().findViewById<Toolbar>(R.id.toolbar).title = title

        lessonsAdapter.setItems(lessons)
        requireView().findViewById<RecyclerView>(R.id.course_background_recycler_view)
                .clearOnScrollListeners()
        // The background always holds BACKGROUND_IMAGES_COUNT images, whatever the number of
        // lessons.
        backgroundAdapter.setItems(BACKGROUND_ITEMS)
        requireView().findViewById<RecyclerView>(R.id.course_background_recycler_view)
                .setHasFixedSize(true)

        // The background list scrolls in proportion to the lesson list (parallax)
        val screenHeight by lazy { requireView().findViewById<RecyclerView>(R.id.course_background_recycler_view).height }
        // Dp sizes are turned into pixels with this density.
        val density = resources.displayMetrics.density.toDouble()
        // Ratio of the lesson list's hidden height to the visible height, read lazily at the first
        // scroll, after layout. Example: density 2, 20 lessons, height 2000 px gives
        // (440*20-2000)/2000 = 3.4.
        val recyclerHc by lazy { ((RECYCLER_ITEM_HEIGHT_DP * density).toInt() * lessons.size - screenHeight) / screenHeight.toDouble() }
        // Same ratio for the stacked background images. With density 2 and height 2000 px:
        // (640*5*2-2000)/2000 = 2.2.
        val imageHc by lazy { (BACKGROUND_IMAGE_HEIGHT * BACKGROUND_IMAGES_COUNT * density - screenHeight).toInt() / screenHeight.toDouble() }

        requireView().findViewById<RecyclerView>(R.id.course_details_recycler_view)
                .addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                // A vertical move of 0 scrolls nothing. Otherwise the background
                                // moves imageHc*dy/recyclerHc: with the numbers above, dy 100
                                // gives 2.2*100/3.4 ≈ 64 px.
                                val scrollBy = if (dy == 0) return else (imageHc * (dy / recyclerHc)).toInt()
                                // With ten lessons or fewer the ratio is discarded, and the
                                // background moves twice the lesson list's distance.
                                val finalScrollBy = if (lessons.size > 10) {
                                    scrollBy
                                } else {
                                    dy * 2
                                }
                                requireView().findViewById<RecyclerView>(R.id.course_background_recycler_view)
                                        .scrollBy(0, finalScrollBy)
                            }
                        }
                )

        // A position of -1 or less means there is no last lesson; in that case nothing here hides
        // the progress layout.
        if (lastLessonPosition > -1) {
            // After 200 ms the list scrolls to the last lesson and the progress layout is hidden,
            // with the learn button fading in.
            uiHandler.postDelayed({
                requireView().findViewById<RecyclerView?>(R.id.course_details_recycler_view)
                        ?.smoothScrollToPosition(lastLessonPosition)
                hideProgressLayout(false)
            }, 200)
        }
    }

    override fun showError(messageResId: Int) {
        // Passing true keeps the learn button hidden on failure.
        hideProgressLayout(true)
        showErrorDialog(getString(messageResId))
    }

    override fun showNotSupportCourseError(messageResId: Int) {
        hideProgressLayout(true)
        // Closing the message leaves the screen through the activity's back handling.
        showMessageDialog(getString(messageResId)) {
            activity?.onBackPressed()
        }
    }

    override fun showLessonPreview(lesson: CourseLesson, lessonIndex: Int) {
        LessonPreviewFragment.show(
                requireFragmentManager(),
                lesson,
                lessonIndex
        )
    }

    /**
     * Disabling is done by covering the screen with the progress layout.
     */
    override fun disableViews() {
        showProgressLayout()
    }

    override fun enableViews() {
        hideProgressLayout(false)
    }

    override fun showAdChooseDialog() {
        // The visit is logged on every call, even when no new dialog is created.
        adAnalyticsEventHelper.adsPromptVisited("Courses")
        // && binds tighter than ||, so a new dialog is built whenever the current one is not
        // added, even if a stale instance is held.
        if (fragmentManager != null && adDialogueOfChoice == null || adDialogueOfChoice?.isAdded != true) {
            adDialogueOfChoice = AdDialogueOfChoice
                    .newInstance()
                    .apply {
                        arguments = bundleOf(AdDialogueOfChoice.EXTRA_AD_DIALOG to this@CourseDetailFragment.getString(R.string.ads_ad_prompt_access_lesson_title))
                        watchAdClickListener = this@CourseDetailFragment
                    }
                    .also {
                        it.show(requireFragmentManager(), AdDialogueOfChoice.TAG)
                        // Running the transaction now creates the dialog's Dialog, so dialog is
                        // non-null for the cancel listener on the next line.
                        requireFragmentManager().executePendingTransactions()
                        it.dialog?.setOnCancelListener { adAnalyticsEventHelper.adsPromptCloseTapped("Courses") }
                    }

        }
    }

    /**
     * Both the router and the dialog must exist; the dialog is passed as the AdLoaderListener that
     * receives the load progress.
     */
    override fun watchAd(verificationParam: String?) {
        if (lessonAdRouter != null && adDialogueOfChoice != null) {
            adAnalyticsEventHelper.adsPromptWatchAdTapped("Courses")
            lessonAdRouter!!.loadAdAndShow(adDialogueOfChoice!! as AdLoaderListener, verificationParam)
        }
    }

    /**
     * Sales take priority over the plain subscription screen; both report "Courses" as the source.
     */
    override fun showSubscription(isThereSales: Boolean) {
        val subscriptionIntent =
                if (isThereSales) {
                    SaleActivity.newIntent(requireContext(), "Courses")
                } else {
                    SubscriptionActivity.newIntent(context, "Courses")
                }
        // The result comes back to onActivityResult under SUBSCRIPTION_OK.
        startActivityForResult(
                subscriptionIntent,
                SUBSCRIPTION_OK
        )
    }

    override fun showSalesGift(show: Boolean) {
        requireView().findViewById<View>(R.id.sales_gift_root_layout).apply {
            visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun showSalesTimeText(text: String) {
        requireView().findViewById<TextView>(R.id.sales_time_text_view)
                .text = text
    }

    override fun showProgressLayout() {
        // INVISIBLE keeps the list's layout in place while the spinner shows; the learn button is
        // removed entirely.
        requireView().findViewById<RecyclerView>(R.id.course_details_recycler_view).visibility = View.INVISIBLE
        requireView().findViewById<Button>(R.id.learn_button).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.progress_bar).visibility = View.VISIBLE
    }

    /**
     * The learn button only fades back in for a success; the list and spinner are switched either
     * way.
     */
    override fun hideProgressLayout(isError: Boolean) {
        if (!isError) {
            requireView().findViewById<Button>(R.id.learn_button).fadeIn()
        }
        requireView().findViewById<RecyclerView>(R.id.course_details_recycler_view).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.progress_bar).visibility = View.GONE
    }

    override fun hideAdDialog() {
        adDialogueOfChoice?.dismissAllowingStateLoss()
    }

    override fun initRouter(countBeforeLeaveDialog: Int) {
        activity?.let {
            // The router holds the activity weakly, and it reports to this fragment until
            // startLesson installs its own listener.
            lessonAdRouter = LessonAdRouter(WeakReference(it)).apply {
                conditionAdListener = this@CourseDetailFragment
            }
        }
        context?.let {
            // The email router gets the threshold count and this fragment's class name, and it
            // reports back through showLeaveEmailDialogIfNeeded.
            leaveEmailRouter = EmailRouterDialog(
                this,
                it,
                countBeforeLeaveDialog,
                this::class.java.simpleName
            )
        }
    }

    override fun showLeaveEmailDialogIfReady() {
        leaveEmailRouter?.showLeaveEmailDialogIfNeeded()
    }

    override fun showLeaveDialog() {
        LeaveEmailBottomDialog
            .newInstance()
            .show(requireFragmentManager(), String.empty)
    }

    override fun startLesson(repeat: Boolean, checkAd: Boolean, lessonId: String) {
        // Without an ad check, or before initRouter, the lesson opens at once.
        if (!checkAd || lessonAdRouter == null) {
            startLessonActivity(repeat, lessonId)
            return
        }
        // Each call replaces the router's listener, so only the latest repeat and lessonId are
        // used. The listener stays in place for later ad events, and the fragment's own overrides
        // are no longer called directly.
        lessonAdRouter
                ?.conditionAdListener = object : ConditionAdListener {
                    override fun showContent() {
                        startLessonActivity(repeat, lessonId)
                    }

                    override fun showRewardedDialog() {
                        presenter.onRewardedDialog(repeat)
                    }

                    // A reward is logged and then opens the lesson.
                    override fun userEarnedReward(adsNetworkParams: AdsNetworkParams) {
                        this@CourseDetailFragment.userEarnedReward(adsNetworkParams)
                        startLessonActivity(repeat, lessonId)
                    }

                    override fun userClosedAd() {
                        this@CourseDetailFragment.userClosedAd()
                    }

                    override fun failedToShowAd(errorCode: String, errorText: String) {
                        this@CourseDetailFragment.failedToShowAd(errorCode, errorText)
                    }

                    override fun startLoadAd() {
                        this@CourseDetailFragment.startLoadAd()
                    }

                    // When ads are switched off, the user is sent to subscriptions instead of the
                    // lesson.
                    override fun adParamDisabled() {
                        this@CourseDetailFragment.adParamDisabled()
                        presenter.showSubscriptionScreen()
                    }

                    override fun didShowAdEvent(adsNetworkParams: AdsNetworkParams) {
                        this@CourseDetailFragment.didShowAdEvent(adsNetworkParams)
                    }

                    override fun didShowContentEvent(adsNetworkParams: AdsNetworkParams) {
                        this@CourseDetailFragment.didShowContentEvent(adsNetworkParams)
                    }
                }
        lessonAdRouter?.showRewardedAdOrContent()
    }

    /**
     * The host activity is finished after the lesson starts, so going back from the lesson does
     * not return to this screen.
     */
    private fun startLessonActivity(repeat: Boolean, lessonId: String) {
        startActivity(LessonActivity.newIntent(requireContext(), repeat, lessonId))
        activity?.finish()
    }

    /**
     * Stops the dialog's loading indicator so the user can choose again.
     */
    override fun userClosedAd() {
        adDialogueOfChoice?.toggleProgress(false)
    }

    override fun userEarnedReward(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidReceiveReward("Courses", "rewardedAd", adsNetworkParams)
    }

    /**
     * The fragment's default listener takes no action here; the startLesson listener handles
     * launching.
     */
    override fun showContent() {

    }

    override fun showRewardedDialog() {
    }

    /**
     * A failed ad logs the error and falls back to the subscription screen.
     */
    override fun failedToShowAd(errorCode: String, errorText: String) {
        adAnalyticsEventHelper.adsAdFailed("Courses", errorCode, errorText, "rewardedAd")
        adAnalyticsEventHelper.adsDidShowSubscriptions("Courses", "rewardedAd")
        presenter.showSubscriptionScreen()
    }

    override fun startLoadAd() {
        adAnalyticsEventHelper.adsAdStartLoading("Courses")
    }

    override fun adParamDisabled() {
        adAnalyticsEventHelper.adsAdDisabled("Courses", "rewardedAd")
    }

    override fun didShowAdEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowAd("Courses", "rewardedAd", adsNetworkParams)
    }

    override fun didShowContentEvent(adsNetworkParams: AdsNetworkParams) {
        adAnalyticsEventHelper.adsDidShowContent("Courses", "rewardedAd", adsNetworkParams)
    }

    override fun skipEmailDialog() {

    }

    /**
     * Called from the ad-choice dialog; the presenter decides how the ad is loaded.
     */
    override fun onClickWatchAd() {
        presenter.onAdChosen()
    }

    /**
     * Logs the purchase tap, then lets the presenter pick between the sale and subscription
     * screens.
     */
    override fun onClickShowSubscription() {
        adAnalyticsEventHelper.adsPromptPurchaseTapped("Courses")
        presenter.showSubscriptionScreen()
    }

    /**
     * Called by the email router; the presenter decides whether showLeaveDialog follows.
     */
    override fun showLeaveEmailDialogIfNeeded() {
        presenter.onLeaveEmailDialog()
    }

    companion object {

        /**
         * Request code paired with startActivityForResult in showSubscription.
         */
        private const val SUBSCRIPTION_OK = 331
        private const val EXTRA_COURSE_ID = "EXTRA_COURSE_ID"
        private const val BACKGROUND_IMAGES_COUNT = 5
        /**
         * Height of one background image in dp, multiplied by density in the parallax ratio.
         */
        private const val BACKGROUND_IMAGE_HEIGHT = 640
        /**
         * Height of one lesson row in dp, used to estimate the lesson list's total height.
         */
        private const val RECYCLER_ITEM_HEIGHT_DP = 220
        /**
         * Indices 0 to 3 map to their own drawables; 4, the last index, falls to else.
         */
        private val BACKGROUND_ITEMS = List(BACKGROUND_IMAGES_COUNT) {
            CourseBackgroundAdapterItem(
                    bgRes = when (it) {
                        0 -> R.drawable.courses_bg0
                        1 -> R.drawable.courses_bg1
                        2 -> R.drawable.courses_bg2
                        3 -> R.drawable.courses_bg3
                        else -> R.drawable.courses_bg4
                    }
            )
        }

        @JvmStatic
        fun newInstance(courseId: String) = CourseDetailFragment().apply {
            // Stores the course id that onCreate reads and passes to presenter.init.
            arguments = bundleOf(EXTRA_COURSE_ID to courseId)
        }
    }
}
