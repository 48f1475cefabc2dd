/*
 * A scrollable letter keyboard for spelling a word. setWord splits the word into one-letter
 * buttons, shuffled unless tutor mode is on, and lays them out in centred rows. Each tap is
 * checked against the next letter of the word, and the listener hears of progress, mistakes and
 * completion. setWord resets the progress state, removes the old views and calls init, which
 * rebuilds the grid through update.
 */
package com.alnetor.ewaapp.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alnetor.ewaapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeyboardView extends GlowScrollView implements View.OnClickListener {

    private int mLetterSize;
    private int mLetterGlowSize;
    private int mPaddingLarge;
    private int mPaddingMedium;
    private int mMarginH;
    private int mMarginV;
    private int mMarginVExtra;
    private int mGlowSize;

    /**
     * One-character strings in display order, after any shuffle.
     */
    private List<String> mLetters = new ArrayList<>();
    /**
     * Correctly tapped prefix, with mIndex as the position of the next expected character.
     */
    private StringBuilder mCurrentWord = new StringBuilder();
    private String mOriginalWord;
    private int mIndex = 0;

    private boolean mTutor;

    private OnKeyboardViewEventListener mListener;

    /**
     * The constructors call init while mLetters is still empty, so update returns without building
     * anything until setWord is called.
     */
    public KeyboardView(Context context) {
        super(context);
        init();
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setListener(OnKeyboardViewEventListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // Caps the height at three letter rows plus padding and glow. Letter 40, padding 8 and
        // glow 10 give 120 + 32 + 20 = 172 px, and more rows scroll.
        int limitedHeight = mLetterSize * 3 + mPaddingMedium * 4 + mGlowSize * 2;
        setMeasuredDimension(getMeasuredWidth(), Math.min(height, limitedHeight));
    }

    private void init() {
        mLetterSize = getResources().getDimensionPixelSize(R.dimen.size_letter);
        mLetterGlowSize = getResources().getDimensionPixelSize(R.dimen.size_letter_glow);

        mPaddingLarge = getResources().getDimensionPixelSize(R.dimen.padding_large);
        mPaddingMedium = getResources().getDimensionPixelSize(R.dimen.padding_medium);

        mMarginH = getResources().getDimensionPixelSize(R.dimen.margin_letter_h);
        mMarginV = getResources().getDimensionPixelSize(R.dimen.margin_letter_v);
        mMarginVExtra = getResources().getDimensionPixelSize(R.dimen.margin_letter_v_extra);

        mGlowSize = getResources().getDimensionPixelSize(R.dimen.size_glow_38);

        setOverScrollMode(OVER_SCROLL_NEVER);

        update();
    }

    /**
     * Needs getContext() to be an Activity, or the cast below throws. Columns come from the screen
     * width, not the view width: 1080 px, large padding 32, medium 16 and letter 100 give (1080 -
     * 32 - 16) / 116 = 8.
     */
    private void update() {
        if (mLetters.isEmpty()) {
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int columns = (width - mPaddingLarge - (mPaddingLarge - mPaddingMedium)) / (mPaddingMedium + mLetterSize);

        int v = 0;
        int hLetter = 0;
        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mainLayout.setBackgroundResource(android.R.color.white);

        LinearLayout vLayout = new LinearLayout(getContext());
        vLayout.setOrientation(LinearLayout.HORIZONTAL);
        vLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        for (int i = 0; i < mLetters.size(); i++) {
            LetterButton letterView = createLetterLayout(mLetters.get(i));

            // odd rows hold one letter less than even rows
            if (hLetter < columns - v % 2) {
                hLetter++;
            } else {
                // The current row is full, so it is added, and the letter being placed starts the
                // next row, which is why hLetter restarts at 1.
                LinearLayout.LayoutParams lpHLetter = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (v != 0) {
                    lpHLetter.topMargin = mMarginVExtra;
                }
                mainLayout.addView(vLayout, lpHLetter);

                hLetter = 1;
                v++;

                vLayout = new LinearLayout(getContext());
                vLayout.setOrientation(LinearLayout.HORIZONTAL);
                vLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            }

            LinearLayout.LayoutParams lpLetterLayout = new LinearLayout.LayoutParams(
                    mLetterGlowSize, mLetterGlowSize);
            lpLetterLayout.leftMargin = mMarginH;
            lpLetterLayout.rightMargin = mMarginH;
            // Only letters in the first row get a top margin. Later rows are spaced by the row's
            // own extra top margin.
            if (v == 0) {
                lpLetterLayout.topMargin = mMarginV;
            }
            vLayout.addView(letterView, lpLetterLayout);
        }
        // The last row is never added inside the loop. mLetters is not empty here, so there is
        // always at least one row, and only the last row gets the bottom margin.
        LinearLayout.LayoutParams lpHLetter = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (v > 0) {
            lpHLetter.topMargin = mMarginVExtra;
        }
        lpHLetter.bottomMargin = mMarginV;
        mainLayout.addView(vLayout, lpHLetter);

        ViewGroup.LayoutParams lpMain = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mainLayout, lpMain);
    }

    /**
     * A null word is ignored and keeps the current word and progress. An empty word clears the
     * letters, and no grid is built.
     */
    public void setWord(String word) {
        if (word == null) {
            return;
        }
        mOriginalWord = word;
        mIndex = 0;
        mCurrentWord = new StringBuilder();

        mLetters.clear();
        for (int i = 0; i < mOriginalWord.length(); i++) {
            mLetters.add(String.valueOf(mOriginalWord.charAt(i)));
        }

        // mTutor is read here, so setTutor must come before setWord to keep the letters in order.
        if (!mTutor) {
            Collections.shuffle(mLetters);
        }

        // A ScrollView takes only one direct child, so the old grid has to be removed before init
        // adds a new one.
        removeAllViews();
        init();
    }

    private LetterButton createLetterLayout(String letter) {
        LetterButton letterButton = new LetterButton(getContext());
        letterButton.setGlow(1, android.R.color.transparent);
        letterButton.setLetter(letter);
        // onClick sets state 1 on a correct tap and 2 on a wrong one.
        letterButton.updateState(0);
        letterButton.setOnClickListener(this);
        return letterButton;
    }

    @Override
    public void onClick(View v) {
        // In tutor mode any tap reports completion without checking the letter.
        if (mTutor) {
            if (mListener != null) {
                mListener.onCompleted();
            }
            return;
        }
        // The clicked view's parent is cast to LetterButton, so the listener must fire from a view
        // nested directly inside a letter button.
        LetterButton letterButton = (LetterButton) v.getParent();
        String letter = letterButton.getLetter();
        // The check ignores case and compares only the expected position. With duplicate letters,
        // as in "anna", either n button is accepted at index 1.
        if (!letter.equalsIgnoreCase(String.valueOf(mOriginalWord.charAt(mIndex)))) {
            letterButton.updateState(2);
            if (mListener != null) {
                mListener.onError();
            }
        } else {
            // Progress is recorded even without a listener. Completion is found by comparing the
            // built prefix with the whole word, ignoring case.
            mCurrentWord.append(letter);
            mIndex++;
            letterButton.updateState(1);
            if (mListener != null) {
                mListener.onSuccess(mCurrentWord.toString());
                if (mCurrentWord.toString().equalsIgnoreCase(mOriginalWord)) {
                    mListener.onCompleted();
                }
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setEnabled(this, enabled);
    }

    /**
     * The LetterButton check comes first, so the walk stops at each letter button and only
     * descends into the row layouts.
     */
    private void setEnabled(ViewGroup parent, boolean enabled) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof LetterButton) {
                child.setEnabled(enabled);
            } else if (child instanceof ViewGroup) {
                setEnabled((ViewGroup) child, enabled);
            }
        }
    }

    /**
     * Changes how taps are handled at once, but the letter order only on the next setWord.
     */
    public void setTutor(boolean tutor) {
        mTutor = tutor;
    }

    /**
     * Gives the letters in display order, for example "tac" for a shuffled "cat". In tutor mode it
     * equals the word.
     */
    public String getWordFromLetters() {
        StringBuilder builder = new StringBuilder();
        for (String s : mLetters) {
            builder.append(s);
        }
        return builder.toString();
    }

    public interface OnKeyboardViewEventListener {

        /**
         * Receives the correct prefix built so far after each right tap.
         */
        void onSuccess(String sb);
        void onError();
        void onCompleted();

    }

}
