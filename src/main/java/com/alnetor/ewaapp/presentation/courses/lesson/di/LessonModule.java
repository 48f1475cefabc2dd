/*
 * Supplies the lesson graph's objects: the lesson screen presenter, the results presenter, the
 * exercise converter with its validator factory, the section converter, the lesson interactor and
 * the blocks parser. Every provider is @LessonScope, so each object is built once per lesson
 * component and then reused, and the converter and interactor receive the same validator factory
 * and converters the component hands out elsewhere. Repositories, loggers, the error handler, the
 * session controller and the sale classes are not provided here and come from the surrounding
 * graph.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.di;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.models.SubscriptionType;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.courses.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.BlocksParser;
import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.ExerciseConverter;
import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.SectionConverter;
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.ExerciseValidatorFactory;
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.IExerciseValidatorFactory;
import com.alnetor.ewaapp.presentation.courses.lesson.domain.CompleteLessonDelegate;
import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonInteractor;
import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonInteractorImpl;
import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonRepository;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.LessonActivityPresenter;
import com.alnetor.ewaapp.presentation.courses.resulting.presentation.LessonResultsPresenter;
import com.alnetor.ewaapp.presentation.courses.resulting.presentation.LessonResultsPresenterNonPremiumImpl;
import com.alnetor.ewaapp.presentation.courses.resulting.presentation.LessonResultsPresenterPremiumImpl;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.sales.SaleManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;

import dagger.Module;
import dagger.Provides;

@Module
public class LessonModule {

    @LessonScope
    @Provides
    LessonActivityPresenter provideLessonActivityPresenter(final LessonInteractor interactor, final EventsLogger eventsLogger, final ErrorHandler errorHandler, final PreferencesManager preferencesManager, final SessionController sessionController, final SaleManager saleManager) {
        // The presenter constructor takes the error handler before the events logger, the reverse
        // of this method's parameter order; keep that mapping when editing either signature.
        return new LessonActivityPresenter(interactor, errorHandler, eventsLogger, preferencesManager, sessionController, saleManager);
    }

    @LessonScope
    @Provides
    LessonResultsPresenter provideLessonResultsPresenter(final PreferencesManager preferencesManager, final CourseProgressRepository courseProgressRepository,
                                                         final SaleInteractor saleInteractor, final RateAppController rateAppController,
                                                         final EventsLogger eventsLogger, final LessonWordsRepository wordsRepository) {
        // The implementation is picked from the stored subscription type when the binding is first
        // requested. Because the binding is scoped, a user who becomes premium keeps the
        // non-premium presenter until the lesson component is cleared and rebuilt. Only the
        // non-premium variant receives the sale interactor.
        return SubscriptionType.PREMIUM == preferencesManager.getUserSubscriptionType()
                ? new LessonResultsPresenterPremiumImpl(courseProgressRepository, rateAppController, preferencesManager, eventsLogger, wordsRepository)
                : new LessonResultsPresenterNonPremiumImpl(courseProgressRepository, saleInteractor, rateAppController, preferencesManager, eventsLogger, wordsRepository);
    }

    @LessonScope
    @Provides
    ExerciseConverter provideExerciseConverter(final IExerciseValidatorFactory validatorFactory) {
        // The converter gets the scoped validator factory, so one factory instance serves every
        // conversion within a lesson graph.
        return new ExerciseConverter(validatorFactory);
    }

    @LessonScope
    @Provides
    IExerciseValidatorFactory provideExerciseValidatorFactory() {
        // Consumers depend on the interface, so a different validator factory can be bound here
        // without touching ExerciseConverter.
        return new ExerciseValidatorFactory();
    }

    @LessonScope
    @Provides
    SectionConverter provideSectionConverter() {
        return new SectionConverter();
    }

    @LessonScope
    @Provides
    LessonInteractor provideLessonInteractor(final LessonRepository repository, final ExerciseConverter exerciseConverter,
                                             final SectionConverter sectionConverter, final EventsLogger eventsLogger,
                                             final CourseProgressRepository courseProgressRepository, final ErrorHandler errorHandler,
                                             final CompleteLessonDelegate completeLessonDelegate) {
        // Combines the lesson repository, both converters and the completion delegate with
        // progress, analytics and error handling; the lesson screen presenter above receives this
        // same scoped instance.
        return new LessonInteractorImpl(repository, exerciseConverter, sectionConverter, eventsLogger, courseProgressRepository, errorHandler, completeLessonDelegate);
    }

    @LessonScope
    @Provides
    BlocksParser provideBlocksParser() {
        // BlocksParser takes no dependencies and, like the other bindings, is created once per
        // lesson graph.
        return new BlocksParser();
    }
}
