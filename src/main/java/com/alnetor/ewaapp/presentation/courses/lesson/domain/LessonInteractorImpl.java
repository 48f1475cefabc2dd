/*
 * Runs one lesson: getLessonWithExercises loads it, converts its items into sections held in a
 * SectionContainer and restores the saved position, progress and coins, and the lesson is then
 * walked item by item with each item pushed to the callback. Every other method reads the
 * container, so loading must finish first, and goToNextItem also needs the current section picked
 * by defineStartingExercise. Moving to a new section first saves progress. After the last section,
 * the fail counts go to CompleteLessonDelegate, become 0 to 3 stars, and the saved progress is
 * reset.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.domain;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.LessonLoadEvent;
import com.alnetor.ewaapp.analytics.LessonResultsSendError;
import com.alnetor.ewaapp.presentation.courses.domain.entity.LessonProgress;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.ExerciseConverter;
import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.SectionConverter;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ExerciseItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.LessonItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.DialogSection;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExerciseSection;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExplainSection;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Section;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.SectionContainer;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Interactor for a lesson;
 * Data and events are passed through the callback set via setCallBack
 */
public final class LessonInteractorImpl implements LessonInteractor {
    /**
     * Progress runs from 0 up to this value; dividing it by the exercise count gives the step for
     * each exercise.
     */
    private static final double PROGRESS_MAX = 1.0d;

    private final LessonRepository mLessonRepository;

    private final ExerciseConverter mExerciseConverter;
    private final SectionConverter mSectionConverter;

    /**
     * May stay null; every use checks it first, so events raised before setCallBack are dropped
     * rather than queued.
     */
    private LessonInteractorCallback mCallback;

    /**
     * Built by createSectionContainer and read by every navigation method, so none of them may run
     * before getLessonWithExercises has loaded the lesson.
     */
    private SectionContainer mContainer;
    private Section mCurrentSection;
    private double mProgress;
    /**
     * Share of progress per exercise: with 8 exercises the step is 1.0 / 8 = 0.125, so after two
     * increments the callback receives (int) (0.25 * 100) = 25. With zero exercises the double
     * division yields Infinity rather than throwing.
     */
    private double mStep;
    private int mCoinsCount;

    private final EventsLogger mEventsLogger;

    private String mLessonId;

    private CourseProgressRepository mCourseProgressRepository;

    private CompleteLessonDelegate completeLessonDelegate;
    private final ErrorHandler mErrorHandler;

    public LessonInteractorImpl(LessonRepository lessonRepository,
                         ExerciseConverter exerciseConverter,
                         SectionConverter sectionConverter,
                         EventsLogger eventsLogger,
                         CourseProgressRepository courseProgressRepository,
                         ErrorHandler errorHandler,
                         CompleteLessonDelegate completeLessonDelegate) {
        mLessonRepository = lessonRepository;
        mExerciseConverter = exerciseConverter;
        mSectionConverter = sectionConverter;
        mEventsLogger = eventsLogger;
        mErrorHandler = errorHandler;
        mCourseProgressRepository = courseProgressRepository;
        this.completeLessonDelegate = completeLessonDelegate;
    }

    /**
     * Converts raw items into exercises and then into sections, wraps them in a new container,
     * then either restores the saved state or starts from zero and pushes the initial progress and
     * coins to the callback.
     */
    void createSectionContainer(List<ExerciseItem> items, LessonProgress progress) {
        List<Exercise> completeExercises = mExerciseConverter.convert(items);
        List<Section> stubSections = mSectionConverter.convert(completeExercises);

        mContainer = new SectionContainer(stubSections);
        mStep = PROGRESS_MAX / mContainer.getExercisesCount();

        // A saved section index is used only in the range 0 to size minus 2. With 5 sections,
        // index 3 resumes with the saved progress and coins, while 4 or a negative index leaves
        // the container position untouched and resets progress and coins to zero.
        if (progress.getLastActiveSection() >= 0
                && progress.getLastActiveSection() < stubSections.size() - 1) {
            mContainer.setCurrentPosition(progress.getLastActiveSection());
            mProgress = progress.getProgress();
            mCoinsCount = progress.getCoinsCount();
        } else {
            mProgress = 0d;
            mCoinsCount = 0;
        }

        if (mCallback != null) {
            // The bar maximum is fixed at 100 because progress is always reported as a whole
            // percentage, truncated by the int cast.
            mCallback.provideProgressMax(100);
            mCallback.provideProgressState((int) (mProgress * 100));
            mCallback.provideCoinsCount(String.valueOf(mCoinsCount));
        }
    }

    /**
     * Advances the container until it finds a section with items and hands that section to the
     * callback: explain and dialog sections go whole, exercise sections as their first exercise
     * only. Empty sections and unknown types are skipped by recursion, one stack frame each,
     * without saving. If the container runs out, or sectionsHaveExercises is false, the callback
     * gets finishWithError.
     */
    public void defineStartingExercise() {
        if (mContainer.hasNext() && mContainer.sectionsHaveExercises()) {
            mCurrentSection = mContainer.next();
            switch (mCurrentSection.getType()) {
                case "explain": {
                    if (mCurrentSection.hasNext()) {
                        if (mCallback != null) {
                            mCallback.provideExplainSection((ExplainSection) mCurrentSection);
                        }
                    } else {
                        defineStartingExercise();
                    }
                    break;
                }
                case "dialog": {
                    if (mCurrentSection.hasNext()) {
                        if (mCallback != null) {
                            mCallback.provideDialogSection((DialogSection) mCurrentSection);
                        }
                    } else {
                        defineStartingExercise();
                    }
                    break;
                }
                case "exercise": {
                    if (mCurrentSection.hasNext()) {
                        if (mCallback != null) {
                            mCallback.provideExercise(mCurrentSection.next());
                        }
                    } else {
                        defineStartingExercise();
                    }
                    break;
                }
                default:
                    Timber.e("LessonInteractorImpl, defineStartingExercise. " +
                            "Unknown type " + mCurrentSection.getType());
                    defineStartingExercise();
            }
        } else {
            if (mCallback != null) {
                mCallback.finishWithError();
            }
        }
    }

    /**
     * Adds one step per call with no upper clamp and does not save; the caller decides when an
     * exercise counts.
     */
    public void incrementProgress() {
        mProgress += mStep;
        if (mCallback != null) {
            mCallback.provideProgressState((int) (mProgress * 100));
        }
    }

    /**
     * The count is added as given, so a negative value lowers the total, and the callback gets the
     * new total as text.
     */
    public void incrementCoinsCount(int count) {
        mCoinsCount += count;
        if (mCallback != null) {
            mCallback.provideCoinsCount(String.valueOf(mCoinsCount));
        }
    }

    /**
     * Returns true after logging when no section is current; otherwise the cast requires the
     * current section to be an ExerciseSection at runtime, or it throws ClassCastException.
     */
    public boolean isLastExerciseInSection() {
        if (mCurrentSection == null) {
            Timber.e("LessonInteractorImpl, isLastExerciseInSection() mCurrentSection == null " + mContainer);
        }
        return mCurrentSection == null || ((ExerciseSection) mCurrentSection).isLastExerciseInSection();
    }

    public void setCallBack(LessonInteractorCallback myCallBack) {
        mCallback = myCallBack;
    }

    @Override
    public Completable getLessonWithExercises(String lessonId, boolean isRepeatable) {
        // Nothing runs until the returned Completable is subscribed. The lesson is fetched on the
        // io scheduler, a load event is logged, saved progress is read, and the container and
        // first item are set up. ignoreElement drops the value, so subscribers only learn of
        // completion or error.
        return mLessonRepository.getLessonWithExercisesById(lessonId)
                .doOnSuccess(lessonResponse -> mEventsLogger.trackEvent(new LessonLoadEvent(lessonId)))
                .subscribeOn(Schedulers.io())
                .flatMap(item -> {
                    final LessonItem lessonItem = item.getResult().getLesson();
                    // The id comes from the loaded lesson, not from the lessonId argument, and is
                    // used later to save and reset progress.
                    mLessonId = lessonItem.getLessonId();
                    // Switching to the main thread before these doOnSuccess steps makes
                    // createSectionContainer and the following defineStartingExercise call the
                    // callback on the main thread; isRepeatable picks which exercise list builds
                    // the container.
                    return mCourseProgressRepository.getLessonProgress(lessonItem.getLessonId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess(progress -> createSectionContainer(isRepeatable ? lessonItem.getRepeatableExercises() : lessonItem.getExercises(), progress));
                }).doOnSuccess(sectionContainer -> defineStartingExercise())
                .ignoreElement();
    }

    /**
     * Within an exercise section, each call hands out the next exercise until the section is
     * exhausted; explain and dialog sections are left as a whole in one call. Requires
     * mCurrentSection to be set.
     */
    public void goToNextItem() {
        if (mCurrentSection.getType().equals("exercise")) {
            if (mCurrentSection.hasNext()) {
                if (mCallback != null) {
                    mCallback.provideExercise(mCurrentSection.next());
                }
            } else {
                goToNextSection();
            }
        } else {
            goToNextSection();
        }
    }

    /**
     * Saves the current state first and advances only inside the runnable, which runs once the
     * save completes. Because saveCurrentProgress turns its errors into completion, a failed save
     * still moves on. Each empty section triggers another save before the next step, and an
     * exhausted container ends the lesson instead.
     */
    private void goToNextSection() {
        if (mContainer.hasNext()) {
            Runnable runnable = () -> {
                mCurrentSection = mContainer.next();
                if (mCallback != null) {
                    mCallback.provideCoinsCount(String.valueOf(mCoinsCount));
                }

                switch (mCurrentSection.getType()) {
                    case "explain": {
                        if (mCurrentSection.hasNext()) {
                            if (mCallback != null) {
                                mCallback.provideExplainSection((ExplainSection) mCurrentSection);
                            }
                        } else {
                            logEmptySection();
                            goToNextSection();
                        }
                        break;
                    }
                    case "dialog": {
                        if (mCurrentSection.hasNext()) {
                            if (mCallback != null) {
                                mCallback.provideDialogSection((DialogSection) mCurrentSection);
                            }
                        } else {
                            logEmptySection();
                            goToNextSection();
                        }
                        break;
                    }
                    case "exercise": {
                        if (mCurrentSection.hasNext()) {
                            if (mCallback != null) {
                                mCallback.provideExercise(mCurrentSection.next());
                            }
                        } else {
                            logEmptySection();
                            goToNextSection();
                        }
                        break;
                    }
                    default:
                        Timber.e("LessonInteractorImpl, goToNextSection. " +
                                "Unknown type " + mCurrentSection.getType());
                        // Unknown types fall back to defineStartingExercise, which advances
                        // without saving and ends with finishWithError if nothing usable is left.
                        defineStartingExercise();
                }
            };

            saveCurrentProgress().subscribe(runnable::run, Timber::e);
        } else {
            finishLesson();
        }
    }

    private void logEmptySection() {
        Timber.e("LessonInteractorImpl, logEmptySection. " +
                "section has no item in it " + mCurrentSection.getType());
    }

    /**
     * Collects each exercise's fail count keyed by id from every section except explain ones; a
     * repeated id overwrites the earlier entry, so it counts once. The map goes to
     * CompleteLessonDelegate, then a chain sums the fails, turns them into stars, resets saved
     * progress and reports the stars on the main thread.
     */
    private void finishLesson() {
        Map<String, Integer> exercisesResults = new HashMap<>();

        for (Section section : mContainer.getSections()) {
            if (section.getType().equals("explain")) {
                continue;
            }

            for (Exercise exercise : section.getExercises()) {
                exercisesResults.put(exercise.getId(), exercise.getFailsCount());
            }
        }
        // Called once, outside the chain below, so retries of that chain do not repeat it.
        completeLessonDelegate.completeLesson(exercisesResults);

        Single
                .fromCallable(() -> {
                    int totalFails = 0;
                    for (Map.Entry<String, Integer> entry : exercisesResults.entrySet()) {
                        totalFails += entry.getValue();
                    }
                    return totalFails;
                })
                .map(totalFails -> {
                    // Example: 10 entries with 2 fails in total give 1 - 2 / 10 = 0.8, which is 2
                    // stars. More fails than entries goes negative and gives 0 stars, and an empty
                    // map gives 0 / 0 = NaN, which fails every threshold and also gives 0.
                    float correctness = calculateProgress(totalFails, exercisesResults.size());
                    return calculateStarsEarned(correctness);
                })
                .flatMapCompletable(stars -> mCourseProgressRepository.resetLessonProgress(mLessonId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                            if (mCallback != null) {
                                mCallback.lessonCompleted(stars);
                            }
                        }))
                .doOnError(throwable -> {
                    Timber.e(throwable);
                    mEventsLogger.trackEvent(new LessonResultsSendError(mErrorHandler.getMessageByError(throwable, null), mErrorHandler.getMessageAndCodeByError(throwable, null).component2()));
                })
                .retryWhen(throwableFlowable -> {
                    // retry once the callback's error dialog emits; without a callback, stop
                    if (mCallback != null) {
                        // Each emission resubscribes the whole chain from the fail sum onward, so
                        // the reset is attempted again; a Maybe that completes empty triggers no
                        // retry.
                        return throwableFlowable.flatMapMaybe(throwable -> mCallback.showErrorForResult(throwable));
                    } else {
                        return Flowable.empty();
                    }
                })
                .subscribe();
    }

    /**
     * Reads the stored progress and writes back a copy holding the current fraction, container
     * position and coins, keeping the id, course id, promo action and free flag. Any error is
     * logged and replaced by completion so navigation is not blocked, and completion is observed
     * on the main thread.
     */
    private Completable saveCurrentProgress() {
        return mCourseProgressRepository.getLessonProgress(mLessonId)
                .flatMapCompletable(progress -> mCourseProgressRepository.updateLessonProgress(progress.copy(progress.getId(), progress.getCourseId(),
                        mProgress, mContainer.getCurrentPosition(), mCoinsCount, progress.getPromoAction(), progress.isFree())))
                .onErrorResumeNext(throwable -> {
                    Timber.e(throwable);
                    return Completable.complete();
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void goToExercise(Exercise exercise) {
        List<Section> sections = mContainer.getSections();
        String type = exercise.getType();
        if ("explain".equals(type) || "explainWord".equals(type)) {
            for (Section section : sections) {
                if ("explain".equals(section.getType()) && section.getExercises().contains(exercise)) {
                    if (mCallback != null) {
                        mCallback.provideExplainSection((ExplainSection) section);
                    }
                    return;
                }
            }
        } else if ("dialog".equals(type)) {
            for (Section section : sections) {
                if ("dialog".equals(section.getType()) && section.getExercises().contains(exercise)) {
                    if (mCallback != null) {
                        mCallback.provideDialogSection((DialogSection) section);
                    }
                    return;
                }
            }
        } else {
            for (Section section : sections) {
                for (Exercise sectionExercise : section.getExercises()) {
                    if (sectionExercise.getId().equals(exercise.getId())) {
                        if (mCallback != null) {
                            mCallback.provideExercise(exercise);
                            // This break leaves only the inner loop, so each section holding an
                            // exercise with that id calls provideExercise once.
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public ArrayList<Exercise> getExercises() {
        ArrayList<Exercise> allExercises = new ArrayList<>();
        for (Section section : mContainer.getSections()) {
            allExercises.addAll(section.getExercises());
        }
        return allExercises;
    }

    /**
     * Share of exercises without a fail; the float cast keeps the division from truncating to an
     * integer.
     */
    private float calculateProgress(int totalFails, int exerciseCount) {
        return 1 - (float) totalFails / exerciseCount;
    }

    /**
     * Thresholds are inclusive: 0.9 gives 3 stars, 0.85 gives 2, 0.3 gives 1 and 0.29 gives 0.
     */
    private int calculateStarsEarned(float progress) {
        if (progress >= 0.9f) {
            return 3;
        } else if (progress >= 0.6f) {
            return 2;
        } else if (progress >= 0.3f) {
            return 1;
        }
        return 0;
    }
}
