/*
 * Drives the main settings screen: it keeps a mutable list of setting rows, fills it from the user
 * and language streams, and pushes a sorted copy to the view after each change. A fixed catalogue
 * of rows is filtered per build flavor at construction. Rows for subscription, account linking,
 * email, password, learning language and notification time are then added or removed as the user
 * data changes. Row clicks and switch changes arrive through onItemAction, which either opens
 * another screen or saves the change and edits the matching row in place. Sign-in, sign-out and
 * notification work run as Rx chains observed on the main thread, and the subscriptions collected
 * in one CompositeDisposable are disposed in onDestroy.
 */
package com.alnetor.ewaapp.settings.presentation

import com.alnetor.ewa_core.CommonConstants
import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.domain.model.ComplexLanguageModel
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.auth.AuthController
import com.alnetor.ewaapp.auth.authservices.AuthServicesProvider
import com.alnetor.ewaapp.domain.entity.User
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.settings.domain.MainSettingsInteractor
import com.alnetor.ewaapp.utils.extensions.formatShort
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Flowables
import java.util.Calendar
import java.util.Date
import java.util.NoSuchElementException
import javax.inject.Inject
import moxy.MvpPresenter
import timber.log.Timber

/**
 * Dependencies are injected; remoteConfigUserCase is read only when a rating above 3 is saved.
 */
class MainSettingsPresenter @Inject constructor(
    private val mainSettingsInteractor: MainSettingsInteractor,
    private val saleInteractor: SaleInteractor,
    private val authController: AuthController,
    private val errorHandler: ErrorHandler,
    private val sessionController: SessionController,
    private val localNotificationExerciseInteractor: LocalNotificationExerciseInteractor,
    private val remoteConfigUserCase: RemoteConfigUseCase
) : MvpPresenter<MainSettingsView>() {

    /**
     * Holds the current user-and-language stream so loadAll can cancel the previous one before
     * starting another; it is also added to subscriptions, so onDestroy disposes it too.
     */
    private var loadAllDisposable: Disposable? = null
    /**
     * Shared by social sign-in, openAuthScreen and logOut: each of them disposes the previous
     * value first, so starting one of these flows cancels whichever of them was still running.
     */
    private var authDisposable: Disposable? = null

    /**
     * Collects the Rx subscriptions that must end with the presenter; once onDestroy disposes it,
     * anything added later is disposed at once.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * While true, updateSettingsItemsByUser returns without touching the rows, so a stream
     * emission cannot overwrite a value the user has just changed locally; the adult-content
     * switch and selectCountWords set it, and onItemAction and loadAll clear it.
     */
    private var blockViewUpdating = false

    /**
     * Catalogue of every static row; the fourth argument is the priority used for ordering within
     * a group. The gap at 120 is taken by the notification time row built in
     * addNotificationPickerModel, so it lands between the switch at 110 and the word set at 130.
     * The rating row's data is read from the interactor once, when the presenter is constructed.
     */
    private val allSettingsItems = listOf(
        MainSettingsItem(
            MainSettingsItemId.SUBS_BUTTON,
            MainSettingsItemType.SUBSCRIPTION_BUTTON,
            MainSettingsGroup.SUBSCRIPTION,
            0
        ),
        MainSettingsItem(
            MainSettingsItemId.RATING,
            MainSettingsItemType.RATING,
            MainSettingsGroup.RATING,
            10,
            mainSettingsInteractor.userRatingAboutApp
        ),
        MainSettingsItem(
            MainSettingsItemId.WRITE_EWA,
            MainSettingsItemType.JUST_ITEM,
            MainSettingsGroup.FEEDBACK,
            20,
            JustSettingsItemData(
                textId = R.string.item_settings_feedback_ewa,
                hasIcon = true
            )
        ),
        MainSettingsItem(
            MainSettingsItemId.FACEBOOK,
            MainSettingsItemType.JUST_ITEM,
            MainSettingsGroup.SHARE,
            30,
            JustSettingsItemData(
                textId = R.string.facebook_link_title,
                hasIcon = true,
                iconId = R.drawable.ic_facebook_24_dp
            )
        ),
        MainSettingsItem(
            MainSettingsItemId.INSTAGRAM,
            MainSettingsItemType.JUST_ITEM,
            MainSettingsGroup.SHARE,
            40,
            JustSettingsItemData(
                textId = R.string.instagram_link_title,
                hasIcon = true,
                iconId = R.drawable.ic_instagram_pink_24
            )
        ),
        MainSettingsItem(
            MainSettingsItemId.YOUTUBE,
            MainSettingsItemType.JUST_ITEM,
            MainSettingsGroup.SHARE,
            50,
            JustSettingsItemData(
                textId = R.string.youtube_link_title,
                hasIcon = true,
                iconId = R.drawable.ic_youtube
            )
        ),
        MainSettingsItem(
            MainSettingsItemId.WEIBO,
            MainSettingsItemType.JUST_ITEM,
            MainSettingsGroup.SHARE,
            60,
            JustSettingsItemData(
                textId = R.string.weibo_link_title,
                hasIcon = true,
                iconId = R.drawable.ic_weibo
            )
        ),
        MainSettingsItem(
            MainSettingsItemId.AUTH,
            MainSettingsItemType.AUTH,
            MainSettingsGroup.AUTH,
            70
        ),
        MainSettingsItem(
            MainSettingsItemId.NAME,
            MainSettingsItemType.JUST_ITEM,
            MainSettingsGroup.USER_INFO,
            80,
            JustSettingsItemData(
                textId = R.string.item_settings_hint_name,
                value = "",
                highlighted = false,
                hasIcon = true,
                hintId = R.string.item_settings_hint_name
            )
        ),
        MainSettingsItem(
            MainSettingsItemId.EMAIL,
            MainSettingsItemType.JUST_ITEM,
            MainSettingsGroup.USER_INFO,
            90,
            JustSettingsItemData(
                textId = R.string.item_settings_hint_email,
                value = "",
                highlighted = false,
                hasIcon = false
            )
        ),
        MainSettingsItem(
            MainSettingsItemId.PASSWORD,
            MainSettingsItemType.JUST_ITEM,
            MainSettingsGroup.USER_INFO,
            100,
            JustSettingsItemData(
                textId = R.string.item_settings_change_password,
                highlighted = false,
                hasIcon = true
            )
        ),
        MainSettingsItem(
            MainSettingsItemId.NOTIFICATION_SWITCH,
            MainSettingsItemType.JUST_ITEM,
            MainSettingsGroup.NOTIFICATIONS,
            110,
            JustSettingsItemData(
                textId = R.string.settings_notify_about_exercises,
                hasIcon = false,
                switchable = false
            )
        ),
        MainSettingsItem(
            MainSettingsItemId.WORD_SET,
            MainSettingsItemType.JUST_ITEM,
            MainSettingsGroup.USER_SETTINGS,
            130,
            JustSettingsItemData(
                textId = R.string.item_settings_hint_set,
                value = "",
                highlighted = false,
                hasIcon = true
            )
        ),
        MainSettingsItem(
            MainSettingsItemId.ADULT_CONTENT,
            MainSettingsItemType.JUST_ITEM,
            MainSettingsGroup.USER_SETTINGS,
            140,
            JustSettingsItemData(
                textId = R.string.adult_content,
                hasIcon = false,
                switchable = true
            )
        ),
        MainSettingsItem(
            MainSettingsItemId.LANGUAGE,
            MainSettingsItemType.JUST_ITEM,
            MainSettingsGroup.USER_SETTINGS,
            150,
            JustSettingsItemData(
                textId = R.string.set_language_toolbar_title,
                value = "",
                hasIcon = true
            )
        ),
        MainSettingsItem(
            MainSettingsItemId.LANGUAGE_TO_LEARN,
            MainSettingsItemType.JUST_ITEM,
            MainSettingsGroup.USER_SETTINGS,
            155,
            JustSettingsItemData(
                textId = R.string.settings_learning_language_title,
                value = "",
                hasIcon = true
            )
        ),
        MainSettingsItem(
            MainSettingsItemId.VOCABULARY_TEST,
            MainSettingsItemType.JUST_ITEM,
            MainSettingsGroup.USER_SETTINGS,
            160,
            JustSettingsItemData(
                textId = R.string.item_settings_pass_test,
                hasIcon = true
            )
        ),
        MainSettingsItem(
            MainSettingsItemId.TERMS,
            MainSettingsItemType.JUST_ITEM,
            MainSettingsGroup.POLICY,
            170,
            JustSettingsItemData(
                textId = R.string.item_settings_terms,
                hasIcon = true,
                centerText = false
            )
        ),
        MainSettingsItem(
            MainSettingsItemId.PRIVACY_POLICY,
            MainSettingsItemType.JUST_ITEM,
            MainSettingsGroup.POLICY,
            180,
            JustSettingsItemData(
                textId = R.string.item_settings_privacy_policy,
                hasIcon = true,
                centerText = false
            )
        ),
        MainSettingsItem(
            MainSettingsItemId.LOGOUT,
            MainSettingsItemType.JUST_ITEM,
            MainSettingsGroup.LOGOUT,
            190,
            JustSettingsItemData(
                textId = R.string.item_settings_exit,
                hasIcon = true,
                centerText = true
            )
        )
    )

    /**
     * The id list built here names rows to leave out at start, not rows to show. Subscription,
     * account linking, email and password always start hidden and are added back by
     * updateSettingsItemsByUser; each flavor hides extra rows, for example the China flavor also
     * drops rating, Facebook, Instagram and YouTube, while a flavor matching none of the checks
     * hides only those first four. The filter keeps the same MainSettingsItem objects, so editing
     * a row's data here also changes the object in allSettingsItems that is re-added later.
     */
    private val currentSettingsItems: MutableList<MainSettingsItem> =
        mutableListOf<MainSettingsItemId>().apply {
            add(MainSettingsItemId.SUBS_BUTTON)
            add(MainSettingsItemId.AUTH)
            add(MainSettingsItemId.EMAIL)
            add(MainSettingsItemId.PASSWORD)
            if (BuildHelper.isFlavorEwa()) {
                add(MainSettingsItemId.WEIBO)
                add(MainSettingsItemId.PRIVACY_POLICY)
                add(MainSettingsItemId.TERMS)
            } else if (BuildHelper.isFlavorHuawei()) {
                add(MainSettingsItemId.RATING)
                add(MainSettingsItemId.WEIBO)
                add(MainSettingsItemId.PRIVACY_POLICY)
                add(MainSettingsItemId.TERMS)
            } else if (BuildHelper.isFlavorChina()) {
                add(MainSettingsItemId.RATING)
                add(MainSettingsItemId.FACEBOOK)
                add(MainSettingsItemId.INSTAGRAM)
                add(MainSettingsItemId.YOUTUBE)
            }
        }.let { excludedIds ->
            allSettingsItems.filter { it.id !in excludedIds }
        }.toMutableList()

    /**
     * The auth callback is installed before anything can start a sign-in, since results of
     * selectAuthWay arrive only through it.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        authController.setCallback(object : AuthController.AuthCallback {
            override fun onSignSuccess(
                authServiceId: AuthServiceId,
                token: String,
                userId: String?,
                email: String?
            ) {
                // Cancels any previous sign-in, sign-out or auth-way lookup before the server
                // sign-in with the social token starts.
                authDisposable?.dispose()
                authDisposable = sessionController
                    .signInBySocialNetworks(authServiceId, token, userId, email)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // After a successful sign-in the rows are rebuilt from fresh user data;
                        // progress stays visible until the first event of loadAll's stream hides
                        // it.
                        viewState.toggleProgress(true)
                        loadAll()
                    }, {
                        // A failed server sign-in also signs out of the social provider before the
                        // error is shown.
                        authController.signOut()
                        Timber.e(it)
                        viewState.showError(errorHandler.getMessageByError(it))
                    }).apply { subscriptions.add(this) }
            }

            override fun onSignError(authServiceId: AuthServiceId, e: Throwable?) {
                if (e != null) {
                    Timber.e(e, "Error auth by $authServiceId")
                } else {
                    Timber.e("Error auth by $authServiceId")
                }

                // The error handler receives the throwable as is, including when it is null.
                viewState.showError(errorHandler.getMessageByError(e))
            }

            override fun onClose(authServiceId: AuthServiceId) {}

        })

        // Progress is shown before loading and hidden by the first event of the combined stream;
        // the static rows are then sent at once so the screen already has rows while data loads.
        viewState.toggleProgress(true)
        loadAll()

        sendCurrentItemsToView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the interactor's own resources and every subscription collected here, then
        // drops the auth callback so a sign-in finishing later no longer reaches this presenter.
        mainSettingsInteractor.dispose()
        subscriptions.dispose()
        authController.setCallback(null)
    }

    /**
     * Restarts the combined user and language stream; loadAll also clears blockViewUpdating.
     */
    fun refresh() {
        loadAll()
    }

    /**
     * Dispatches a row event by id. Branches that test action.click react only to taps; rating,
     * adult content, notification switch and time picker react to any action carrying their id,
     * and each checks the data type it needs and returns quietly when the cast fails.
     */
    fun onItemAction(action: MainSettingAction) {
        // Clearing the block first lets stream updates reach the rows again after any new user
        // action, unless the adult-content branch below sets it once more.
        blockViewUpdating = false
        if (action.id == MainSettingsItemId.SUBS_BUTTON && action.click) { // Отобразить экран подписок
            openPaymentScreen()
        } else if (action.id == MainSettingsItemId.RATING) { // Сохранить оценку приложения
            // The rating branch expects an Int in data; anything else ends the call without
            // saving.
            val rating = action.data as? Int ?: return
            mainSettingsInteractor.saveUserRatingAboutApp(rating)

            // The row's data is replaced by the number itself and the list is re-sent before the
            // follow-up screen opens.
            currentSettingsItems.firstOrNull { it.id == action.id }?.apply {
                data = rating
            }
            sendCurrentItemsToView()

            openViewByRating(rating)
        } else if (action.id == MainSettingsItemId.WRITE_EWA && action.click) { // Отобразить экран с возможностью написать сообщение
            viewState.openWriteEwaScreen("support")
        } else if (action.id == MainSettingsItemId.FACEBOOK && action.click
            || action.id == MainSettingsItemId.INSTAGRAM && action.click
            || action.id == MainSettingsItemId.YOUTUBE && action.click
            || action.id == MainSettingsItemId.WEIBO && action.click
        ) {
            // Only the four social ids reach this call; a blank URL from the fallback branch
            // simply does nothing.
            val url = createUrlBySocialItemId(action.id)
            if (url.isBlank()) return
            viewState.openBrowserUrl(url)
        } else if (action.id == MainSettingsItemId.AUTH && action.click) { // Привязать соц сеть
            openAuthScreen()
        } else if (action.id == MainSettingsItemId.NAME && action.click) {
            viewState.openAvatarSelection() // Отобразить экран выбора аватара
        } else if (action.id == MainSettingsItemId.PASSWORD && action.click) {
            viewState.openChangePassword() // Отобразить экран смены пароля
        } else if (action.id == MainSettingsItemId.LANGUAGE && action.click) {
            viewState.openChangeLanguageScreen() // Отобразить экран выбора языка
        } else if (action.id == MainSettingsItemId.LANGUAGE_TO_LEARN && action.click) {
            viewState.openChooseLanguageToLearnScreen()
        } else if (action.id == MainSettingsItemId.ADULT_CONTENT) { // Определенные слова режим
            // Both a MainSettingActionJustData and a non-null switched value are required;
            // otherwise the toggle is ignored.
            val data = action.data as? MainSettingActionJustData ?: return
            val switched = data.switched ?: return
            // Blocking updates stops a later user emission from resetting the switch before the
            // saved value comes back. The row's switchable field is the switch state, and the list
            // is not re-sent by this branch.
            blockViewUpdating = true
            currentSettingsItems.firstOrNull { it.id == action.id }?.data?.let {
                if (it is JustSettingsItemData) {
                    it.switchable = switched
                }
            }
            mainSettingsInteractor.enableAdultContent(switched)
        } else if (action.id == MainSettingsItemId.NOTIFICATION_SWITCH) {
            val data = action.data as? MainSettingActionJustData ?: return

            val switched = data.switched ?: return

            // The switch row's switchable field holds its on/off state and is updated before the
            // stored setting changes.
            currentSettingsItems.firstOrNull { it.id == action.id }?.data?.let {
                if (it is JustSettingsItemData) {
                    it.switchable = switched
                }
            }

            // Turning on reads the stored setting, writes its firstDate back as the notification
            // time, then passes that same date on to create or update the time picker row. When
            // the picker row already exists only its value changes and the list is not re-sent by
            // this path.
            if (switched) {
                subscriptions.add(localNotificationExerciseInteractor
                    .getNotificationSetting()
                    .map { it.firstDate }
                    .flatMap { settingTime ->
                        localNotificationExerciseInteractor.updateNotificationSettingTime(
                            settingTime
                        )
                            .andThen(Single.just(settingTime))
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ addNotificationPickerModel(it) }, { Timber.e(it) }))
            } else {
                // Turning off stores a null time, then drops the picker row and re-sends the list.
                subscriptions.add(localNotificationExerciseInteractor
                    .updateNotificationSettingTime(null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        removeFromCurrentById(MainSettingsItemId.NOTIFICATION_TIME_PICKER)
                        sendCurrentItemsToView()
                    }, { Timber.e(it) }))
            }
        } else if (action.id == MainSettingsItemId.NOTIFICATION_TIME_PICKER) {
            // Reads the stored time and splits it into local hour and minute for the picker
            // dialog; for example a time stored by updateNotificationTime(9, 30) opens the dialog
            // at 9 and 30.
            localNotificationExerciseInteractor
                .getNotificationSetting()
                .map { it.firstDate }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ settingsTime ->
                    val calendar = Calendar.getInstance()
                    calendar.time = settingsTime
                    val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
                    val minute = calendar.get(Calendar.MINUTE)
                    viewState.openNotificationTimePicker(hourOfDay, minute)
                },
                    { Timber.e(it) })
        } else if (action.id == MainSettingsItemId.WORD_SET && action.click) { // Смена данных профиля
            // The view gets the selectable word counts as a list copied from the constant array.
            viewState.openWordSet(CommonConstants.SET_COUNT_ARRAY.toList())
        } else if (action.id == MainSettingsItemId.VOCABULARY_TEST && action.click) { // Тест на словарный запас
            viewState.openVocabularyTest()
        } else if (action.id == MainSettingsItemId.TERMS && action.click) {
            viewState.openTerms()
        } else if (action.id == MainSettingsItemId.PRIVACY_POLICY && action.click) {
            viewState.openPrivacyPolicy()
        } else if (action.id == MainSettingsItemId.LOGOUT && action.click) { //Выход из аккаунта
            logOut()
        }
    }

    /**
     * Starts sign-up with the chosen service; the result comes back through the callback set in
     * onFirstViewAttach.
     */
    fun selectAuthWay(authServiceId: AuthServiceId) {
        authController.signUp(authServiceId)
    }

    /**
     * Shows the new count at once, then persists it; blockViewUpdating stays set, so stream
     * emissions are ignored until the next onItemAction or loadAll.
     */
    fun selectCountWords(countWords: Int) {
        blockViewUpdating = true
        currentSettingsItems.firstOrNull { it.id == MainSettingsItemId.WORD_SET }?.data?.let {
            if (it is JustSettingsItemData) {
                it.value = countWords.toString()
            }
        }
        sendCurrentItemsToView()
        mainSettingsInteractor.setWordsSet(countWords)
    }

    fun updateNotificationTime(hour: Int, minute: Int) {
        val calendar = Calendar.getInstance()
        // Starting from epoch zero fixes the date part, so the stored Date varies only in local
        // hour and minute; seconds and milliseconds are not set here.
        calendar.timeInMillis = 0
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        val newDate = calendar.time

        subscriptions.add(localNotificationExerciseInteractor.updateNotificationSettingTime(newDate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The row text is updated only after the new time is saved; if no picker row
                // exists nothing changes, but the list is still re-sent.
                val data = currentSettingsItems
                    .firstOrNull { it.id == MainSettingsItemId.NOTIFICATION_TIME_PICKER }?.data

                (data as? JustSettingsItemData)?.let {
                    it.value = newDate.formatShort()
                }

                sendCurrentItemsToView()
            }, {
                Timber.e(it)
            }))
    }

    private fun loadAll() {
        blockViewUpdating = false
        // Only one combined stream runs at a time; the previous one is disposed before the new one
        // is built.
        loadAllDisposable?.dispose()

        // combineLatest emits a pair once both streams have produced a value and again whenever
        // either changes; distinctUntilChanged drops a pair equal to the last one, so re-emitting
        // the same user and languages does not rebuild the rows. doOnEach hides progress on every
        // event, including an error.
        loadAllDisposable = Flowables
            .combineLatest(mainSettingsInteractor.user, mainSettingsInteractor.complexLanguages)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach { viewState.toggleProgress(false) }
            .subscribe({ updateSettingsItemsByUser(it.first, it.second) }, {
                Timber.e(it)
                viewState.showError(errorHandler.getMessageByError(it))
            })
            .apply { subscriptions.add(this) }
    }

    /**
     * Rebuilds the dynamic rows from a user and language pair. Each conditional row is added back
     * from allSettingsItems only when missing, so the list never holds two rows with one id, and
     * is removed when its condition fails. Values are written into the rows' data objects in
     * place, and the sorted list is sent once at the end.
     */
    private fun updateSettingsItemsByUser(user: User, complexLanguages: ComplexLanguageModel) {
        if (blockViewUpdating) return

        // The purchase button is shown only while the subscription type is BLOCK.
        if (user.subscription == SubscriptionType.BLOCK) { // Кнопка покупки подписки
            if (currentSettingsItems.any { it.id == MainSettingsItemId.SUBS_BUTTON }.not()) { //Проверить если элемент был удален
                allSettingsItems.first { it.id == MainSettingsItemId.SUBS_BUTTON }.run {
                    currentSettingsItems.add(this)
                }
            }
        } else {
            removeFromCurrentById(MainSettingsItemId.SUBS_BUTTON)
        }

        // Account linking is offered only to users without accepted accounts.
        if (!user.hasAcceptedAccounts) { // Блок соц. сетей для привязки аккаунта
            if (currentSettingsItems.any { it.id == MainSettingsItemId.AUTH }.not()) { //Проверить если элемент был удален
                allSettingsItems.first { it.id == MainSettingsItemId.AUTH }.run {
                    currentSettingsItems.add(this)
                }
            }
        } else {
            removeFromCurrentById(MainSettingsItemId.AUTH)
        }

        // Email and password appear together only for a linked account that was not registered
        // through a social network and has a non-blank login; for example a user with accepted
        // accounts but registerBySocNet true loses both rows.
        if (user.hasAcceptedAccounts && !user.registerBySocNet && user.login.isNotBlank()) { // Email
            if (currentSettingsItems.any { it.id == MainSettingsItemId.EMAIL }.not()) { //Проверить если элемент был удален
                allSettingsItems.first { it.id == MainSettingsItemId.EMAIL }.run {
                    currentSettingsItems.add(this)
                }
            }

            currentSettingsItems
                .firstOrNull { it.id == MainSettingsItemId.EMAIL }
                ?.data
                ?.let { (it as? JustSettingsItemData)?.value = user.login }

            if (currentSettingsItems.any { it.id == MainSettingsItemId.PASSWORD }.not()) { //Проверить если элемент был удален
                allSettingsItems.first { it.id == MainSettingsItemId.PASSWORD }.run {
                    currentSettingsItems.add(this)
                }
            }
        } else {
            removeFromCurrentById(MainSettingsItemId.EMAIL)
            removeFromCurrentById(MainSettingsItemId.PASSWORD)
        }

        currentSettingsItems.firstOrNull { it.id == MainSettingsItemId.NAME }
            ?.data?.let { (it as? JustSettingsItemData)?.value = user.settings.name }

        // Starts an async read of the notification setting; its result edits the rows and re-sends
        // the list later, on its own.
        setupNotification()

        currentSettingsItems.firstOrNull { it.id == MainSettingsItemId.WORD_SET }
            ?.data?.let { (it as? JustSettingsItemData)?.value = user.settings.setCount.toString() }

        currentSettingsItems.firstOrNull { it.id == MainSettingsItemId.LANGUAGE }
            ?.data?.let {
                (it as? JustSettingsItemData)?.value =
                    complexLanguages.currentLanguage.nativeName
            }


        // The learning-language row appears only when at least two languages can be learned; with
        // one, the row is removed.
        if (complexLanguages.supportLanguagesToLearn.size >= 2) {
            if (currentSettingsItems.any { it.id == MainSettingsItemId.LANGUAGE_TO_LEARN }.not()) {
                allSettingsItems.first { it.id == MainSettingsItemId.LANGUAGE_TO_LEARN }.run {
                    currentSettingsItems.add(this)
                }
            }

            currentSettingsItems.firstOrNull { it.id == MainSettingsItemId.LANGUAGE_TO_LEARN }
                ?.data?.let {
                    (it as? JustSettingsItemData)?.value =
                        complexLanguages.currentLanguageToLearn.nativeName
                }
        } else {
            removeFromCurrentById(MainSettingsItemId.LANGUAGE_TO_LEARN)
        }

        // The adult-content switch state is taken from the user's settings on each update that is
        // not blocked.
        currentSettingsItems.firstOrNull { it.id == MainSettingsItemId.ADULT_CONTENT }
            ?.data?.let {
                (it as? JustSettingsItemData)?.switchable =
                    user.settings.adultContent
            }

        sendCurrentItemsToView()
    }

    /**
     * Syncs the notification switch and time picker rows with the stored setting. The switch row's
     * data is looked up before the read starts, and the result is applied on the main thread. Each
     * unblocked user update runs it again.
     */
    private fun setupNotification() {
        val notificationSwitchData =
            currentSettingsItems.firstOrNull {
                it.id == MainSettingsItemId.NOTIFICATION_SWITCH
            }?.data as? JustSettingsItemData

        subscriptions.add(
            localNotificationExerciseInteractor
                .getNotificationSetting()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ notificationSetting ->
                    if (notificationSetting.enable) {
                        notificationSwitchData?.switchable = true
                        addNotificationPickerModel(notificationSetting.firstDate)
                    } else {
                        notificationSwitchData?.switchable = false
                        removeFromCurrentById(MainSettingsItemId.NOTIFICATION_TIME_PICKER)
                    }
                    sendCurrentItemsToView()
                }, { Timber.e(it) })
        )
    }

    /**
     * Updates the text of an existing time picker row, or builds it with priority 120 in the
     * notifications group and re-sends the list. Only the add path calls sendCurrentItemsToView.
     */
    private fun addNotificationPickerModel(time: Date) {
        val item = currentSettingsItems
            .firstOrNull { it.id == MainSettingsItemId.NOTIFICATION_TIME_PICKER }

        if (item != null) {
            (item.data as? JustSettingsItemData)?.let {
                it.value = time.formatShort()
            }
        } else {
            currentSettingsItems.add(
                MainSettingsItem(
                    MainSettingsItemId.NOTIFICATION_TIME_PICKER,
                    MainSettingsItemType.JUST_ITEM,
                    MainSettingsGroup.NOTIFICATIONS,
                    120,
                    JustSettingsItemData(
                        textId = R.string.time,
                        value = time.formatShort(),
                        highlighted = false,
                        hasIcon = true
                    )
                )
            )
            sendCurrentItemsToView()
        }
    }

    /**
     * Removes only the first row with this id and does nothing when none exists; the add paths
     * keep ids unique, so one removal is enough.
     */
    private fun removeFromCurrentById(id: MainSettingsItemId) {
        val index = currentSettingsItems.indexOfFirst { it.id == id }
        if (index >= 0) currentSettingsItems.removeAt(index)
    }

    /**
     * Maps the four social ids to fixed URLs; any other id logs a warning and returns an empty
     * string, which onItemAction treats as blank and ignores.
     */
    private fun createUrlBySocialItemId(itemId: MainSettingsItemId): String {
        return when (itemId) {
            MainSettingsItemId.FACEBOOK -> "https://www.facebook.com/sampleapp"
            MainSettingsItemId.INSTAGRAM -> "https://www.instagram.com/sample.app"
            MainSettingsItemId.YOUTUBE -> "https://www.youtube.com/channel/UC0000000000000000000000"
            MainSettingsItemId.WEIBO -> "https://www.weibo.com/sampleapp"
            else -> {
                Timber.w(NoSuchElementException("Not found social URL for $itemId"))
                ""
            }
        }
    }

    private fun openPaymentScreen() {
        // A running sale sends the user to the sales screen instead of the plain subscription
        // list.
        val saleExists = saleInteractor.isSaleExists()
        if (saleExists) {
            // Экран скидок
            viewState.openSalesScreen()
        } else if (saleExists.not()) {
            // Экран покупки подписок
            viewState.openSubscriptionsScreen()
        }
    }

    /**
     * Fetches the available auth ways, merges them with the local service ids, and chooses on the
     * result size: more than one opens a chooser, exactly one starts that sign-up directly, and an
     * empty list does nothing.
     */
    private fun openAuthScreen() {
        authDisposable?.dispose()
        authDisposable =
            mainSettingsInteractor
                .availableAuthWays
                .map { AuthServicesProvider.mergeWithLocalServiceIds(it.authServiceIds) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ authServiceIds ->
                    when {
                        authServiceIds.size > 1 ->
                            // Если больше одной кнопки авторизации/регистрации, то показать список
                            viewState.openAuth(authServiceIds)
                        authServiceIds.size == 1 -> {
                            // Если одна кнопка авторизации/регистрации, то показать соответствующий экран
                            selectAuthWay(authServiceIds.first())
                        }
                    }
                }, {
                    Timber.e(it)
                    viewState.showError(errorHandler.getMessageByError(it))
                })
                .apply { subscriptions.add(this) }
    }

    /**
     * Signs out of the server session first; doOnEvent hides progress on either outcome, and only
     * success also signs out of the auth provider and tells the view to leave.
     */
    private fun logOut() {
        authDisposable?.dispose()
        viewState.toggleProgress(true)
        authDisposable = sessionController.signOut()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { viewState.toggleProgress(false) }
            .subscribe({
                authController.signOut()
                viewState.logOut()
            }, {
                Timber.e(it)
                viewState.showError(errorHandler.getMessageByError(it))
            })
            .apply { subscriptions.add(this) }
    }

    /**
     * Ratings 1 to 3 open the message screen tagged assessment; above 3 the China flavor stops,
     * and other flavors show the in-app rate dialog when the remote config flag is on or open the
     * store page otherwise. Zero or negative ratings do nothing.
     */
    private fun openViewByRating(rating: Int) {
        when {
            rating in 1..3 -> {
                viewState.openWriteEwaScreen("assessment")
            }
            rating > 3 -> {
                if (BuildHelper.isFlavorChina()) return

                if (remoteConfigUserCase.config().googleReviewPopup) {
                    viewState.showRateDialog()
                } else {
                    viewState.openAppInMarket()
                }
            }
        }
    }

    /**
     * Sorts by priority first and then by group; sortedBy is stable, so rows end up ordered by
     * group with priority breaking ties. For example Facebook at 30 and Instagram at 40 share the
     * SHARE group and stay in that order.
     */
    private fun sendCurrentItemsToView() {
        currentSettingsItems
            .sortedBy { it.priorityIndex }
            .sortedBy { it.group }
            .also { viewState.updateSettings(it) }
    }
}
