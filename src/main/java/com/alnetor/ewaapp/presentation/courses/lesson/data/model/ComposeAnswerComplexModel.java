/*
 * Tracks a fill-in-the-blanks answer. The parser turns the text into the ordered list of expected
 * blocks and into the display text. Each correct answer fills the next blank and advances the
 * position, and the model reports when every block is done.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.BlocksParser;

import java.util.List;
import java.util.regex.Matcher;

public final class ComposeAnswerComplexModel {

    private final List<String> mCorrectAnswersList;
    private final String mSpace;
    /**
     * Index of the next expected block; it only grows, by one for each correct answer.
     */
    private int mCurrentPosition;
    private String mShowingText;
    private boolean mAllCorrect;

    public ComposeAnswerComplexModel(BlocksParser blocksParser, String text, String space) {
        mCorrectAnswersList = blocksParser.parseStringToBlocksList(text);
        mShowingText = blocksParser.parseCorrectForUi(text);
        this.mSpace = space;
        mCurrentPosition = 0;
    }

    public boolean isCorrectAnswer(String answer) {
        boolean isCorrect = checkIfCorrectAnswer(answer);

        if (isCorrect) {
            // mSpace is used as a regular expression; answer is quoted so characters such as
            // '$' or '\' are copied literally.
            mShowingText = mShowingText.replaceFirst(mSpace, Matcher.quoteReplacement(answer));
            mCurrentPosition++;
            // With three blocks, the third correct answer moves the position to 3, which equals
            // the list size, so every block counts as correct.
            mAllCorrect = mCurrentPosition == mCorrectAnswersList.size();
        }
        return isCorrect;
    }

    public boolean checkIfCorrectAnswer(String answer) {
        // Any answer is rejected once every block has been answered, or when the parser found no
        // blocks at all; in that second case mAllCorrect stays false.
        if (mCurrentPosition < 0 || mCurrentPosition >= mCorrectAnswersList.size()) {
            return false;
        }
        return mCorrectAnswersList.get(mCurrentPosition).equals(answer);
    }

    public List<String> getCorrectAnswersList() {
        return mCorrectAnswersList;
    }

    public String getShowingText() {
        return mShowingText;
    }

    public boolean isAllCorrect() {
        return mAllCorrect;
    }
}
