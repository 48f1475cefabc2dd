/*
 * Shows an explanation section as a swipeable pager with one page per exercise in the section. A
 * dot indicator follows the pager but cannot be tapped, and an OK button fades in once the last
 * page is selected. The section arrives through the arguments bundle and is read in onCreate;
 * onViewCreated builds the pager adapter from its exercises. A page callback records the farthest
 * page reached in mPages[0]. Only a new farthest page counts progress and starts its video from
 * the beginning; any other selection resumes that page's video with startVideoByPause. The
 * lifecycle methods clear the adapter's player at onPause or onStop depending on SDK level.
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
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter.ExplainSectionPagerAdapter;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class ExplainFragment extends BaseExerciseFragment<ExplainExercise> {

    private static final String EXTRA_SECTION = "extra_section";

    /**
     * Highest page index reached so far, starting at 0, so page 0 itself never counts progress. It
     * is a one-element final array so the anonymous page callback can update it. Swiping 0→1→0→1
     * counts progress once, at the first 1.
     */
    private final int[] mPages = new int[] {0};
    private Button mOkButton;
    private ExplainSection mExplainSection;
    private TabLayout mDotsTabLayout;
    private ViewPager2 mViewPager;
    private ExplainSectionPagerAdapter mPagerAdapter;

    /**
     * Page selected most recently. The lifecycle methods use it to resume that page's video, and
     * getExerciseId uses it to pick the current exercise.
     */
    private int mLastPosition;

    public static ExplainFragment newInstance(final ExplainSection explainSection) {
        final ExplainFragment fragment = new ExplainFragment();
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
            // onViewCreated and tryShowOkButton dereference mExplainSection, so the fragment
            // relies on being built through newInstance.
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
            // Finishing the section counts one more step of progress before moving on.
            incrementProgress();
            goToNextExercise();
        });

        mDotsTabLayout = view.findViewById(R.id.dots_tab_layout);
        mViewPager = view.findViewById(R.id.view_pager);
        mPagerAdapter = new ExplainSectionPagerAdapter(getActivity(), mExplainSection.getExercises());
        mViewPager.setAdapter(mPagerAdapter);
        // The tab click listeners are disabled, so the dots only show the position and swiping is
        // the only way to change pages.
        new TabLayoutMediator(mDotsTabLayout, mViewPager, true, (tab, position1) -> tab.view.setClickable(false)).attach();

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                mLastPosition = position;
                tryShowOkButton(position);
                // A page beyond the farthest one reached is new: its video plays from the start
                // and progress goes up by one.
                if (position > mPages[0]) {
                    mPages[0] = position;
                    if (mPagerAdapter != null && mPagerAdapter.getItemAt(mPages[0]) != null) {
                        mPagerAdapter.getItemAt(mPages[0]).startPlayVideo();
                        incrementProgress();
                    }
                } else {
                    // A page seen before, or page 0, resumes its video instead of restarting it.
                    if (mPagerAdapter != null && mPagerAdapter.getItemAt(position) != null) {
                        mPagerAdapter.getItemAt(position).startVideoByPause();
                    }
                }
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });

        // The callback has not run yet, so a section with a single exercise (size 1, last index 0)
        // shows the OK button here.
        tryShowOkButton(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On API 24 and later an activity can stay visible while paused, so playback resumes in
        // onStart and the player is cleared in onStop. On API 23 and below these steps move to
        // onResume and onPause.
        if (com.google.android.exoplayer2.util.Util.SDK_INT > 23) {
            if (mPagerAdapter != null && mPagerAdapter.getItemAt(mLastPosition) != null) {
                mPagerAdapter.getItemAt(mLastPosition).startVideoByPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (com.google.android.exoplayer2.util.Util.SDK_INT > 23) {
            // On API 24 and later onResume does nothing more when the adapter is missing or still
            // has a player. It resumes only when provideExoPlayer returns null. On API 23 and
            // below it always falls through to resume.
            if (mPagerAdapter == null || mPagerAdapter.provideExoPlayer() != null) {
                return;
            }
        }

        if (mPagerAdapter != null && mPagerAdapter.getItemAt(mLastPosition) != null) {
            mPagerAdapter.getItemAt(mLastPosition).startVideoByPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (com.google.android.exoplayer2.util.Util.SDK_INT <= 23) {
            mPagerAdapter.clearPlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (com.google.android.exoplayer2.util.Util.SDK_INT > 23) {
            mPagerAdapter.clearPlayer();
        }
    }

    @Override
    public void onDestroyView() {
        // Resets the farthest page so that a recreated view counts progress again from page 0.
        mPages[0] = 0;
        mDotsTabLayout = null;
        mViewPager = null;
        mOkButton.setOnClickListener(null);
        mOkButton = null;
        if (mPagerAdapter != null) {
            mPagerAdapter.clearPlayer();
            mPagerAdapter.clearFragmentsMap();
            mPagerAdapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public String getExerciseId() {
        // Returns the id of the exercise on the current page, or null when no section was
        // supplied.
        return mExplainSection != null
                ? mExplainSection.getExercises().get(mLastPosition).getId()
                : null;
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
        // Matches only the last index. For 3 exercises that is position 2, and the fade-in runs
        // again each time that page is selected.
        if (position == (mExplainSection.getExercises().size() - 1)) {
            ViewUtils.fadeIn(mOkButton, 400);
        }
    }
}
