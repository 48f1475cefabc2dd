/*
 * Shows one MovieModel passed in the launch intent. onCreate reads the model, fills the toolbar
 * and views once, and getInfoText joins the optional facts into one line. Buttons hide themselves
 * when there is nothing to show, so their click handlers only run when samples or a link are
 * present.
 */
package com.alnetor.ewaapp.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.ShowSamplesListFromDetailsClicked
import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.loadImage
import com.alnetor.ewaapp.makeBackForActivity
import com.alnetor.ewaapp.presentation.samplesList.SamplesListActivity
import com.alnetor.ewaapp.setVisible
import java.util.Locale

/**
 * Details of a serial: cover, original and translated titles, description, episode count, IMDb
 * rating and genres. Its video samples open in the samples list, and its page opens in the
 * browser.
 */
class SerialDetailsActivity : AppCompatActivity() {

    private lateinit var movie: MovieModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The movie comes only from the intent extra that newIntent writes. Without it the screen
        // closes before any layout is set, so the lateinit movie stays unset and nothing reads it.
        val serial = intent.getParcelableExtra<MovieModel>(EXTRA_MOVIE)
        if (serial == null) {
            finish()
            return
        }
        movie = serial
        setContentView(R.layout.activity_serial_details)

        val toolbar = findViewById<Toolbar>(R.id.serialDetailsToolbar)
        setSupportActionBar(toolbar)
        toolbar.makeBackForActivity(this, R.drawable.ic_arrow_back_white)
        // The original title is shown both in the toolbar and in its own text view.
        supportActionBar?.title = movie.origin

        findViewById<ImageView>(R.id.serialDetailsCoverImageView).loadImage(movie.image?.l)
        findViewById<TextView>(R.id.serialDetailsTitleOriginTextView).text = movie.origin
        findViewById<TextView>(R.id.serialDetailsTitleTranslatedTextView).text = movie.title
        findViewById<TextView>(R.id.serialDetailsDescriptionTextView).apply {
            text = movie.description
            // Hidden for a null, empty or whitespace-only description.
            setVisible(!movie.description.isNullOrBlank())
        }
        findViewById<TextView>(R.id.serialDetailsInfoTextView).text = getInfoText()

        findViewById<Button>(R.id.serialDetailsSamplesButton).apply {
            setVisible(movie.samplesCount > 0)
            // The count is both the plural quantity and the format argument, so 1 and 5 pick
            // different plural forms.
            text = resources.getQuantityString(R.plurals.dashboard_material_samples_count, movie.samplesCount, movie.samplesCount)
            setOnClickListener {
                // The tap is logged with the material id before the samples list opens.
                EwaApp.getInstance()!!.appComponent.provideEventsLogger().trackEvent(ShowSamplesListFromDetailsClicked(movie._id))
                SamplesListActivity.start(this@SerialDetailsActivity, movie)
            }
        }
        findViewById<Button>(R.id.serialDetailsWatchButton).apply {
            // Shown only for a non-blank link, so the click never parses an empty address.
            setVisible(!movie.externalUrl.isNullOrBlank())
            setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(movie.externalUrl))) }
        }
    }

    /**
     * "12 episodes · IMDb 8.1 · Drama, Comedy": each part only when the serial has it.
     */
    private fun getInfoText(): String {
        val parts = ArrayList<String>()
        if (movie.episodesCount > 0) {
            parts.add(resources.getQuantityString(R.plurals.serial_details_episodes_count, movie.episodesCount, movie.episodesCount))
        }
        // A missing rating, or one of zero or less, leaves out the IMDb part. A rating of 8.14 is
        // shown as 8.1, using the decimal separator of the device locale.
        movie.imdb?.takeIf { it.rating > 0 }?.let {
            parts.add(getString(R.string.serial_details_imdb_rating, String.format(Locale.getDefault(), "%.1f", it.rating)))
        }
        // Genres without a title are dropped. If no genre has a title, no genre part is added.
        movie.genres?.mapNotNull { it.title }?.takeIf { it.isNotEmpty() }?.let { parts.add(it.joinToString(", ")) }
        // With no parts the text is empty, and a single part appears without separators.
        return parts.joinToString(" · ")
    }

    companion object {
        private const val EXTRA_MOVIE = "EXTRA_MOVIE"

        @JvmStatic
        fun newIntent(context: Context, movie: MovieModel): Intent =
                Intent(context, SerialDetailsActivity::class.java).putExtra(EXTRA_MOVIE, movie)

        @JvmStatic
        fun start(context: Context?, movie: MovieModel) {
            // A null context is ignored and nothing opens.
            if (context == null) return
            context.startActivity(newIntent(context, movie))
        }
    }
}
