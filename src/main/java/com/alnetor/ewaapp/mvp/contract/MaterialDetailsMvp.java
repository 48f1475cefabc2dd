/*
 * MVP contract for a material details screen. The presenter loads details from the database and
 * the API and exposes the list items through getData. It also handles the favourite, word
 * selection, action and sample clicks. The view renders the list and header, toggles several
 * progress indicators and swipe refresh, and shows errors and messages. It also navigates to a
 * sample source, a single video sample, the samples list or word selection.
 */
package com.alnetor.ewaapp.mvp.contract;

import android.net.Uri;

import com.alnetor.ewaapp.api.models.MovieModel;
import com.alnetor.ewaapp.models.VideoSample;
import com.alnetor.ewaapp.mvp.base.DataPresenter;
import com.alnetor.ewaapp.presentation.materialDetails.data.HeaderListItem;
import com.alnetor.ewaapp.presentation.materialDetails.data.MaterialDetailsListItem;
import com.alnetor.ewaapp.ui.models.BaseMaterialViewModel;
import com.alnetor.ewaapp.ui.models.LearningMaterialViewModel;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

public interface MaterialDetailsMvp {

    interface Presenter extends DataPresenter<MaterialDetailsMvp.View> {

        List<MaterialDetailsListItem> getData();
        void getDetailsInfo(BaseMaterialViewModel model);
        void getDataFromDb();
        void getDataFromApi();
        void getRatingFromDb();
        void onAddToFavouriteClicked();
        void onSelectWordsClicked(BaseMaterialViewModel model, String materialType);
        void onActionBtnClicked(String message);
        void onSampleSourceClicked(String sourceId);
        void onSampleClicked(VideoSample sample);
        void setMaterialViewModel(BaseMaterialViewModel model);
    }

    interface View extends MvpView {
        void showToastError(Throwable e);
        void onError(Throwable errorThrowable);
        void updateData(List<MaterialDetailsListItem> data);
        void updateHeaderListItem(HeaderListItem headerListItem);
        void showProgressSwipe(boolean show);
        void enableSwipeRefresh(boolean enabled);
        void showCenterProgress(boolean show);
        /**
         * The generateEvent flag lets the caller set the favourite state either with or without
         * the accompanying event.
         */
        void setIsFavouriteState(boolean isFavourite, boolean generateEvent);
        void showWordSelectionScreen(LearningMaterialViewModel movie, String flixType);
        void showAddToFavouriteDialog(BaseMaterialViewModel material);
        void showProgressBottom(boolean show);
        void showMessage(CharSequence message);
        void updateMovieModel(BaseMaterialViewModel materialViewModel);
        void goToSampleSource(Uri sourceUri);
        void showVideoSampleScreen(VideoSample sample);
        void showSamplesListScreen(MovieModel materialViewModel);
        void scrollToPosition(int pos);
    }
}
