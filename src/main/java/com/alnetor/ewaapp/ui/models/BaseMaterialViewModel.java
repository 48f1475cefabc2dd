package com.alnetor.ewaapp.ui.models;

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
}
