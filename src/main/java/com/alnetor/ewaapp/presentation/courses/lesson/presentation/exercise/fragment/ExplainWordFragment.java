/*
 * Pages through the word cards of an explanation section, reusing the fragment_explain layout with
 * non-clickable dots and an OK button that fades in on the last page. On each page change it
 * releases the previous card's player and asks the new card to autoplay its front audio. Progress
 * is counted once for each newly reached farthest page, tracked in mPages[0]. The OK button counts
 * one more step and moves to the next exercise.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExplainExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExplainSection;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter.ExplainWordExercisesPagerAdapter;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class ExplainWordFragment extends BaseExerciseFragment<ExplainExercise> {

    private static final String EXTRA_SECTION = "extra_section";

    /**
     * Farthest page reached, starting at 0. It lives in a final array so the anonymous callback
     * can update it. onDestroyView does not reset it.
     */
    private final int[] mPages = new int[] {0};

    private ExplainSection mExplainSection;
    private TabLayout mDotsTabLayout;
    private ViewPager2 mViewPager;
    private ExplainWordExercisesPagerAdapter mPagerAdapter;
    /**
     * Updated last in onPageSelected, so during the callback it still names the page being left.
     */
    private int mLastPosition;
    private Button mOkButton;

    public static ExplainWordFragment newInstance(final ExplainSection explainSection) {
        final ExplainWordFragment fragment = new ExplainWordFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_SECTION, explainSection);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            mExplainSection = bundle.getParcelable(EXTRA_SECTION);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_explain;
    }

    @Override
    public void onViewCreated(final View view, final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mOkButton = view.findViewById(R.id.ok_button);
        final android.graphics.Typeface typeface = ResourcesCompat.getFont(view.getContext(), R.font.roboto_medium);
        mOkButton.setTypeface(typeface, Typeface.NORMAL);
        mOkButton.setOnClickListener(v -> {
            incrementProgress();
            goToNextExercise();
        });

        mViewPager = view.findViewById(R.id.view_pager);
        mDotsTabLayout = view.findViewById(R.id.dots_tab_layout);
        mPagerAdapter = new ExplainWordExercisesPagerAdapter(getActivity(), mExplainSection.getExercises());
        mViewPager.setAdapter(mPagerAdapter);
        new TabLayoutMediator(mDotsTabLayout, mViewPager, true, (tab, position1) -> tab.view.setClickable(false)).attach();

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                tryShowOkButton(position);
                if (position > mPages[0]) {
                    mPages[0] = position;
                    incrementProgress();
                }
                if (mPagerAdapter != null) {
                    // The previous card is stopped before the new one starts. Selecting the same
                    // position releases and then replays that card.
                    mPagerAdapter.getItemAt(mLastPosition).releasePlayer();
                    mPagerAdapter.getItemAt(position).playFrontMedia();
                }
                // Must follow the release step; assigning it earlier would release the newly
                // selected card instead of the old one.
                mLastPosition = position;
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
        // Shows the OK button at once for a section with a single card.
        tryShowOkButton(0);
    }

    @Override
    public void onDestroyView() {
        mDotsTabLayout = null;
        mViewPager = null;
        mOkButton.setOnClickListener(null);
        mOkButton = null;
        if (mPagerAdapter != null) {
            // Clears the adapter's fragment map; each card releases its own player in its
            // onDestroyView.
            mPagerAdapter.clearFragmentsMap();
            mPagerAdapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public String getExerciseId() {
        // Returns the id of the card on the current page; this assumes a section was supplied.
        return mExplainSection.getExercises().get(mLastPosition).getId();
    }

    @Override
    public void onFeedBackSent() {
        // it does for nothing
    }

    @Override
    public void skipExercise() {
        //it does for nothing
    }

    private void tryShowOkButton(final int position) {
        // Fades the button in when the last index is selected, for example position 4 of 5 cards.
        if (position == (mExplainSection.getExercises().size() - 1)) {
            ViewUtils.fadeIn(mOkButton, 400);
        }
    }
}
