/*
 * Keeps a lazily created, process-wide holder for the lesson component. It builds the component
 * from the courses component on first request and drops it on clear, so the next request builds a
 * fresh graph with new scoped objects.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.di;

import com.alnetor.ewaapp.presentation.courses.di.CoursesInjector;

public final class LessonInjector {

    private static LessonInjector sInstance;

    public static LessonInjector getInstance() {
        if (sInstance == null) {
            sInstance = new LessonInjector();
        }
        return sInstance;
    }

    private LessonComponent mLessonComponent;

    private LessonInjector() {
    }

    /**
     * The courses component must be available here, since the lesson graph is created as its
     * child.
     */
    private void makeLessonComponent() {
        mLessonComponent = CoursesInjector.getInstance().getCoursesComponent().makeLessonComponent(new LessonModule());
    }

    public LessonComponent getLessonComponent() {
        if (mLessonComponent == null) {
            makeLessonComponent();
        }
        return mLessonComponent;
    }

    /**
     * The component is nulled before the holder, so code still holding the old LessonInjector also
     * gets a new graph on its next access.
     */
    public static void clear() {
        if (sInstance != null) {
            sInstance.mLessonComponent = null;
        }
        sInstance = null;
    }
}
