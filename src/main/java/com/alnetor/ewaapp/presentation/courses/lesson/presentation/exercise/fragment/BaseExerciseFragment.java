/*
 * Hosts one lesson exercise inside a fragment and forwards the exercise's progress, coin and
 * navigation events to the host activity. The exercise is passed in as a Parcelable in the
 * arguments bundle and read back in onCreate. Every forwarding helper checks whether the activity
 * listener is still attached, so a call made after detach does nothing. goToNextExercise makes the
 * whole activity window ignore touches and then asks the host to advance after a delay. The next
 * fragment's onViewCreated makes the window accept touches again. The remaining helpers animate
 * answer buttons in a ListView and pick an audio URL from a map whose keys are matched without
 * regard to case.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.ExerciseInteractionListener;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseExerciseFragment<E extends Exercise> extends Fragment {
    public static final String MOCK_VIDEO_URL = "http://203.0.113.10/vod/smil:BigBuckBunny.smil/playlist.m3u8";

    /**
     * Milliseconds used both for the background transition and for the delay before the text
     * colour is reset, so the two changes end together.
     */
    protected static final int TRANSITION_DURATION = 400;
    private static final String EXTRA_EXERCISE = "extra_exercise";

    /**
     * Applies to the whole activity window, not only this fragment's views.
     */
    private static final int FLAG_NOT_TOUCHABLE = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

    protected E mExercise;

    private ExerciseInteractionListener mInteractionListener;

    protected TextView mHintTextView;
    protected ImageButton mHintButton;

    /**
     * Subclass factories pass this bundle to setArguments, and onCreate reads the exercise back
     * under the same key.
     */
    protected static Bundle getArguments(Exercise exercise) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_EXERCISE, exercise);
        return args;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ExerciseInteractionListener, or this cast throws
        // ClassCastException.
        mInteractionListener = (ExerciseInteractionListener) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstatnceState) {
        super.onCreate(savedInstatnceState);
        Bundle args = getArguments();
        // If no arguments were set, mExercise stays null, and every method that dereferences it
        // then fails.
        if (args != null) {
            mExercise = args.getParcelable(EXTRA_EXERCISE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            // Undoes disableClickableViews from the previous exercise, so touches work again once
            // this exercise's view exists.
            activity.getWindow().clearFlags(FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that delayed callbacks that fire after detach reach no activity; every
        // forwarding helper checks for null.
        mInteractionListener = null;
    }

    public abstract void skipExercise();

    protected abstract int getLayout();

    /**
     * The window stays untouchable until some fragment's onViewCreated clears the flag.
     */
    protected final void disableClickableViews() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().setFlags(FLAG_NOT_TOUCHABLE, FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * The subclass layout must contain hint_button and hint_text_view, because the button is
     * dereferenced straight away. Pair this call with onDestroyHintViews.
     */
    protected final void onHintViewsCreated(View view) {
        mHintButton = view.findViewById(R.id.hint_button);
        mHintTextView = view.findViewById(R.id.hint_text_view);
        mHintButton.setOnClickListener(v -> onHintButtonClicked());
    }

    /**
     * Default hook that does nothing; subclasses override it to react to the hint.
     */
    protected void onHintButtonClicked() {

    }

    /**
     * Call this only after onHintViewsCreated, because it dereferences mHintButton.
     */
    protected final void onDestroyHintViews() {
        mHintButton.setOnClickListener(null);
        mHintButton = null;
        mHintTextView = null;
    }

    protected final void incrementProgress() {
        if (mInteractionListener != null) {
            mInteractionListener.incrementProgress();
        }
    }

    protected final void incrementCoinsCount(int coinsCount) {
        if (mInteractionListener != null) {
            mInteractionListener.incrementCoinsCount(coinsCount);
        }
    }

    protected final void showVoiceRecognition() {
        if (mInteractionListener != null) {
            mInteractionListener.showVoiceRecognition();
        }
    }

    protected final boolean isExerciseLastInSection() {
        // Returns false while the fragment is detached.
        return mInteractionListener != null && mInteractionListener.isExerciseLastInSection();
    }

    /**
     * Touches are blocked first, so a second answer cannot register during the 800 ms wait. The
     * listener is checked again when the task runs, because the fragment may detach in the
     * meantime.
     */
    protected final void goToNextExercise() {
        disableClickableViews();
        new Handler().postDelayed(() -> {
            if (mInteractionListener != null) {
                mInteractionListener.goToNextExercise();
            }
        }, 800);
    }

    /**
     * With null, the background is started and at once reversed, and the text shows white and then
     * returns to black after TRANSITION_DURATION. With true, the background stays transitioned and
     * the text stays white. With false, the background is started and reversed and the text colour
     * is left alone. The item must have a variant_button whose background is a TransitionDrawable.
     */
    protected final void viewAnimation(int listViewItemPosition, ListView listView, Boolean correctSelected) {
        View itemView = getViewByPosition(listViewItemPosition, listView);
        TextView buttonTextView = itemView.findViewById(R.id.variant_button);
        TransitionDrawable drawableBackground = (TransitionDrawable) buttonTextView.getBackground();
        if (correctSelected == null) {
            buttonTextView.setTextColor(Color.WHITE);
            buttonTextView.postDelayed(() -> buttonTextView.setTextColor(Color.BLACK), TRANSITION_DURATION);
            drawableBackground.startTransition(TRANSITION_DURATION);
            drawableBackground.reverseTransition(TRANSITION_DURATION);
        } else if (correctSelected) {
            drawableBackground.startTransition(TRANSITION_DURATION);
            buttonTextView.setTextColor(Color.WHITE);
        } else {
            drawableBackground.startTransition(TRANSITION_DURATION);
            drawableBackground.reverseTransition(TRANSITION_DURATION);
        }
    }

    /**
     * Never returns null; a null or empty map yields an empty map. Keys that differ only by case
     * collapse into one entry, and which value survives depends on HashMap iteration order.
     */
    protected final Map<String, String> makeLowCaseMap(Map<String, String> map) {
        Map<String, String> lowCaseMap = new HashMap<>();
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                lowCaseMap.put(entry.getKey().toLowerCase(), entry.getValue());
            }
        }
        return lowCaseMap;
    }

    /**
     * A single-entry map returns its value whatever the key is. Otherwise it returns the value of
     * a lowercased key that contains the lowercased target, for example target "Apple" matches key
     * "green_apple". If nothing matches it returns "". With several matching keys, the one chosen
     * depends on HashMap order. The map must not be null.
     */
    protected final String getUrlOtherWay(Map<String, String> map, String target) {
        String url = "";
        if (map.size() == 1) {
            for (Map.Entry<String, String> mapVal : map.entrySet()) {
                url = mapVal.getValue();
                break;
            }
        } else if (containsPart(map, target)) {
            Map<String, String> lowMap = makeLowCaseMap(map);
            for (Map.Entry<String, String> mapVal : lowMap.entrySet()) {
                if (mapVal.getKey().contains(target.toLowerCase())) {
                    url = mapVal.getValue();
                    break;
                }
            }
        }
        return url;
    }

    /**
     * Matches by substring, so key "apple_word" contains target "apple"; an exact key counts as
     * well.
     */
    protected final boolean containsPart(Map<String, String> map, String target) {
        boolean flag = false;
        Map<String, String> lowMap = makeLowCaseMap(map);
        for (Map.Entry<String, String> mapVal : lowMap.entrySet()) {
            if (mapVal.getKey().contains(target.toLowerCase())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Returns the visible child when the position is on screen. For example, with first visible 3
     * and four children, pos 5 gives child 2. Otherwise, for example pos 8, the adapter builds a
     * new view that is not attached to the list.
     */
    private View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;
        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    public String getExerciseId() {
        return mExercise.getId();
    }

    /**
     * Clears the exercise's coins before completing it, so progress advances while no coins are
     * credited.
     */
    public void onFeedBackSent() {
        incrementProgress();
        mExercise.clearCoinsCount();
        mExercise.complete();
        goToNextExercise();
    }
}
