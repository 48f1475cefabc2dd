/*
 * Accepts an exercise item only when it has a non-empty id, content whose text, description and
 * translation are all non-empty, and media whose video playlist has a non-empty medium entry; a
 * missing object at any level makes it reject the item.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ExerciseItem;

public final class ExplainExerciseValidator extends BaseExerciseValidator {

    @Override
    public boolean isValid(final ExerciseItem item) {
        // The && chain short-circuits, so each null check keeps the getter calls after it from
        // throwing NullPointerException; moving a getter above its guard would let a partial item
        // crash validation.
        return item != null
                && !TextUtils.isEmpty(item.getExId())
                && item.getContent() != null
                && !TextUtils.isEmpty(item.getContent().getText())
                && !TextUtils.isEmpty(item.getContent().getDescription())
                && !TextUtils.isEmpty(item.getContent().getTranslation())
                && item.getMedia() != null
                && item.getMedia().getVideo() != null
                && item.getMedia().getVideo().getPlaylist() != null
                && !TextUtils.isEmpty(item.getMedia().getVideo().getPlaylist().getMedium());
    }
}
