/*
 * Reports how many words were added to learning once selection ends. The more button only
 * dismisses; start dismisses and then forwards the click to the host's listener. The count enters
 * through newInstance's argument bundle and is read back in onViewCreated to choose a plural
 * message.
 */
package com.alnetor.ewaapp.ui.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnetor.ewaapp.R;

public class WordsSelectionFinishedDialogFragment extends BaseDialogFragment {

    public static final String TAG = WordsSelectionFinishedDialogFragment.class.getSimpleName();

    private static final String KEY_LEARNING_COUNT = "KEY_LEARNING_COUNT";

    private TextView mTextViewMessage;
    private View mBtnMore;
    private View mBtnStart;

    private View.OnClickListener mOnClickListener;

    /**
     * The count is stored in arguments so it survives the fragment being recreated.
     */
    public static WordsSelectionFinishedDialogFragment newInstance(int learningCount) {
        Bundle args = new Bundle();
        args.putInt(KEY_LEARNING_COUNT, learningCount);
        WordsSelectionFinishedDialogFragment fragment = new WordsSelectionFinishedDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * With no listener set, start only dismisses.
     */
    public void setOnCloseClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtnMore = view.findViewById(R.id.moreButton);
        mBtnStart = view.findViewById(R.id.startButton);
        mTextViewMessage = view.findViewById(R.id.textViewMessage);

        // Stays 0 when there are no arguments; getInt also returns 0 for a missing key.
        int learningCount = 0;
        if (getArguments() != null) {
            learningCount = getArguments().getInt(KEY_LEARNING_COUNT);
        }

        // learningCount both picks the locale's plural form and fills the format argument, e.g. 3
        // selects the English "other" form with 3 inserted.
        mTextViewMessage.setText(getResources().getQuantityString(R.plurals.addLearningWordsVC_alertReadyMessage_pluralization, learningCount, learningCount));
        mBtnMore.setOnClickListener(v -> dismiss());
        mBtnStart.setOnClickListener(v -> {
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Releases the listeners and view references before the base teardown.
        mBtnStart.setOnClickListener(null);
        mBtnMore.setOnClickListener(null);

        mBtnMore = null;
        mBtnStart = null;
        mTextViewMessage = null;
        super.onDestroyView();
    }

    /**
     * Gives the base class this dialog's layout resource.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_words_selection_finished;
    }
}
