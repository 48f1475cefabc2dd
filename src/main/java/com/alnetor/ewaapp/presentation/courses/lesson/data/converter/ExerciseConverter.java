/*
 * Builds typed lesson exercise models from raw exercise items and keeps only those that pass a
 * validator for their type. Each item's type string picks a branch, asks the validator factory for
 * a validator by key, and on success creates the matching model with the item's id, media and
 * content. Items that fail validation or have an unknown type are skipped, and most of them are
 * logged, so one bad item never stops the rest. For "composeWord" items the chosen model depends
 * on the configured learning language and on which of two validators accepts the item.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.converter;

import com.alnetor.ewaapp.EwaConfig;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ContentItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ExerciseItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.MediaItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ChooseByImageExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ChooseByTextExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ChooseByVideoExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposePairsExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposePhraseByTextExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposePhraseByVideoExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeSpanishWordExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeWordComplexExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeWordSimpleExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.DialogExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExplainExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExplainWordExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ListenWordExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.SpeechExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.IExerciseValidatorFactory;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * From convert's signature, the first type argument is the result type and the second is the input
 * type.
 */
public final class ExerciseConverter implements Converter<List<Exercise>, List<ExerciseItem>> {
    /**
     * Supplies validators by string key. The keys match the case labels, except for "composeWord",
     * which is checked against the simple and complex keys.
     */
    private final IExerciseValidatorFactory mValidatorFactory;

    public ExerciseConverter(IExerciseValidatorFactory validatorFactory) {
        mValidatorFactory = validatorFactory;
    }

    /**
     * Output order follows input order, and the result holds at most one model per item, so it can
     * be shorter but never longer than the input. A null list throws when the loop starts.
     */
    @Override
    public List<Exercise> convert(List<ExerciseItem> from) {
        List<Exercise> exercises = new ArrayList<>();
        for (ExerciseItem exerciseItem : from) {
            // These are read once before the switch and shared by every branch. The explainWord
            // branch ignores the content.
            MediaItem media = exerciseItem.getMedia();
            ContentItem content = exerciseItem.getContent();
            String programRowId = exerciseItem.getExId();
            // Matching is exact and case-sensitive; a null type throws NullPointerException in a
            // String switch.
            switch (exerciseItem.getType()) {
                case "chooseByImage":
                    // Every branch follows the same pattern: validate, build the model with the
                    // row id, attach media and content, and add it to the result.
                    if (mValidatorFactory.getValidator("chooseByImage").isValid(exerciseItem)) {
                        ChooseByImageExercise byImage = new ChooseByImageExercise(programRowId);
                        byImage.setMediaItem(media);
                        byImage.setContentItem(content);
                        exercises.add(byImage);
                    } else {
                        // The invalid item is only logged and dropped; the loop goes on with the
                        // next item.
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + exerciseItem.toString());
                    }
                    break;
                case "chooseByVideo":
                    if (mValidatorFactory.getValidator("chooseByVideo").isValid(exerciseItem)) {
                        ChooseByVideoExercise byVideo = new ChooseByVideoExercise(programRowId);
                        byVideo.setMediaItem(media);
                        byVideo.setContentItem(content);
                        exercises.add(byVideo);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + exerciseItem.toString());
                    }
                    break;
                case "chooseAnswerByText":
                    if (mValidatorFactory.getValidator("chooseAnswerByText").isValid(exerciseItem)) {
                        ChooseByTextExercise byText = new ChooseByTextExercise(programRowId);
                        byText.setMediaItem(media);
                        byText.setContentItem(content);
                        exercises.add(byText);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + exerciseItem.toString());
                    }
                    break;
                case "composeWord": {
                    // "es" selects the Spanish path, where one model class covers both the simple
                    // and the complex variant.
                    if (EwaConfig.languageToLearn().equals("es")) {
                        // The simple check runs first, so an item both validators accept becomes
                        // simple; the complex check runs only after the simple one rejects it.
                        if (mValidatorFactory.getValidator("compose_word_simple_type").isValid(exerciseItem)) {
                            // The second argument records which variant passed, using the same key
                            // that validated it.
                            ComposeSpanishWordExercise composeSpanishWordSimple = new ComposeSpanishWordExercise(programRowId, "compose_word_simple_type");
                            composeSpanishWordSimple.setMediaItem(media);
                            composeSpanishWordSimple.setContentItem(content);
                            exercises.add(composeSpanishWordSimple);
                        } else {
                            if (mValidatorFactory.getValidator("compose_word_complex_type").isValid(exerciseItem)) {
                                ComposeSpanishWordExercise composeSpanishWordComplex = new ComposeSpanishWordExercise(programRowId, "compose_word_complex_type");
                                composeSpanishWordComplex.setMediaItem(media);
                                composeSpanishWordComplex.setContentItem(content);
                                exercises.add(composeSpanishWordComplex);
                            } else {
                                // Rejected by both validators, the item is logged and left out.
                                Timber.e("ExerciseConverter, convert. Exercise is not valid %s", exerciseItem.toString());
                            }
                        }
                    } else {
                        // Other languages map the two variants to two separate model classes, with
                        // the same simple-first order.
                        if (mValidatorFactory.getValidator("compose_word_simple_type").isValid(exerciseItem)) {
                            ComposeWordSimpleExercise simple = new ComposeWordSimpleExercise(programRowId);
                            simple.setMediaItem(media);
                            simple.setContentItem(content);
                            exercises.add(simple);
                        } else {
                            if (mValidatorFactory.getValidator("compose_word_complex_type").isValid(exerciseItem)) {
                                ComposeWordComplexExercise complexExercise = new ComposeWordComplexExercise(programRowId);
                                complexExercise.setMediaItem(media);
                                complexExercise.setContentItem(content);
                                exercises.add(complexExercise);
                            } else {
                                Timber.e("ExerciseConverter, convert. Exercise is not valid %s", exerciseItem.toString());
                            }
                        }
                    }
                    break;
                }
                case "composePhraseByText": {
                    if (mValidatorFactory.getValidator("composePhraseByText").isValid(exerciseItem)) {
                        ComposePhraseByTextExercise composePhraseByTextExercise = new ComposePhraseByTextExercise(programRowId);
                        composePhraseByTextExercise.setMediaItem(media);
                        composePhraseByTextExercise.setContentItem(content);
                        exercises.add(composePhraseByTextExercise);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + exerciseItem.toString());
                    }
                    break;
                }
                case "composePhraseByVideo": {
                    if (mValidatorFactory.getValidator("composePhraseByVideo").isValid(exerciseItem)) {
                        ComposePhraseByVideoExercise composePhraseByVideoExercise = new ComposePhraseByVideoExercise(programRowId);
                        composePhraseByVideoExercise.setMediaItem(media);
                        composePhraseByVideoExercise.setContentItem(content);
                        exercises.add(composePhraseByVideoExercise);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + exerciseItem.toString());
                    }
                    break;
                }
                case "dialog":
                    if (mValidatorFactory.getValidator("dialog").isValid(exerciseItem)) {
                        DialogExercise dialog = new DialogExercise(programRowId);
                        dialog.setMediaItem(media);
                        dialog.setContentItem(content);
                        exercises.add(dialog);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + exerciseItem.toString());
                    }
                    break;
                case "explain":
                    if (mValidatorFactory.getValidator("explain").isValid(exerciseItem)) {
                        ExplainExercise exercise = new ExplainExercise(programRowId);
                        exercise.setMediaItem(media);
                        exercise.setContentItem(content);
                        exercises.add(exercise);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + exerciseItem.toString());
                    }
                    break;
                case "explainWord":
                    if (mValidatorFactory.getValidator("explainWord").isValid(exerciseItem)) {
                        // Word exercises take the item's word data instead of its content item.
                        ExplainWordExercise explainWordExercise = new ExplainWordExercise(programRowId);
                        explainWordExercise.setMediaItem(media);
                        // The word comes straight from the item here, unlike the content, which is
                        // read before the switch.
                        explainWordExercise.setWordItem(exerciseItem.getWord());
                        exercises.add(explainWordExercise);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + exerciseItem.toString());
                    }
                    break;
                case "listenWord": {
                    if (mValidatorFactory.getValidator("listenWord").isValid(exerciseItem)) {
                        ListenWordExercise exercise = new ListenWordExercise(programRowId);
                        exercise.setMediaItem(media);
                        exercise.setContentItem(content);
                        exercises.add(exercise);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + exerciseItem.toString());
                    }
                    break;
                }
                case "composePairs":
                    // Besides media and content, this model also gets the item's word map.
                    if (mValidatorFactory.getValidator("composePairs").isValid(exerciseItem)) {
                        ComposePairsExercise exercise = new ComposePairsExercise(programRowId);
                        exercise.setContentItem(content);
                        exercise.setMediaItem(media);
                        exercise.setWordsMap(exerciseItem.getWords());
                        exercises.add(exercise);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + exerciseItem.toString());
                    }
                    break;
                case "speechExercise":
                    // An invalid speech item is dropped without the log call the other branches
                    // make.
                    if (mValidatorFactory.getValidator("speechExercise").isValid(exerciseItem)) {
                        SpeechExercise speechExercise = new SpeechExercise(programRowId);
                        speechExercise.setMediaItem(media);
                        speechExercise.setContentItem(content);
                        exercises.add(speechExercise);
                    }
                    break;
                default:
                    // Unknown types add nothing to the result; the type is appended to the message
                    // so it shows in the log.
                    Timber.e("ExerciseConverter, convert. UnknownType" + exerciseItem.getType());
                    break;
            }
        }
        return exercises;
    }
}
