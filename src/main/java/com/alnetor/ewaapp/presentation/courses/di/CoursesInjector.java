/*
 * Holds one lazily built CoursesComponent, created from the application component on first
 * request. clear() drops both the component and the singleton. The next
 * getInstance().getCoursesComponent() therefore builds a new component with fresh course-scoped
 * objects.
 */
package com.alnetor.ewaapp.presentation.courses.di;

import com.alnetor.ewaapp.EwaApp;

public final class CoursesInjector {

    private static CoursesInjector sInstance;

    public static CoursesInjector getInstance() {
        if (sInstance == null) {
            sInstance = new CoursesInjector();
        }

        return sInstance;
    }

    private CoursesComponent mCoursesComponent;

    private CoursesInjector() {
    }

    public CoursesComponent getCoursesComponent() {
        if (mCoursesComponent == null) {
            // A new CoursesModule is passed on each rebuild, so no module state carries over after
            // clear().
            mCoursesComponent = EwaApp.getInstance().getAppComponent().makeCoursesComponent(new CoursesModule());
        }

        return mCoursesComponent;
    }

    public static void clear(){
        if (sInstance != null){
            // The stale component is detached before the singleton is dropped, so holders of the
            // old injector also lose it.
            sInstance.mCoursesComponent = null;
        }

        sInstance = null;
    }
}
