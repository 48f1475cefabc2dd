/*
 * Tracks one compose-word answer while the user types it, starting from a template in which
 * underscores mark the missing letters. Each added letter fills the first remaining underscore,
 * and each resulting text is pushed onto a history list so the last step can be undone. From the
 * same inputs the class also derives a fully filled hint, the span of the underscores, and the
 * pool of letters still free to use (the answer plus any extra blocks, minus what has been typed).
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import androidx.core.util.Pair;

import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.BlocksParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ComposeWordComplexModel {

    private static final Locale LOCALE_EN = Locale.ENGLISH;
    private static final char UNDERLINE = '_';

    private final String mCorrect;
    private String mShowingText;
    private String mUserInput;
    private String mAllLetters;
    private String mHint;
    private Pair<Integer, Integer> mCorrectPoints;
    /**
     * Snapshots of mShowingText after each added letter; the first entry is the initial template.
     */
    private List<String> mShowingTextList;

    public ComposeWordComplexModel(String correct, String placeholder, String allLetters, BlocksParser blocksParser) {
        mCorrect = correct.toLowerCase(LOCALE_EN);
        mAllLetters = "";
        mUserInput = "";
        // Order matters here: mCorrect must be set before initAllLetters, which starts its builder
        // from it, and mShowingText must be set before makeCorrectPoints and makeHint, which scan
        // it.
        mShowingText = blocksParser.parseCorrectForUiWordCase(placeholder, correct);
        initAllLetters(blocksParser, allLetters != null ? allLetters : "");
        mShowingTextList = new ArrayList<>();
        mShowingTextList.add(mShowingText);
        makeCorrectPoints();
        makeHint();
    }

    public void addNewChar(String addedletter) {
        // Once the typed length reaches the answer length, further letters are dropped. If no
        // underscore is left, the input still grows but the shown text stays the same.
        if (!userInputMetLimit()) {
            mUserInput += addedletter.toLowerCase(LOCALE_EN);
            mShowingText = mShowingText.replaceFirst(String.valueOf(UNDERLINE), addedletter.toLowerCase(LOCALE_EN));
            mShowingTextList.add(mShowingText);
        }
    }

    public void removeLastCharacter() {
        // The size check keeps the initial template, so undo with nothing typed does nothing;
        // otherwise the previous snapshot comes back and one char is cut from mUserInput.
        if (mShowingTextList.size() > 1) {
            mShowingTextList.remove(mShowingTextList.size() - 1);
            mShowingText = mShowingTextList.get(mShowingTextList.size() - 1);

            StringBuilder newInputBuilder = new StringBuilder();
            for (int index = 0; index < mUserInput.length() - 1; index++) {
                newInputBuilder.append(mUserInput.charAt(index));
            }
            mUserInput = newInputBuilder.toString();
        }
    }

    public boolean checkAnswer() {
        return mCorrect.equalsIgnoreCase(mUserInput);
    }

    public boolean userInputMetLimit() {
        return mUserInput.length() >= mCorrect.length();
    }

    // Getters
    public String getShowingText() {
        return mShowingText;
    }

    public String getHint() {
        return mHint;
    }

    public Pair<Integer, Integer> getCorrectPoints() {
        return mCorrectPoints;
    }

    public String getRemainingLetters() {
        return subtract(makeList(mAllLetters), makeList(mUserInput));
    }

    // privates
    // all letters is answer + additional if data are available
    private void initAllLetters(BlocksParser blocksParser, String allLetters) {
        StringBuilder allLettersBuilder = new StringBuilder(mCorrect);
        List<String> exLetters = blocksParser.parseStringToBlocksList(allLetters.toLowerCase(LOCALE_EN));

        for(String exLetter : exLetters) {
            allLettersBuilder.append(exLetter);
        }
        mAllLetters = allLettersBuilder.toString().toLowerCase(LOCALE_EN);
    }

    private List<Character> makeList(String input) {
        List<Character> ret = new ArrayList<>();
        char[] inputAsCharArray = input.toLowerCase(LOCALE_EN).toCharArray();
        for (char element : inputAsCharArray) {
            ret.add(element);
        }
        return ret;
    }

    /**
     * Multiset difference, in which each char of half cancels one equal char of whole. Both lists
     * are changed in place, which is why callers pass fresh lists from makeList. Example:
     * c,a,t,x,t minus t,a keeps c, removes a and then the first t, and leaves cxt.
     */
    private String subtract(List<Character> whole, List<Character> half) {
        int partIndex = 0;
        while (partIndex < whole.size()) {
            int wholeIndex = -1;
            for (int halfIndex = 0; halfIndex < half.size(); halfIndex++) {
                if (whole.get(partIndex).equals(half.get(halfIndex))) {
                    half.remove(halfIndex);
                    wholeIndex = partIndex;
                    break;
                }
            }
            // After a removal partIndex stays put, because the next element slides into that
            // index.
            if (wholeIndex > -1) {
                whole.remove(wholeIndex);
            } else {
                partIndex++;
            }
        }
        StringBuilder answerStrBuilder = new StringBuilder();
        for (Character answer : whole) {
            answerStrBuilder.append(answer);
        }
        return answerStrBuilder.toString().toLowerCase(LOCALE_EN);
    }

    /**
     * The pair is the first underscore index and one past the last. For example, "c__" gives (1,
     * 3), and a text with no underscore gives (-1, 0).
     */
    private void makeCorrectPoints() {
        int left = -1;
        int right = -1;
        for(int index = 0; index < mShowingText.length(); index++) {
            if (mShowingText.charAt(index) == UNDERLINE) {
                if (left < 0) left = index;
                right = index;
            }
        }
        right++;
        mCorrectPoints = new Pair<>(left, right);
    }

    /**
     * The k-th underscore gets the k-th letter of the lowercased answer, so "__" with the answer
     * "ab" becomes "ab". Answer letters beyond the underscore count are ignored, and any extra
     * underscores stay.
     */
    private void makeHint() {
        mHint = new String(mShowingText);
        for(int i=0; i < mCorrect.length(); i++) {
            if(mHint.contains(String.valueOf(UNDERLINE))) {
                mHint = mHint.replaceFirst(String.valueOf(UNDERLINE),  String.valueOf(mCorrect.charAt(i)).toLowerCase(LOCALE_EN));
            }
        }
    }
}
