/*
 * MVP contract for adding a material to favourites. The view shows progress and reports whether
 * the add succeeded or failed. It can also open word selection for a material id and type.
 */
package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.models.LearningMaterial;
import com.alnetor.ewaapp.mvp.base.DataPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface AddMaterialMvp {

    interface Presenter extends DataPresenter<AddMaterialMvp.View> {
        void onSelectWordsBtnClicked();
        void onMaterialAdd(String movieId, String type);
    }

    interface View extends MvpView {
        void showProgressBar(boolean show);
        void onAddMovieSuccess(LearningMaterial learningMaterial);
        void onAddMovieFailure(Throwable throwable);
        void showWordSelectionScreen(String learningMaterialId, String type);
    }
}
