/*
 * Shows one course as a list of lesson steps over a stack of background images that scrolls along
 * with it. The course id and title travel in the arguments. onCreate injects the presenter, and
 * onViewCreated binds the views, shows the progress state and asks the presenter to load the
 * course. The presenter answers through the CourseDetailView methods, chiefly showCourseDetails.
 * The fragment hands itself to the presenter on every resume and tells it to pause in onPause.
 * onDestroyView drops every view reference and clears the presenter.
 */
package com.alnetor.ewaapp.presentation.courses.presentation;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.di.CoursesInjector;
import com.alnetor.ewaapp.presentation.courses.domain.CourseLesson;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.LessonActivity;
import com.alnetor.ewaapp.sales.presentation.SalesActivity;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity;
import com.alnetor.ewaapp.ui.views.CustomFontTextView;
import com.alnetor.ewaapp.utils.DialogUtils;
import com.alnetor.ewaapp.utils.ViewUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CourseDetailFragment extends Fragment implements CourseItemRecyclerViewAdapter.CourseItemClickListener, CourseDetailView {

    /**
     * Bundle keys written by newInstance and read back in onViewCreated, where both values are
     * also passed to the presenter.
     */
    private static final String EXTRA_COURSE_ID = "EXTRA_COURSE_ID";
    private static final String EXTRA_COURSE_TITLE = "EXTRA_COURSE_TITLE";
    /**
     * Height of one lesson row in dp, turned into pixels with the screen density in
     * showCourseDetails.
     */
    private static final int RECYCLER_ITEM_HEIGHT_DP = 220;
    /**
     * Height of one background image in dp. Multiplied by BACKGROUND_IMAGES_COUNT, it gives the
     * full background length used for the scroll factor.
     */
    private static final int BACKGROUND_IMAGE_HEIGHT = 640;
    private static final int BACKGROUND_IMAGES_COUNT = 5;

    /**
     * Kept so onDestroyView can remove the listener that showCourseDetails last installed.
     */
    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * Five drawables, matching BACKGROUND_IMAGES_COUNT. Because the layout is reversed, the first
     * one sits at the bottom.
     */
    private static final List<Integer> BACKGROUND_IDS = Arrays.asList(R.drawable.courses_bg0,
            R.drawable.courses_bg1,
            R.drawable.courses_bg2,
            R.drawable.courses_bg3,
            R.drawable.courses_bg4);

    @Inject
    CourseDetailPresenter mPresenter;

    private RecyclerView mCourseDetailsRecyclerView;
    private RecyclerView mCourseBackgroundRecyclerView;
    private Button mLearnButton;
    private ViewGroup mProgressBar;
    private Toolbar mToolbar;
    private TextView mSalesTimeTextView;
    private RelativeLayout mSalesGiftLayout;

    public static CourseDetailFragment newInstance(String courseId, String courseTitle) {
        Bundle args = new Bundle();
        args.putString(EXTRA_COURSE_ID, courseId);
        args.putString(EXTRA_COURSE_TITLE, courseTitle);

        CourseDetailFragment fragment = new CourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mPresenter is already set by the time any later
        // lifecycle step uses it.
        CoursesInjector.getInstance().getCoursesComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSalesGiftLayout = view.findViewById(R.id.sales_gift_root_layout);
        mSalesGiftLayout.setOnClickListener((clickView) -> mPresenter.showSales());
        mSalesTimeTextView = mSalesGiftLayout.findViewById(R.id.sales_time_text_view);
        mProgressBar = view.findViewById(zh.ewa.ewaapp.R.id.progress_bar);
        mLearnButton = view.findViewById(R.id.learn_button);
        mCourseBackgroundRecyclerView = view.findViewById(R.id.course_background_recycler_view);
        mCourseDetailsRecyclerView = view.findViewById(R.id.course_details_recycler_view);

        mToolbar = view.findViewById(zh.ewa.ewaapp.R.id.toolbar);
        // Assumes getArguments is non-null, which holds when the fragment is built through
        // newInstance.
        mToolbar.setTitle(getArguments().getString(EXTRA_COURSE_TITLE));
        // The action bar setup and the back-arrow handler are applied only when the host is an
        // AppCompatActivity; otherwise the toolbar just shows the title.
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
            appCompatActivity.setSupportActionBar(mToolbar);
            appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(true);
            mToolbar.setNavigationOnClickListener((v) -> getActivity().onBackPressed());
        }
        // Both lists use reversed vertical layouts, so item zero sits at the bottom and the two
        // lists grow upward together.
        mCourseBackgroundRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true));
        mCourseDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true));
        mLearnButton.setTypeface(CustomFontTextView.getTypeFaceForFont(CustomFontTextView.Font.ROBOTO_MEDIUM, getContext()));
        // Shows the progress state first. showError, showSubscription and the delayed step in
        // showCourseDetails are the methods here that hide it again.
        mLearnButton.setOnClickListener((v) -> {
            showProgressLayout();
            mPresenter.tryStateLastLesson();
        });

        // Loading starts hidden behind the progress bar; the list appears only after
        // showCourseDetails or showError.
        showProgressLayout();
        mPresenter.onFirstViewCreated(getArguments().getString(EXTRA_COURSE_ID),
                getArguments().getString(EXTRA_COURSE_TITLE));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter receives this fragment as its view on every resume, not once at creation.
        mPresenter.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void onDestroyView() {
        // Every view field is nulled because the fragment object can outlive its view. Click
        // listeners are detached so the views no longer hold lambdas that reach mPresenter.
        mSalesTimeTextView = null;
        mSalesGiftLayout.setOnClickListener(null);
        mSalesGiftLayout = null;
        mProgressBar = null;
        mCourseBackgroundRecyclerView = null;
        // Removes the scroll listener from showCourseDetails before the list reference is dropped.
        mCourseDetailsRecyclerView.removeOnScrollListener(mOnScrollListener);
        mCourseDetailsRecyclerView = null;
        mLearnButton.setOnClickListener(null);
        mLearnButton = null;
        mToolbar = null;
        mPresenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onCourseItemClick(int stepId) {
        // Passes the clicked step's id to the presenter, which handles starting the lesson.
        mPresenter.tryStartLessonAt(stepId);
    }

    @Override
    public void showError(int messageResId) {
        // Passing true keeps the learn button hidden, so after an error only the list comes back.
        hideProgressLayout(true);
        DialogUtils.showError(getContext(), getString(messageResId));
    }

    @Override
    public void startLessonActivity() {
        // The host activity is finished after launching, so pressing back in the lesson does not
        // return to this screen.
        startActivity(LessonActivity.newIntent(getContext()));
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void disableViews() {
        showProgressLayout();
    }

    @Override
    public void showSubscription(boolean isSales) {
        // Reveals the list and fades in the learn button before leaving. isSales picks the sales
        // screen or the subscription screen, and both get the source tag Courses.
        hideProgressLayout(false);
        startActivity(isSales ?
                SalesActivity.newIntent(getContext(), "Courses") :
                SubscriptionActivity.newIntent(getContext(), "Courses"));
    }

    @Override
    public void showSalesGift(boolean isVisible) {
        mSalesGiftLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSalesTimeText(String text) {
        mSalesTimeTextView.setText(text);
    }

    @Override
    public void goToSalesScreen() {
        // Uses the source tag CoursesGoPro, unlike the tag Courses in showSubscription.
        startActivity(SalesActivity.newIntent(getContext(), "CoursesGoPro"));
    }

    @Override
    public void showCourseDetails(List<CourseLesson> steps, int lastStepNumber, boolean viewStepable) {
        // Clears old listeners first, so repeated calls do not stack scroll listeners on the list.
        mCourseDetailsRecyclerView.clearOnScrollListeners();
        // The adapter gets the negation of viewStepable as its third argument.
        mCourseDetailsRecyclerView.setAdapter(new CourseItemRecyclerViewAdapter(steps, this, !viewStepable));
        mCourseDetailsRecyclerView.setHasFixedSize(true);
        mCourseBackgroundRecyclerView.setAdapter(new CourseBackgroundAdapter(BACKGROUND_IDS));
        mCourseBackgroundRecyclerView.setHasFixedSize(true);

        // Pixel height of the visible background list, read at the moment this method runs.
        int backgroundHeight = mCourseBackgroundRecyclerView.getHeight();
        double density = getResources().getDisplayMetrics().density;
        final int recyclerItemsCount = steps.size();
        final int recyclerItemHeight = (int) (RECYCLER_ITEM_HEIGHT_DP * density);

        // Each factor says how far a list can scroll past one visible screen, measured in screen
        // heights. For the lessons it is all rows minus the visible height; for the background it
        // is five 640 dp images minus the visible height. At density 2, with a 1000 px view and 12
        // steps, rows are 440 px, recyclerDpHc = (5280 - 1000) / 1000 = 4.28 and backgroundDpHc =
        // (6400 - 1000) / 1000 = 5.4.
        final double recyclerDpHc = (recyclerItemHeight * recyclerItemsCount - backgroundHeight) / (double) backgroundHeight;
        final double backgroundDpHc = (int) (BACKGROUND_IMAGE_HEIGHT * BACKGROUND_IMAGES_COUNT * density - backgroundHeight) / (double) backgroundHeight;

        // Scrolls the background in proportion to the lesson list
        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy != 0) {
                    // The background moves dy × backgroundDpHc / recyclerDpHc, so both lists reach
                    // their ends together. With the factors above, dy = 100 gives a ratio of 23.36
                    // and a shift of 126 px. Lists of ten steps or fewer skip this and move the
                    // background twice as far as the list, so dy = 100 moves it 200 px.
                    final double ratio = dy / recyclerDpHc;
                    final int shift = (int) (backgroundDpHc * ratio);
                    final int finalValue = recyclerItemsCount <= 10 ? dy * 2 : shift;
                    mCourseBackgroundRecyclerView.scrollBy(0, finalValue);
                }
            }
        };
        mCourseDetailsRecyclerView.addOnScrollListener(mOnScrollListener);

        // After 200 ms, scrolls to the last reached step and reveals the list and learn button.
        // The null check skips this if the view was destroyed in the meantime.
        mCourseDetailsRecyclerView.postDelayed(() -> {
            if (mCourseDetailsRecyclerView != null) {
                mCourseDetailsRecyclerView.smoothScrollToPosition(lastStepNumber);
                hideProgressLayout(false);
            }
        }, 200);
    }

    @Override
    public void showProgressLayout() {
        // INVISIBLE keeps the list's space in the layout while it is hidden, whereas the learn
        // button is removed with GONE.
        mCourseDetailsRecyclerView.setVisibility(View.INVISIBLE);
        mLearnButton.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressLayout(boolean delay) {
        // When delay is true, the learn button stays GONE from showProgressLayout and only the
        // list and progress bar change.
        if (!delay) ViewUtils.fadeIn(mLearnButton);
        mCourseDetailsRecyclerView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }
}
