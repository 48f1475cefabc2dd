/*
 * Defines the application-wide Dagger graph, in which eight separately built provider interfaces
 * supply bindings as component dependencies and fifteen modules add the app's own bindings under
 * the @Singleton scope. Builder.build creates those providers in dependency order and passes them
 * to the generated DaggerAppComponent builder. The finished component is then used in three ways.
 * The inject methods fill the @Inject members of objects handed to them, such as activities,
 * receivers, services, views and view holders. The make… and newComponent methods open feature
 * subcomponents that inherit every binding here, and the provide… methods hand selected instances
 * to code outside the graph.
 */
package com.alnetor.ewaapp.di.components

import android.app.Application

import com.alnetor.commondb.di.CommonDbComponent
import com.alnetor.commondb.di.CommonDbProvider
import com.alnetor.di.CommonApiComponent
import com.alnetor.di.CommonApiProvider
import com.alnetor.ewa_core.di.ContextProvider
import com.alnetor.ewa_core.di.components.ContextComponent
import com.alnetor.ewa_core.di.network.ApplicationProvider
import com.alnetor.ewa_core.di.network.DependenciesRetrofitProvider
import com.alnetor.ewa_core.di.network.InterceptorProvider
import com.alnetor.ewa_core.di.network.OkHttpProvider
import com.alnetor.ewa_core.language.LanguageProvider
import com.alnetor.ewa_core.remoteconfig.RemoteConfigProvider
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.EwaActivityLifecycleCallbacks
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.audiobook.di.AudiobookModule
import com.alnetor.ewaapp.audiobook.presentation.AudiobookPlayerService
import com.alnetor.ewaapp.books.books.di.BooksComponent
import com.alnetor.ewaapp.books.books.di.BooksModule
import com.alnetor.ewaapp.books.library.di.LibraryComponent
import com.alnetor.ewaapp.books.library.di.LibraryModule
import com.alnetor.ewaapp.books.preview.di.BookPreviewComponent
import com.alnetor.ewaapp.books.preview.di.BookPreviewModule
import com.alnetor.ewaapp.books.reader.di.BookReaderComponent
import com.alnetor.ewaapp.books.reader.di.BookReaderModule
import com.alnetor.ewaapp.books.reader.presentation.BookParagraphViewHolder
import com.alnetor.ewaapp.books.reader.presentation.innerviews.ParagraphTextView
import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguageActivity
import com.alnetor.ewaapp.data.UtilityWrapper
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.data.database.realm.ModelConverter
import com.alnetor.ewaapp.data.database.room.dao.MementoDao
import com.alnetor.ewaapp.di.buildRemoteConfigProvider
import com.alnetor.ewaapp.di.modules.ApiModule
import com.alnetor.ewaapp.di.modules.AppModule
import com.alnetor.ewaapp.di.modules.DatabaseModule
import com.alnetor.ewaapp.di.modules.GlobalDomainModule
import com.alnetor.ewaapp.di.modules.InteractorsModule
import com.alnetor.ewaapp.di.modules.ManagersModule
import com.alnetor.ewaapp.di.modules.MetricModule
import com.alnetor.ewaapp.di.modules.NetModule
import com.alnetor.ewaapp.di.modules.PresentersModule
import com.alnetor.ewaapp.di.modules.RepositoryModule
import com.alnetor.ewaapp.di.modules.VoiceModule
import com.alnetor.ewaapp.di.modules.WordSelectionModule
import com.alnetor.ewaapp.di.modules.WorkManagerModule
import com.alnetor.ewaapp.di.providers.FlipperProvider
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.repository.MementoRepository
import com.alnetor.ewaapp.feedback.di.NewFeedBackComponent
import com.alnetor.ewaapp.feedback.di.NewFeedBackModule
import com.alnetor.ewaapp.games.choosegame.ChooseGameFragment
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameComponent
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameModule
import com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftComponent
import com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftModule
import com.alnetor.ewaapp.interactors.DictionaryInteractor
import com.alnetor.ewaapp.leaveemail.di.LeaveEmailComponent
import com.alnetor.ewaapp.leaveemail.di.LeaveEmailModule
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.local.AppUpdateReceiver
import com.alnetor.ewaapp.notifications.local.DeviceBootReceiver
import com.alnetor.ewaapp.notifications.local.LocalNotificationReceiver
import com.alnetor.ewaapp.notifications.local.TimeChangedReceiver
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.notifications.remote.data.EwaFirebaseMessagingServices
import com.alnetor.ewaapp.prelogin.launch.di.PreloginComponent
import com.alnetor.ewaapp.prelogin.launch.di.PreloginModule
import com.alnetor.ewaapp.prelogin.login.di.LoginComponent
import com.alnetor.ewaapp.prelogin.login.di.LoginModule
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingComponent
import com.alnetor.ewaapp.prelogin.onboardingwhite.di.OnboardingModule
import com.alnetor.ewaapp.presentation.courses.di.CoursesComponent
import com.alnetor.ewaapp.presentation.courses.di.CoursesModule
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.dialogs.DialogLessonActivity
import com.alnetor.ewaapp.presentation.dashboard.di.MainDashboardComponent
import com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardBook.adapters.materialAdapter.BookViewHolder
import com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.DashboardVideoFragment
import com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.favouritesAdapter.FavouriteMovieViewHolder
import com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.moviesAdapters.MovieViewHolder
import com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.adapters.seasonsAdapter.SeasonViewHolder
import com.alnetor.ewaapp.presentation.materialDetails.adapters.VideoSampleViewHolder
import com.alnetor.ewaapp.presentation.samplesList.SamplesListActivity
import com.alnetor.ewaapp.presentation.samplesList.adapters.SampleItemViewHolder
import com.alnetor.ewaapp.presentation.videoPlayer.VideoPlayerActivity
import com.alnetor.ewaapp.presentation.videoPlayer.adapters.SubtitlesViewHolder
import com.alnetor.ewaapp.ui.activities.MaterialDetailsActivity
import com.alnetor.ewaapp.ui.holder.MaterialDetailsHeaderViewHolder
import com.alnetor.ewaapp.presentation.dashboard.di.MainDashboardModule
import com.alnetor.ewaapp.presentation.deeplinks.di.DeeplinkComponent
import com.alnetor.ewaapp.presentation.deeplinks.di.DeeplinkModule
import com.alnetor.ewaapp.presentation.deeplinks.navigation.UiDeepLinkNavigation
import com.alnetor.ewaapp.presentation.mainScreen.di.MainComponent
import com.alnetor.ewaapp.presentation.mainScreen.di.MainModule
import com.alnetor.ewaapp.presentation.statistic.di.UserStatisticsComponent
import com.alnetor.ewaapp.presentation.statistic.di.UserStatisticsModule
import com.alnetor.ewaapp.presentation.statistic.presentation.search.InnerStatisticWordsFragment
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestComponent
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestModule
import com.alnetor.ewaapp.rate.PleaseRateDialog
import com.alnetor.ewaapp.sales.di.SaleComponent
import com.alnetor.ewaapp.sales.di.SaleModule
import com.alnetor.ewaapp.sales.domain.KnockerInteractor
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.sales.presentation.KnockerGiftBottomDialog
import com.alnetor.ewaapp.settings.di.MainSettingsComponent
import com.alnetor.ewaapp.settings.di.MainSettingsModule
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarFragment
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule
import com.alnetor.ewaapp.subscription.di.subsactivitydi.SubsActivityComponent
import com.alnetor.ewaapp.subscription.di.subsactivitydi.SubsActivityModule
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.SubscriptionRepository
import com.alnetor.ewaapp.ui.LangToolbar
import com.alnetor.ewaapp.ui.LanguageToLearnListView
import com.alnetor.ewaapp.ui.activities.LearningCardsActivity
import com.alnetor.ewaapp.ui.activities.LearningComposeActivity
import com.alnetor.ewaapp.ui.activities.LearningFinishedActivity
import com.alnetor.ewaapp.ui.activities.LearningPairsActivity
import com.alnetor.ewaapp.ui.activities.LearningTranslateActivity
import com.alnetor.ewaapp.ui.activities.LearningTranslateToOriginActivity
import com.alnetor.ewaapp.ui.activities.SearchActivity
import com.alnetor.ewaapp.ui.activities.SettingsNewPasswordActivity
import com.alnetor.ewaapp.ui.base.BaseActivity
import com.alnetor.ewaapp.ui.fragments.ChooseWordStateFragment
import com.alnetor.ewaapp.ui.fragments.SearchBooksFragment
import com.alnetor.ewaapp.ui.fragments.SearchWordsFragment
import com.alnetor.ewaapp.ui.views.LearningCardView
import com.alnetor.ewaapp.ui.views.TranscriptionView
import com.alnetor.ewaapp.utils.ErrorUtils
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.languages.di.LanguageComponent
import com.alnetor.network.di.components.NetworkComponent

import dagger.Component

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Component(dependencies = [ContextProvider::class, CommonDbProvider::class, OkHttpProvider::class, InterceptorProvider::class, FlipperProvider::class, DependenciesRetrofitProvider::class, LanguageProvider::class, RemoteConfigProvider::class], modules = [AppModule::class, VoiceModule::class, NetModule::class, MetricModule::class, GlobalDomainModule::class, PresentersModule::class, ManagersModule::class, LocalNotificationModule::class, InteractorsModule::class, SubscriptionRootModule::class, AudiobookModule::class, DatabaseModule::class, RepositoryModule::class, ApiModule::class, WorkManagerModule::class])
@Singleton
interface AppComponent : ApplicationProvider {

    fun inject(ewaActivityLifecycleCallbacks: EwaActivityLifecycleCallbacks)
    fun inject(evaApp: EwaApp)
    fun inject(service: AudiobookPlayerService)
    fun inject(viewHolder: BookParagraphViewHolder)
    fun inject(viewHolder: ParagraphTextView)
    fun inject(activity: ChooseLanguageActivity)
    fun inject(converter: ModelConverter)
    fun inject(choseGameFragment: ChooseGameFragment)
    fun inject(receiver: AppUpdateReceiver)
    fun inject(receiver: DeviceBootReceiver)
    fun inject(receiver: LocalNotificationReceiver)
    fun inject(receiver: TimeChangedReceiver)
    fun inject(service: EwaFirebaseMessagingServices)
    fun inject(activity: DialogLessonActivity)
    fun inject(uiNavigation: UiDeepLinkNavigation)
    fun inject(fragment: InnerStatisticWordsFragment)
    fun inject(view: PleaseRateDialog)
    fun inject(view: KnockerGiftBottomDialog)
    fun inject(fragment: SelectAvatarFragment)
    fun inject(view: LangToolbar)
    fun inject(view: LanguageToLearnListView)
    fun inject(activity: LearningCardsActivity)
    fun inject(activity: LearningComposeActivity)
    fun inject(activity: LearningFinishedActivity)
    fun inject(activity: LearningPairsActivity)
    fun inject(activity: LearningTranslateActivity)
    fun inject(activity: LearningTranslateToOriginActivity)
    fun inject(activity: SearchActivity)
    fun inject(activity: SettingsNewPasswordActivity)
    fun inject(activity: BaseActivity)
    fun inject(fragment: ChooseWordStateFragment)
    fun inject(fragment: SearchBooksFragment)
    fun inject(fragment: SearchWordsFragment)
    fun inject(view: LearningCardView)
    fun inject(view: TranscriptionView)
    fun inject(errorUtils: ErrorUtils)
    fun inject(utilityWrapper: UtilityWrapper)
    fun inject(fragment: DashboardVideoFragment)
    fun inject(viewHolder: SeasonViewHolder)
    fun inject(viewHolder: FavouriteMovieViewHolder)
    fun inject(viewHolder: MovieViewHolder)
    fun inject(viewHolder: BookViewHolder)
    fun inject(activity: SamplesListActivity)
    fun inject(viewHolder: SampleItemViewHolder)
    fun inject(viewHolder: VideoSampleViewHolder)
    fun inject(activity: VideoPlayerActivity)
    fun inject(viewHolder: SubtitlesViewHolder)
    fun inject(activity: MaterialDetailsActivity)
    fun inject(viewHolder: MaterialDetailsHeaderViewHolder)

    /**
     * A component method that takes module instances and returns a child component is a
     * subcomponent factory in Dagger. Each call builds a new child that sees all bindings of this
     * component plus those of the given module. Instances scoped to the child's own scope live
     * only as long as that child.
     */
    fun makeNewFeedBackComponent(module: NewFeedBackModule): NewFeedBackComponent
    fun newComponent(module: WordSelectionModule): WordSelectionComponent
    fun makeMainComponent(module: MainModule): MainComponent
    fun makeMainDashboardComponent(library: MainDashboardModule): MainDashboardComponent
    fun makeMainSettingsComponent(module: MainSettingsModule): MainSettingsComponent
    fun makeUserStatisticComponent(module: UserStatisticsModule): UserStatisticsComponent
    fun makeLibraryComponent(library: LibraryModule): LibraryComponent
    fun makeBooksPreviewComponent(module: BookPreviewModule): BookPreviewComponent
    fun makeBooksComponent(module: BooksModule): BooksComponent
    fun makeBookReaderComponent(module: BookReaderModule): BookReaderComponent
    fun makeDeeplinkComponent(module: DeeplinkModule): DeeplinkComponent
    fun makeCoursesComponent(module: CoursesModule): CoursesComponent
    fun makePreloginComponent(module: PreloginModule): PreloginComponent
    fun makeOnboardingComponent(module: OnboardingModule): OnboardingComponent
    fun makeLoginComponent(module: LoginModule): LoginComponent
    fun makeWordCraftComponent(module: WordCraftModule): WordCraftComponent
    fun makeDuelsGameComponent(module: DuelsGameModule): DuelsGameComponent
    fun makeVocabularyTestComponent(module: VocabularyTestModule): VocabularyTestComponent
    fun makeLeaveEmailComponent(module: LeaveEmailModule): LeaveEmailComponent

    fun provideEventsLogger(): EventsLogger
    fun provideErrorHandler(): ErrorHandler
    fun providePackageAnalyser(): PackageAnalyser
    fun providePreferencesManager(): PreferencesManager

    fun provideL10nResourcesProvider(): L10nResourcesProvider
    fun provideAppInfo(): AppInfoProvider
    fun provideDeviceInfoProvider(): DeviceInfoProvider

    /**
     * Database and domain objects are exposed here as well. Code outside the graph that calls
     * these methods receives the same instances that injected classes receive, whenever those
     * bindings are singleton-scoped.
     */
    fun provideDbProviderFactory(): DbProviderFactory
    fun provideMementoRepository(): MementoRepository
    fun provideMementoDao(): MementoDao
    fun provideDictionaryInteractor(): DictionaryInteractor
    fun provideKnockerInteractor(): KnockerInteractor
    fun provideSaleInteractor(): SaleInteractor
    fun provideSubscriptionRepository(): SubscriptionRepository
    fun providePayloadProvider(): PayloadProvider
    fun provideUserInteractor(): UserInteractor
    fun provideLocalNotificationExerciseInteractor(): LocalNotificationExerciseInteractor
    /**
     * These two methods are subcomponent factories like the make… methods above, even though they
     * sit among the provision methods.
     */
    fun makeSubsActivityComponent(module: SubsActivityModule): SubsActivityComponent
    fun makeSalesComponent(module: SaleModule): SaleComponent
    fun provideLocalNotificationInteractor(): LocalNotificationInteractor


    /**
     * A hand-written entry point that assembles the external providers. It is separate from
     * Dagger's generated builder, which is reached through DaggerAppComponent.builder() below.
     */
    class Builder {
        companion object {
            @JvmStatic
            fun build(app: Application): AppComponent {
                // The context provider is built first because the DB, Flipper, interceptor,
                // network and remote config providers are all initialised from it.
                val contextProvider: ContextProvider = ContextComponent.Initializer.init(app)
                val commonDbProvider: CommonDbProvider = CommonDbComponent.Initializer.init(contextProvider)
                // Flipper must exist before the interceptor provider, which takes it as a
                // component dependency.
                val flipperProvider: FlipperProvider = FlipperComponent.Initializer.init(contextProvider)
                val interceptorProvider: InterceptorProvider = InterceptorComponent.Initializer.init(contextProvider, flipperProvider)
                // The Retrofit dependencies need no inputs, so the only ordering rule for this
                // step is that it comes before the network component that consumes it.
                val dependenciesRetrofitProvider: DependenciesRetrofitProvider = DependenciesRetrofitComponent.Initializer.init()
                // The OkHttp provider combines context, interceptors and Retrofit dependencies, so
                // it must follow all three. Every API-based provider below is built on top of it.
                val okHttpProvider: OkHttpProvider = NetworkComponent.Initializer.init(contextProvider, interceptorProvider, dependenciesRetrofitProvider)
                // commonApiProvider is not itself a dependency of AppComponent. Its bindings reach
                // this graph only indirectly, through the language and remote config providers
                // built from it.
                val commonApiProvider: CommonApiProvider = CommonApiComponent.Initializer.init(okHttpProvider)
                // The language provider draws on both the API and the database providers, so it
                // must come after both.
                val languageProvider: LanguageProvider = LanguageComponent.Initializer.init(commonApiProvider, commonDbProvider)
                val remoteConfigProvider: RemoteConfigProvider = buildRemoteConfigProvider(contextProvider, commonApiProvider)

                // Every component dependency listed in @Component must be set here, and the
                // generated build() throws IllegalStateException for any that is missing. Modules
                // with a usable no-argument constructor are created by Dagger itself. The order of
                // these setter calls does not matter.
                return DaggerAppComponent.builder()
                    .contextProvider(contextProvider)
                    .commonDbProvider(commonDbProvider)
                    .okHttpProvider(okHttpProvider)
                    .dependenciesRetrofitProvider(dependenciesRetrofitProvider)
                    .interceptorProvider(interceptorProvider)
                    .flipperProvider(flipperProvider)
                    .remoteConfigProvider(remoteConfigProvider)
                    .languageProvider(languageProvider)
                    .build()
            }
        }
    }
}
