/*
 * Shows a choose-the-variant exercise with an image and an optional caption, using the list, hint
 * and audio behaviour it inherits. The image is loaded with Glide only when an extra-large image
 * URL is present. The caption is hidden when the exercise text is empty. View references are
 * cleared before the parent destroys its own views.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ChooseByImageExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.StringUtils;

public final class ChooseByImageExerciseFragment extends ChooseByTypeFragment<ChooseByImageExercise> {

    private ImageView mSourceImageView;
    private TextView mAdditionalInfoTextView;

    /**
     * Only instances made through this factory carry the exercise that onCreate reads into
     * mExercise.
     */
    public static ChooseByImageExerciseFragment newInstance(ChooseByImageExercise exercise) {
        ChooseByImageExerciseFragment fragment = new ChooseByImageExerciseFragment();
        fragment.setArguments(getArguments(exercise));
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSourceImageView = view.findViewById(R.id.source_image_view);
        mAdditionalInfoTextView = view.findViewById(R.id.additional_info_text_view);

        // Without an image or with an empty extra-large URL, the image view keeps whatever its
        // layout defines.
        if (mExercise.getImage() != null && !StringUtils.isEmpty(mExercise.getImage().getXlarge())) {
            Glide.with(getContext())
                    .load(mExercise.getImage().getXlarge())
                    .centerCrop()
                    .into(mSourceImageView);
        }

        String text = mExercise.getText();
        // GONE rather than INVISIBLE, so the caption takes no space when there is no text.
        if (TextUtils.isEmpty(text)) {
            mAdditionalInfoTextView.setVisibility(View.GONE);
        } else {
            mAdditionalInfoTextView.setVisibility(View.VISIBLE);
            mAdditionalInfoTextView.setText(text);
        }
    }

    @Override
    public void onDestroyView() {
        mSourceImageView = null;
        mAdditionalInfoTextView = null;
        super.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.choose_by_image_fragment;
    }
}
