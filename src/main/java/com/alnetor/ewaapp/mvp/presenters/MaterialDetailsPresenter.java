/*
 * Drives a material details screen for books, movies and episode-based seasons by holding the
 * current material view model, loading its sample list and full details from the API, reading
 * stored difficulty ratings from the local database, and tracking whether the material is among
 * the favourites. onCreate runs getDataFromDb, which hands straight on to getDataFromApi, and then
 * getRatingFromDb. Each of these, like the favourite and detail callbacks, ends by rebuilding the
 * header through updateHeaderView. The callbacks share the fields items, isInitialLoadingComplete,
 * mMaterialViewModel and isFavourite. A model must be set through setMaterialViewModel before
 * onCreate, because these methods dereference it.
 */
package com.alnetor.ewaapp.mvp.presenters;

import android.net.Uri;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.api.models.MovieModel;
import com.alnetor.ewaapp.data.VideoSamplesRepository;
import com.alnetor.ewaapp.data.subscriptions.FavouritesRepository;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.database.realm.ModelConverter;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.models.LearningMaterial;
import com.alnetor.ewaapp.models.MaterialType;
import com.alnetor.ewaapp.models.VideoSample;
import com.alnetor.ewaapp.mvp.contract.MaterialDetailsMvp;
import com.alnetor.ewaapp.presentation.materialDetails.data.HeaderListItem;
import com.alnetor.ewaapp.presentation.materialDetails.data.MaterialDetailsListItem;
import com.alnetor.ewaapp.presentation.materialDetails.data.SampleItem;
import com.alnetor.ewaapp.subscription.data.model.ResponseDataWrapper;
import com.alnetor.ewaapp.ui.models.BaseMaterialViewModel;
import com.alnetor.ewaapp.ui.models.BookViewModel;
import com.alnetor.ewaapp.ui.models.EpisodeViewModel;
import com.alnetor.ewaapp.ui.models.LearningMaterialViewModel;
import com.alnetor.ewaapp.ui.models.MovieViewModel;
import com.alnetor.ewaapp.ui.models.SeasonViewModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MaterialDetailsPresenter extends BasePresenter<MaterialDetailsMvp.View>
                                      implements MaterialDetailsMvp.Presenter {

    /**
     * Supplies the favourites list and the removal call that keep isFavourite in step with the
     * stored favourites.
     */
    private FavouritesRepository favouritesRepository;
    /**
     * Source of video samples, asked per episode or per movie in
     * getMaterialDetailsObservableForMovies.
     */
    private VideoSamplesRepository samplesRepository;
    /**
     * The last list delivered to the view. It starts empty and is replaced wholesale on a
     * successful load, and getData returns this same list. For movies the first entry is the
     * header, so a size of 1 or less means there are no samples.
     */
    private List<MaterialDetailsListItem> items = new ArrayList<>();
    /**
     * Stays false while a load is in flight, so updateHeaderView never marks the header empty
     * during loading. It becomes true after both success and failure.
     */
    private boolean isInitialLoadingComplete = false;
    /**
     * The material being shown. getDetailsInfo replaces it for movies and books but only updates
     * it in place for episodes.
     */
    private BaseMaterialViewModel mMaterialViewModel;
    /**
     * Cached favourite state. onAddToFavouriteClicked uses it to choose between removing the
     * material and opening the add dialog.
     */
    private boolean isFavourite = false;

    public MaterialDetailsPresenter(ApiClient apiClient, PreferencesManager preferencesManager, DbProviderFactory dbProviderFactory,
                                    DictionaryInteractor dictionaryInteractor, FieldsHelper fieldsHelper, QdslHelper qdslHelper,
                                    FavouritesRepository favouritesRepository, VideoSamplesRepository samplesRepository) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper);
        this.favouritesRepository = favouritesRepository;
        this.samplesRepository = samplesRepository;
    }

    //region EWA implementation

    @Override
    public void onCreate() {
        Timber.d("onCreate");
        // Starts the sample list load first, then the rating lookup, and both read
        // mMaterialViewModel.
        getDataFromDb();
        getRatingFromDb();
    }

    @Override
    public void getRatingFromDb() {
        // Books are looked up in the book table by their own id, and every other type goes through
        // the movie table.
        if ("book".equals(mMaterialViewModel.getType())) {
            // No schedulers are set on this chain, so the callback runs wherever the database
            // provider's observable emits.
            mDbProviderFactory.getDbProvider().getBookAsyncObservable(mMaterialViewModel.getId())
                    .subscribe(
                            bookRow -> {
                                Timber.d("getRatingFromDb onNext: %s", bookRow);
                                if (bookRow != null) {
                                    // A stored rating is taken only when it differs from the
                                    // current one and is non-zero, so an unrated row never
                                    // overwrites a rating. For example, model 3 and row 0 keeps 3,
                                    // while model 3 and row 5 sets 5 and copies the row's user
                                    // rating too.
                                    if (mMaterialViewModel.getDifficultyRating() != bookRow.getDifficultyRating()
                                            && bookRow.getDifficultyRating() != 0) {
                                        mMaterialViewModel.setDifficultyRating(bookRow.getDifficultyRating());
                                        mMaterialViewModel.setUserDifficultyRating(bookRow.getUserDifficultyRating());
                                    }
                                    // The view and header are refreshed for every non-null row,
                                    // even when no rating changed.
                                    getView().updateMovieModel(mMaterialViewModel);
                                    updateHeaderView();
                                }
                            }, Timber::e);
        } else {
            EpisodeViewModel episodeViewModel = null;
            // For the episode type the model is cast to SeasonViewModel and the id of its first
            // episode is used for the movie-table lookup, so the season must hold at least one
            // episode.
            boolean isEpisode = "episode".equals(mMaterialViewModel.getType());
            String movieId;
            if (isEpisode) {
                episodeViewModel = (EpisodeViewModel) ((SeasonViewModel) mMaterialViewModel).getEpisodes().get(0);
                movieId = episodeViewModel.getId();
            } else {
                movieId = mMaterialViewModel.getId();
            }
            // Copied into an effectively final local so the lambda below can capture it.
            EpisodeViewModel finalEpisodeViewModel = episodeViewModel;
            mDbProviderFactory.getDbProvider().getMovieAsyncObservable(movieId).subscribe(
                    movieRow -> {
                        Timber.d("getRatingFromDb onNext: %s", movieRow);
                        if (movieRow != null) {
                            // For an episode the rating goes onto the episode model through its
                            // public fields, yet the season model is still the one passed to the
                            // view.
                            if (isEpisode) {
                                if (finalEpisodeViewModel.difficultyRating != movieRow.getDifficultyRating()
                                        && movieRow.getDifficultyRating() != 0) {
                                    finalEpisodeViewModel.difficultyRating = movieRow.getDifficultyRating();
                                    finalEpisodeViewModel.userDifficultyRating = movieRow.getUserDifficultyRating();
                                }
                            } else if (mMaterialViewModel.getDifficultyRating() != movieRow.getDifficultyRating()
                                    && movieRow.getDifficultyRating() != 0) {
                                mMaterialViewModel.setDifficultyRating(movieRow.getDifficultyRating());
                                mMaterialViewModel.setUserDifficultyRating(movieRow.getUserDifficultyRating());
                            }
                            getView().updateMovieModel(mMaterialViewModel);
                            updateHeaderView();
                        }
                    }, Timber::e);
        }
    }

    /**
     * The parameter shadows the field of the same name. The type, the id and the error message
     * come from the argument, while the field is written only through this in the success
     * callbacks.
     */
    @Override
    public void getDetailsInfo(BaseMaterialViewModel mMaterialViewModel) {
        String flds = mQdslHelper.getMaterialDetailsFields();
        if ("movie".equals(mMaterialViewModel.getType())) {
            // Each branch fetches on the io scheduler, converts the response into a fresh view
            // model with the database model converter, and handles it on the main thread. A type
            // other than these three makes no request.
            mApiClient.getMovie(mMaterialViewModel.getId(), flds)
                    .flatMap(r -> {
                        ModelConverter converter = mDbProviderFactory.getModelConverter();
                        return Observable.just(new MovieViewModel().read(r, converter));
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fullModel -> {
                                // The fetched model replaces the current one, so the favourite
                                // check that follows compares against the new model's id.
                                this.mMaterialViewModel = fullModel;
                                getView().updateMovieModel(this.mMaterialViewModel);
                                invalidateIsMaterialFavouriteState();
                                updateHeaderView();
                            }, e -> Timber.e(e, "Failed to load movie details: " + mMaterialViewModel.getId())
                    );
        } else if ("book".equals(mMaterialViewModel.getType())) {
            mApiClient.getBook(mMaterialViewModel.getId(), flds)
                    .flatMap(r -> {
                        ModelConverter converter = mDbProviderFactory.getModelConverter();
                        return Observable.just(new BookViewModel().read(r, converter));
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fullModel -> {
                                this.mMaterialViewModel = fullModel;
                                getView().updateMovieModel(this.mMaterialViewModel);
                                invalidateIsMaterialFavouriteState();
                                updateHeaderView();
                            }, e -> Timber.e(e, "Failed to load movie details: " + mMaterialViewModel.getId())
                    );
        } else if ("episode".equals(mMaterialViewModel.getType())) {
            mApiClient.getEpisode(mMaterialViewModel.getId(), flds)
                    .flatMap(r -> {
                        ModelConverter converter = mDbProviderFactory.getModelConverter();
                        return Observable.just(new EpisodeViewModel().read(r, converter));
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fullModel -> {
                                // For episodes the current model is assumed to be a
                                // SeasonViewModel and stays in place. Only the number and both
                                // difficulty ratings are copied onto it from the fetched episode.
                                SeasonViewModel sM = (SeasonViewModel) this.mMaterialViewModel;
                                sM.setNumber(fullModel.getmNumber());
                                sM.setDifficultyRating(fullModel.difficultyRating);
                                sM.setUserDifficultyRating(fullModel.userDifficultyRating);
                                getView().updateMovieModel(this.mMaterialViewModel);
                                invalidateIsMaterialFavouriteState();
                                updateHeaderView();
                            }, e -> Timber.e(e, "Failed to load movie details: " + mMaterialViewModel.getId())
                    );
        }
    }

    @Override
    public void onDestroy() {
        Timber.d("onDestroy");
    }

    @Override
    public void onStart() {
        Timber.d("onStart");
        // Re-reads the favourites on each start, so a change made on another screen shows up when
        // this one becomes visible again.
        invalidateIsMaterialFavouriteState();
    }

    @Override
    public void onStop() {
        Timber.d("onStop");
    }

    @Override
    public void getDataFromApi() {
        Timber.d("getDataFromApi");
        Single<List<MaterialDetailsListItem>> mainObservable;

        // Books get an empty list at once without a request, and every other type asks the samples
        // repository.
        if (mMaterialViewModel.getType().equals("book")) {
            mainObservable = Single.just(Collections.emptyList());
        } else {
            mainObservable = getMaterialDetailsObservableForMovies();
        }

        // The fully qualified RxJava 2 schedulers are needed because this chain is an io.reactivex
        // Single, while the imported schedulers belong to RxJava 1.
        mainObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                      .subscribe(
                              result -> {
                                  // For a book, items becomes empty and the header is marked
                                  // empty. For a movie with 3 samples, items holds 4 entries and
                                  // the header is not empty.
                                  this.items = result;
                                  isInitialLoadingComplete = true;

                                  Timber.d("getDataFromApi onNext result: %s", result.size());
                                  getView().showCenterProgress(false);
                                  getView().enableSwipeRefresh(true);
                                  getView().showProgressSwipe(false);

                                  getView().updateData(items);
                                  updateHeaderView();
                              },
                              e -> {
                                  // The flag is set on failure too, so after a first failed load,
                                  // with items still empty, the header shows the empty state.
                                  isInitialLoadingComplete = true;
                                  Timber.e(e);
                                  getView().onError(e);
                                  getView().showCenterProgress(false);
                                  getView().enableSwipeRefresh(true);
                                  getView().showProgressSwipe(false);
                                  getView().showCenterProgress(false);
                                  updateHeaderView();
                              }
                      );
    }

    @Override
    public void getDataFromDb() {
        // Reads no database here: it shows the loading state, resets the loading flag and
        // delegates to getDataFromApi.
        Timber.d("getCachedData");
        getView().showCenterProgress(true);
        getView().enableSwipeRefresh(false);
        // Reset before updateHeaderView so the header drawn while loading is not marked empty.
        isInitialLoadingComplete = false;
        updateHeaderView();
        getDataFromApi();
    }

    @Override
    public List<MaterialDetailsListItem> getData() {
        // Returns the live list, not a copy.
        return items;
    }

    @Override
    public void setMaterialViewModel(BaseMaterialViewModel mMaterialViewModel) {
        // Favourite state and header are refreshed right away for the new model. The favourite
        // check runs asynchronously and matches on this model's id.
        this.mMaterialViewModel = mMaterialViewModel;
        invalidateIsMaterialFavouriteState();
        updateHeaderView();
    }

    @Override
    public void onSelectWordsClicked(BaseMaterialViewModel mMaterialViewModel, String language) {
        // The material passes through MovieModel into a LearningMaterial and then into the view
        // model the word selection screen takes, and the language is passed on unchanged.
        LearningMaterial learningMaterial = convertMaterialToLearning(mMaterialViewModel);
        LearningMaterialViewModel materialViewModel = new LearningMaterialViewModel()
                .read(learningMaterial, mDbProviderFactory.getModelConverter());

        getView().showWordSelectionScreen(materialViewModel, language);
    }

    @Override
    public void onActionBtnClicked(String language) {
        MovieModel model = new MovieModel().read(mMaterialViewModel);
        // The samples screen opens only when the model reports at least one sample, and otherwise
        // the tap does nothing.
        if (model.samplesCount > 0)
            getView().showSamplesListScreen(model);
    }

    @Override
    public void onAddToFavouriteClicked() {
        // Removal happens here directly behind a progress indicator, while adding is left to the
        // dialog the view shows, so this method never sets isFavourite to true.
        if (isFavourite) {
            getView().showCenterProgress(true);
            // doAfterTerminate hides the progress after success and error alike.
            favouritesRepository.removeFromFavourites(mMaterialViewModel.getId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> getView().showCenterProgress(false))
                    .subscribe(result -> {
                        isFavourite = false;
                        // The view is told with a second argument of true here, whereas the
                        // refresh in invalidateIsMaterialFavouriteState passes false.
                        getView().setIsFavouriteState(isFavourite, true);
                    }, Timber::e);
        } else {
            getView().showAddToFavouriteDialog(mMaterialViewModel);
        }
    }

    @Override
    public void onSampleClicked(VideoSample sample) {
        // A null sample is ignored.
        if (sample != null) {
            getView().showVideoSampleScreen(sample);
        }
    }

    @Override
    public void onSampleSourceClicked(String url) {
        // A null URL is ignored, and any other string is parsed into a Uri for the view.
        if (url != null) {
            Uri uri = Uri.parse(url);
            getView().goToSampleSource(uri);
        }
    }

    private void updateHeaderView() {
        // The header counts as empty only after loading has finished and items holds at most one
        // entry. For example, it is false while loading, true after a book load with 0 items, and
        // false after a movie load with 2 samples and 3 items.
        boolean isEmpty = isInitialLoadingComplete && items.size() <= 1;
        HeaderListItem headerListItem = new HeaderListItem(mMaterialViewModel, isEmpty);
        getView().updateHeaderListItem(headerListItem);
    }

    private LearningMaterial convertMaterialToLearning(BaseMaterialViewModel baseMaterialViewModel) {
        // Defaults to MOVIE, and each later check can override it. The type strings are distinct,
        // so at most one matches, and any other type string stays MOVIE.
        MaterialType type = MaterialType.MOVIE;
        if (baseMaterialViewModel.getType().equals("book")) {
            type = MaterialType.BOOK;
        }
        if (baseMaterialViewModel.getType().equals("episode")) {
            type = MaterialType.EPISODE;
        }
        if (baseMaterialViewModel.getType().equals("season")) {
            type = MaterialType.SEASON;
        }

        MovieModel movieModel = new MovieModel().read(baseMaterialViewModel);

        // The LearningMaterial gets an empty first argument and takes its id from the MovieModel
        // built out of the view model.
        return new LearningMaterial("", movieModel._id, type, movieModel);
    }

    private void invalidateIsMaterialFavouriteState() {
        // Loads the whole favourites list and scans every entry, comparing each material id with
        // the current model's id.
        favouritesRepository.loadFavouriteMaterials()
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(
                                    materials -> {
                                        // The flag is reset first, then set to true only when
                                        // the material is found among the favourites.
                                        isFavourite = false;
                                        for (LearningMaterial item : materials) {
                                            if (item.getMaterialId().equals(mMaterialViewModel.getId())) {
                                                isFavourite = true;
                                            }
                                        }
                                        getView().setIsFavouriteState(isFavourite, false);
                                    },
                                    Timber::e);
    }

    private Single<List<MaterialDetailsListItem>> getMaterialDetailsObservableForMovies() {
        String movieId = mMaterialViewModel.getId();

        // A model with a season asks for episode samples and any other asks for movie samples,
        // both by the same id.
        return (mMaterialViewModel.getSeason() != null
                ? samplesRepository.getEpisodeSamples(movieId)
                : samplesRepository.getMovieSamples(movieId))
                .map(ResponseDataWrapper::getResult)
                .map(model -> model.samples)
                .map(samples -> {
                    // The header comes first, flagged empty when there are no samples, followed by
                    // one SampleItem per sample sharing the material's image. For example, 2
                    // samples give 3 items.
                    List<MaterialDetailsListItem> materialItems = new ArrayList<>();
                    boolean isEmpty = samples.isEmpty();

                    materialItems.add(new HeaderListItem(mMaterialViewModel, isEmpty));

                    for (VideoSample sample : samples) {
                        materialItems.add(new SampleItem(sample, mMaterialViewModel.getImage()));
                    }

                    return materialItems;
                });
    }

    //endregion
}
