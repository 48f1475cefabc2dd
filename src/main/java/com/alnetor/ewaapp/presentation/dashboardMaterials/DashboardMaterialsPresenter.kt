/*
 * Shared presenter logic for dashboard material lists. It gates taps behind the user's
 * subscription type, converts API material models into UI view models, and tells the view where to
 * navigate. isSubscriptionBlock both answers the check and, when blocked, asks the view for the
 * sale or subscription screen, so each gated handler returns right after it. Hiding a material
 * goes through the repository on an IO thread, then removes the item on the main thread.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials

import com.alnetor.ewaapp.api.models.EpisodeModel
import com.alnetor.ewaapp.api.models.Material
import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.api.models.SeasonModel
import com.alnetor.ewaapp.api.models.book.BookModel
import com.alnetor.ewaapp.data.MaterialsRepository
import com.alnetor.ewaapp.database.ModelConverter
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.LearningMaterial
import com.alnetor.ewaapp.models.MaterialType
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.presentation.base.presenters.BasePresenterN
import com.alnetor.ewaapp.sales.domain.SalesTimerInteractor
import com.alnetor.ewaapp.ui.models.BaseMaterialViewModel
import com.alnetor.ewaapp.ui.models.BookViewModel
import com.alnetor.ewaapp.ui.models.LearningMaterialViewModel
import com.alnetor.ewaapp.ui.models.MovieViewModel
import com.alnetor.ewaapp.ui.models.SeasonViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

abstract class DashboardMaterialsPresenter<T: DashboardMaterialsView>(
        protected val materialsRepository: MaterialsRepository,
        protected val prefManager: PreferencesManager,
        protected val modelConverter: ModelConverter,
        protected val salesTimerInteractor: SalesTimerInteractor
): BasePresenterN<T>() {

    fun onSelectWordsClicked(material: Material, type: String) {
        if(isSubscriptionBlock()) return

        val convertedMaterial = convertMaterialToLearning(material)

        val materialViewModel = LearningMaterialViewModel().read(convertedMaterial)
        view?.showWordSelectionScreen(materialViewModel, type)
    }

    fun onDontSuggestClicked(type: String, materialId: String) {
        // This call is not gated by subscription. The item is removed only after the repository
        // call completes, and a failure is only printed, so the item stays.
        val disposable: Disposable = materialsRepository.dotntSuggestMaterial(type, materialId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action { view?.removeItem(type, materialId) }, Consumer<Throwable> { it.printStackTrace() })
        subscriptions.add(disposable)
    }

    fun onSeeAllClicked(type: MaterialType) {
        if(isSubscriptionBlock()) return

        view?.showSearchScreen(type)
    }

    fun onSearchClicked() {
        if(isSubscriptionBlock()) return

        view?.showSearchScreen()
    }

    fun onMaterialClicked(material: Material) {
        // Free materials skip the check, and because of the short circuit no block dialog is shown
        // for them.
        if(!material.isFree && isSubscriptionBlock()) return

        // Branch order matters, because a MovieModel with a season would otherwise match the plain
        // MovieModel branch. Anything that matches none of these is cast to BookModel and must be
        // one.
        val materialViewModel: BaseMaterialViewModel = when {
            material is MovieModel && material.season != null ->
                        SeasonViewModel().read(material, modelConverter)
            material is MovieModel ->
                        MovieViewModel().read(material, modelConverter)
            material is SeasonModel -> SeasonViewModel().read(material, modelConverter)
            else ->
                BookViewModel().read(material as BookModel, modelConverter)
        }

        view?.showMaterialScreen(materialViewModel)
    }

    /**
     * Returns true when the stored type is BLOCK. In that case it also passes canStartCountDown to
     * the view, which picks the sale screen over the subscription screen.
     */
    private fun isSubscriptionBlock() = (SubscriptionType.BLOCK == prefManager.userSubscriptionType)
            .also {
                if(it) view?.showBlockSubscriptionDialog(salesTimerInteractor.canStartCountDown())
            }

    private fun convertMaterialToLearning(material: Material): LearningMaterial {
        // Books, episodes and seasons are read into a fresh MovieModel, while a MovieModel passes
        // through as it is. Any other material fails the cast in the else branch.
        return when (material) {
            is BookModel -> LearningMaterial("", material._id, MaterialType.BOOK, MovieModel().read(material))
            is EpisodeModel -> LearningMaterial("", material._id, MaterialType.EPISODE, MovieModel().read(material))
            is SeasonModel -> LearningMaterial("", material._id, MaterialType.SEASON, MovieModel().read(material))
            else -> {
                material as MovieModel
                LearningMaterial("", material._id, MaterialType.MOVIE, material)
            }
        }
    }
}
