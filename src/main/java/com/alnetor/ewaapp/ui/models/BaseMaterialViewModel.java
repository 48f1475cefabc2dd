package com.alnetor.ewaapp.ui.models;

import com.alnetor.ewaapp.api.models.SeasonModel;

/**
 * A learning material (book, movie...) as the lists and details screens show it.
 */
public interface BaseMaterialViewModel {

    String getImage();

    int getTotalWord();

    int getLearnedWord();

    int getLearningWord();

    int getKnownWord();

    String getType();

    String getId();

    String getTitle();

    String getSubtitle();

    String getOrigin();

    float getDifficultyRating();

    void setDifficultyRating(float difficultyRating);

    void setUserDifficultyRating(float userDifficultyRating);

    String getExternalUrl();

    /**
     * The season of an episode; null for other materials.
     */
    SeasonModel getSeason();

    /**
     * Learned when learned plus known words cover a non-zero total.
     */
    default boolean isLearned() {
        return getTotalWord() != 0 && getTotalWord() <= getLearnedWord() + getKnownWord();
    }
}
