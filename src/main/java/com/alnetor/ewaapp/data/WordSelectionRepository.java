/*
 * Holds, for the length of an activity scope, the way the user picks words and the words picked so
 * far. The picked list is kept free of duplicates as judged by WordViewModel.equals.
 */
package com.alnetor.ewaapp.data;

import com.alnetor.ewaapp.di.scopes.ActivityScope;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import java.util.ArrayList;
import java.util.List;

@ActivityScope
public class WordSelectionRepository {

    public static final int LIST = 0;
    public static final int CARDS = 1;

    /**
     * Starts in CARDS mode, and the setter accepts any int, not only LIST or CARDS.
     */
    private int wordSelectionMode = CARDS;

    private List<WordViewModel> selectedWords = new ArrayList<>();

    public int getWordSelectionMode() {
        return wordSelectionMode;
    }

    public List<WordViewModel> getSelectedWords() {
        return selectedWords;
    }

    public void setWordSelectionMode(int wordSelectionMode) {
        this.wordSelectionMode = wordSelectionMode;
    }

    public void addWord(WordViewModel wordModel) {
        if (!selectedWords.contains(wordModel)){
            selectedWords.add(wordModel);
        }
    }

    public boolean removeWord(WordViewModel wordModel) {
        return selectedWords.remove(wordModel);
    }
}
