/*
 * Front face of a learning card, showing the word's origin text and its transcription. It reports
 * its layout resource and binds two child views from the root it is given. setModel fills those
 * views without storing the model.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.ViewUtils;

public class OriginCardView extends BaseLearningCardView {

    private TextView mOriginTextView;
    private TranscriptionView mTranscriptionView;

    public OriginCardView(Context context) {
        super(context);
    }

    public OriginCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OriginCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OriginCardView(Context context,
                          AttributeSet attrs,
                          int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void bindViews(View root) {
        // Both ids must exist in view_word_card_origin, because setModel uses these fields without
        // checks.
        mOriginTextView = root.findViewById(R.id.originTextView);
        mTranscriptionView = root.findViewById(R.id.transcriptionView);
    }

    @Override
    public void setModel(WordViewModel model) {
        // The origin text goes through the shared text helper, and the transcription view receives
        // the whole model.
        ViewUtils.applyTextAndVisibility(mOriginTextView, model.getOrigin());
        mTranscriptionView.setData(model);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_word_card_origin;
    }
}
