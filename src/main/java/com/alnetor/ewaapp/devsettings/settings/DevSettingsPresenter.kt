/*
 * Moxy presenter behind the developer settings list. On first attach it shows a progress item and
 * loads a DevParams snapshot in one zipped background load: notification lines, exercise interval,
 * knocker draft, and Firebase and device ids. showItems then rebuilds the whole list from that
 * snapshot plus live preference values. The knocker*Changed methods change only the in-memory
 * draft until saveSaleAsKnocker or saveSaleAsNotification writes it out. Subscriptions go into one
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.alnetor.ewaapp.devsettings.settings

import android.graphics.Color
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.devsettings.settings.adapter.DevParams
import com.alnetor.ewaapp.devsettings.settings.adapter.models.Action
import com.alnetor.ewaapp.devsettings.settings.adapter.models.DividerAdapterItem
import com.alnetor.ewaapp.devsettings.settings.adapter.models.KnockerSettingsAdapterItem
import com.alnetor.ewaapp.devsettings.settings.adapter.models.SwitchSettingsAdapterItem
import com.alnetor.ewaapp.devsettings.settings.adapter.models.TextSettingsAdapterItem
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.SubscriptionPlan
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationModel
import com.alnetor.ewaapp.presentation.base.presenters.DialogControl
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.IListItem
import com.alnetor.ewaapp.presentation.base.recyclerview.adapter.models.ProgressAdapterItem
import com.alnetor.ewaapp.remoteconfig.FirebaseRemoteConfigTrigger
import com.alnetor.ewaapp.sales.domain.Knocker
import com.alnetor.ewaapp.sales.domain.KnockerInteractor
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.sales.domain.SalePlan
import com.alnetor.ewaapp.sales.domain.SaleType
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Developer settings: server and remote-config switches, purchases, material view mode, device id,
 * exercise notification interval, scheduled notifications, local books, rate dialog and a knocker
 * sale editor.
 */
class DevSettingsPresenter(
    private val appInfoProvider: AppInfoProvider,
    private val localNotificationInteractor: LocalNotificationInteractor,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val preferencesManager: PreferencesManager,
    private val paymentController: PaymentController,
    private val localNotificationExerciseInteractor: LocalNotificationExerciseInteractor,
    private val knockerInteractor: KnockerInteractor,
    private val saleInteractor: SaleInteractor,
    private val dbProviderFactory: DbProviderFactory,
    private val firebaseRemoteConfigTrigger: FirebaseRemoteConfigTrigger
) : MvpPresenter<DevSettingsView>() {

    /**
     * Exposed for the view to bind. The Int result of showForResult is used as an index into
     * MATERIAL_VIEW_MODES.
     */
    val materialsDialogControl = DialogControl<Array<String>, Int>()

    /**
     * Once this is disposed, a later add disposes the new subscription at once.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Null until the first load succeeds. While it is null, showItems, knocker edits, both saves
     * and the interval action do nothing.
     */
    private var params: DevParams? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Shown at once because the real list needs the asynchronous load.
        viewState.showItems(listOf(ProgressAdapterItem))
        loadParams()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
    }

    /**
     * Any other action returns before showItems, so only the two switch actions redraw the list.
     */
    fun itemChecked(action: Action?, checked: Boolean) {
        when (action) {
            Action.CHANGE_SERVER -> preferencesManager.setDebugServersEnable(checked)
            Action.USE_FIREBASE -> firebaseRemoteConfigTrigger.isEnable = checked
            else -> return
        }
        // The switch rows reread their state from the preferences and the trigger, so the redraw
        // shows the new value.
        showItems()
    }

    fun itemClicked(action: Action?) {
        when (action) {
            Action.CANCEL_PURCHASES -> subscriptions.add(
                paymentController.cancelPurchases()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { viewState.showToast("Purchases cancelled") },
                        { viewState.showToast("Cancel purchases failed: ${it.message}") }
                    )
            )
            // The chosen index picks a mode name, which is stored and shown on the redraw.
            Action.CHOOSE_MATERIALS -> subscriptions.add(
                materialsDialogControl.showForResult(MATERIAL_VIEW_MODES)
                    .subscribe({ which ->
                        preferencesManager.setDevMaterialViewMode(MATERIAL_VIEW_MODES[which])
                        showItems()
                    }, { Timber.e(it) })
            )
            // Each tap makes a new random id and hands it to the device provider right away.
            // loadParams then reloads, so the row shows the id the provider now returns.
            Action.SET_FAKE_DEVICE_ID -> {
                val fakeDeviceId = UUID.randomUUID().toString()
                preferencesManager.setDeveloperFakeDeviceId(fakeDeviceId)
                deviceInfoProvider.substituteFakeDeviceId(fakeDeviceId)
                loadParams()
            }
            Action.NOTIFICATION_INTERVAL -> {
                val current = params?.exerciseNotificationInterval ?: return
                // Taps cycle through one day, one hour, five minutes and one minute, then back to
                // one day. A value not in the list gives index -1, so the cycle restarts at one
                // day.
                val index = NOTIFICATION_INTERVALS.indexOf(current)
                val next = NOTIFICATION_INTERVALS[(index + 1) % NOTIFICATION_INTERVALS.size]
                // The reload runs only after the new interval is stored, so the row shows the
                // saved value.
                subscriptions.add(
                    localNotificationExerciseInteractor.updateNotificationSettingInterval(next)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ loadParams() }, { Timber.e(it) })
                )
            }
            Action.OPEN_CACHED_DIALOGS -> viewState.openCachedDialogs()
            Action.DELETE_ALL_LOCAL_BOOKS -> subscriptions.add(
                dbProviderFactory.getDbProvider().deleteAllLocalBooksAsync()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { viewState.showToast("Local books deleted") },
                        { viewState.showToast("Delete local books failed: ${it.message}") }
                    )
            )
            Action.SHOW_RATE_DIALOG -> viewState.showRateDialog()
            else -> Unit
        }
    }

    fun knockerPlanChanged(plan: String) = updateKnocker { it.copy(plan = plan) }

    /**
     * The view supplies seconds and the draft keeps milliseconds; for example, 90 gives 90000.
     */
    fun knockerDurationChanged(seconds: Long) =
        updateKnocker { it.copy(duration = TimeUnit.SECONDS.toMillis(seconds)) }

    fun knockerDiscountChanged(discount: Int) = updateKnocker { it.copy(discount = discount) }

    fun knockerCloseButtonVisibilityChanged(visible: Boolean) = updateKnocker { it.copy(closeButton = visible) }

    fun knockerShowGiftChanged(show: Boolean) = updateKnocker { it.copy(showPresentPopup = show) }

    fun knockerShowAfterLessonChanged(count: Int?) = updateKnocker { it.copy(showAfterLesson = count) }

    fun knockerShowAfterGameChanged(count: Int?) = updateKnocker { it.copy(showAfterGame = count) }

    fun knockerShowAfterBookChanged(count: Int?) = updateKnocker { it.copy(showAfterReader = count) }

    /**
     * Stores the edited sale as the knocker, starting now.
     */
    fun saveSaleAsKnocker() {
        // The stored copy has start stamped to now and active set to false. The draft in params
        // keeps its own start.
        val knocker = params?.knocker ?: return
        subscriptions.add(
            knockerInteractor.updateKnocker(knocker.copy(start = System.currentTimeMillis(), active = false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.showToast("Knocker saved") }, { viewState.showToast("Knocker not saved: ${it.message}") })
        )
    }

    /**
     * Stores the edited sale as a push sale, valid from now for its duration.
     */
    fun saveSaleAsNotification() {
        // The sale ends duration milliseconds after now; for example, one day gives an end
        // 86400000 ms later.
        val knocker = params?.knocker ?: return
        val now = Date()
        saleInteractor.saveSalePlan(
            SalePlan(
                SubscriptionPlan(knocker.plan, knocker.discount),
                now,
                Date(now.time + knocker.duration),
                SaleType.PUSH_SALE,
                knocker.language
            )
        )
        // The toast follows as soon as saveSalePlan returns; nothing it returns is checked.
        viewState.showToast("Sale saved")
    }

    private fun updateKnocker(change: (Knocker) -> Knocker) {
        // Edits replace params with a changed copy and do not call showItems.
        params = params?.let { it.copy(knocker = change(it.knocker)) }
    }

    /**
     * Zips five Singles. Notifications and knocker fall back on error, and both ids fall back to
     * empty strings. Only the interval read can fail the whole load, which then keeps the old
     * params and shows a toast.
     */
    private fun loadParams() {
        // Uses only the first emission. If none arrives within 5 seconds, the timeout error
        // becomes a single line of text.
        val notifications = localNotificationInteractor.allTypeNotification
            .firstOrError()
            .map { map ->
                map.map { (type, model) ->
                    when (model) {
                        is NotificationModel.EnableNotificationModel -> "$type: ${synchronized(DATE_FORMAT) { DATE_FORMAT.format(model.date) }}"
                        NotificationModel.DisableNotificationModel -> "$type: off"
                    }
                }
            }
            .timeout(5, TimeUnit.SECONDS)
            .onErrorReturn { listOf("Notifications: ${it.message}") }
        // No fallback here: an error from this read fails the whole zip.
        val interval = localNotificationExerciseInteractor.getNotificationSetting().map { it.interval }
        // A missing, empty or failing stored knocker is replaced by defaultKnocker, so the editor
        // always gets a draft.
        val knocker = knockerInteractor.knocker
            .firstOrError()
            .map { it.value ?: defaultKnocker() }
            .onErrorReturn { defaultKnocker() }
        val firebaseId = deviceInfoProvider.getFirebaseId().onErrorReturnItem("")
        val deviceId = deviceInfoProvider.getDeviceId().onErrorReturnItem("")

        // The inner zips yield a Triple and a Pair, which are destructured into the DevParams
        // fields.
        subscriptions.add(
            Single.zip(
                Singles.zip(notifications, interval, knocker),
                Singles.zip(firebaseId, deviceId),
                { (n, i, k), (f, d) -> DevParams(n, i, k, f, d) }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // params is replaced whole, so a reload after a device id or interval tap
                    // drops any unsaved knocker edits.
                    params = it
                    showItems()
                }, {
                    Timber.e(it)
                    viewState.showToast("Dev params not loaded: ${it.message}")
                })
        )
    }

    /**
     * Draft used when nothing is stored: one day long, no plan, zero discount, inactive, in the
     * user's language or an empty string.
     */
    private fun defaultKnocker() = Knocker(
        start = System.currentTimeMillis(),
        duration = TimeUnit.DAYS.toMillis(1),
        plan = "",
        active = false,
        language = preferencesManager.getUserLang() ?: "",
        discount = 0,
        closeButton = true,
        showPresentPopup = true,
        showAfterLesson = null,
        showAfterGame = null,
        showAfterReader = null
    )

    /**
     * Rebuilds the full list each time. The two switches and the material mode are read from their
     * sources, and everything else comes from params.
     */
    private fun showItems() {
        // Before the first successful load the progress item stays on screen.
        val params = params ?: return
        val items = mutableListOf<IListItem>()
        items += SwitchSettingsAdapterItem(preferencesManager.isDebugServersEnable(), "Debug servers", Action.CHANGE_SERVER)
        items += SwitchSettingsAdapterItem(firebaseRemoteConfigTrigger.isEnable, "Firebase remote config", Action.USE_FIREBASE)
        items += DividerAdapterItem
        items += TextSettingsAdapterItem("Cancel purchases", Color.RED, Action.CANCEL_PURCHASES)
        // With no stored mode, the row shows the first entry, default.
        items += TextSettingsAdapterItem(
            "Material view mode: ${preferencesManager.getDevMaterialViewMode() ?: MATERIAL_VIEW_MODES[0]}",
            Color.BLACK,
            Action.CHOOSE_MATERIALS
        )
        items += TextSettingsAdapterItem("Device id: ${params.deviceId}", Color.BLACK, Action.SET_FAKE_DEVICE_ID)
        // Rows with a null action are display only, because itemClicked ignores null.
        items += TextSettingsAdapterItem("Firebase id: ${params.firebaseId}", Color.GRAY, null)
        items += TextSettingsAdapterItem(
            "Installed: ${synchronized(DATE_FORMAT) { DATE_FORMAT.format(appInfoProvider.getInstallTime) }}",
            Color.GRAY,
            null
        )
        items += DividerAdapterItem
        // Example: one hour, 3600000 ms, shows as 60 min.
        items += TextSettingsAdapterItem(
            "Exercise notification interval: ${TimeUnit.MILLISECONDS.toMinutes(params.exerciseNotificationInterval)} min",
            Color.BLACK,
            Action.NOTIFICATION_INTERVAL
        )
        // One grey row for each line built in loadParams.
        params.notifications.forEach { items += TextSettingsAdapterItem(it, Color.GRAY, null) }
        items += TextSettingsAdapterItem("Cached dialogs", Color.BLACK, Action.OPEN_CACHED_DIALOGS)
        items += DividerAdapterItem
        items += TextSettingsAdapterItem("Delete all local books", Color.RED, Action.DELETE_ALL_LOCAL_BOOKS)
        items += TextSettingsAdapterItem("Show rate dialog", Color.BLACK, Action.SHOW_RATE_DIALOG)
        items += DividerAdapterItem
        params.knocker.let {
            // The duration is shown in seconds, the inverse of knockerDurationChanged, so any
            // sub-second part is dropped.
            items += KnockerSettingsAdapterItem(
                salePlan = it.plan,
                seconds = TimeUnit.MILLISECONDS.toSeconds(it.duration),
                discount = it.discount,
                showCloseButton = it.closeButton,
                showGift = it.showPresentPopup,
                showAfterLesson = it.showAfterLesson,
                showAfterGames = it.showAfterGame,
                showAfterBooks = it.showAfterReader
            )
        }
        viewState.showItems(items)
    }

    companion object {
        /**
         * Index 0 is also the label shown when no mode is stored.
         */
        private val MATERIAL_VIEW_MODES = arrayOf("default", "list", "cards")

        /**
         * The order of this list sets the cycle that interval taps step through.
         */
        private val NOTIFICATION_INTERVALS = listOf(
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.MINUTES.toMillis(5),
            TimeUnit.MINUTES.toMillis(1)
        )

        /**
         * A single shared instance, so every use formats inside a synchronized block on it.
         */
        private val DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US)
    }
}
