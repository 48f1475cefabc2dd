/*
 * Complex variant of the Spanish word compose exercise with its own layout, which also shows the
 * exercise text as a translation prompt. Its answer tiles come only from the braced correct
 * pieces, without putting them into the exercise text first.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeSpanishWordExercise
import com.alnetor.ewaapp.presentation.courses.lesson.di.LessonInjector

class ComposeComplexSpanishWordExerciseFragment : ComposeSimpleSpanishWordExerciseFragment() {

    override fun getLayout() = R.layout.compose_spanish_word_complex_exercise_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so dependencies are set before the base class's
        // creation logic runs.
        LessonInjector.getInstance().lessonComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because the base fragment is typed on ComposeSpanishWordExercise.
        view.findViewById<TextView>(R.id.compose_translation_text_view).text = (mExercise as ComposeSpanishWordExercise).text
    }

    /**
     * The parent replaces the word placeholder inside the text; here the answer is just the
     * correct pieces, e.g. correct ["ho","la"] gives "{ho}{la}".
     */
    override fun makeVariants() {
        val answerToShow = getCorrectAnswer()
        processVariants(answerToShow)
    }

    companion object {

        fun newInstance(exercise: ComposeSpanishWordExercise) = ComposeComplexSpanishWordExerciseFragment().apply {
            arguments = BaseExerciseFragment.getArguments(exercise)
        }

    }

}
