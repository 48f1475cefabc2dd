/*
 * Declares the lesson-scoped dependency graph as a Dagger subcomponent built from LessonModule.
 * Its inject methods fill the @Inject fields of the lesson screen, the results screen and each
 * listed exercise fragment. Bindings marked @LessonScope in the module are created once per
 * instance of this component, so every target injected from the same instance shares them.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.di;

import com.alnetor.ewaapp.presentation.courses.lesson.presentation.LessonActivity;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeByTextExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeByVideoExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeComplexSpanishWordExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeSimpleSpanishWordExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeWordComplexExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ComposeWordSimpleExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ListenWordExerciseFragment;
import com.alnetor.ewaapp.presentation.courses.resulting.presentation.LessonResultsActivity;

import dagger.Subcomponent;

/**
 * As a subcomponent it resolves anything LessonModule does not bind from the parent graph that
 * creates it; LessonInjector builds it through the courses component.
 */
@LessonScope
@Subcomponent(modules = {LessonModule.class})
public interface LessonComponent {

    // Member injection uses the declared parameter type, so a subclass of one of these types needs
    // its own inject method for its extra fields to be filled.
    void inject(LessonActivity lessonActivity);

    // The results screen sits in another package but uses this graph, so it gets the same scoped
    // objects as the lesson screen.
    void inject(LessonResultsActivity lessonResultsActivity);


    void inject(ComposeWordSimpleExerciseFragment composeWordSimpleExerciseFragment);

    void inject(ComposeWordComplexExerciseFragment composeWordComplexExerciseFragment);

    void inject(ComposeSimpleSpanishWordExerciseFragment composeSimpleSpanishWordExerciseFragment);

    void inject(ComposeComplexSpanishWordExerciseFragment composeComplexSpanishWordExerciseFragment);

    void inject(ListenWordExerciseFragment listenWordExerciseFragment);

    void inject(ComposeByVideoExerciseFragment composeByVideoExerciseFragment);

    void inject(ComposeByTextExerciseFragment composeByTextExerciseFragment);
}
