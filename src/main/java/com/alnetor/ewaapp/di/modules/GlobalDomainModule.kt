/*
 * Dagger module that builds the app-wide domain layer as singletons: the user repository and user
 * interactor, the login repository, the language facade, the usage-time controller and the session
 * controller. The providers feed each other through the graph. UserRepository goes into
 * UserInteractor, which then goes into both LanguageInteractorFacade and SessionController.
 * LoginRepository and UsageTimeController are consumed only by the session controller here.
 * Because every provider is @Singleton, all consumers in the component share the same instance of
 * each.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewa_core.api.models.requests.AnonymousAuthRequestModel
import com.alnetor.ewa_core.api.models.requests.EmailRequestModel
import com.alnetor.ewa_core.api.models.requests.SignInRequestModel
import com.alnetor.ewa_core.api.models.requests.SignInWithSocialNetworkRequestModel
import com.alnetor.ewa_core.api.models.requests.SignUpRequestModel
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.prelogin.LoginRepository
import com.alnetor.ewa_core.prelogin.models.SignResponseModel
import com.alnetor.ewa_core.prelogin.models.StatusResponseModel
import com.alnetor.ewa_core.prelogin.net.LoginService
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.auth.SessionControllerImpl
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.data.database.room.dao.UserDao
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.data.repository.UserRepositoryImpl
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.repository.MementoRepository
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.prelogin.login.data.repository.LoginRepositoryImpl
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.usagetime.UsageTimeController
import com.alnetor.ewaapp.usagetime.UsageTimeControllerImpl
import dagger.Module
import dagger.Provides
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Singleton

@Module
class GlobalDomainModule {

    /**
     * Wraps the network ApiService, the QdslHelper, PreferencesManager and the Room UserDao in one
     * repository. The interactor below and, through it, the language facade and session controller
     * all reuse this single instance.
     */
    @Provides
    @Singleton
    fun provideUserRepository(
        apiService: ApiService,
        qdslHelper: QdslHelper,
        preferencesManager: PreferencesManager,
        userDao: UserDao
    ): UserRepository {
        return UserRepositoryImpl(apiService, qdslHelper, preferencesManager, userDao)
    }

    /**
     * The same PreferencesManager singleton that the repository holds is also passed here, so both
     * layers see the same stored values.
     */
    @Provides
    @Singleton
    fun provideUserInteractor(
        userRepository: UserRepository,
        preferencesManager: PreferencesManager
    ): UserInteractor = UserInteractor(userRepository, preferencesManager)

    /**
     * The login repository takes a LoginService, so ApiService is adapted rather than passed
     * directly.
     */
    @Provides
    @Singleton
    fun provideLoginRepository(
        apiService: ApiService,
        qdslHelper: QdslHelper
    ): LoginRepository {
        // An anonymous LoginService forwards each of its six calls to the matching ApiService
        // method unchanged, adding no mapping, retry or error handling. Any behaviour change
        // belongs in ApiService or LoginRepositoryImpl, not here.
        return LoginRepositoryImpl(object : LoginService {
            override fun signIn(model: SignInRequestModel): Single<SignResponseModel> {
                return apiService.signIn(model)
            }

            override fun signUp(model: SignUpRequestModel): Single<SignResponseModel> {
                return apiService.signUp(model)
            }

            override fun signInBySocialNetworks(model: SignInWithSocialNetworkRequestModel): Single<SignResponseModel> {
                return apiService.signInBySocialNetworks(model)
            }

            override fun restorePassword(model: EmailRequestModel): Single<StatusResponseModel> {
                return apiService.restorePassword(model)
            }

            // Unlike the other calls, this one takes a raw token string and returns a Completable,
            // so it signals only success or failure.
            override fun checkAccountExists(authToken: String): Completable {
                return apiService.checkAccountExists(authToken)
            }

            override fun anonymousAuth(model: AnonymousAuthRequestModel): Single<SignResponseModel> {
                return apiService.anonymousAuth(model)
            }

        }, qdslHelper)
    }

    /**
     * Combines the singleton UserInteractor with LanguageUseCase, so language changes go through
     * the same user state the session controller uses.
     */
    @Provides
    @Singleton
    fun provideLanguageInterctorFacade(
        userInteractor: UserInteractor,
        languageUseCase: LanguageUseCase
    ): LanguageInteractorFacade = LanguageInteractorFacade(userInteractor, languageUseCase)

    /**
     * Has the widest fan-in in the graph. It pulls in the login repository, user interactor,
     * usage-time controller, course progress and memento repositories, database factory, analytics
     * logger and device info.
     */
    @Provides
    @Singleton
    internal fun provideSessionController(
        loginRepository: LoginRepository,
        preferencesManager: PreferencesManager,
        eventsLogger: EventsLogger,
        dbProviderFactory: DbProviderFactory,
        deviceInfoProvider: DeviceInfoProvider,
        apiService: ApiService,
        userInteractor: UserInteractor,
        languageUseCase: LanguageUseCase,
        usageTimeController: UsageTimeController,
        courseProgressRepository: CourseProgressRepository,
        mementoRepository: MementoRepository
    ): SessionController = SessionControllerImpl(
        loginRepository,
        preferencesManager,
        eventsLogger,
        dbProviderFactory,
        apiService,
        deviceInfoProvider,
        userInteractor,
        languageUseCase,
        usageTimeController,
        courseProgressRepository,
        mementoRepository
    )

    /**
     * Although the method name says interactor, it provides the UsageTimeController singleton that
     * provideSessionController receives.
     */
    @Provides
    @Singleton
    fun provideUsageTimeInteractor(
        preferencesManager: PreferencesManager,
        apiService: ApiService
    ): UsageTimeController = UsageTimeControllerImpl(preferencesManager, apiService)
}
