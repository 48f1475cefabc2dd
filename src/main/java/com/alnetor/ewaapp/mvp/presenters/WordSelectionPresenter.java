/*
 * Drives the word selection screen: chosen words live in WordSelectionRepository, the view is told
 * how many are picked against the set size from DbProvider, and once the user confirms or enough
 * words are chosen, the selection is saved as learning through the dictionary interactor before
 * the learning screen opens or the screen is left. setData must run first, because it stores the
 * flags and material id that goBack, setupToolbar and startLearningActivity read later. Background
 * saves run on the io scheduler and report back on the main thread. onDestroy closes the database
 * provider and disposes any pending saves.
 */
package com.alnetor.ewaapp.mvp.presenters;

import android.text.TextUtils;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.WordSelectionRepository;
import com.alnetor.ewaapp.data.database.realm.DbProvider;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.WordSelectionMvp;
import com.alnetor.ewaapp.ui.models.BaseMaterialViewModel;
import com.alnetor.ewaapp.ui.models.LearningMaterialViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class WordSelectionPresenter extends BasePresenter<WordSelectionMvp.View>
        implements WordSelectionMvp.Presenter{

    private boolean cancelable;
    private boolean fromWizard;
    private String materialId;
    private boolean fromTutor;
    private String materialType;
    private LearningMaterialViewModel additionalMaterial;

    /**
     * Tag sent with updates raised from the bottom-sheet cards, so onWordStateChanged can tell
     * them apart and skip refilling those cards.
     */
    private final String PARENT = "parent";

    /**
     * Collects every save started here; disposing it in onDestroy stops pending callbacks from
     * reaching a destroyed view.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    private DbProvider dbProvider;
    private WordSelectionRepository repository;
    /**
     * Cleared the first time the selection reaches the set size and never set again, so the done
     * dialog appears at most once per presenter.
     */
    private boolean showStartLearningDialog = true;

    public WordSelectionPresenter(ApiClient apiClient, PreferencesManager preferencesManager,
                                  DbProviderFactory dbProviderFactory,
                                  DictionaryInteractor interactor,
                                  FieldsHelper fieldsHelper,
                                  QdslHelper qdslHelper,
                                  WordSelectionRepository wordselectionRepository) {
        super(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper);
        // mDbProviderFactory is filled by the base constructor, so this lookup has to come after
        // super.
        dbProvider = mDbProviderFactory.getDbProvider();
        repository = wordselectionRepository;
    }

    @Override
    public void setData(String materialId, int calculatedLimit, boolean cancelable,
                        boolean fromTutor, boolean fromWizard,
                        LearningMaterialViewModel   additionalMaterial,
                        String materialType) {
        this.cancelable = cancelable;
        this.fromWizard = fromWizard;
        this.materialId = materialId;
        this.fromTutor = fromTutor;
        this.additionalMaterial = additionalMaterial;
        this.materialType = materialType;

        getView().updateBottomSheetHeader(repository.getSelectedWords().size(), dbProvider.getSetCount());
        // Opens in cards mode, the value onActivateCardsModeClicked uses; the mode stored in the
        // repository is not touched here.
        getView().setWordSelectionMode(1);
        getView().setSelectedWords(repository.getSelectedWords());
        loadLearningMaterials();
        setupToolbar();
    }


    @Override
    public void onDestroy() {
        dbProvider.close();
        subscriptions.dispose();
    }

    @Override
    public void onSearchClicked() {
        getView().showSearchActivity();
    }

    @Override
    public void onBackPressed() {
        if (repository.getSelectedWords().size() > 0) {
            getView().showProgress();
            // doOnTerminate runs after both success and error, so progress is dismissed and the
            // screen is left in either case; a failed save only adds a toast and a log entry.
            subscriptions.add(dictionaryInteractor.setWordsAsLearningCompletable(repository.getSelectedWords())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> {
                        getView().dismissProgress();
                        goBack();
                    })
                    .subscribe(() -> {}, e -> {
                        getView().showToast(R.string.words_selection_change_word_state_error_msg);
                        Timber.e(e);
                    }));
        } else {
            // With nothing selected there is nothing to save, so the screen is left at once.
            goBack();
        }
    }

    @Override
    public void onActivateListModeClicked() {
        repository.setWordSelectionMode(0);
        getView().setWordSelectionMode(0);
    }

    @Override
    public void onActivateCardsModeClicked() {
        repository.setWordSelectionMode(1);
        getView().setWordSelectionMode(1);
    }

    @Override
    public void onWordStateChanged(String from, WordViewModel onLearningWord) {

        // Example: with a set count of 10, selecting the tenth word passes this check; the tutor
        // flow starts learning at once, and other flows show the done dialog only the first time.
        if (isSelectedWordsEnough()) {
            if(fromTutor) {
                startLearningActivity();
            }else if(showStartLearningDialog){
                showStartLearningDialog = false;
                getView().showSelectionDoneDialog(repository.getSelectedWords().size());
            }
        }

        getView().updateBottomSheetHeader(repository.getSelectedWords().size(), dbProvider.getSetCount());

        //Если нотификация пришла не от карточек снизу то заполняем данные для карточек и обновляем адаптер
        if (!PARENT.equals(from)) {
            getView().setSelectedWords(repository.getSelectedWords());
        }
    }

    @Override
    public void onSelectedWordSelectionChanged(WordViewModel word, boolean selected) {
        if (selected) {
            repository.addWord(word);
        } else {
            repository.removeWord(word);
        }

        getView().updateBottomSheetHeader(repository.getSelectedWords().size(), dbProvider.getSetCount());

        //Пробрасываем обновление состояния слова в другие карточки
        getView().notifySelectedWordsListChanged(PARENT, word);
    }

    @Override
    public void onAllMaterialWordsSelected(String materialId, String materialType) {
        // Uses the material passed in here instead of the one from setData; the words saved are
        // still the repository selection.
        startLearningActivity(materialId, materialType);
    }

    @Override
    public void onBottomSheetHide() {
        //обновляем данные в отображаемых карточках при скрытии нижних карточек
        getView().setSelectedWords(repository.getSelectedWords());
    }

    @Override
    public void onBottomSheetHeaderClicked() {
        // Same test as isSelectedWordsEnough, so tapping the header does nothing until the
        // selection reaches the set count.
        if (repository.getSelectedWords().size() >= dbProvider.getSetCount()) {
            startLearningActivity();
        }
    }

    @Override
    public void onStartLearningConfirmed() {
        startLearningActivity();
    }

    private void goBack() {
        // Screens opened as cancelable or from the wizard go to the main activity instead of
        // simply returning.
        if (cancelable || fromWizard) {
            getView().startMainActivity();
        } else {
            getView().goBack();
        }
    }

    private void startLearningActivity() {
        startLearningActivity(materialId, materialType);
    }

    /**
     * Saves every selected word as learning on the io thread, then opens the learning screen on
     * the main thread. A failure is only logged, and progress is dismissed after either outcome.
     */
    private void startLearningActivity(String materialId, String materialType) {
        getView().showProgress();
        subscriptions.add(dictionaryInteractor.setWordsAsLearningCompletable(repository.getSelectedWords())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> getView().dismissProgress())
                .subscribe(() -> {
                    // isNeedToShowAds returns false, so every successful save opens the learning
                    // screen.
                    if (fromTutor || !isNeedToShowAds()) {
                        getView().startLearningActivity(materialId, materialType, fromTutor);
                    }
                }, Timber::e));
    }

    private boolean isNeedToShowAds() {
        return false;
    }

    private boolean isSelectedWordsEnough() {
        return (repository.getSelectedWords().size() >= dbProvider.getSetCount());
    }

    private void loadLearningMaterials() {

        List<LearningMaterialViewModel> learningMaterials = new ArrayList<>();

        if(additionalMaterial != null) {
            if(isAvailableForSelectionWordsExist(additionalMaterial)) {
                // Inserted at 0 but pushed to 1 by the default entry below, so the list is either
                // [default] or [default, additional].
                learningMaterials.add(0, additionalMaterial);
            }
        }

        // Default material is always added first
        learningMaterials.add(0, new LearningMaterialViewModel());
        getView().setLearningMaterials(getStartPosition(learningMaterials), learningMaterials);
    }

    /**
     * Returns the index of the entry whose material id matches the id from setData. It returns 0,
     * the default entry, when that id is empty or no entry matches.
     */
    private int getStartPosition(List<LearningMaterialViewModel> learningMaterials) {
        int startPosition = 0;
        if(!TextUtils.isEmpty(materialId)) {
            for (int i = 0; i < learningMaterials.size(); i++) {
                // Entries without an id are skipped rather than compared, avoiding a null
                // dereference.
                if(learningMaterials.get(i).getMaterialId() != null
                        && learningMaterials.get(i).getMaterialId().equals(materialId)) {
                    startPosition = i;
                    break;
                }
            }
        }

        return startPosition;
    }

    /**
     * Here we should check that selected material has any words available for selection.
     * If no available words material will not be added to materials list
     */
    private boolean isAvailableForSelectionWordsExist(LearningMaterialViewModel learningMaterialViewModel) {
        boolean available = false;
        if(learningMaterialViewModel != null) {
            // Only the "book" type is counted; any other type, or a book entry with no book data,
            // is treated as available.
            BaseMaterialViewModel materialVM =
                    "book".equals(learningMaterialViewModel.getType())
                            ? learningMaterialViewModel.getMaterialBook() : null;
            if(materialVM == null) {
                available = true;
            } else {
                // Example: 100 total minus 40 known, 30 learning and 20 learned leaves 10, so the
                // material is kept; with 30 learned the result is 0 and it is dropped.
                int availableWordsCount = materialVM.getTotalWord() - materialVM.getKnownWord()
                        - materialVM.getLearningWord() - materialVM.getLearnedWord();
                if(availableWordsCount > 0) {
                    available = true;
                }
            }
        }

        return available;
    }

    private void setupToolbar() {
        // A back arrow appears only when the screen is neither cancelable nor opened from the
        // tutor; every other case gets a close icon.
        int navIcon = (!cancelable && !fromTutor) ? R.drawable.ic_arrow_back_gray : R.drawable.ic_close_dark;
        getView().setHomeAsUpEnabledIcon(navIcon);
    }
}
