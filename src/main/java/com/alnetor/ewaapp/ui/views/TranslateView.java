/*
 * Presents four answer options as MeaningViews and checks a tapped option against its correctness
 * flag. A tap disables every text view in the tree. A wrong pick shows state 2, goes back to state
 * 0 after 150 ms and re-enables the views. A right pick shows state 1, moves to state 3 after 250
 * ms and leaves the views disabled. The listener hears the result at once.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.MeaningViewModel;

import java.util.List;

public class TranslateView extends RelativeLayout implements View.OnClickListener {

    /**
     * Four fixed slots filled in init; setMeanings fills them by index.
     */
    private MeaningView[] mViews = new MeaningView[4];
    private OnTranslateViewEventListener mListener;

    public TranslateView(Context context) {
        super(context);
        init();
    }

    public TranslateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TranslateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TranslateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setListener(OnTranslateViewEventListener listener) {
        mListener = listener;
    }

    private void init() {
        View root = inflate(getContext(), R.layout.view_translate, this);

        for (int i = 0, mViewsLength = mViews.length; i < mViewsLength; i++) {
            switch (i) {
                case 0:
                    mViews[i] = root.findViewById(R.id.meaningView1);
                    // Only the fourth option gets setBottom(true); the first three get false.
                    mViews[i].setBottom(false);
                    mViews[i].setOnClickListener(this);
                    break;
                case 1:
                    mViews[i] = root.findViewById(R.id.meaningView2);
                    mViews[i].setBottom(false);
                    mViews[i].setOnClickListener(this);
                    break;
                case 2:
                    mViews[i] = root.findViewById(R.id.meaningView3);
                    mViews[i].setBottom(false);
                    mViews[i].setOnClickListener(this);
                    break;
                case 3:
                    mViews[i] = root.findViewById(R.id.meaningView4);
                    mViews[i].setBottom(true);
                    mViews[i].setOnClickListener(this);
                    break;
            }
        }
    }

    public void setMeanings(List<MeaningViewModel> meanings) {
        // Fills slots by index, so the list may hold at most four items. Slots past the list's end
        // keep whatever meaning they had before.
        for (int i = 0; i < meanings.size(); ++i) {
            MeaningViewModel meaningViewModel = meanings.get(i);
            mViews[i].setMeaning(meaningViewModel);
        }
    }

    @Override
    public void onClick(View v) {
        // Disabling first blocks further taps while the feedback animation runs.
        setEnabled(false);

        // The tapped view's parent is taken as the MeaningView whose meaning is checked.
        MeaningView parent = ((MeaningView) v.getParent());
        boolean isTrueAnswer = parent.getMeaning().isCorrect();
        if (!isTrueAnswer) {
            // error
            parent.updateState(2);
            // After 150 ms the wrong option is reset and taps are allowed again, so the user can
            // try another option.
            parent.postDelayed(() -> {
                parent.updateState(0);
                setEnabled(true);
            }, 150);
        } else {
            // ok
            parent.updateState(1);
            // A correct pick never re-enables the view here; a later setEnabled(true) call is
            // needed to allow taps again.
            parent.postDelayed(() -> {
                parent.updateState(3);
            }, 250);
        }

        if (mListener != null) {
            // Called right away, before either delayed state change has run.
            mListener.onResult(isTrueAnswer);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Also walks the child tree, because disabling a ViewGroup does not disable its children.
        setEnabled(this, enabled);
    }

    private void setEnabled(ViewGroup group, boolean enabled) {
        for (int i = 0, j = group.getChildCount(); i < j; i++) {
            View view = group.getChildAt(i);

            // Only TextViews are switched; other leaf views keep their state, and nested groups
            // are searched recursively.
            if (view instanceof TextView) {
                view.setEnabled(enabled);
            } else if (view instanceof ViewGroup) {
                setEnabled((ViewGroup) view, enabled);
            }
        }
    }

    public interface OnTranslateViewEventListener {
        void onResult(boolean isTrueResult);
    }
}
