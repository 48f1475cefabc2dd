/*
 * Shows one word card that the user swipes up to mark known or down to mark learning. Each choice
 * goes to the injected presenter, and the resulting state change is published on the RxBus.
 * newInstance stores the word and the pronunciation flag in the arguments, and every layout build
 * hands them to presenter.setData. The root is a plain FrameLayout whose children are re-inflated
 * from the portrait or landscape layout on configuration change. The retained instance keeps its
 * presenter. Injection in onAttach must happen before onCreateView attaches the view to the
 * presenter.
 */
package com.alnetor.ewaapp.ui.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.mvp.contract.ChooseWordStateMvp;
import com.alnetor.ewaapp.ui.base.BaseFragment;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.views.WordPagerItemView;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.ewaapp.utils.rx.bus.events.ChooseWordStateEvent;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import javax.inject.Inject;

public class ChooseWordStateFragment extends BaseFragment implements ChooseWordStateMvp.View {

    private static final String KEY_PLAY_PRONUNCIATION = "key_play_pronunciation";
    private static final String KEY_WORD = "key_word";
    @Inject
    ChooseWordStateMvp.Presenter presenter;
    @Inject
    RxBus bus;
    private TextView chooseWordStateKnownTextView;
    private TextView chooseWordStateLearningTextView;
    private TextView chooseWordStateStatusTextView;
    private WordPagerItemView chooseWordStateWordCardView;

    /**
     * The values go into the arguments bundle so they are still available after the fragment is
     * recreated.
     */
    public static ChooseWordStateFragment newInstance(WordViewModel wordViewModel, boolean playPronunciation) {
        Bundle args = new Bundle();
        ChooseWordStateFragment fragment = new ChooseWordStateFragment();
        args.putBoolean(KEY_PLAY_PRONUNCIATION, playPronunciation);
        args.putParcelable(KEY_WORD, wordViewModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance, and with it the injected presenter, survives activity recreation instead
        // of being rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills presenter and bus, which onCreateView and the view callbacks use right away.
        EwaApp.getInstance().getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This container stays the fragment's view. Only its children are replaced, which is why
        // onConfigurationChanged can cast getView() to ViewGroup.
        ViewGroup layout = new FrameLayout(getActivity());
        presenter.attachView(this);
        populateViewForOrientation(inflater, layout);
        return layout;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Copies the new configuration into the resources so that the orientation check in
        // populateViewForOrientation picks the matching layout.
        getResources().getConfiguration().setTo(newConfig);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup parent = (ViewGroup) getView();
        // Rebuilding calls setData again and attaches a fresh swipe listener to the new card.
        populateViewForOrientation(inflater, parent);
    }

    @Override
    public void onDestroyView() {
        chooseWordStateKnownTextView = null;
        chooseWordStateLearningTextView = null;
        chooseWordStateStatusTextView = null;
        chooseWordStateWordCardView = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public MvpPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void setupWordCard(WordViewModel wordViewModel) {
        // The card is null after onDestroyView, so late presenter calls are dropped.
        if (chooseWordStateWordCardView != null) chooseWordStateWordCardView.setModel(wordViewModel);
    }

    @Override
    public void notifyWordStateChanged(WordViewModel wordViewModel, String status) {
        // The status text is chosen by the presenter and published with the word so other screens
        // can react.
        bus.accept(new ChooseWordStateEvent.OnWordStateChangedEvent(status, wordViewModel));
    }

    @Override
    public void close() {
        // Uses the host activity's fragment manager, so this must be called while the fragment is
        // attached.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    //========================================================================
    // region PRIVATE METHODS

    private void prepareWordCard() {
        chooseWordStateWordCardView.setOnViewListener(new WordPagerItemView.OnViewListener() {
            // Each listener has its own flag. Once a release has happened, later moves no longer
            // change the labels. Rebuilding the layout creates a new listener with the flag reset.
            private boolean isDismissing;

            @Override
            public void onActionMove(float progress, int position) {
                // Negative progress is ignored. At progress 0.3 the two choice labels get alpha
                // 0.3 and the status text gets 0.7. A positive position shows the known text; zero
                // or a negative position shows the to-learn text.
                if (progress < 0 || isDismissing) return;
                chooseWordStateKnownTextView.setAlpha(progress);
                chooseWordStateLearningTextView.setAlpha(progress);
                chooseWordStateStatusTextView.setAlpha(1 - progress);
                chooseWordStateStatusTextView.setText(getString(position > 0 ? R.string.text_known : R.string.text_to_learn));
            }

            @Override
            public void onActionUp(float progress) {
                isDismissing = true;
                chooseWordStateKnownTextView.animate().alpha(progress);
                chooseWordStateLearningTextView.animate().alpha(progress);
                chooseWordStateStatusTextView.setAlpha(1 - progress);
            }

            @Override
            public void onSwipeUp() {
                presenter.onWordMarkedAsKnown();
                // The presenter is told the animation finished only after the card's current
                // animation duration. The swipe-down path uses a fixed 300 ms instead.
                chooseWordStateWordCardView.postDelayed(() ->
                                presenter.onWordStateChangingAnimationFinished()
                        , chooseWordStateWordCardView.animate().getDuration());
            }

            @Override
            public void onSwipeDown() {
                presenter.onWordMarkedAsLearning();
                chooseWordStateWordCardView.postDelayed(() ->
                                presenter.onWordStateChangingAnimationFinished()
                        , 300);
            }
        });
    }

    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup parent) {
        // Removes the previous orientation's views before inflating the new ones into the same
        // container.
        parent.removeAllViewsInLayout();
        // Because a parent is passed, inflate attaches the layout and returns the parent, so the
        // lookups below search its new children.
        @NonNull View view = inflater.inflate(
                (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ? R.layout.fragment_choose_word_state : R.layout.fragment_choose_word_state_land,
                parent);
        chooseWordStateKnownTextView = view.findViewById(R.id.chooseWordStateKnownTextView);
        chooseWordStateLearningTextView = view.findViewById(R.id.chooseWordStateLearningTextView);
        chooseWordStateStatusTextView = view.findViewById(R.id.chooseWordStateStatusTextView);
        chooseWordStateWordCardView = view.findViewById(R.id.chooseWordStateWordCardView);
        // Without arguments, the presenter gets no data and the card has no swipe listener.
        if (getArguments() != null) {
            WordViewModel wordViewModel = getArguments().getParcelable(KEY_WORD);
            boolean playPronunciation = getArguments().getBoolean(KEY_PLAY_PRONUNCIATION, false);
            presenter.setData(wordViewModel, playPronunciation);
            prepareWordCard();
        }
    }
    //endregion
}
