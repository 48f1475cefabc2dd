/*
 * Accepts a choose-by-video exercise that has an id, a medium-quality playlist link, exactly three
 * non-empty incorrect answers, a non-empty correct answer and a hint.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ExerciseItem;

public final class ChooseByVideoValidator extends BaseExerciseValidator {
    @Override
    public boolean isValid(ExerciseItem aExerciseItem) {
        boolean result;
        // The && chain stops evaluating once a check fails, so getters further down only run on
        // non-null objects.
        result = aExerciseItem != null;
        result = result && !TextUtils.isEmpty(aExerciseItem.getExId());
        result = result && aExerciseItem.getMedia() != null;
        result = result && aExerciseItem.getMedia().getVideo() != null;
        result = result && aExerciseItem.getMedia().getVideo().getPlaylist() != null;
        // Only the medium playlist entry is checked.
        result = result && !TextUtils.isEmpty(aExerciseItem.getMedia().getVideo().getPlaylist().getMedium());
        result = result && aExerciseItem.getContent() != null;
        result = result && aExerciseItem.getContent().getAnswers() != null;
        result = result && aExerciseItem.getContent().getAnswers().getIncorrect() != null;
        result = result && aExerciseItem.getContent().getAnswers().getIncorrect().size() == 3;
        result = result && !containsEmptyString(aExerciseItem.getContent().getAnswers().getIncorrect());
        result = result && !TextUtils.isEmpty(aExerciseItem.getContent().getAnswers().getCorrect());
        // The hint is required here, whereas the text-based variant also accepts text in its
        // place.
        result = result && !TextUtils.isEmpty(aExerciseItem.getContent().getHint());

        return result;
    }
}
