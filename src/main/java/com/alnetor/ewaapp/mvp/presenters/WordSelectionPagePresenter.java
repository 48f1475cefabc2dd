/*
 * Backs one page of word selection for a material. It loads recommended words from the API in
 * pages of 50 and keeps every loaded card in origin. It shows them either as a checklist or as
 * cards, depending on the repository's selection mode, where 0 means list. Selecting or marking a
 * word updates the shared WordSelectionRepository and tells the view, tagged with this page's
 * materialId. onWordStateChanged refreshes the view when another page reports a change. setData
 * should run before loading so that requests carry the right material and content type. The
 * requestInProgress flag keeps at most one page request in flight.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.data.WordSelectionRepository;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.data.network.model.WordsSelectionResponseModel;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.models.WordSelectionCard;
import com.alnetor.ewaapp.models.WordSelectionCardType;
import com.alnetor.ewaapp.mvp.contract.WordSelectionPageMvp;
import com.alnetor.ewaapp.presentation.base.presenters.BasePresenterN;
import com.alnetor.ewaapp.ui.models.WordCardViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class WordSelectionPagePresenter extends BasePresenterN<WordSelectionPageMvp.View> {

    private static final int PAGE_LIMIT = 50;
    /**
     * Replaced in onViewCreated because onDestroy disposes it, and a disposed CompositeDisposable
     * immediately disposes anything added to it later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private PronunciationPlayerManager pronunciationPlayerManager;
    private WordSelectionRepository repository;
    private ApiService apiService;
    /**
     * Every card loaded so far, across all pages, in load order; cards marked as known are removed
     * from it.
     */
    private List<WordCardViewModel> origin = new ArrayList<>();
    private List<WordCardViewModel> redemedCards = new ArrayList<>();
    private DictionaryInteractor interactor;
    private boolean requestInProgress = false;
    /**
     * Turns false once a page comes back with no items or with fewer than PAGE_LIMIT, which stops
     * further paging.
     */
    private boolean hasMore = true;
    private QdslHelper qdsHelper;
    private String materialId;
    private String contentType;


    @Inject
    public WordSelectionPagePresenter(DictionaryInteractor interactor, QdslHelper qdsHelper, PronunciationPlayerManager pronunciationPlayerManager, WordSelectionRepository repository, ApiService apiService) {
        this.pronunciationPlayerManager = pronunciationPlayerManager;
        this.repository = repository;
        this.apiService = apiService;
        this.interactor = interactor;
        this.qdsHelper = qdsHelper;
    }

    /**
     * Mode 0 shows the list, and any other value shows the cards.
     */
    public void onPageResumed() {
        if (repository.getWordSelectionMode() == 0) {
            getView().showWordSelectionList();
        } else {
            getView().showWordSelectionCards();
        }
    }

    public void onViewCreated() {
        disposables = new CompositeDisposable();

        // An empty origin means nothing has loaded yet, so the first page is requested at offset
        // 0. Otherwise the cached cards and the current selection are shown again without a
        // request.
        if (origin.isEmpty()) {
            getRecommendedWords(apiService
                    .getRecommendedWords(PAGE_LIMIT, 0, materialId, contentType, qdsHelper.getGetWordsFields())
                    .map(ResponseDataWrapper::getResult));
        } else {
            getView().hideProgress();
            getView().setListWords(getWordsForList(origin));
            getView().setSelectedWords(repository.getSelectedWords());
            getView().setCardWords(getWordsForCards(origin));
        }

    }

    @Override
    public void onDestroy() {
        // requestInProgress is reset here because a disposed request never reaches either handler
        // that would clear it.
        disposables.dispose();
        disposables.clear();
        requestInProgress = false;
    }

    /**
     * The all-selected notice fires only when the caller's counts match and no further page
     * remains. For example, 50 of 50 selected with hasMore false sends it, but with hasMore true
     * nothing is sent because more words may still load.
     */
    public void onWordSelectionChanged(WordViewModel word, boolean checked, int selectedWordsSize, int totalSize) {

        if (checked) {
            setAsLearning(word);
        } else {
            repository.removeWord(word);
            getView().notifyWordStateChanged(materialId, word);
        }

        if (selectedWordsSize == totalSize && !hasMore) {
            getView().notifyAllWordsSelected(materialId, contentType);
        }
    }

    /**
     * materialId identifies the page that made the change. Both ids being null counts as the same
     * page.
     */
    public void onWordStateChanged(String materialId, WordViewModel viewModel) {
        // changes made on this page are already shown here
        if (this.materialId == null && materialId == null ||
                this.materialId != null && this.materialId.equals(materialId)) {
            return;
        }

        if (origin.contains(viewModel)) {
            if (repository.getWordSelectionMode() == 0) {
                getView().setSelectedWords(repository.getSelectedWords());
            } else {
                getView().setCardWords(getWordsForCards(origin));
            }
        }
    }

    /**
     * The status update runs in the background, and its errors are only logged. The view is told
     * at once, and the card is dropped from origin, so later getWordsForCards calls no longer
     * return it.
     */
    public void onCardMarkedAsKnown(WordCardViewModel cardModel) {
        interactor.setWordAs(cardModel.word, "known", true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(() -> {
                }, Timber::e);

        getView().notifyWordMarkedAsKnown(cardModel.word);
        origin.remove(cardModel);
    }

    public void onCardAddedToLearning(WordCardViewModel card) {
        setAsLearning(card.word);
    }

    public void onWordSelectionModeChanged() {
        if (getView() != null) {
            if (repository.getWordSelectionMode() == 0) {
                getView().setSelectedWords(repository.getSelectedWords());
                getView().showWordSelectionList();
            } else {
                getView().setCardWords(getWordsForCards(origin));
                getView().showWordSelectionCards();
            }
        }
    }

    public void setData(String materialId, String contentType) {
        this.materialId = materialId;
        this.contentType = contentType;
    }

    /**
     * Requests the first page again at offset 0, behind the same in-flight guard as every other
     * load.
     */
    public void onRetry() {
        getView().showProgress();
        getRecommendedWords(apiService
                .getRecommendedWords(PAGE_LIMIT, 0, materialId, contentType, qdsHelper.getGetWordsFields())
                .map(ResponseDataWrapper::getResult));
    }

    /**
     * Ignored while a request is running or while the view holds no words yet.
     */
    public void onPageSelected(int position, int totalWords) {
        if (requestInProgress) return;

        if (totalWords == 0) return;

        if (hasMore) {
            int offset = position + 1;

            // Loads the next page once 10 or fewer words remain past the current one. For example,
            // with 50 words and position 40, offset is 41 and 9 remain, so a request with offset
            // 50 starts.
            if (totalWords - offset <= 10) {
                // The next page starts at totalWords, the number of words the view already holds.
                getRecommendedWords(apiService
                        .getRecommendedWords(PAGE_LIMIT, totalWords, materialId, contentType, qdsHelper.getGetWordsFields())
                        .map(ResponseDataWrapper::getResult));
            }
        }

        if (getView() != null) {
            getView().showDirectionSign();
        }
    }

    public void onMaterialWordsSelected() {
        getView().notifyAllWordsSelected(materialId, contentType);
    }

    /**
     * Shared by checkbox selection and the card's add-to-learning action, so both paths add the
     * word to the repository, play its audio and notify the view the same way. A null word is only
     * logged.
     */
    private void setAsLearning(WordViewModel word) {
        if (word == null) {
            Timber.e("WordSelectionPagePresenter, setAsLearning. Word is null!");
        } else {
            repository.addWord(word);
            pronunciationPlayerManager.play(word.getAudio());

            getView().notifyWordStateChanged(materialId, word);
        }
    }

    /**
     * Returns at once if a request is already running. The flag is cleared only by the two
     * handlers or by onDestroy. Because the map step comes after observeOn, it runs on the main
     * thread. Sharing cards are dropped. A card without a word is still kept, with a null word and
     * cardId, and getWordsForList later skips it.
     */
    private void getRecommendedWords(Single<WordsSelectionResponseModel> single) {
        if (requestInProgress) return;

        requestInProgress = true;

        Disposable disposable = single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(wordsSelectionResponseModel -> {
                    // Only a page of exactly PAGE_LIMIT items keeps paging: 50 items leaves
                    // hasMore true, and 49 sets it to false.
                    hasMore = wordsSelectionResponseModel.getItems() != null && wordsSelectionResponseModel.getItems().size() == PAGE_LIMIT;

                    List<WordCardViewModel> list = new ArrayList<>();

                    if (wordsSelectionResponseModel.getItems() != null) {
                        for (WordSelectionCard card : wordsSelectionResponseModel.getItems()) {
                            if (card.getType() != WordSelectionCardType.TYPE_SHARING) {
                                WordCardViewModel wordCardViewModel = new WordCardViewModel();
                                if (card.getWord() != null) {
                                    wordCardViewModel.word = new WordViewModel().read(card.getWord());
                                    wordCardViewModel.cardId = wordCardViewModel.word.getId();
                                }
                                list.add(wordCardViewModel);
                            }
                        }
                    }

                    return list;
                })
                .doOnEvent((list, throwable) -> {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                })
                .subscribe(
                        this::onRecommendedWordsLoaded,
                        this::onRecommendedWordsLoadingError
                );

        disposables.add(disposable);
    }

    /**
     * origin grows before the check, so nothing-found appears only when no word has ever loaded.
     * Only the new page is handed to the view, which appends it to what it already shows.
     */
    private void onRecommendedWordsLoaded(List<WordCardViewModel> list) {
        requestInProgress = false;
        origin.addAll(list);

        if (getView() != null) {
            if (list.isEmpty() && origin.isEmpty()) {
                getView().showNothingFoundError();
            } else {
                getView().addWordCards(getWordsForCards(list));
                getView().addWords(getWordsForList(list));
            }
        }
    }

    /**
     * An error after some words have loaded is only logged, and the words already shown stay in
     * place.
     */
    private void onRecommendedWordsLoadingError(Throwable throwable) {
        requestInProgress = false;
        if (getView() != null && origin.isEmpty()) {
            getView().showNothingFoundError();
        }
        Timber.e(throwable, "Failed to get recommended words");
    }

    /**
     * Removes each card whose word is, by reference identity, one of the repository's selected
     * words; another instance with equal content stays in the result. Every selected word is
     * checked against every card.
     */
    private List<WordCardViewModel> getWordsForCards(List<WordCardViewModel> originWords) {
        List<WordCardViewModel> wordCards = new ArrayList<>(originWords);

        for (WordViewModel word : repository.getSelectedWords()) {
            for (WordCardViewModel model : originWords) {
                if (model.word == word) {
                    wordCards.remove(model);
                }
            }
        }

        return wordCards;
    }

    /**
     * Cards with no word are left out, so the list and card views can differ in length.
     */
    private List<WordViewModel> getWordsForList(List<WordCardViewModel> originWords) {
        List<WordViewModel> wordCards = new ArrayList<>();

        for (WordCardViewModel model : originWords) {
            if (model.word != null) {
                wordCards.add(model.word);
            }
        }

        return wordCards;
    }

}
