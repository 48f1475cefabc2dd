/*
 * Screen for one learning material, opened with an id under which the companion map holds the view
 * model. onCreate reads that model and wires the toolbar, list, pull-to-refresh and buttons. It
 * then shows the model and starts the presenter, which sends rows, the header and the favourite
 * state back through the view methods. While started, the screen turns row events from the shared
 * bus into presenter calls and logs analytics by material type. The map entry is removed when the
 * screen finishes for good.
 */
package com.alnetor.ewaapp.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.AddBookToFavouriteTappedFromDetails
import com.alnetor.ewaapp.analytics.AddBookWordsTappedFromDetails
import com.alnetor.ewaapp.analytics.AddEpisodeToFavouriteTappedFromDetails
import com.alnetor.ewaapp.analytics.AddEpisodeWordsTappedFromDetails
import com.alnetor.ewaapp.analytics.AddVideoToFavouriteTappedFromDetails
import com.alnetor.ewaapp.analytics.AddVideoWordsTappedFromDetails
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.ReadBookTapedFromDetails
import com.alnetor.ewaapp.analytics.RemoveBookFromFavouriteTappedFromDetails
import com.alnetor.ewaapp.analytics.RemoveEpisodeFromFavouriteTappedFromDetails
import com.alnetor.ewaapp.analytics.RemoveVideoFromFavouriteTappedFromDetails
import com.alnetor.ewaapp.analytics.ShowSampleClicked
import com.alnetor.ewaapp.analytics.ShowSamplesListFromDetailsClicked
import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.data.subscriptions.FavouritesRepository
import com.alnetor.ewaapp.loadImage
import com.alnetor.ewaapp.makeBackForActivity
import com.alnetor.ewaapp.models.VideoSample
import com.alnetor.ewaapp.mvp.contract.MaterialDetailsMvp
import com.alnetor.ewaapp.presentation.materialDetails.adapters.MaterialDetailsListAdapter
import com.alnetor.ewaapp.presentation.materialDetails.data.HeaderListItem
import com.alnetor.ewaapp.presentation.materialDetails.data.MaterialDetailsItemType
import com.alnetor.ewaapp.presentation.materialDetails.data.MaterialDetailsListItem
import com.alnetor.ewaapp.presentation.samplesList.SamplesListActivity
import com.alnetor.ewaapp.presentation.videoPlayer.VideoPlayerActivity
import com.alnetor.ewaapp.rx.RxBusSubscriber
import com.alnetor.ewaapp.rx.events.MaterialDetailsListEvents
import com.alnetor.ewaapp.setVisible
import com.alnetor.ewaapp.ui.models.BaseMaterialViewModel
import com.alnetor.ewaapp.ui.models.LearningMaterialViewModel
import com.alnetor.ewaapp.utils.DialogUtils
import com.alnetor.ewaapp.utils.ErrorUtils
import com.hannesdorfmann.mosby3.mvp.MvpActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import rx.functions.Action1
import timber.log.Timber
import javax.inject.Inject

/**
 * Details of one learning material (a movie, an episode of a season, or a book): cover and titles,
 * the favourite switch, and a list whose header holds the rating and the add-words button and
 * whose rows are the material's video samples. The presenter loads everything; the list rows talk
 * back through the old bus.
 */
class MaterialDetailsActivity : MvpActivity<MaterialDetailsMvp.View, MaterialDetailsMvp.Presenter>(),
        MaterialDetailsMvp.View {

    @Inject
    lateinit var materialDetailsPresenter: MaterialDetailsMvp.Presenter

    @Inject
    lateinit var favouritesRepository: FavouritesRepository

    @Inject
    lateinit var eventsLogger: EventsLogger

    @Inject
    lateinit var busSubscriber: RxBusSubscriber

    private lateinit var material: BaseMaterialViewModel
    /**
     * One adapter serves the whole screen; updateData and updateHeaderListItem both replace its
     * rows through setData.
     */
    private val adapter = MaterialDetailsListAdapter()
    /**
     * Holds only the favourite requests started from the dialog, and is cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Hands Mosby the injected presenter rather than building one, so the presenter's dependencies
     * come from the app component.
     */
    override fun createPresenter(): MaterialDetailsMvp.Presenter = materialDetailsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter must be injected before super.onCreate asks createPresenter for it.
        EwaApp.getInstance()!!.appComponent.inject(this)
        // Read before super.onCreate. A missing extra and an id with no stored model both give
        // null here.
        val startMaterial = materials[intent.getStringExtra(EXTRA_MATERIAL_ID)]
        // super.onCreate must run on every path, including the one that finishes, because Android
        // requires it.
        super.onCreate(savedInstanceState)
        if (startMaterial == null) {
            // The material lives only in this process; after a restart of the process it is gone.
            finish()
            // Leaves material unset, which is why onStart, onStop and onDestroy check
            // isInitialized before using it or the presenter.
            return
        }
        material = startMaterial
        setContentView(R.layout.activity_material_details)

        val toolbar = findViewById<Toolbar>(R.id.materialDetailsToolbar)
        setSupportActionBar(toolbar)
        toolbar.makeBackForActivity(this, R.drawable.ic_arrow_back_white)

        val recyclerView = findViewById<RecyclerView>(R.id.materialDetailsRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter

        // Pulling down asks the presenter to reload from the API. showProgressSwipe and
        // enableSwipeRefresh let the presenter control the spinner and whether pulling works.
        findViewById<SwipeRefreshLayout>(R.id.materialDetailsSwipeRefreshLayout)
                .setOnRefreshListener { presenter.getDataFromApi() }
        findViewById<Button>(R.id.materialDetailsFavouriteButton).setOnClickListener {
            presenter.onAddToFavouriteClicked()
        }
        findViewById<Button>(R.id.materialDetailsSamplesButton).setOnClickListener {
            // material is read at tap time, so after updateMovieModel the button uses the newer
            // model's id.
            presenter.onActionBtnClicked(material.id)
        }

        showMaterial(material)
        // The model must be set before onCreate: the presenter's loading reads it.
        presenter.setMaterialViewModel(material)
        presenter.onCreate()
        // Starts loading the details; the results come back through this class's view methods.
        presenter.getDetailsInfo(material)
    }

    override fun onStart() {
        super.onStart()
        // Skips the bus subscriptions and the presenter when onCreate finished early without a
        // material.
        if (!::material.isInitialized) return
        presenter.onStart()
        // The bus is shared: only the screen shown handles the rows' events (SamplesListActivity
        // handles sample clicks too).
        busSubscriber.subscribe(MaterialDetailsListEvents.OnSampleClickedEvent::class.java, Action1 { event ->
            presenter.onSampleClicked(event.sample)
        })
        busSubscriber.subscribe(MaterialDetailsListEvents.OnSampleSourceClickedEvent::class.java, Action1 { event ->
            presenter.onSampleSourceClicked(event.sampleSource)
        })
        // For books the read tap is logged before the presenter handles it; other types go
        // straight to the presenter.
        busSubscriber.subscribe(MaterialDetailsListEvents.OnActionBtnClickedEvent::class.java, Action1 { event ->
            if (material.type == "book") eventsLogger.trackEvent(ReadBookTapedFromDetails(event.id))
            presenter.onActionBtnClicked(event.id)
        })
        // The event's own material and its type are used, not the screen's material, both for the
        // log and for the presenter.
        busSubscriber.subscribe(MaterialDetailsListEvents.OnSelectWordsClickedEvent::class.java, Action1 { event ->
            logAddWordsTapped(event.data)
            presenter.onSelectWordsClicked(event.data, event.data.type)
        })
    }

    override fun onStop() {
        // Pairs with the subscriptions made in onStart, so row events reach this screen only while
        // it is started.
        busSubscriber.unsubscribe()
        if (::material.isInitialized) presenter.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        // Cancels a favourite request that is still running, so its callbacks do not touch a
        // destroyed screen.
        disposables.clear()
        if (::material.isInitialized) {
            presenter.onDestroy()
            // On a recreation such as a rotation, isFinishing is false and the entry stays, so the
            // new instance finds the model by the same id. Only a final close removes it.
            if (isFinishing) materials.remove(material.id)
        }
        super.onDestroy()
    }

    override fun showToastError(e: Throwable) {
        Toast.makeText(this, ErrorUtils.getErrorMessage(e), Toast.LENGTH_SHORT).show()
    }

    /**
     * onError shows a dialog, while showToastError shows a short toast, which addToFavourites uses
     * for its failures.
     */
    override fun onError(errorThrowable: Throwable) {
        DialogUtils.showError(this, ErrorUtils.getErrorMessage(errorThrowable))
    }

    override fun updateData(data: List<MaterialDetailsListItem>) {
        adapter.setData(data)
    }

    override fun updateHeaderListItem(headerListItem: HeaderListItem) {
        // The header is always the first row: replaced when there is one, added otherwise.
        val rows = ArrayList(adapter.getDataList())
        // The list is copied before editing. For example, rows [header, a, b] become [new, a, b],
        // rows [a, b] become [new, a, b], and an empty list becomes [new].
        if (rows.isNotEmpty() && rows[0].type == MaterialDetailsItemType.HEADER) {
            rows[0] = headerListItem
        } else {
            rows.add(0, headerListItem)
        }
        adapter.setData(rows)
    }

    override fun showProgressSwipe(show: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.materialDetailsSwipeRefreshLayout).isRefreshing = show
    }

    override fun enableSwipeRefresh(enabled: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.materialDetailsSwipeRefreshLayout).isEnabled = enabled
    }

    override fun showCenterProgress(show: Boolean) {
        findViewById<ProgressBar>(R.id.materialDetailsCenterProgressBar).setVisible(show)
    }

    /**
     * The button text names the action available: remove when the material is already a favourite,
     * add otherwise.
     */
    override fun setIsFavouriteState(isFavourite: Boolean, generateEvent: Boolean) {
        findViewById<Button>(R.id.materialDetailsFavouriteButton).setText(
                if (isFavourite) R.string.material_details_remove_from_favourites else R.string.material_details_add_to_favourites)
        // Analytics are logged only when generateEvent is true; the event is chosen by the current
        // material's type.
        if (generateEvent) {
            if (isFavourite) logAddedToFavourites() else logRemovedFromFavourites()
        }
    }

    override fun showWordSelectionScreen(movie: LearningMaterialViewModel, flixType: String) {
        startActivity(WordsSelectionActivity.newIntent(this, movie.materialId, flixType, 0, movie))
    }

    override fun showAddToFavouriteDialog(material: BaseMaterialViewModel) {
        // The positive button adds through the repository directly rather than through the
        // presenter; cancel just closes the dialog.
        AlertDialog.Builder(this)
                .setTitle(material.title)
                .setMessage(R.string.material_details_add_to_favourites_question)
                .setPositiveButton(R.string.material_details_add_to_favourites) { _, _ -> addToFavourites(material) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    override fun showProgressBottom(show: Boolean) {
        findViewById<ProgressBar>(R.id.materialDetailsBottomProgressBar).setVisible(show)
    }

    override fun showMessage(message: CharSequence) {
        DialogUtils.showMessage(this, message.toString())
    }

    override fun updateMovieModel(materialViewModel: BaseMaterialViewModel) {
        // Later taps and logs read the new model's id and type.
        material = materialViewModel
        showMaterial(materialViewModel)
    }

    override fun goToSampleSource(sourceUri: Uri) {
        // Opens the source in whatever app handles the URI.
        startActivity(Intent(Intent.ACTION_VIEW, sourceUri))
    }

    override fun showVideoSampleScreen(sample: VideoSample) {
        eventsLogger.trackEvent(ShowSampleClicked())
        VideoPlayerActivity.start(this, sample)
    }

    override fun showSamplesListScreen(materialViewModel: MovieModel) {
        eventsLogger.trackEvent(ShowSamplesListFromDetailsClicked(materialViewModel._id))
        SamplesListActivity.start(this, materialViewModel)
    }

    override fun scrollToPosition(pos: Int) {
        findViewById<RecyclerView>(R.id.materialDetailsRecyclerView).scrollToPosition(pos)
    }

    /**
     * Fills the toolbar title, cover and texts from the model; it is called at start and again
     * from updateMovieModel.
     */
    private fun showMaterial(material: BaseMaterialViewModel) {
        supportActionBar?.title = material.title
        findViewById<ImageView>(R.id.materialDetailsCoverImageView).loadImage(material.image)
        findViewById<TextView>(R.id.materialDetailsTitleTextView).text = material.origin
        findViewById<TextView>(R.id.materialDetailsSubtitleTextView).text = material.subtitle
        // Books have no video samples.
        findViewById<Button>(R.id.materialDetailsSamplesButton).setVisible(material.type != "book")
    }

    private fun addToFavourites(material: BaseMaterialViewModel) {
        showCenterProgress(true)
        // Runs on the io scheduler and reports on the main thread; doAfterTerminate hides the
        // spinner after both success and error. Success marks the button as favourite and logs the
        // add event; failure is logged and shown as a toast.
        disposables.add(favouritesRepository.addMaterialToFavourite(material.id, material.type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { showCenterProgress(false) }
                .subscribe({ setIsFavouriteState(true, true) }, { e ->
                    Timber.e(e)
                    showToastError(e)
                }))
    }

    private fun logAddWordsTapped(material: BaseMaterialViewModel) {
        // Only "book" and "episode" have their own events; any other type, for example "movie", is
        // logged as a video.
        when (material.type) {
            "book" -> eventsLogger.trackEvent(AddBookWordsTappedFromDetails(material.id))
            "episode" -> eventsLogger.trackEvent(AddEpisodeWordsTappedFromDetails(material.id))
            else -> eventsLogger.trackEvent(AddVideoWordsTappedFromDetails(material.id))
        }
    }

    /**
     * Called from setIsFavouriteState, so it logs for the material currently held, which
     * updateMovieModel may have replaced.
     */
    private fun logAddedToFavourites() {
        when (material.type) {
            "book" -> eventsLogger.trackEvent(AddBookToFavouriteTappedFromDetails(material.id))
            "episode" -> eventsLogger.trackEvent(AddEpisodeToFavouriteTappedFromDetails(material.id))
            else -> eventsLogger.trackEvent(AddVideoToFavouriteTappedFromDetails(material.id))
        }
    }

    private fun logRemovedFromFavourites() {
        when (material.type) {
            "book" -> eventsLogger.trackEvent(RemoveBookFromFavouriteTappedFromDetails(material.id))
            "episode" -> eventsLogger.trackEvent(RemoveEpisodeFromFavouriteTappedFromDetails(material.id))
            else -> eventsLogger.trackEvent(RemoveVideoFromFavouriteTappedFromDetails(material.id))
        }
    }

    companion object {
        private const val EXTRA_MATERIAL_ID = "EXTRA_MATERIAL_ID"

        /**
         * View models are not Parcelable, so the material waits here under its id until the
         * screen reads it; the intent carries the id.
         */
        private val materials = HashMap<String, BaseMaterialViewModel>()

        @JvmStatic
        fun newIntent(context: Context, material: BaseMaterialViewModel): Intent {
            // Stored before the intent is built. A second call with the same id replaces the
            // stored model, and onDestroy removes the entry once the screen finishes.
            materials[material.id] = material
            return Intent(context, MaterialDetailsActivity::class.java).putExtra(EXTRA_MATERIAL_ID, material.id)
        }

        @JvmStatic
        fun start(context: Context?, material: BaseMaterialViewModel) {
            // A null context does nothing, so no entry is stored.
            if (context == null) return
            context.startActivity(newIntent(context, material))
        }
    }
}
