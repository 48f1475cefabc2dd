/*
 * Declares the course-scope object graph. Repository interfaces are bound to their
 * implementations, and LessonStarter is bound to the detail presenter. The presenter, the courses
 * interactor and the ad analytics helper are constructed with CoursesScope. Because every binding
 * here is CoursesScope, each object exists once per CoursesComponent and is recreated only when
 * that component is rebuilt.
 */
package com.alnetor.ewaapp.presentation.courses.di;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.courses.LessonStarter;
import com.alnetor.ewaapp.presentation.courses.data.repository.CoursesRepositoryImpl;
import com.alnetor.ewaapp.presentation.courses.data.repository.LessonWordsRepositoryImpl;
import com.alnetor.ewaapp.presentation.courses.details.CourseDetailPresenter;
import com.alnetor.ewaapp.presentation.courses.details.mapper.CourseDetailsMapper;
import com.alnetor.ewaapp.presentation.courses.domain.interactor.CoursesInteractor;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CoursesRepository;
import com.alnetor.ewaapp.presentation.courses.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.sales.SaleManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = {CoursesModule.AbstractCoursesModule.class})
public class CoursesModule {

    @Module
    interface AbstractCoursesModule {
        @Binds
        @CoursesScope
        CoursesRepository provideCoursesRepository(CoursesRepositoryImpl coursesDataManager);

        @Binds
        @CoursesScope
        LessonWordsRepository provideLessonWordsRepository(LessonWordsRepositoryImpl lessonWordsRepository);

        /**
         * Both this binding and the presenter are course-scoped. A request for LessonStarter
         * therefore gets the same CourseDetailPresenter instance that screens inject within one
         * component.
         */
        @Binds
        @CoursesScope
        LessonStarter provideLessonStarter(CourseDetailPresenter courseDetailPresenter);
    }

    @CoursesScope
    @Provides
    CourseDetailPresenter provideCoursesListPresenter(RemoteConfigUseCase rcuc,
                                                      CoursesRepository coursesRepository,
                                                      CourseProgressRepository courseProgressRepository,
                                                      PreferencesManager prefManager,
                                                      SaleInteractor saleInteractor,
                                                      EventsLogger eventsLogger,
                                                      CourseDetailsMapper mapper,
                                                      SaleManager saleManager) {
        // The argument order differs from this method's parameter list, because
        // courseProgressRepository moves to sixth place. Keep it aligned with the
        // CourseDetailPresenter constructor, not with the parameters above.
        return new CourseDetailPresenter(rcuc, coursesRepository, prefManager, saleInteractor, eventsLogger, courseProgressRepository, mapper, saleManager);
    }


    @CoursesScope
    @Provides
    CoursesInteractor provideCoursesInteractor(UserInteractor userInteractor, CoursesRepository coursesRepository) {
        // The interactor combines user state with the course repository bound above.
        return new CoursesInteractor(userInteractor, coursesRepository);
    }


    @CoursesScope
    @Provides
    AdAnalyticsEventHelper provideAdvertisingEventHelper(EventsLogger eventsLogger) {
        // The helper wraps the shared EventsLogger. Being scoped, one instance serves every
        // fragment injected by the component.
        return new AdAnalyticsEventHelper(eventsLogger);
    }

}
