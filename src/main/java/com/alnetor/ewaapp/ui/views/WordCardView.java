/*
 * A card showing a word's origin, its meanings joined by commas, and its transcription with a play
 * button. The layout is inflated in every constructor. setModel fills the text fields and passes
 * the same model on to the TranscriptionView, which sets up audio playback itself.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.ViewUtils;

public class WordCardView extends RelativeLayout {

    private TextView mOriginTextView;
    private TextView mMeaningTextView;
    private TranscriptionView mTranscriptionView;



    public WordCardView(Context context) {
        super(context);
        init();
    }

    public WordCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WordCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WordCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View root = inflate(getContext(), R.layout.view_card_word, this);
        mOriginTextView = root.findViewById(R.id.originTextView);
        mMeaningTextView = root.findViewById(R.id.meaningTextView);
        mTranscriptionView = root.findViewById(R.id.transcriptionView);
        // The meaning text shrinks to fit, from 18 down to 10 in steps of 1, with unit code 1
        // (TypedValue.COMPLEX_UNIT_DIP).
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mMeaningTextView, 10, 18, 1, 1);
    }

    public void setModel(WordViewModel wordViewModel) {
        // A null model leaves the card showing whatever it displayed before.
        if (wordViewModel == null)
            return;
        ViewUtils.applyTextAndVisibility(mOriginTextView, wordViewModel.getOrigin());
        // Same joining as on the translation card: a null list gives null text, otherwise the
        // items are joined with ", ".
        String meaningsText = wordViewModel.getMeaning() == null ? null : TextUtils.join(", ", wordViewModel.getMeaning());
        ViewUtils.applyTextAndVisibility(mMeaningTextView, meaningsText);
        mTranscriptionView.setData(wordViewModel);
    }
}
