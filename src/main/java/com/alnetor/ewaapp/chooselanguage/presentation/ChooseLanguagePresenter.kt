/*
 * Drives a screen where the user picks either their own language or the language to learn,
 * depending on the ChooseLanguageType given before the first view attach. On attach it sets the
 * title, refreshes the languages, then loads the list and the current choice and sends the names
 * to the view. Each selection re-evaluates whether accept is enabled. Accepting a changed language
 * calls the matching user interactor change, then resets course progress and clears games before
 * closing. All Rx subscriptions share one CompositeDisposable, which is disposed in onDestroy.
 */
package com.alnetor.ewaapp.chooselanguage.presentation

import com.alnetor.ewa_core.domain.model.LanguageModel
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.MotherTongueError
import com.alnetor.ewaapp.analytics.MotherTongueSelect
import com.alnetor.ewaapp.analytics.MotherTongueSuccess
import com.alnetor.ewaapp.analytics.MotherTongueVisited
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.repository.MementoRepository
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.languages.ChooseLanguageType
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import moxy.MvpPresenter

import timber.log.Timber

class ChooseLanguagePresenter @Inject constructor(
    private val languageInteractor: LanguageInteractorFacade,
    private val userInteractor: UserInteractor,
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger,
    private val courseProgressRepository: CourseProgressRepository,
    private val mementoRepository: MementoRepository
) : MvpPresenter<ChooseLanguageView>() {

    /**
     * Must be set through setupInitParams before onFirstViewAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var chooseLanguageType: ChooseLanguageType

    /**
     * Language already chosen when the list loaded, or null if none matched; isCanAccept compares
     * against it so re-picking the current language keeps accept disabled.
     */
    private var beginSelectedLanguage: LanguageModel? = null
    private var languages: List<LanguageModel> = emptyList()
    private var selectedLanguage: LanguageModel? = null

    private val subscriptions = CompositeDisposable()

    fun setupInitParams(chooseLanguageType: ChooseLanguageType){
        this.chooseLanguageType = chooseLanguageType
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        updateScreenTitle()
        requestLanguages()

        if (chooseLanguageType == ChooseLanguageType.LANGUAGE){
            eventsLogger.trackEvent(MotherTongueVisited())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
    }


    fun onSelectItem(selectedItem: String){
        // Matches the view's item string with equalsWithLanguage; no match sets the selection to
        // null, which disables accept and clears the selected item in the view.
        selectedLanguage = languages.find { it.equalsWithLanguage(selectedItem) }

        viewState.toggleAcceptButton(isCanAccept())
        viewState.updateSelectItem(selectedLanguage?.nativeName)

        if (chooseLanguageType == ChooseLanguageType.LANGUAGE) {
            selectedLanguage?.let { eventsLogger.trackEvent(MotherTongueSelect(it.code)) }
        }
    }

    fun onAcceptClick(){
        if (isCanAccept()){
            when(chooseLanguageType){
                // Own-language changes only show an attention step here; the change itself is
                // applied from onConfirmAccept.
                ChooseLanguageType.LANGUAGE -> { viewState.showAttention() }
                ChooseLanguageType.LANGUAGE_TO_LEARN -> { handleAccept() }
            }
        }
    }

    fun onConfirmAccept(){
        if (isCanAccept()){
            when(chooseLanguageType){
                // Only the own-language mode applies on confirm; in learn mode onAcceptClick has
                // already called handleAccept, so this branch does nothing.
                ChooseLanguageType.LANGUAGE -> { handleAccept() }
                else -> {}
            }
        }
    }

    private fun updateScreenTitle(){
        val titleStringResource = when(chooseLanguageType){
            ChooseLanguageType.LANGUAGE -> R.string.choose_your_language
            ChooseLanguageType.LANGUAGE_TO_LEARN -> R.string.settings_learning_language_title
        }
        val title = l10nResourcesProvider.getString(titleStringResource)

        viewState.setupTitle(title)
    }

    private fun requestLanguages() {
        viewState.toggleProgress(true)

        // doOnEvent fires on both success and error, on the main thread, so the progress indicator
        // is hidden before either subscribe callback runs.
        val subscription = createRequestLanguagesObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { _, _ -> viewState.toggleProgress(false) }
            .subscribe(
                {
                    // The pair's second value is the current choice and its first is the list of
                    // selectable languages.
                    beginSelectedLanguage = it.second
                    languages = it.first

                    viewState.updateLanguageItems(languages.map { it.nativeName })
                    viewState.updateSelectItem(beginSelectedLanguage?.nativeName)
                    viewState.toggleAcceptButton(isCanAccept())
                },
                {
                    Timber.e(it)
                    viewState.showError(errorHandler.getMessageByError(it))
                }
            )

        subscriptions.add(subscription)
    }
    private fun createRequestLanguagesObservable(): Single<Pair<List<LanguageModel>, LanguageModel?>> {
        val currentLanguageToLearn: Flowable<Pair<List<LanguageModel>, LanguageModel?>>
        = when(chooseLanguageType){
            // Each new user language code switches to the supported list and pairs it with the
            // matching entry, or null if the code matches none.
            ChooseLanguageType.LANGUAGE -> userInteractor.getUserLanguageCode()
                .switchMap { code -> languageInteractor.getUserSupportedLanguages().map{
                        Pair(it, it.find { it.equalsWithLanguage(code) })
                    }}

            ChooseLanguageType.LANGUAGE_TO_LEARN -> languageInteractor.getComplexLanguages()
                .map { userComplexLanguages ->
                    val supportLanguagesToLearn = userComplexLanguages.supportLanguagesToLearn
                    // The current language to learn is kept only if it is in the supported list,
                    // so the view is never asked to preselect a name that is not shown.
                    val currentLanguageToLearn = if (supportLanguagesToLearn.contains(userComplexLanguages.currentLanguageToLearn))
                        userComplexLanguages.currentLanguageToLearn else null

                    Pair(supportLanguagesToLearn, currentLanguageToLearn)
                }
        }

        // Only the first emission is used; if the source completes without emitting, the Single
        // fails with NoSuchElementException and the error path shows a message.
        val requestCurrentLanguageToLearn = currentLanguageToLearn.firstOrError()

        // The first refresh emission must arrive before the list is read; its value is discarded,
        // and flatMap subscribes to the list request only after that.
        val single = languageInteractor.refreshLanguages()
            .firstOrError()
            .flatMap { requestCurrentLanguageToLearn }

        return single
    }

    private fun isCanAccept(): Boolean{
        // For example, if the starting language is English, choosing English again gives false,
        // and choosing Spanish gives true; a null selection always gives false.
        return selectedLanguage != null && selectedLanguage != beginSelectedLanguage
    }
    private fun createRequestAcceptObservable(): Completable{
        // The local copy allows the smart cast; a null selection becomes an error Completable, so
        // it reaches the onError handler instead of throwing here.
        val selectedLanguage = selectedLanguage
            ?: return Completable.error(NullPointerException("Selected language is null"))

        val completable = when(chooseLanguageType){
            ChooseLanguageType.LANGUAGE -> userInteractor.changeUserLanguage(selectedLanguage.code)
            ChooseLanguageType.LANGUAGE_TO_LEARN -> userInteractor.changeUserLanguageToLearn(selectedLanguage.code)
        }

        return completable
    }
    private fun handleAccept(){
        if (isCanAccept()) {
            viewState.toggleProgress(true)

            // andThen starts the reset and the clearing only after the language change completes;
            // mergeArray runs both together and fails if either one fails.
            val subscription = createRequestAcceptObservable()
                .andThen(
                    Completable.mergeArray(
                        courseProgressRepository.resetProgress(),
                        mementoRepository.clearAllGames()
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Progress is left on because the screen closes on success.
                    viewState.close()

                    if (chooseLanguageType == ChooseLanguageType.LANGUAGE) {
                        eventsLogger.trackEvent(MotherTongueSuccess())
                    }
                }, { error ->
                    viewState.toggleProgress(false)

                    Timber.e(error)
                    viewState.showError(errorHandler.getMessageByError(error))

                    if (chooseLanguageType == ChooseLanguageType.LANGUAGE) {
                        // The event carries the message as the first value of
                        // getMessageAndCodeByError and the code as its second value.
                        eventsLogger.trackEvent(MotherTongueError(
                            errorHandler.getMessageAndCodeByError(error).first,
                            errorHandler.getMessageAndCodeByError(error).second
                        ))
                    }
                })

            subscriptions.add(subscription)
        }
    }
}
