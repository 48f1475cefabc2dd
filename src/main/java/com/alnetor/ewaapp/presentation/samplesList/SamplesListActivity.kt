/*
 * Screen that lists the video samples of a movie passed in through start. The activity only wires
 * views and events. The presenter receives the movie, then calls back through SamplesListView to
 * set the title, toggle the progress bar, show rows, or open a sample or its source. Row taps
 * arrive as RxBus events, which the activity forwards to the presenter, so the presenter alone
 * decides how a click is handled.
 */
package com.alnetor.ewaapp.presentation.samplesList

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.ShowSampleClicked
import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.makeBackForActivity
import com.alnetor.ewaapp.models.VideoSample
import com.alnetor.ewaapp.presentation.base.BaseMvpActivityN
import com.alnetor.ewaapp.presentation.samplesList.adapters.SamplesListAdapter
import com.alnetor.ewaapp.presentation.samplesList.data.SamplesListItem
import com.alnetor.ewaapp.presentation.videoPlayer.VideoPlayerActivity
import com.alnetor.ewaapp.rx.events.MaterialDetailsListEvents
import com.alnetor.ewaapp.setVisible
import javax.inject.Inject
import rx.functions.Action1

class SamplesListActivity : BaseMvpActivityN<SamplesListView, SamplesListPresenter>(), SamplesListView {

    @Inject
    lateinit var videoPlayerPresenter: SamplesListPresenter

    override fun createPresenter(): SamplesListPresenter {
        return videoPlayerPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that videoPlayerPresenter is set if the base
        // class reaches createPresenter there. Reading the lateinit field before injection would
        // throw.
        EwaApp.getInstance()!!.appComponent.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_samples_list)
        val toolbar = findViewById<Toolbar>(R.id.samplesListToolbar)
        toolbar.setTitleTextColor(Color.WHITE)
        setSupportActionBar(findViewById(R.id.samplesListToolbar))
        toolbar.makeBackForActivity(this, R.drawable.ic_arrow_back_white)

        findViewById<RecyclerView>(R.id.samplesListRecyclerView).layoutManager = LinearLayoutManager(this, OrientationHelper.VERTICAL, false)

        // These are the event types VideoSampleViewHolder posts when a row or its source text is
        // tapped.
        busSubscriber
                .subscribe(MaterialDetailsListEvents.OnSampleClickedEvent::class.java, Action1 { event ->
                    presenter.onSampleClicked(event.sample)
                })
        busSubscriber
                .subscribe(MaterialDetailsListEvents.OnSampleSourceClickedEvent::class.java, Action1 { event ->
                    presenter.onSampleSourceClicked(event.sampleSource)
                })

        // The movie comes from the extra that start stores under KEY_MOVIE. The presenter is
        // null-checked, so without one nothing loads.
        presenter?.setData(intent.getParcelableExtra(KEY_MOVIE))
    }

    override fun setTitle(title: String?) {
        supportActionBar?.title = title
    }

    override fun showSamples(listItems: List<SamplesListItem>) {
        // Each call installs a new adapter that replaces any earlier one, so the list shows only
        // the latest items.
        val adapter = SamplesListAdapter()
        findViewById<RecyclerView>(R.id.samplesListRecyclerView).adapter = adapter
        adapter.setData(listItems)
    }

    override fun setProgressBarVisible(visible: Boolean) {
        findViewById<ProgressBar>(R.id.samplesListProgressBar).setVisible(visible)
    }

    override fun showVideoSampleScreen(sample: VideoSample) {
        // The click is logged before the player opens.
        eventsLogger.trackEvent(ShowSampleClicked())
        VideoPlayerActivity.start(this, sample)
    }

    override fun goToSampleSource(uri: Uri) {
        // Opens the source with whatever app handles ACTION_VIEW for the URI.
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override val statsScreenName: String = "Samples List Screen"

    companion object {
        private const val KEY_MOVIE = "key_movie"

        fun start(context: Context, movie: MovieModel) {
            val intent = Intent(context, SamplesListActivity::class.java)
            intent.putExtra(KEY_MOVIE, movie)
            context.startActivity(intent)
        }
    }
}
