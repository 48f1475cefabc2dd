/*
 * Checks a compose-pairs exercise for an id, exactly five word entries, a hint and a non-empty
 * list of pair groups. Each word entry needs a key, an origin word, a non-empty first localized
 * meaning and a pair item id. Each group must be non-empty, hold no empty strings, and use only
 * ids found among the entries. Short-circuiting keeps each helper from seeing a null collection.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.validator;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ExerciseItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.WordInnerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ComposePairsValidator extends BaseExerciseValidator {

    /**
     * The number of entries the words map must hold. The number of pair groups is not tied to it.
     */
    private static final int PAIRS_SIZE = 5;

    @Override
    public boolean isValid(ExerciseItem aExerciseItem) {
        boolean result;

        result = aExerciseItem != null;
        result = result && !StringUtils.isEmpty(aExerciseItem.getExId());

        result = result && aExerciseItem.getWords() != null;
        result = result && !aExerciseItem.getWords().isEmpty();
        result = result && aExerciseItem.getWords().size() == PAIRS_SIZE;
        result = result && validUiData(aExerciseItem.getWords());

        result = result && aExerciseItem.getContent() != null;
        result = result && !StringUtils.isEmpty(aExerciseItem.getContent().getHint());
        result = result && aExerciseItem.getContent().getWordPairs() != null;
        result = result && !aExerciseItem.getContent().getWordPairs().isEmpty();

        // This runs before idsMatching, which iterates the groups without a null check.
        result = result && areWordsValid(aExerciseItem.getContent().getWordPairs());
        result = result && idsMatching(aExerciseItem.getContent().getWordPairs(), aExerciseItem.getWords());

        return result;
    }

    /**
     * Collects each entry's pair item id, then requires every string of every group to be among
     * them. Example: ids a to e with groups [a, b] and [c, x] give false because of x. The break
     * leaves only the inner loop, but result stays false.
     */
    private boolean idsMatching(List<List<String>> wordPairs, Map<String, WordInnerItem> words) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, WordInnerItem> entry : words.entrySet()) {
            ids.add(entry.getValue().getWordPairItemId());
        }

        boolean result = true;
        for (List<String> items : wordPairs) {
            for (String item : items) {
                if (!ids.contains(item)) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Stops at the first bad entry. The null value check comes before that entry's getters, and
     * only the first localized meaning is checked.
     */
    private boolean validUiData(Map<String, WordInnerItem> wordsMap) {
        boolean result = true;
        for (Map.Entry<String, WordInnerItem> entry : wordsMap.entrySet()) {
            result = result && !StringUtils.isEmpty(entry.getKey());
            result = result && entry.getValue() != null;
            result = result && !StringUtils.isEmpty(entry.getValue().getWordPairOrigin());
            result = result && entry.getValue().getLocalizedMeanings() != null;
            result = result && !entry.getValue().getLocalizedMeanings().isEmpty();
            result = result && !StringUtils.isEmpty(entry.getValue().getLocalizedMeanings().get(0));
            result = result && !StringUtils.isEmpty(entry.getValue().getWordPairItemId());

            if (!result) break;
        }

        return result;
    }

    private boolean areWordsValid(List<List<String>> words) {
        boolean result = true;
        for (List<String> items : words) {
            // A null group makes result false, and the && then skips isEmpty and areItemsValid on
            // it.
            result = result && items != null;
            result = result && !items.isEmpty();
            result = result && areItemsValid(items);

            if (!result) break;
        }

        return result;
    }

    private boolean areItemsValid(List<String> items) {
        boolean result = true;
        for (String item : items) {
            if (StringUtils.isEmpty(item)) {
                result = false;
                break;
            }
        }

        return result;
    }
}
