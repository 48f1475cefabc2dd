/*
 * Maps each exercise type string to one validator instance, built once in the constructor and
 * shared across calls. getValidator throws IllegalStateException for a type missing from the
 * table, so every exercise type that reaches it needs an entry here.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import java.util.HashMap;
import java.util.Map;

public final class ExerciseValidatorFactory implements IExerciseValidatorFactory {

    private Map<String, IExerciseValidator> mValidatorsMap;

    public ExerciseValidatorFactory() {
        mValidatorsMap = new HashMap<>();
        // Keys must match the type strings that exercises carry, such as "listenWord" and
        // "speechExercise" set by their constructors.
        mValidatorsMap.put("chooseByImage", new ChooseByImageValidator());
        mValidatorsMap.put("chooseAnswerByText", new ChooseByTextValidator());
        mValidatorsMap.put("chooseByVideo", new ChooseByVideoValidator());
        mValidatorsMap.put("compose_word_simple_type", new ComposeWordSimpleValidator());
        mValidatorsMap.put("compose_word_complex_type", new ComposeWordComplexValidator());
        mValidatorsMap.put("composePhraseByText", new ComposePhraseByTextValidator());
        mValidatorsMap.put("composePhraseByVideo", new ComposePhraseByVideoValidator());
        mValidatorsMap.put("dialog", new DialogExerciseValidator());
        mValidatorsMap.put("explain", new ExplainExerciseValidator());
        mValidatorsMap.put("explainWord", new ExplainWordExerciseValidator());
        mValidatorsMap.put("listenWord", new ListenWordValidator());
        mValidatorsMap.put("composePairs", new ComposePairsValidator());
        mValidatorsMap.put("speechExercise", new SpeechExerciseValidator());
    }

    @Override
    public IExerciseValidator getValidator(String aType) {
        // Checking first turns a missing type, null included, into an exception that names the
        // type, instead of returning a null validator.
        if (!mValidatorsMap.containsKey(aType)) {
            throw new IllegalStateException("Unknown exercise type " + aType);
        }
        return mValidatorsMap.get(aType);
    }
}
