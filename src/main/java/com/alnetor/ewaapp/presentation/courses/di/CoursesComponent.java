/*
 * Dagger subcomponent under CoursesScope, configured by CoursesModule. It injects the three course
 * screens and creates the lesson-level child component from a supplied LessonModule.
 */
package com.alnetor.ewaapp.presentation.courses.di;

import com.alnetor.ewaapp.presentation.courses.details.CourseDetailFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonComponent;
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonModule;
import com.alnetor.ewaapp.presentation.courses.main.MainCoursesFragment;
import com.alnetor.ewaapp.presentation.courses.preview.LessonPreviewFragment;

import dagger.Subcomponent;

@Subcomponent(modules = CoursesModule.class)
@CoursesScope
public interface CoursesComponent {

    void inject(CourseDetailFragment fragment);

    void inject(LessonPreviewFragment fragment);

    void inject(MainCoursesFragment fragment);

    /**
     * The child component receives its LessonModule from the caller and can draw on this
     * component's bindings.
     */
    LessonComponent makeLessonComponent(LessonModule module);

}
