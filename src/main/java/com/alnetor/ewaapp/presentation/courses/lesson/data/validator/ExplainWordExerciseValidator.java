/*
 * Accepts an exercise item only when it has a non-empty id, a non-empty voice collection, and a
 * word with a non-empty origin, a non-empty list of meanings and an example with both origin and
 * translation text.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ExerciseItem;

public final class ExplainWordExerciseValidator extends BaseExerciseValidator {

    @Override
    public boolean isValid(final ExerciseItem item) {
        // The id is tested with TextUtils and the rest with StringUtils, and both count null and
        // zero length as empty. The meanings list must also pass the inherited containsEmptyString
        // check, which runs only after null and size are confirmed.
        return item != null
                && !TextUtils.isEmpty(item.getExId())
                && item.getMedia() != null
                && item.getMedia().getVoice() != null
                && !item.getMedia().getVoice().isEmpty()
                && item.getWord() != null
                && !StringUtils.isEmpty(item.getWord().getOrigin())
                && item.getWord().getMeanings() != null
                && !item.getWord().getMeanings().isEmpty()
                && !containsEmptyString(item.getWord().getMeanings())
                && item.getWord().getExample() != null
                && !StringUtils.isEmpty(item.getWord().getExample().getExampleOrigin())
                && !StringUtils.isEmpty(item.getWord().getExample().getExampleTranslation());
    }
}
