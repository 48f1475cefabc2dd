/*
 * Builds the local-notification object graph for Dagger. Four kind-specific interactors are each
 * created with a repository over NotificationDao, plus the user, remote-config or app-state
 * services they need. They are then collected into one LocalNotificationInteractor. That aggregate
 * and the platform AlarmManager go to LocalAlarmManager, so requesting LocalAlarmManager pulls in
 * the whole chain in dependency order. Every provider is a @Singleton, so each interactor, the
 * aggregate and the alarm wrapper exist once per component.
 */
package com.alnetor.ewaapp.notifications.local.di

import android.app.AlarmManager
import android.content.Context

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.notifications.local.LocalAlarmManager
import com.alnetor.ewaapp.notifications.local.data.exercise.LocalNotificationExerciseRepositoryImpl
import com.alnetor.ewaapp.notifications.local.data.onboarding.LocalNotificationOnboardingRepositoryImpl
import com.alnetor.ewaapp.notifications.local.data.regular.LocalNotificationRegularRepositoryImpl
import com.alnetor.ewaapp.notifications.local.data.sale.LocalNotificationSaleRepositoryImpl
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor
import com.alnetor.ewaapp.notifications.local.domain.regular.LocalNotificationRegularInteractor
import com.alnetor.ewaapp.notifications.local.domain.sale.LocalNotificationSaleInteractor
import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonRepository
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object LocalNotificationModule {

    /**
     * The repository is constructed inline rather than injected, so it is reachable only through
     * this interactor. It is the only repository here that also receives ApiService; the other
     * three wrap the DAO alone.
     */
    @Provides
    @Singleton
    fun provideLocalNotificationExerciseInteractor(
        lessonRepository: LessonRepository,
        apiService: ApiService,
        userInteractor: UserInteractor,
        notificationDao: NotificationDao
    ): LocalNotificationExerciseInteractor = LocalNotificationExerciseInteractor(
        lessonRepository,
        LocalNotificationExerciseRepositoryImpl(
            apiService,
            notificationDao
        ),
        userInteractor
    )

    /**
     * Unlike the other kinds, onboarding also depends on AppStateInteractor.
     */
    @Provides
    @Singleton
    fun localNotificationOnboardingInteractor(
        remoteConfigUseCase: RemoteConfigUseCase,
        userInteractor: UserInteractor,
        appStateInteractor: AppStateInteractor,
        notificationDao: NotificationDao
    ): LocalNotificationOnboardingInteractor = LocalNotificationOnboardingInteractor(
        repository = LocalNotificationOnboardingRepositoryImpl(
            notificationDao
        ),
        remoteConfigUseCase = remoteConfigUseCase,
        userInteractor = userInteractor,
        appStateInteractor = appStateInteractor
    )

    /**
     * Sale scheduling additionally needs AppInfoProvider; its repository is again a private
     * instance over the DAO.
     */
    @Provides
    @Singleton
    fun localNotificationSaleInteractor(
        appInfoProvider: AppInfoProvider,
        remoteConfigUseCase: RemoteConfigUseCase,
        userInteractor: UserInteractor,
        notificationDao: NotificationDao
    ): LocalNotificationSaleInteractor = LocalNotificationSaleInteractor(
        appInfoProvider = appInfoProvider,
        remoteConfigUseCase = remoteConfigUseCase,
        repository = LocalNotificationSaleRepositoryImpl(
            notificationDao
        ),
        userInteractor = userInteractor
    )

    /**
     * The regular interactor needs only remote config and the user, the fewest dependencies of the
     * four.
     */
    @Provides
    @Singleton
    fun localNotificationRegularInteractor(
        remoteConfigUseCase: RemoteConfigUseCase,
        userInteractor: UserInteractor,
        notificationDao: NotificationDao
    ): LocalNotificationRegularInteractor = LocalNotificationRegularInteractor(
        remoteConfigUseCase = remoteConfigUseCase,
        userInteractor = userInteractor,
        localNotificationRegularRepository =
            LocalNotificationRegularRepositoryImpl(notificationDao)
    )

    /**
     * The list order fixes each provider's slot in the combined stream and the order in which
     * their recalculations are subscribed. If two providers report an enabled model of the same
     * type with equal dates, the one earlier in this list is kept.
     */
    @Provides
    @Singleton
    fun provideLocalNotificationInteractor(
        localNotificationExerciseInteractor: LocalNotificationExerciseInteractor,
        localNotificationOnboardingInteractor: LocalNotificationOnboardingInteractor,
        localNotificationSaleInteractor: LocalNotificationSaleInteractor,
        localNotificationRegularInteractor: LocalNotificationRegularInteractor
    ): LocalNotificationInteractor = LocalNotificationInteractor(
        listOf(
            localNotificationExerciseInteractor,
            localNotificationOnboardingInteractor,
            localNotificationSaleInteractor,
            localNotificationRegularInteractor
        )
    )

    /**
     * The Context parameter must be bound by another module in the same component for this
     * provider to resolve.
     */
    @Provides
    @Singleton
    fun providesManager(
        context: Context,
        interactor: LocalNotificationInteractor
    ): LocalAlarmManager {
        // Obtains the platform alarm service from that Context so LocalAlarmManager can schedule
        // through it.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        return LocalAlarmManager(context, alarmManager, interactor)
    }
}
