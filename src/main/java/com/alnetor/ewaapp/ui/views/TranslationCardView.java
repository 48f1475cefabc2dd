/*
 * A learning card that shows a word's meanings and an example sentence, with the word highlighted
 * in the example. setModel joins the meanings with commas and shows or hides the example label
 * along with the example text. It then colors the word's first occurrence, together with enclosing
 * double quotes if both are present.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.ViewUtils;

public class TranslationCardView extends BaseLearningCardView {

    private TextView mMeaningTextView;
    private TextView mExampleLabelView;
    private TextView mExampleTextView;

    public TranslationCardView(Context context) {
        super(context);
    }

    public TranslationCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslationCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TranslationCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void bindViews(View root) {
        mMeaningTextView = root.findViewById(R.id.meaningTextView);
        mExampleLabelView = root.findViewById(R.id.exampleLabelView);
        mExampleTextView = root.findViewById(R.id.exampleTextView);
    }

    @Override
    public void setModel(WordViewModel wordViewModel) {
        // A null meaning list becomes null text, which applyTextAndVisibility receives in place of
        // a joined string.
        String meaningsText = wordViewModel.getMeaning() == null ? null : TextUtils.join(", ", wordViewModel.getMeaning());
        ViewUtils.applyTextAndVisibility(mMeaningTextView, meaningsText);
        ViewUtils.applyTextAndVisibility(mExampleTextView, wordViewModel.getExample());
        // Copies the example's visibility so the label never stands alone without an example.
        mExampleLabelView.setVisibility(mExampleTextView.getVisibility());

        Pair<Integer, Integer> taggedIndexesToWord = findWord(wordViewModel.getExample(), wordViewModel.getOrigin());
        // No highlight is applied when the example is null or does not contain the origin.
        if (taggedIndexesToWord != null) {
            ViewUtils.setColoredText(mExampleTextView,
                    wordViewModel.getExample(),
                    ContextCompat.getColor(this.getContext(), R.color.text_color_primary),
                    taggedIndexesToWord.first,
                    taggedIndexesToWord.second);
        }
    }

    private static Pair<Integer, Integer> findWord(String example, String origin) {
        if (example == null) return null;
        int startFrom = example.indexOf(origin);
        if (startFrom < 0) return null;

        int endIndex = ((startFrom) + (origin.length()));

        // widen the range to include surrounding double quotes, if any
        if (startFrom - 1 >= 0
                && example.charAt(startFrom - 1) == '"'
                && endIndex < example.length()
                && example.charAt(endIndex) == '"') {
            startFrom--;
            endIndex++;
        }
        return new Pair<>(startFrom, endIndex);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_word_card_translation;
    }
}
