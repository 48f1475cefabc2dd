/*
 * Validator lookup for debug use: speech and both compose-word types get their real validators,
 * and every other type gets the accept-all validator. All four validators are built once and
 * reused across calls.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

public final class DebugValidatorFactory implements IExerciseValidatorFactory {


    private final SpeechExerciseValidator mSpeechExerciseValidator;
    private final DebugExerciseValidator mDebugExerciseValidator;
    private final ComposeWordSimpleValidator mComposeWordSimpleValidator;
    private final ComposeWordComplexValidator mComposeWordComplexValidator;

    public DebugValidatorFactory() {
        mSpeechExerciseValidator = new SpeechExerciseValidator();
        mDebugExerciseValidator = new DebugExerciseValidator();
        mComposeWordSimpleValidator = new ComposeWordSimpleValidator();
        mComposeWordComplexValidator = new ComposeWordComplexValidator();
    }


    @Override
    public IExerciseValidator getValidator(String aType) {
        // Unlike ExerciseValidatorFactory, an unknown type falls to the default instead of
        // throwing. A null aType makes the string switch throw NullPointerException.
        switch (aType) {
            case "speechExercise":
                return mSpeechExerciseValidator;
            case "compose_word_simple_type":
                return mComposeWordSimpleValidator;
            case "compose_word_complex_type":
                return mComposeWordComplexValidator;
            default:
                return mDebugExerciseValidator;
        }
    }
}
