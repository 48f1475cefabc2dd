/*
 * Shows one word in a card and lets the user mark it as learned or set it to learning, reporting
 * the choice as a status string to an OnDialogListener. The word travels as a Parcelable in the
 * arguments bundle written by newInstance, is read back in onCreate, and is bound to the card and
 * the button states in onViewCreated. updateState picks one of three button arrangements from the
 * word's status. Both buttons report first and then dismiss.
 */
package com.alnetor.ewaapp.ui.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.WordCardView;
import com.alnetor.ewaapp.utils.GlowLayoutUtils;
import com.alnetor.ewaapp.utils.ViewUtils;

public class WordDialogFragment extends BaseDialogFragment {

    /**
     * This class sends only "learned" or "learning".
     */
    public interface OnDialogListener {
        void onStatusChanged(String status);
    }

    private static final String KEY_WORD = "KEY_WORD";

    public static final String TAG = WordDialogFragment.class.getSimpleName();

    private WordCardView mWordCardView;
    private View mSetLearnedBtnGlow;
    private View mSetLearnedBtn;
    private View mTextViewLearned;
    private View mSetLearningBtn;
    private View mSetLearningBtnLayout;
    private TextView mSetLearningBtnText;

    private WordViewModel mWord;

    private OnDialogListener mListener;

    /**
     * Passing the word through arguments rather than a field lets it come back when the framework
     * recreates the fragment.
     */
    public static WordDialogFragment newInstance(WordViewModel wordViewModel) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_WORD, wordViewModel);
        WordDialogFragment fragment = new WordDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is held only in a field, so a recreated fragment has none until the host sets
     * it again, and its buttons then only dismiss.
     */
    public void setOnDialogListener(OnDialogListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, mWord stays null, so newInstance is the expected way to create this
        // dialog.
        if (getArguments() != null) {
            mWord = getArguments().getParcelable(KEY_WORD);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mWordCardView = view.findViewById(R.id.wordCardView);

        mSetLearnedBtnGlow = view.findViewById(R.id.setLearnedBtnGlow);
        mSetLearnedBtn = view.findViewById(R.id.setLearnedBtn);
        mTextViewLearned = view.findViewById(R.id.textViewLearned);

        mSetLearningBtn = view.findViewById(R.id.setLearningBtn);
        mSetLearningBtnLayout = view.findViewById(R.id.setLearningBtnLayout);

        mSetLearningBtnText = view.findViewById(R.id.setLearningBtnText);

        // The card is bound before updateState reads the same model.
        mWordCardView.setModel(mWord);

        mSetLearnedBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onStatusChanged("learned");
            }
            dismiss();
        });

        // The click is set on the layout rather than mSetLearningBtn, so updateState's
        // setEnabled(false) on this layout stops the click for words already being learned.
        mSetLearningBtnLayout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onStatusChanged("learning");
            }
            dismiss();
        });

        updateState();
    }

    @Override
    public void onDestroyView() {
        mWordCardView = null;

        mSetLearnedBtnGlow = null;
        // Only these two views carry listeners, so only they are unhooked.
        mSetLearnedBtn.setOnClickListener(null);
        mSetLearnedBtn = null;
        mTextViewLearned = null;

        mSetLearningBtn = null;
        mSetLearningBtnLayout.setOnClickListener(null);
        mSetLearningBtnLayout = null;
        mSetLearningBtnText = null;

        super.onDestroyView();
    }

    /**
     * The checks run in order: regular first, then known or learned, then learning. If none
     * matches, the views keep their layout defaults.
     */
    private void updateState() {
        if (mWord.isRegular()) {
            ViewUtils.visible(mSetLearnedBtnGlow);
            ViewUtils.gone(mTextViewLearned);

            mSetLearningBtnText.setText(R.string.btn_set_learning);
            // Passing 0 for every side removes any icon set earlier.
            mSetLearningBtnText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            mSetLearningBtnLayout.setEnabled(true);
            mSetLearningBtnLayout.setBackgroundResource(R.drawable.btn_rounded_bottom_violet);
            GlowLayoutUtils.applyBackgroundTint(mSetLearningBtn, R.color.glow_violet_light);
        } else if (mWord.isKnown() || mWord.isLearned()) {
            // For a known or learned word, the learned glow is hidden and the learned label is
            // shown, and the learning button uses the btn_forgot_set_learning text.
            ViewUtils.invisible(mSetLearnedBtnGlow);
            ViewUtils.visible(mTextViewLearned);

            mSetLearningBtnText.setText(R.string.btn_forgot_set_learning);
            mSetLearningBtnText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            mSetLearningBtnLayout.setEnabled(true);
            mSetLearningBtnLayout.setBackgroundResource(R.drawable.btn_rounded_bottom_violet);
            GlowLayoutUtils.applyBackgroundTint(mSetLearningBtn, R.color.glow_violet_light);
        } else if (mWord.isLearning()) {
            ViewUtils.visible(mSetLearnedBtnGlow);
            ViewUtils.gone(mTextViewLearned);

            mSetLearningBtnText.setText(R.string.btn_set_as_learning);
            mSetLearningBtnText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_learning_normal, 0, 0, 0);

            // For a word already being learned, the learning button is disabled, so it does not
            // deliver clicks, and it shows the disabled background, a transparent tint and a
            // leading icon.
            mSetLearningBtnLayout.setEnabled(false);
            mSetLearningBtnLayout.setBackgroundResource(R.drawable.bg_rounded_bottom_disabled);
            GlowLayoutUtils.applyBackgroundTint(mSetLearningBtn, android.R.color.transparent);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_word;
    }
}
