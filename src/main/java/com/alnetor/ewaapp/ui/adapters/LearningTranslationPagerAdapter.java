/*
 * Pager of multiple-choice translation cards built on BasePagerAdapter: each page shows the origin
 * word and gives its meanings to a TranslateView as answer options. Binding first brings the
 * option list toward four entries, removing wrong options from the end or padding with placeholder
 * options. It then reports each answer through the listener. A correct answer marks the model
 * learned; a wrong one marks it as having errors unless it is the last entry in the list.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.MeaningViewModel;
import com.alnetor.ewaapp.ui.models.TranslationViewModel;
import com.alnetor.ewaapp.ui.views.TranslateView;
import com.alnetor.ewaapp.utils.ViewUtils;

import java.util.List;

import timber.log.Timber;

public class LearningTranslationPagerAdapter extends BasePagerAdapter<TranslationViewModel> {
    /**
     * Optional; when null, answers still update the model but nothing is reported.
     */
    private OnLearningTranslationPagerAdapterEventListener mListener;

    public LearningTranslationPagerAdapter(Context mContext) {
        super(mContext);
    }

    public void setListener(OnLearningTranslationPagerAdapterEventListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void bind(@NonNull View itemView, @NonNull TranslationViewModel item) {
        new ViewHolder(itemView).bind(item);
    }

    public void addWord(TranslationViewModel model) {
        synchronized (mLock) {
            mModels.add(new TranslationViewModel(model));
        }

        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_card_translation;
    }

    class ViewHolder {
        private ViewGroup mCardView;
        private TextView mWordTextView;
        private TranslateView mTranslateView;

        ViewHolder(View itemView) {
            mCardView = itemView.findViewById(R.id.cardView);
            mWordTextView = itemView.findViewById(R.id.wordTextView);
            mTranslateView = itemView.findViewById(R.id.translateView);

            // getLayoutTransition() is null unless the card layout declares a LayoutTransition, so
            // the layout must have one.
            mCardView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mWordTextView, 12, 32, 2, TypedValue.COMPLEX_UNIT_DIP);
        }

        public void bind(TranslationViewModel model) {
            List<MeaningViewModel> meanings = model.getMeanings();
            int size = meanings.size();
            // Example: with 2 meanings and one of them correct, nothing is removed and two
            // placeholders are added, marked not correct; with no correct meaning the placeholders
            // are marked correct. With 6 meanings, wrong ones are removed from the end while more
            // than 4 remain.
            if (size != 4) {
                String message = "LearningTranslationPagerAdapter, LESS THAN 4 MEANINGS " + meanings;
                Timber.e(message);
                boolean hasCorrectAnswer = false;
                for (MeaningViewModel viewModel: meanings) {
                    if (viewModel.isCorrect()) {
                        hasCorrectAnswer = true;
                        break;
                    }
                }
                for (int i = meanings.size() - 1; i >= 0 && meanings.size() > 4; i--) {
                    if (!meanings.get(i).isCorrect()) {
                        meanings.remove(i);
                    }
                }
                for (int i = size; i < 4; i++) {
                    meanings.add(new MeaningViewModel("Oops... ERROR", !hasCorrectAnswer));
                }
            }

            ViewUtils.applyTextAndVisibility(mWordTextView, model.getOrigin());
            mTranslateView.setMeanings(meanings);
            mTranslateView.setListener(isCorrect -> {
                if (isCorrect) {
                    model.setLearned(true);
                    if (mListener != null) {
                        mListener.onResult(model, true);
                    }
                } else {
                    // lastIndexOf relies on the model's equals; when the model is found at the
                    // last index the error flag is not set, but the listener still hears the wrong
                    // answer.
                    if (mModels.lastIndexOf(model) != mModels.size() - 1) {
                        model.setHasErrors(true);
                    }
                    if (mListener != null) {
                        mListener.onResult(model, false);
                    }
                }
            });

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTranslateView.getLayoutParams();
            // Each margin of the translate view drops by one pixel; bind runs on a newly inflated
            // page, so this happens once per page view.
            layoutParams.topMargin--;
            layoutParams.leftMargin--;
            layoutParams.rightMargin--;
            layoutParams.bottomMargin--;
        }
    }

    public interface OnLearningTranslationPagerAdapterEventListener {
        void onResult(TranslationViewModel model, boolean isCorrect);
    }
}
