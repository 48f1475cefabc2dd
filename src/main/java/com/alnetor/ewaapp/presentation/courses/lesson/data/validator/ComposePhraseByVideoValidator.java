/*
 * Accepts a compose-phrase-by-video exercise with an id, a medium playlist link and a correct
 * answer that passes the brace template check.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ExerciseItem;

public final class ComposePhraseByVideoValidator extends BaseExerciseValidator {
    @Override
    public boolean isValid(ExerciseItem aExerciseItem) {
        boolean result;
        result = aExerciseItem != null;
        result = result && !TextUtils.isEmpty(aExerciseItem.getExId());
        result = result && aExerciseItem.getMedia() != null;
        result = result && aExerciseItem.getMedia().getVideo() != null;
        result = result && aExerciseItem.getMedia().getVideo().getPlaylist() != null;
        result = result && !TextUtils.isEmpty(aExerciseItem.getMedia().getVideo().getPlaylist().getMedium());
        result = result && aExerciseItem.getContent() != null;
        result = result && aExerciseItem.getContent().getAnswers() != null;
        // The answer must hold both braces and more than two characters, so "{}" fails and "{go}
        // home" passes.
        result = result && !notValid(aExerciseItem.getContent().getAnswers().getCorrect());

        return result;
    }
}
