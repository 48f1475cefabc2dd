/*
 * String keys for the exercise kinds. Exercise subclasses pass one of them to the base constructor
 * as their type, which then takes part in equals and hashCode.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ExerciseTypes {

    public static final String CHOOSE_BY_TEXT           = "chooseAnswerByText";
    public static final String CHOOSE_BY_IMAGE          = "chooseByImage";
    public static final String CHOOSE_BY_VIDEO          = "chooseByVideo";
    public static final String COMPOSE_PHRASE_BY_TEXT   = "composePhraseByText";
    public static final String COMPOSE_PHRASE_BY_VIDEO  = "composePhraseByVideo";
    public static final String EXPLAIN                  = "explain";
    public static final String EXPLAIN_WORD             = "explainWord";
    public static final String COMPOSE_WORD             = "composeWord";
    public static final String LISTEN_WORD              = "listenWord";
    public static final String COMPOSE_PAIRS            = "composePairs";
    public static final String DIALOG                   = "dialog";
    public static final String SPEECH                   = "speechExercise";

    /**
     * Source-retention StringDef: lint flags values outside these twelve constants wherever
     * ExerciseType annotates a parameter or field. The annotation is not kept in class files, so
     * nothing is checked at runtime.
     */
    @StringDef({CHOOSE_BY_TEXT,
                CHOOSE_BY_IMAGE,
                CHOOSE_BY_VIDEO,
                COMPOSE_PHRASE_BY_TEXT,
                COMPOSE_PHRASE_BY_VIDEO,
                EXPLAIN,
                EXPLAIN_WORD,
                COMPOSE_WORD,
                LISTEN_WORD,
                COMPOSE_PAIRS,
                DIALOG,
                SPEECH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExerciseType {}
}
