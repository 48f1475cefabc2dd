/*
 * Base fragment for dashboard screens. It turns bus events from list items into presenter calls
 * and analytics events. It also carries out the navigation the presenter asks for through
 * DashboardMaterialsView. Each tap goes first to the presenter, which checks the subscription and
 * builds view models, then to a private logger that picks an event from the material type string.
 * The presenter answers through the show* methods here, and subclasses get helpers for the
 * favourites list layout and the toolbar logo.
 */
package com.alnetor.ewaapp.presentation.dashboardMaterials

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.analytics.AddFavouriteBookWordsTapped
import com.alnetor.ewaapp.analytics.AddFavouriteVideoWordsTapped
import com.alnetor.ewaapp.analytics.AddRecommendedBookWordsTapped
import com.alnetor.ewaapp.analytics.AddRecommendedVideoWordsTapped
import com.alnetor.ewaapp.analytics.AnalyticEvent
import com.alnetor.ewaapp.analytics.BookDetailsVisitedDashboard
import com.alnetor.ewaapp.analytics.DontSuggestBookTapped
import com.alnetor.ewaapp.analytics.DontSuggestSerialTapped
import com.alnetor.ewaapp.analytics.DontSuggestVideoTapped
import com.alnetor.ewaapp.analytics.SerialDetailsVisitedDashboard
import com.alnetor.ewaapp.analytics.VideoDetailsVisitedDashboard
import com.alnetor.ewaapp.models.MaterialType
import com.alnetor.ewaapp.presentation.base.BaseFragmentN
import com.alnetor.ewaapp.rx.events.DashboardModelsEvents
import com.alnetor.ewaapp.sales.presentation.SaleActivity
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity
import com.alnetor.ewaapp.ui.activities.MaterialDetailsActivity
import com.alnetor.ewaapp.ui.activities.SearchActivity
import com.alnetor.ewaapp.ui.activities.SerialDetailsActivity
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity
import com.alnetor.ewaapp.ui.models.BaseMaterialViewModel
import com.alnetor.ewaapp.ui.models.LearningMaterialViewModel
import com.alnetor.ewaapp.ui.models.SeasonViewModel

abstract class DashboardMaterialFragment<V: DashboardMaterialsView, P: DashboardMaterialsPresenter<V>>: BaseFragmentN<V, P>(), DashboardMaterialsView {

    override fun onStart() {
        super.onStart()
        // These subscriptions are made in onStart, so they are registered each time the fragment
        // starts, and every handler calls the presenter before logging.
        getBusSubscriber().apply {
            subscribe(DashboardModelsEvents.OnSelectWordsClickedEvent::class.java) { event ->
                presenter.onSelectWordsClicked(event.material, event.type)
                logWordSelectionTappedEvent(event.type, event.isFavourite, event.material.getId())
            }
            subscribe(DashboardModelsEvents.OnDontSuggestClickedEvent::class.java) { event ->
                presenter.onDontSuggestClicked(event.type, event.materialId)
                logDontSuggestEvent(event.type, event.materialId)
            }
            subscribe(DashboardModelsEvents.OnMaterialClickedEvent::class.java) { event ->
                presenter.onMaterialClicked(event.material)
            }
        }
    }

    override fun showWordSelectionScreen(material: LearningMaterialViewModel, type: String) {
        startActivity(WordsSelectionActivity.newIntent(context, material.materialId, type, 0, material))
    }

    override fun showMaterialScreen(material: BaseMaterialViewModel) {
        val materialType = material.type
        logShowMaterialDetailsEvent(materialType)
        // Only a SeasonViewModel whose type is exactly "season" opens serial details with its
        // movie. Every other material, including a SeasonViewModel with another type, opens the
        // generic details screen.
        if(material is SeasonViewModel && material.type == "season") {
            SerialDetailsActivity.start(context, material.movie)
        } else {
            MaterialDetailsActivity.start(context, material)
        }
    }

    override fun showSearchScreen(type: MaterialType?) {
        if(type == null) {
            SearchActivity.startActivity(context)
        } else {
            // Maps the enum to the integer SearchActivity takes: MOVIE gives 1, EPISODE gives 2,
            // and any other value, such as BOOK, gives 3.
            val typeInt = when(type) {
                MaterialType.MOVIE -> 1
                MaterialType.EPISODE -> 2
                else -> 3
            }
            SearchActivity.startActivity(context, typeInt)
        }
    }

    override fun showBlockSubscriptionDialog(isThereSales: Boolean) {
        // Nothing is started while the fragment is not visible, so a block reported at that time
        // is dropped, not queued.
        if(isVisible){
            if (isThereSales) {
                startActivity(SaleActivity.newIntent(requireContext(), "Dashboard"))
            } else {
                startActivity(SubscriptionActivity.newIntent(context, "Dashboard"))
            }
        }
    }

    protected fun getFavouriteListLayoutManager(childCount: Int = 0): LinearLayoutManager {
        // Both branches fit the return type because GridLayoutManager extends LinearLayoutManager.
        // With more than one child the list becomes a horizontal grid with two rows. With 0 or 1
        // child, as with the default, it is a single horizontal row.
        return if(childCount > 1) {
            GridLayoutManager(activity, 2, RecyclerView.HORIZONTAL, false)
        } else {
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        }
    }

    protected fun setLogoGravity(logo: View, gravity: Int) {
        // The cast throws if the logo's params are not Toolbar.LayoutParams. Assigning the params
        // back makes the view request a new layout.
        logo.layoutParams = (logo.layoutParams as Toolbar.LayoutParams).apply {
            this.gravity = gravity
        }
    }

    private fun logWordSelectionTappedEvent(type: String, isFavourite: Boolean, materialId: String) {
        // Only "book" counts as a book, and any other type string is logged as a video. For
        // example, "movie" with isFavourite false yields AddRecommendedVideoWordsTapped.
        val event: AnalyticEvent = when(type) {
            "book" -> {
                if (isFavourite) {
                    AddFavouriteBookWordsTapped(isFavourite, materialId)
                } else{
                    AddRecommendedBookWordsTapped(isFavourite, materialId)
                }
            }
            else -> {
                if (isFavourite) {
                    AddFavouriteVideoWordsTapped(isFavourite, materialId)
                } else{
                    AddRecommendedVideoWordsTapped(isFavourite, materialId)
                }
            }
        }
        eventsLogger.trackEvent(event)
    }

    private fun logDontSuggestEvent(type: String, materialId: String) {
        // Here the keys are plural, and any other type string logs nothing, though the presenter
        // still acts on the tap.
        when(type) {
            "seasons" -> eventsLogger.trackEvent(DontSuggestSerialTapped(materialId))
            "books" -> eventsLogger.trackEvent(DontSuggestBookTapped(materialId))
            "movies" -> eventsLogger.trackEvent(DontSuggestVideoTapped(materialId))
        }
    }

    private fun logShowMaterialDetailsEvent(materialType: String) {
        // Here the keys are singular, and a type outside these three opens its screen with no
        // analytics event.
        when(materialType) {
            "season" -> eventsLogger.trackEvent(SerialDetailsVisitedDashboard())
            "book" -> eventsLogger.trackEvent(BookDetailsVisitedDashboard())
            "movie" -> eventsLogger.trackEvent(VideoDetailsVisitedDashboard())
        }
    }
}
