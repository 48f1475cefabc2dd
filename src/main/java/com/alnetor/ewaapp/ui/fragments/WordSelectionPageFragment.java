/*
 * Shows the words of one material for selection, either as a scrollable list or as swipeable
 * cards, and passes every user action to an injected presenter, which drives the screen back
 * through the view methods. The host context injects the bus and presenter in onAttach, before
 * onCreate hands the material id and type to the presenter and subscribes to bus events until
 * onDestroy. onViewCreated binds the views and builds both adapters before calling
 * presenter.onViewCreated, because the presenter may push words at once. Card swipes fade the
 * direction labels and report the page to the presenter, and selection results leave through the
 * bus.
 */
package com.alnetor.ewaapp.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.mvp.contract.WordSelectionPageMvp;
import com.alnetor.ewaapp.mvp.presenters.WordSelectionPagePresenter;
import com.alnetor.ewaapp.presentation.base.BaseFragmentN;
import com.alnetor.ewaapp.ui.adapters.SelectWordAdapter;
import com.alnetor.ewaapp.ui.adapters.WordsPagerAdapter;
import com.alnetor.ewaapp.ui.animation.ZoomOutPageTransformer;
import com.alnetor.ewaapp.ui.decorations.SelectWordDecoration;
import com.alnetor.ewaapp.ui.models.WordCardViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.ui.util.EndlessRecyclerViewScrollListener;
import com.alnetor.ewaapp.ui.views.SearchEmptyView;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.ewaapp.utils.rx.bus.events.WordSelectionEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class WordSelectionPageFragment extends BaseFragmentN<WordSelectionPageMvp.View, WordSelectionPagePresenter>
        implements WordSelectionPageMvp.View {

    /**
     * Holds the bus subscriptions made in onCreate; disposing it in onDestroy stops events from
     * reaching a presenter whose fragment is gone.
     */
    protected CompositeDisposable destroyDisposable = new CompositeDisposable();

    /**
     * Both injected fields stay package-private so WordSelectionPageFragment_MembersInjector, in
     * the same package, can assign them during onAttach.
     */
    @Inject
    RxBus bus;
    @Inject
    WordSelectionPagePresenter presenter;

    /**
     * View references are valid only between onViewCreated and onDestroyView, which sets them back
     * to null.
     */
    private RecyclerView wordSelectionPageListRecyclerView;
    private RelativeLayout wordSelectionPageCardFrameLayout;
    private RtlViewPager wordSelectionCardViewPager;
    private View wordSelectionKnownTextView;
    private View wordSelectionLearningTextView;
    private TextView wordSelectionStatusTextView;
    /**
     * Both adapters are rebuilt on every onViewCreated, so a recreated view starts empty until the
     * presenter supplies words again.
     */
    private SelectWordAdapter wordsListAdapter;
    private WordsPagerAdapter wordsPagerAdapter;
    private View wordSelectionProgressBar;
    private View wordSelectionDataLayout;
    private SearchEmptyView wordSelectionSearchEmptyView;

    private static final String KEY_MATERIAL_TYPE = "key_material_type";
    private static final String KEY_MATERIAL_ID = "key_material_id";

    /**
     * The id and type go into the arguments Bundle rather than fields, so onCreate can read them
     * again when the system recreates the fragment.
     */
    public static WordSelectionPageFragment newInstance(String materialId, String materialType) {
        Bundle args = new Bundle();
        WordSelectionPageFragment fragment = new WordSelectionPageFragment();
        args.putString(KEY_MATERIAL_TYPE, materialType);
        args.putString(KEY_MATERIAL_ID, materialId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Presenter data and bus subscriptions are set up on every creation, also when the
        // fragment is restored from saved state, since each instance gets a newly injected
        // presenter. The subscriptions live until onDestroy, not just until the view goes away.
        String materialId = getArguments().getString(KEY_MATERIAL_ID);
        String materialType = getArguments().getString(KEY_MATERIAL_TYPE);

        // This must run before onViewCreated, where presenter.onViewCreated starts loading for
        // this material.
        presenter.setData(materialId, materialType);

        // The callback type returns kotlin.Unit, so each Java lambda ends by returning
        // Unit.INSTANCE.
        untilDestroy(bus.subscribeToEvent(WordSelectionEvent.OnWordSelectionModeChangedEvent.class,
                event -> {
                    presenter.onWordSelectionModeChanged();
                    return Unit.INSTANCE;
                }));
        // notifyWordStateChanged posts this same event type, so changes this fragment publishes
        // can come back through this subscription.
        untilDestroy(bus.subscribeToEvent(WordSelectionEvent.OnWordStateChangedEvent.class,
                event -> {
                    presenter.onWordStateChanged(event.getChangedFrom(), event.getWord());
                    return Unit.INSTANCE;
                }));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // onAttach runs before onCreate, so the injected fields are set by the time onCreate uses
        // them; a host without InjectorProvider fails at once with IllegalStateException.
        if (!(context instanceof InjectorProvider)) {
            throw new IllegalStateException("You should provide InjectorProvider");
        }
        ((InjectorProvider) context).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_word_selection_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        wordSelectionPageListRecyclerView = view.findViewById(R.id.wordSelectionPageListRecyclerView);
        wordSelectionPageCardFrameLayout = view.findViewById(R.id.wordSelectionPageCardFrameLayout);
        wordSelectionCardViewPager = view.findViewById(R.id.wordSelectionCardViewPager);
        wordSelectionKnownTextView = view.findViewById(R.id.wordSelectionKnownTextView);
        wordSelectionLearningTextView = view.findViewById(R.id.wordSelectionLearningTextView);
        wordSelectionStatusTextView = view.findViewById(R.id.wordSelectionStatusTextView);
        wordSelectionProgressBar = view.findViewById(R.id.wordSelectionProgressBar);
        wordSelectionDataLayout = view.findViewById(R.id.wordSelectionDataLayout);
        wordSelectionSearchEmptyView = view.findViewById(R.id.wordSelectionSearchEmptyView);

        prepareWordCardsViewPager();
        // The pager adapter must exist before prepareWordListRecyclerView's scroll listener and
        // updateViewsVisibility read its count.
        prepareWordsPagerAdapter();
        prepareWordListRecyclerView();

        setupErrorView();

        // The pager adapter is still empty here, so this hides the three direction labels until
        // the first cards arrive.
        updateViewsVisibility();

        // Called last, after the adapters and the retry button are ready, since the presenter may
        // call setListWords or showProgress right away.
        presenter.onViewCreated();
    }

    @Override
    public void onDestroyView() {
        // Detaching the listener stops swipe callbacks from touching the view fields that are
        // nulled next.
        wordsPagerAdapter.setOnWordsPagerAdapterEventListener(null);
        wordSelectionPageListRecyclerView = null;
        wordSelectionPageCardFrameLayout = null;
        wordSelectionCardViewPager = null;
        wordSelectionKnownTextView = null;
        wordSelectionLearningTextView = null;
        wordSelectionStatusTextView = null;
        wordSelectionProgressBar = null;
        wordSelectionDataLayout = null;
        wordSelectionSearchEmptyView = null;

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onPageResumed();
    }

    @Override
    public WordSelectionPagePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, while the bus subscriptions are still open.
        presenter.onDestroy();
        destroyDisposable.dispose();
        super.onDestroy();
    }

    /**
     * The list and the card container are toggled as a pair, so only one of them is shown at a
     * time.
     */
    @Override
    public void showWordSelectionList() {
        wordSelectionPageListRecyclerView.setVisibility(View.VISIBLE);
        wordSelectionPageCardFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public void showWordSelectionCards() {
        wordSelectionPageCardFrameLayout.setVisibility(View.VISIBLE);
        wordSelectionPageListRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void addWords(List<WordViewModel> words) {
        wordsListAdapter.addWords(words);
        showWordsListView();
    }

    @Override
    public void setListWords(List<WordViewModel> words) {
        wordsListAdapter.setWords(words);
        showWordsListView();
    }

    @Override
    public void setCardWords(List<WordCardViewModel> words) {
        // The current page is read before the data changes so the user stays on the same slot.
        int selectedPage = wordSelectionCardViewPager.getCurrentItem();
        wordsPagerAdapter.setWords(words);
        // Setting the adapter to null and back makes the ViewPager drop and rebuild every page; a
        // plain data change would leave the existing pages showing their old cards.
        wordSelectionCardViewPager.setAdapter(null);
        wordSelectionCardViewPager.setAdapter(wordsPagerAdapter);
        // ViewPager clamps an index past the end, so a user on page 7 who gets a new list of 5
        // cards lands on the last one.
        wordSelectionCardViewPager.setCurrentItem(selectedPage);
        wordsPagerAdapter.setSelectedPage(selectedPage);
        updateViewsVisibility();
        showWordsCardView();
    }

    @Override
    public void addWordCards(List<WordCardViewModel> words) {
        wordsPagerAdapter.addWords(words);
        // Only the first batch attaches the adapter and marks page 0 as selected; later batches
        // are appended to the adapter that is already attached.
        if (wordSelectionCardViewPager.getAdapter() == null) {
            wordSelectionCardViewPager.setAdapter(wordsPagerAdapter);
            wordsPagerAdapter.setSelectedPage(0);
        }
        showWordsCardView();
    }

    @Override
    public void showNothingFoundError() {
        ViewUtils.gone(wordSelectionProgressBar);
        ViewUtils.visible(wordSelectionSearchEmptyView);
        ViewUtils.gone(wordSelectionDataLayout);
    }

    @Override
    public void showProgress() {
        ViewUtils.visible(wordSelectionProgressBar);
        ViewUtils.gone(wordSelectionSearchEmptyView);
        ViewUtils.gone(wordSelectionDataLayout);
    }

    @Override
    public void hideProgress() {
        ViewUtils.gone(wordSelectionProgressBar);
    }

    @Override
    public void hideDirectionSign() {
        // INVISIBLE keeps the labels' layout space, so the card area does not shift when they come
        // back.
        wordSelectionKnownTextView.setVisibility(View.INVISIBLE);
        wordSelectionLearningTextView.setVisibility(View.INVISIBLE);
        wordSelectionStatusTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDirectionSign() {
        wordSelectionKnownTextView.setVisibility(View.VISIBLE);
        wordSelectionLearningTextView.setVisibility(View.VISIBLE);
        wordSelectionStatusTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyAllWordsSelected(String id, String type) {
        bus.accept(new WordSelectionEvent.OnAllWordsSelectedEvent(id, type));
    }

    @Override
    public void notifyWordStateChanged(String changedFrom, WordViewModel word) {
        bus.accept(new WordSelectionEvent.OnWordStateChangedEvent(changedFrom, word));
    }

    @Override
    public void notifyWordMarkedAsKnown(WordViewModel word) {
        bus.accept(new WordSelectionEvent.OnWordMarkedAsKnownEvent(word));
        // The known word is also removed from the list locally, so it disappears without waiting
        // for a reload.
        wordsListAdapter.removeWord(word);
    }

    @Override
    public void setSelectedWords(List<WordViewModel> selectedWords) {
        wordsListAdapter.setSelectedWords(selectedWords);
    }

    private void prepareWordCardsViewPager() {
        wordSelectionCardViewPager.setPageMargin(
                getResources().getDimensionPixelSize(R.dimen.pager_margin));

        // The transformer gets the padding and twice the absolute margin, so a margin of -16px
        // gives 32.
        wordSelectionCardViewPager.setPageTransformer(true, new ZoomOutPageTransformer(
                getResources().getDimension(R.dimen.pager_padding),
                Math.abs(getResources().getDimension(R.dimen.pager_margin)) * 2
        ));
        wordSelectionCardViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the adapter's selected page in step with the pager and reports the
                // position with the current card count to the presenter.
                wordsPagerAdapter.setSelectedPage(position);
                presenter.onPageSelected(position, wordsPagerAdapter.getCount());
            }
        });
    }

    private void setupErrorView() {
        // This empty view also serves as the error screen for showNothingFoundError, and its
        // button reaches presenter.onRetry.
        wordSelectionSearchEmptyView.setTitleText(R.string.alert_something_went_wrong);
        wordSelectionSearchEmptyView.setTitleTextColor(android.R.color.white);
        wordSelectionSearchEmptyView.setDescriptionText(R.string.label_repeat_attempt);
        wordSelectionSearchEmptyView.setDescriptionTextColor(R.color.search_hint_color);
        wordSelectionSearchEmptyView.setImageTint(android.R.color.white);
        wordSelectionSearchEmptyView.setButtonText(R.string.btn_update);
        wordSelectionSearchEmptyView.showActionBtn(view -> presenter.onRetry());
    }

    private void prepareWordListRecyclerView() {
        wordSelectionPageListRecyclerView.addItemDecoration(new SelectWordDecoration(getActivity(), false));
        wordSelectionPageListRecyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity()));

        wordSelectionPageListRecyclerView.addOnScrollListener(
                new EndlessRecyclerViewScrollListener() {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                        // List paging reuses the card paging hook by passing the list size minus 5
                        // as the position, so 40 loaded items report position 35, alongside the
                        // pager's card count rather than the list's.
                        presenter.onPageSelected(wordsListAdapter.getItemCount() - 5, wordsPagerAdapter.getCount());
                    }
                }
        );

        // The list starts empty; each selection toggle goes to presenter.onWordSelectionChanged
        // with the word, whether it was added, and the extra values the adapter supplies.
        wordsListAdapter = new SelectWordAdapter(getActivity(), new ArrayList<>());
        wordsListAdapter.setListener(
                (word, isAdded, halfWords, wordListLevel) -> presenter.onWordSelectionChanged(word, isAdded, halfWords, wordListLevel)
        );
        wordSelectionPageListRecyclerView.setAdapter(wordsListAdapter);
    }

    private void prepareWordsPagerAdapter() {
        wordsPagerAdapter = new WordsPagerAdapter(
                getResources().getDimensionPixelSize(R.dimen.pager_margin)
        );
        wordsPagerAdapter.setOnWordsPagerAdapterEventListener(new WordsPagerAdapter.OnWordsPagerAdapterEventListener() {

            // Set when the finger lifts and cleared once the card is dismissed; while it is set,
            // onActionMove ignores moves so they do not overwrite the release animation.
            private boolean isDismissing;

            @Override
            public void onActionMove(float progress, int actionType) {
                // Each UI callback returns early when the fragment is hidden or has no view, since
                // a swipe can report after the view is gone.
                if (!isVisible() || getView() == null) {
                    return;
                }
                if (progress < 0 || (isDismissing)) {
                    return;
                }
                // The labels fade in with the drag while the status fades out, so progress 0.3
                // gives the labels 0.3 and the status 0.7; negative progress is ignored.
                wordSelectionKnownTextView.setAlpha(progress);
                wordSelectionLearningTextView.setAlpha(progress);

                wordSelectionStatusTextView.setAlpha(1 - progress);
                // A positive actionType shows the known text and any other value shows the
                // to-learn text.
                wordSelectionStatusTextView.setText(getString(
                        actionType > 0 ? R.string.text_known : R.string.text_to_learn));
            }

            @Override
            public void onActionUp(float progress) {
                if (!isVisible() || getView() == null) {
                    return;
                }
                isDismissing = true;
                // The labels animate toward the release value instead of jumping to it.
                wordSelectionKnownTextView.animate().alpha(progress);
                wordSelectionLearningTextView.animate().alpha(progress);

                wordSelectionStatusTextView.setAlpha(1 - progress);
            }

            @Override
            public void onActionDismiss() {
                if (!isVisible() || getView() == null) {
                    return;
                }
                // Restores the labels to full opacity, hides the status, and lets later drags
                // update the labels again.
                isDismissing = false;
                wordSelectionKnownTextView.animate().alpha(1);
                wordSelectionLearningTextView.animate().alpha(1);
                wordSelectionStatusTextView.animate().alpha(0);
            }

            @Override
            public void onDismissed(WordCardViewModel word) {
                if (!isVisible() || getView() == null) {
                    return;
                }

                // The index is taken before removal, so the pager stays on the same slot, which
                // now shows the next card; removing card 2 of 5 leaves 4 with the former card 3 on
                // page 2.
                int position = wordsPagerAdapter.indexOf(word);
                wordsPagerAdapter.removeWord(word);
                wordSelectionCardViewPager.setAdapter(null);
                wordSelectionCardViewPager.setAdapter(wordsPagerAdapter);
                // Removing the last card gives an index equal to the new count, which ViewPager
                // clamps to the last page.
                wordSelectionCardViewPager.setCurrentItem(position);
                wordsPagerAdapter.setSelectedPage(position);
                updateViewsVisibility();
                presenter.onPageSelected(position, wordsPagerAdapter.getCount());
            }

            @Override
            public void onSetAsKnown(WordCardViewModel word) {
                // Marking a card known or learning and finishing all cards only go to the
                // presenter; the pager changes through onDismissed and setCardWords.
                presenter.onCardMarkedAsKnown(word);
            }

            @Override
            public void onSetAsLearning(WordCardViewModel word) {
                presenter.onCardAddedToLearning(word);
            }

            @Override
            public void onAllMaterialsSelected() {
                presenter.onMaterialWordsSelected();
            }
        });
    }

    private void updateViewsVisibility() {
        // The direction labels are shown only while the pager holds at least one card.
        ViewUtils.setVisible(wordSelectionKnownTextView, !wordsPagerAdapter.isEmpty());
        ViewUtils.setVisible(wordSelectionLearningTextView, !wordsPagerAdapter.isEmpty());
        ViewUtils.setVisible(wordSelectionStatusTextView, !wordsPagerAdapter.isEmpty());
    }

    /**
     * Both show-words helpers switch to the data state and refresh the labels, because the card
     * count may have changed.
     */
    private void showWordsListView() {
        ViewUtils.gone(wordSelectionProgressBar);
        ViewUtils.gone(wordSelectionSearchEmptyView);
        ViewUtils.visible(wordSelectionDataLayout);
        updateViewsVisibility();
    }

    private void showWordsCardView() {
        ViewUtils.gone(wordSelectionProgressBar);
        ViewUtils.gone(wordSelectionSearchEmptyView);
        ViewUtils.visible(wordSelectionDataLayout);
        updateViewsVisibility();
    }

    /**
     * Ties a subscription to the fragment's life rather than its view, so it survives view
     * recreation.
     */
    protected void untilDestroy(Disposable disposable) {
        destroyDisposable.add(disposable);
    }

    /**
     * The host context must implement this; onAttach uses it to fill the bus and presenter fields.
     */
    public interface InjectorProvider {
        void inject(WordSelectionPageFragment fragment);
    }
}
