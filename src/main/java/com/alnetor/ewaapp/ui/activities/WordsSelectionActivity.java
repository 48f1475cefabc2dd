/*
 * Screen where the user picks words to learn from one or more learning materials, each shown as a
 * tab page, while a bottom sheet lists the words picked so far. The activity acts as a passive
 * view. Clicks, back presses, bottom-sheet collapse and word events from the shared RxBus all go
 * to the injected presenter. The presenter answers through the View callbacks here to fill pages,
 * refresh the selected list and header, and navigate onward. Launch options travel as intent
 * extras built by the newIntent factories and reach the presenter in setupData; one Dagger
 * component per instance injects both this activity and its page fragments.
 */
package com.alnetor.ewaapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.di.components.WordSelectionComponent;
import com.alnetor.ewaapp.di.modules.WordSelectionModule;
import com.alnetor.ewaapp.mvp.contract.WordSelectionMvp;
import com.alnetor.ewaapp.presentation.mainScreen.MainAction;
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity;
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace;
import com.alnetor.ewaapp.ui.adapters.SelectedWordsAdapter;
import com.alnetor.ewaapp.ui.adapters.WordSelectionPageAdapter;
import com.alnetor.ewaapp.ui.base.BaseMvpActivity;
import com.alnetor.ewaapp.ui.dialogs.WordsSelectionFinishedDialogFragment;
import com.alnetor.ewaapp.ui.fragments.WordSelectionPageFragment;
import com.alnetor.ewaapp.ui.models.LearningMaterialViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.LocaleManager;
import com.alnetor.ewaapp.utils.rx.bus.events.WordSelectionEvent;
import com.alnetor.ewaapp.utils.speaking.Speaker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class WordsSelectionActivity extends BaseMvpActivity<WordSelectionMvp.View, WordSelectionMvp.Presenter> implements
        WordSelectionMvp.View, WordSelectionPageFragment.InjectorProvider {

    /**
     * newIntent writes these keys and setupData reads them, some spelled as string literals on
     * both sides. A key changed on one side only makes the read fall back to its default.
     */
    private static final String EXTRA_SHOW_CLOSE_INSTEAD_OF_BACK = "EXTRA_SHOW_CLOSE_INSTEAD_OF_BACK";
    private static final String EXTRA_FROM_TUTOR = "EXTRA_FROM_TUTOR";
    protected static final String EXTRA_ADDITIONAL_MATERIAL = "EXTRA_ADDITIONAL_MATERIAL";

    /**
     * Null until setupBottomSheet runs, which is why the arrow click handler checks it before use.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Set by component.inject(this) before super.onCreate; createPresenter hands this same
     * instance to the base class.
     */
    @Inject
    WordSelectionMvp.Presenter presenter;

    private CoordinatorLayout rootView;
    private View wordSelectionListModeImageView;
    private View wordSelectionCardsModeImageView;
    private TabLayout wordSelectionPageTabLayout;
    private ViewPager2 wordSelectionViewPager;
    private View wordSelectionContentRelativeLayout;
    private View wordSelectionSelectedWordsView;
    private ImageView wordSelectionBottomSheetArrowImageView;
    private View wordSelectionBottomSheetHeaderRelativeLayout;
    private TextView wordSelectionBottomSheetTitleTextView;
    private TextView wordSelectionBottomSheetSubtitleTextView;
    private RecyclerView wordSelectionSelectedWordsRecyclerView;
    /**
     * Handed to the selected-words adapter and released in onDestroy.
     */
    @Inject
    Speaker speaker;

    private WordSelectionPageAdapter materialsAdapter;
    private TabLayoutMediator tabLayoutMediator;
    private SelectedWordsAdapter selectedWordsAdapter;
    private View progressBar;

    /**
     * Built once per activity instance from the application's component; inject(fragment) reuses
     * it so page fragments get their dependencies from the same component.
     */
    private WordSelectionComponent component = EwaApp.getInstance().getAppComponent()
            .newComponent(new WordSelectionModule());

    /**
     * Wizard launch: only the fromWizard flag is true, starting at page index 0 with no additional
     * material.
     */
    public static Intent newIntentForWizard(Context context, String materialId, String materialType) {
        return newIntent(context, materialId, materialType, false, false, true, 0, null);
    }

    /**
     * Tutor launch sets fromTutor, and the NEW_TASK and CLEAR_TASK flags make this screen the root
     * of a fresh task, dropping the activities that were in the existing one.
     */
    public static Intent newIntentForTutor(Context context, String materialId, String materialType) {
        return newIntent(context, materialId, materialType, false, true, false, 0, null)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static Intent newIntent(Context context, String materialId, String materialType, boolean showCloseInsteadOfBack) {
        return newIntent(context, materialId, materialType, showCloseInsteadOfBack, false, false, 0, null);
    }

    /**
     * startPageIndex is stored under the EXTRA_LEARNING_COUNT key and reaches the presenter as the
     * learningCount argument of setData.
     */
    public static Intent newIntent(Context context, String materialId, String materialType,
                                   int startPageIndex, LearningMaterialViewModel additionalMaterialViewModel) {
        return newIntent(context, materialId, materialType, false, false, false, startPageIndex, additionalMaterialViewModel);
    }

    /**
     * Every other factory delegates here. additionalMaterialViewModel may be null and is read back
     * with getParcelableExtra in setupData.
     */
    public static Intent newIntent(Context context, String materialId, String materialType, boolean showCloseInsteadOfBack,
                                   boolean fromTutor, boolean fromWizard, int startPageIndex, LearningMaterialViewModel additionalMaterialViewModel) {
        Intent intent = new Intent(context, WordsSelectionActivity.class);
        intent.putExtra("EXTRA_FROM_WIZARD", fromWizard);
        intent.putExtra(EXTRA_SHOW_CLOSE_INSTEAD_OF_BACK, showCloseInsteadOfBack);
        intent.putExtra("EXTRA_LEARNING_COUNT", startPageIndex);
        intent.putExtra("EXTRA_MATERIAL_ID", materialId);
        intent.putExtra(EXTRA_FROM_TUTOR, fromTutor);
        intent.putExtra("EXTRA_MATERIAL_TYPE", materialType);
        intent.putExtra(EXTRA_ADDITIONAL_MATERIAL, additionalMaterialViewModel);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the locale from LocaleManager.updateLocale before anything
        // uses it, so resources and plural strings resolve in that locale.
        super.attachBaseContext(LocaleManager.updateLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the presenter, speaker and base-class fields
        // such as rxBus are set before any creation code, including the subscriptions below, reads
        // them.
        component.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_selection);
        initUi();
        // Only a fresh start builds the screen. When the system recreates the activity with saved
        // state, it finishes at once instead of restoring, so presenter data only ever comes from
        // the launching intent.
        if (savedInstanceState == null) {
            // The adapters are created before setupData because the presenter may answer setData
            // straight away through setLearningMaterials or setSelectedWords, which use them.
            setupMaterialsViewPager();
            setupSelectedWordsList();
            setupBottomSheet();
            setupToolbar();
            setupData();
        } else {
            finish();
        }
        // Both subscriptions are registered through untilDestroy and forward bus events to the
        // presenter. The lambdas return Unit.INSTANCE because the callback is a Kotlin function
        // type.
        untilDestroy(rxBus.subscribeToEvent(WordSelectionEvent.OnWordStateChangedEvent.class, event -> {
            presenter.onWordStateChanged(event.getChangedFrom(), event.getWord());
            return Unit.INSTANCE;
        }));
        untilDestroy(rxBus.subscribeToEvent(WordSelectionEvent.OnAllWordsSelectedEvent.class, event -> {
            presenter.onAllMaterialWordsSelected(event.getMaterialId(), event.getContentType());
            return Unit.INSTANCE;
        }));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, not only at creation, so the header always comes back with zero
        // padding and zero top margin.
        resetBottomSheetTopMargin();
    }

    @Override
    public void inject(WordSelectionPageFragment fragment) {
        component.inject(fragment);
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, then the speaker is released, and only then does the base
        // class tear down.
        presenter.onDestroy();
        speaker.release();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.search_dark, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home arrow routes through onBackPressed, so it follows the presenter's back logic;
        // super is still called and its result returned for every item.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_search:
                presenter.onSearchClicked();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // Back presses never leave the screen directly: the presenter decides, and goBack runs the
        // default behaviour.
        presenter.onBackPressed();
    }

    @Override
    public WordSelectionMvp.Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void setHomeAsUpEnabledIcon(int resId) {
        getSupportActionBar().setHomeAsUpIndicator(resId);
    }

    @Override
    public void showSearchActivity() {
        startActivity(new Intent(this, SearchWordsActivity.class));
    }

    @Override
    public void setWordSelectionMode(int mode) {
        // Posts a mode-changed event on the bus, then marks one mode icon selected. A mode other
        // than 0 or 1 leaves both icons unselected.
        rxBus.accept(WordSelectionEvent.OnWordSelectionModeChangedEvent.INSTANCE);
        // 1 is the cards mode, 0 the list mode
        wordSelectionCardsModeImageView.setSelected(mode == 1);
        wordSelectionListModeImageView.setSelected(mode == 0);
    }

    @Override
    public void setLearningMaterials(int startPosition, List<LearningMaterialViewModel> learningMaterials) {
        // Tabs are torn down before the adapter changes. The old ViewPager link and mediator are
        // detached, materials are added, and the pager jumps to startPosition without animation. A
        // new mediator is then attached so the tabs are rebuilt with titles from the updated
        // adapter.
        wordSelectionPageTabLayout.setupWithViewPager(null);
        tabLayoutMediator.detach();
        materialsAdapter.addMaterials(learningMaterials);
        wordSelectionViewPager.setCurrentItem(startPosition, false);

        tabLayoutMediator = new TabLayoutMediator(wordSelectionPageTabLayout, wordSelectionViewPager,
                (tab, position) -> tab.setText(materialsAdapter.getPageTitle(position))
        );
        tabLayoutMediator.attach();
    }

    @Override
    public void setSelectedWords(List<WordViewModel> selectedWords) {
        selectedWordsAdapter.setWords(selectedWords);
    }

    @Override
    public void updateBottomSheetHeader(int selectedWordsCount, int minSelectedWordsCount) {
        boolean enoughWords = selectedWordsCount >= minSelectedWordsCount;
        int backgroundColor = getResources().getColor(enoughWords ? R.color.blue : R.color.yellow);
        int textColor = getResources().getColor(enoughWords ? android.R.color.white : R.color.primary_gray);

        String header;
        if (enoughWords) {
            header = getResources().getQuantityString(R.plurals.word_selection_learn_words_pluralization,
                    selectedWordsCount, selectedWordsCount);
        } else {
            // Always positive here, because this branch runs only when selected is below the
            // minimum.
            int wordsToSelect = minSelectedWordsCount - selectedWordsCount;
            header = getResources().getQuantityString(R.plurals.word_selection_choose_more_words_pluralization,
                    wordsToSelect, wordsToSelect);
        }

        wordSelectionBottomSheetHeaderRelativeLayout.setBackgroundColor(backgroundColor);
        wordSelectionBottomSheetHeaderRelativeLayout.setClickable(enoughWords);
        wordSelectionBottomSheetSubtitleTextView.setTextColor(textColor);
        wordSelectionBottomSheetArrowImageView.setColorFilter(textColor);
        wordSelectionBottomSheetTitleTextView.setTextColor(textColor);
        wordSelectionBottomSheetTitleTextView.setText(header);
    }

    @Override
    public void notifySelectedWordsListChanged(String changedWordFrom, WordViewModel word) {
        // The subscription registered in onCreate listens for this same event type and passes it
        // to presenter.onWordStateChanged, so a post here also reaches the presenter through the
        // bus.
        rxBus.accept(new WordSelectionEvent.OnWordStateChangedEvent(changedWordFrom, word));
    }

    @Override
    public void startMainActivity() {
        startActivity(MainActivity.newIntent(this, OpenMainPlace.INSIDE_APP, MainAction.WORDS));
    }

    @Override
    public void goBack() {
        // Runs the framework's default back behaviour, bypassing the override above that forwards
        // to the presenter.
        super.onBackPressed();
    }

    @Override
    public void showSelectionDoneDialog(int selectedWordsCount) {
        WordsSelectionFinishedDialogFragment dialog = WordsSelectionFinishedDialogFragment.newInstance(selectedWordsCount);
        // Closing the finished dialog confirms the start of learning to the presenter.
        dialog.setOnCloseClickListener(view -> presenter.onStartLearningConfirmed());
        dialog.show(getSupportFragmentManager(), WordsSelectionFinishedDialogFragment.TAG);
    }

    @Override
    public void startLearningActivity(String materialId, String materialType, boolean fromWizard) {
        LearningCardsActivity.startActivity(this, materialId, materialType, fromWizard);
        // Finished after launching so this screen does not stay on the back stack under the
        // learning cards.
        finish();
    }

    @Override
    public void showPageLoadingProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePageLoadingProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    private void initUi() {
        rootView = findViewById(R.id.rootLayout);
        wordSelectionListModeImageView = findViewById(R.id.wordSelectionListModeImageView);
        wordSelectionCardsModeImageView = findViewById(R.id.wordSelectionCardsModeImageView);
        wordSelectionPageTabLayout = findViewById(R.id.wordSelectionPageTabLayout);
        wordSelectionViewPager = findViewById(R.id.wordSelectionViewPager);
        wordSelectionContentRelativeLayout = findViewById(R.id.wordSelectionContentRelativeLayout);
        wordSelectionSelectedWordsView = findViewById(R.id.wordSelectionBottomSheetRelativeLayout);
        wordSelectionBottomSheetArrowImageView = findViewById(R.id.wordSelectionBottomSheetArrowImageView);
        wordSelectionBottomSheetHeaderRelativeLayout = findViewById(R.id.wordSelectionBottomSheetHeaderRelativeLayout);
        wordSelectionBottomSheetTitleTextView = findViewById(R.id.wordSelectionBottomSheetTitleTextView);
        wordSelectionBottomSheetSubtitleTextView = findViewById(R.id.wordSelectionBottomSheetSubtitleTextView);
        wordSelectionSelectedWordsRecyclerView = findViewById(R.id.wordSelectionSelectedWordsRecyclerView);
        progressBar = findViewById(R.id.wordSelectionPageLoadingProgressBar);

        // Mode icons ignore clicks while already selected, so the presenter only hears real mode
        // switches.
        wordSelectionListModeImageView.setOnClickListener(v -> {
            if (!v.isSelected()) {
                presenter.onActivateListModeClicked();
            }
        });
        wordSelectionCardsModeImageView.setOnClickListener(v -> {
            if (!v.isSelected()) {
                presenter.onActivateCardsModeClicked();
            }
        });
        // Toggles the sheet: collapsed goes to expanded, and any other state, including dragging
        // or settling, goes to collapsed.
        wordSelectionBottomSheetArrowImageView.setOnClickListener(v -> {
            if (bottomSheetBehavior != null) {
                int newState = bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED
                        ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED;
                bottomSheetBehavior.setState(newState);
            }
        });
        // setOnClickListener makes the header clickable. updateBottomSheetHeader later turns that
        // off whenever fewer than the minimum words are selected.
        wordSelectionBottomSheetHeaderRelativeLayout.setOnClickListener(v -> presenter.onBottomSheetHeaderClicked());
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(zh.ewa.ewaapp.R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Title hidden and home button shown; setHomeAsUpEnabledIcon can later swap its icon.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void setupData() {
        Intent intent = getIntent();
        // Absent booleans default to false and the page index to 0; material id and type come back
        // null when not supplied.
        boolean isFromWizard = intent.getBooleanExtra("EXTRA_FROM_WIZARD", false);
        boolean showCloseInsteadBack = intent.getBooleanExtra(EXTRA_SHOW_CLOSE_INSTEAD_OF_BACK, false);
        boolean fromTutor = intent.getBooleanExtra(EXTRA_FROM_TUTOR, false);
        int learningCount = intent.getIntExtra("EXTRA_LEARNING_COUNT", 0);
        String materialId = intent.getStringExtra("EXTRA_MATERIAL_ID");
        String materialType = intent.getStringExtra("EXTRA_MATERIAL_TYPE");
        LearningMaterialViewModel additionalMaterialViewModel = intent.getParcelableExtra(EXTRA_ADDITIONAL_MATERIAL);
        presenter.setData(
                materialId,
                learningCount,
                showCloseInsteadBack,
                fromTutor,
                isFromWizard,
                additionalMaterialViewModel, materialType
        );
    }

    private void setupMaterialsViewPager() {
        // Starts empty; pages arrive later through setLearningMaterials.
        materialsAdapter = new WordSelectionPageAdapter(this, this, new ArrayList<>());
        wordSelectionViewPager.setAdapter(materialsAdapter);
        // Swiping is off, so pages change only by tab taps or setCurrentItem.
        wordSelectionViewPager.setUserInputEnabled(false);

        tabLayoutMediator = new TabLayoutMediator(wordSelectionPageTabLayout, wordSelectionViewPager,
                (tab, position) -> tab.setText(materialsAdapter.getPageTitle(position))
        );
        tabLayoutMediator.attach();
    }

    private void setupSelectedWordsList() {
        wordSelectionSelectedWordsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Check changes in the selected list go straight to the presenter, and the adapter shares
        // the activity's speaker.
        selectedWordsAdapter = new SelectedWordsAdapter(this, new ArrayList<>(),
                (word, isChecked) -> presenter.onSelectedWordSelectionChanged(word, isChecked), speaker);
        wordSelectionSelectedWordsRecyclerView.setAdapter(selectedWordsAdapter);
    }

    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(wordSelectionSelectedWordsView);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Only collapse is reported; the expanded, dragging and settling states are
                // ignored.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    presenter.onBottomSheetHide();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Arrow rotation follows the slide: offset 0 (collapsed) gives 180 degrees, 0.5
                // gives 90, and 1 (expanded) gives 0.
                wordSelectionBottomSheetArrowImageView.setRotation(180 - (180 * slideOffset));
            }
        });

        wordSelectionContentRelativeLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first call so the sizing below runs once, after the
                        // content area has a measured height.
                        wordSelectionContentRelativeLayout.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);

                        ViewGroup.LayoutParams params = wordSelectionSelectedWordsView.getLayoutParams();
                        // Converts 44 dp to pixels with the system density. At density 2.0 this is
                        // 88 px, so a 1000 px content area gives the sheet a height of 912 px.
                        int headerHeight = (int) (44 * Resources.getSystem().getDisplayMetrics().density);
                        params.height = wordSelectionContentRelativeLayout.getHeight() - headerHeight;
                        wordSelectionSelectedWordsView.setLayoutParams(params);
                    }
                });
    }

    private void resetBottomSheetTopMargin() {
        wordSelectionBottomSheetHeaderRelativeLayout.setPadding(0, 0, 0, 0);
        // The cast needs the header's parent to be a RelativeLayout; any other parent type throws
        // ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) wordSelectionBottomSheetHeaderRelativeLayout.getLayoutParams();
        params.topMargin = 0;
        wordSelectionBottomSheetHeaderRelativeLayout.setLayoutParams(params);
    }
}
