/*
 * Pager of compose cards built on BasePagerAdapter: each page inflates view_card_compose, and a
 * new ViewHolder looks up its views and binds one ComposeViewModel. Binding shows the meanings
 * joined by commas and registers an observer on the model. When the observer gets state 0, it
 * shows the composed word and makes the glow view visible after 500 ms if it was gone. addWord
 * appends a new ComposeViewModel built from the given one.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.animation.LayoutTransition;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.ComposeViewModel;
import com.alnetor.ewaapp.utils.ViewUtils;

public class LearningComposePagerAdapter extends BasePagerAdapter<ComposeViewModel> {

    public LearningComposePagerAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void bind(@NonNull View itemView, @NonNull ComposeViewModel item) {
        ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.bind(item);
    }

    public void addWord(ComposeViewModel model) {
        synchronized (mLock) {
            mModels.add(new ComposeViewModel(model));
        }

        notifyDataSetChanged();
    }

    public ComposeViewModel getModel(int position) {
        return mModels.get(position);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_card_compose;
    }

    class ViewHolder {
        View mLayoutData;
        View mGlowWord;
        TextView mTextViewWord;
        ViewGroup mCardView;
        TextView mWordTextView;

        ViewHolder(View itemView) {
            mLayoutData = itemView.findViewById(R.id.layoutData);
            mGlowWord = itemView.findViewById(R.id.glowWord);
            mTextViewWord = itemView.findViewById(R.id.textViewWord);
            mCardView = itemView.findViewById(R.id.cardView);
            mWordTextView = itemView.findViewById(R.id.wordTextView);

            // getLayoutTransition() is null unless the card layout has a LayoutTransition, so the
            // layout must declare one; enabling CHANGING animates size changes inside the card.
            mCardView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

            // The meaning text shrinks to fit its box, from 32 dp down to 12 dp in 2 dp steps.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mWordTextView, 12, 32, 2, TypedValue.COMPLEX_UNIT_DIP);
        }

        public void bind(ComposeViewModel model) {
            // An observer is added on each bind; states other than 0 are ignored.
            model.registerObserver(state -> {
                if (state == 0) {
                    mTextViewWord.setText(model.getComposeWord());
                    if (mGlowWord.getVisibility() == View.GONE) {
                        mGlowWord.postDelayed(() -> mGlowWord.setVisibility(View.VISIBLE), 500);
                    }
                }
            });
            ViewUtils.applyTextAndVisibility(mWordTextView,
                    model.getMeaning() == null ? null : TextUtils.join(", ", model.getMeaning())
            );

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mGlowWord.getLayoutParams();
            // Each glow margin drops by one pixel; bind runs on a newly inflated page, so this
            // happens once per page view.
            layoutParams.topMargin--;
            layoutParams.leftMargin--;
            layoutParams.rightMargin--;
            layoutParams.bottomMargin--;
        }
    }
}
