/*
 * Card holder that pairs a word with a selection flag and a card id. Equality and hash follow the
 * wrapped word only.
 */
package com.alnetor.ewaapp.ui.models;

public class WordCardViewModel {
    public boolean selected;
    public WordViewModel word;
    public String cardId;

    @Override
    public boolean equals(Object o) {
        if(o != null && o instanceof WordCardViewModel){
            // Cards holding equal words are equal regardless of selected or cardId. A card with no
            // word equals nothing and hashes to 0.
            WordViewModel item = ((WordCardViewModel) o).word;
            if(item != null && item.equals(word))
                return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return word != null ? word.hashCode() : 0;
    }
}
