/*
 * Base for onboarding pages that show step items in a RecyclerView and report to a host Listener.
 * Subclasses pass a Bundle from getArgs as the fragment's arguments. onCreate reads the direction
 * and select style from it. onViewCreated finds the recycler, chooses an entry animation from the
 * direction and fills it with an OnboardingStepItemsAdapter built from getItems, with this
 * fragment as the click listener. The listener gets the title when it is set and on each resume.
 * The protected helpers pass navigation, close-button and progress requests to it, and do nothing
 * while no listener is set.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.prelogin.onboarding.presentation.adapter.OnBoardingItemClickListener;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.adapter.OnboardingStepItemsAdapter;
import com.alnetor.ewaapp.prelogin.onboarding.presentation.bean.OnBoardingStepBean;

import java.util.Collections;
import java.util.List;

import zh.ewa.ewaapp.R;

public abstract class OnBoardingBaseFragment extends Fragment implements OnboardingPage, OnBoardingItemClickListener {

    private final static String STEP_DIRECTION = "STEP_DIRECTION";
    private final static String SELECT_STYLE = "SELECT_STYLE";

    private RecyclerView mRecyclerView;
    private Listener onboardingPageListener;

    private int mDirection;
    private boolean mIsSelectStyle;

    protected static Bundle getArgs(int direction, boolean isSelectStyle) {
        Bundle arguments = new Bundle();
        arguments.putInt(STEP_DIRECTION, direction);
        arguments.putBoolean(SELECT_STYLE, isSelectStyle);
        return arguments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing direction defaults to 0, which means no animation, and a missing style
            // defaults to true. With no arguments Bundle at all, mIsSelectStyle keeps the field
            // default false.
            mDirection = arguments.getInt(STEP_DIRECTION, 0);
            mIsSelectStyle = arguments.getBoolean(SELECT_STYLE, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.bringToFront();

        // Direction 2 loads the forward animation, any other non-zero value such as 1 loads the
        // backward one, and 0 skips the animation.
        if (mDirection != 0) {
            int animRes = mDirection == 2 ? com.alnetor.ewaapp.R.anim.layout_anim_forward : com.alnetor.ewaapp.R.anim.layout_anim_backward;
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), animRes);
            mRecyclerView.setLayoutAnimation(controller);
        }
        // The default getItems returns an empty list, which gives zero rows until a subclass
        // overrides it.
        setRecyclerAdapter(new OnboardingStepItemsAdapter(getItems(), this, isSelectStyle()));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (onboardingPageListener != null) {
            onboardingPageListener.provideTitle(getTitle());
        }
    }

    @Override
    public void onDestroyView() {
        // After this, getRecyclerView returns null until the next onViewCreated.
        mRecyclerView = null;
        super.onDestroyView();
    }

    @Override
    public void setPageListener(Listener listener) {
        this.onboardingPageListener = listener;
        // A non-null context means the fragment is attached, so the title is sent now. Otherwise
        // onResume sends it later.
        if (getContext() != null) {
            onboardingPageListener.provideTitle(getTitle());
        }
    }

    /**
     * Call only between onViewCreated and onDestroyView, while mRecyclerView is set.
     */
    protected void setRecyclerAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * An override's layout must contain a view with id recycler_view, because onViewCreated looks
     * it up.
     */
    protected int getLayout() {
        return com.alnetor.ewaapp.R.layout.onboarding_base_fragment;
    }

    protected List<OnBoardingStepBean> getItems() {
        return Collections.emptyList();
    }

    abstract String getTitle();

    /**
     * Does nothing by default. Subclasses override it to react to a tapped step after the adapter
     * has pressed it.
     */
    @Override
    public void onItemClick(OnBoardingStepBean stepBean, int adapterPosition) {
    }

    /**
     * Переход на следующий экран
     *
     * @param nextPageScreen экран для перехода
     */
    protected final void goToNextScreen(int nextPageScreen) {
        if (onboardingPageListener != null) {
            onboardingPageListener.goToNextScreen(nextPageScreen);
        }
    }

    /**
     * Показываем / скрываем крестик
     */
    protected final void showCloseButton(boolean enable) {
        if (onboardingPageListener != null) {
            onboardingPageListener.showCloseButton(enable);
        }
    }

    /**
     * Показываем / скрываем прогресс
     */
    protected final void showTheProgress(boolean enable) {
        if (onboardingPageListener != null) {
            onboardingPageListener.showProgress(enable);
        }
    }

    protected final int getDirection() {
        return mDirection;
    }

    protected final RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    protected final boolean isSelectStyle() {
        return mIsSelectStyle;
    }
}
