/*
 * Checks a dialog exercise for an id, extra-small avatar images for both the mate and the user,
 * and a non-empty message list. Every message then needs answers with a correct reply, a hint, a
 * question and exactly two non-empty incorrect replies.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ExerciseItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.MessageItem;

import java.util.List;

public final class DialogExerciseValidator extends BaseExerciseValidator {
    @Override
    public boolean isValid(ExerciseItem aExerciseItem) {
        boolean result;
        // The && chain skips later getters once a check fails, so no null parent is dereferenced.
        result = aExerciseItem != null;
        result = result && !TextUtils.isEmpty(aExerciseItem.getExId());
        result = result && aExerciseItem.getMedia() != null;
        result = result && aExerciseItem.getMedia().getAvatars() != null;
        result = result && aExerciseItem.getMedia().getAvatars().getMate() != null;
        result = result && aExerciseItem.getMedia().getAvatars().getUser() != null;
        result = result && !TextUtils.isEmpty(aExerciseItem.getMedia().getAvatars().getMate().getExtraSmall());
        result = result && !TextUtils.isEmpty(aExerciseItem.getMedia().getAvatars().getUser().getExtraSmall());
        result = result && aExerciseItem.getContent() != null;
        result = result && aExerciseItem.getContent().getMessages() != null;
        result = result && !aExerciseItem.getContent().getMessages().isEmpty();
        // invalidContent reports failure, so its result is negated.
        result = result && !invalidContent(aExerciseItem.getContent().getMessages());

        return result;
    }

    /**
     * Returns true at the first bad message, which rejects the whole dialog. Example: with three
     * messages where the second has three incorrect replies, the loop stops there and the third is
     * never examined.
     */
    private boolean invalidContent(List<MessageItem> messages) {
        boolean result = false;
        for (MessageItem item : messages) {
            // The null item check comes first, so the getter calls after it are reached only for a
            // real item.
            if (item == null
                    || item.getMessageAnswers() == null
                    || TextUtils.isEmpty(item.getMessageAnswers().getCorrect())
                    || TextUtils.isEmpty(item.getMessageAnswers().getHintItem())
                    || TextUtils.isEmpty(item.getMessageAnswers().getQuestionItem())
                    || item.getMessageAnswers().getIncorrect() == null
                    || item.getMessageAnswers().getIncorrect().size() != 2
                    || containsEmptyString(item.getMessageAnswers().getIncorrect())) {
                result = true;
                break;
            }
        }
        return result;
    }
}
