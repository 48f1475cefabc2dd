/*
 * Robolectric tests that drive the video screens and check both the views and the server's record.
 * The dashboard fragment runs inside a bare AppCompatActivity, and tapping its rows leads to
 * material details, serial details, the samples list and the player. Each tap queues a started
 * intent, so every click is followed by reading that intent (with follow or
 * shadowOf(app).nextStartedActivity) before the next screen is used. onScreen, waitFor and rowWith
 * make a failure report the screen's view dump and the server's request log instead of a bare
 * exception.
 */
package com.alnetor.ewaapp

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.models.PlaylistItem
import com.alnetor.ewaapp.models.VideoSample
import com.alnetor.ewaapp.presentation.dashboardMaterials.dashboardVideo.DashboardVideoFragment
import com.alnetor.ewaapp.presentation.samplesList.SamplesListActivity
import com.alnetor.ewaapp.presentation.videoPlayer.VideoPlayerActivity
import com.alnetor.ewaapp.ui.activities.LearningCardsActivity
import com.alnetor.ewaapp.ui.activities.MaterialDetailsActivity
import com.alnetor.ewaapp.ui.activities.SerialDetailsActivity
import com.alnetor.ewaapp.ui.fragments.ChooseWordStateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVideoView

/** Video materials (no route in the app): dashboard list, material and serial details, samples list, player. */
class VideoTest : AppRun() {

    /**
     * Any Throwable from check, including assertion errors, is rethrown as an AssertionError whose
     * message is the decor view's dump followed by every recorded request as "METHOD path", with
     * the original error as cause; otherwise check's value is returned.
     */
    private fun <T> onScreen(a: Activity, check: () -> T): T = try { check() } catch (e: Throwable) { throw AssertionError(dump(a.window.decorView).toString() + server.requests.map { it.method + " " + it.path }, e) }

    private fun waitFor(a: Activity, condition: () -> Boolean) = onScreen(a) { waitUntil(condition = condition) }

    /**
     * Only currently attached children are searched, so rows not yet laid out are never found, and
     * first throws when none match. Callers wrap titles in quotes, so "\"Kitchen Talk\"" cannot
     * match a row reading "Kitchen Talk, episode 1".
     */
    private fun RecyclerView.rowWith(text: String): View = (0 until childCount).map { getChildAt(it) }.first { dump(it).contains(text) }

    @Test
    fun dashboardListsVideosAndOpensMaterialAndSerialDetails() {
        // One favourite pointing at "m2" is seeded before the fragment loads, so the favourites
        // list should hold exactly the one episode row looked up below.
        val user = signedInUser().apply { favourites["fav1"] = "m2" }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so its RecyclerViews can be found on the next
        // line; android.R.id.content is the host's content frame.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, DashboardVideoFragment()).commitNow()
        val movies = host.findViewById<RecyclerView>(R.id.dashboardVideosRecyclerView)
        val serials = host.findViewById<RecyclerView>(R.id.dashboardSerialsRecyclerView)
        val favourites = host.findViewById<RecyclerView>(R.id.dashboardVideosFavouriteRecyclerView)
        // All three lists must show their single row before any rowWith, since rowWith sees only
        // attached children.
        waitFor(host) { movies.childCount == 1 && serials.childCount == 1 && favourites.childCount == 1 }
        favourites.rowWith("\"Kitchen Talk, episode 1\"")
        movies.rowWith("\"A Day in London\"").performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line still returns it.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The details activity is built from the exact intent the tap started, so its extras
        // arrive, and the controller is kept so the activity can be paused and stopped later.
        val shown = Robolectric.buildActivity(MaterialDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val details = shown.get()
        val rows = details.findViewById<RecyclerView>(R.id.materialDetailsRecyclerView)
        // itemCount counts every row of the adapter's data, not only the attached ones.
        waitFor(details) { rows.adapter?.itemCount == 3 }
        onScreen(details) { assertEquals("A Day in London", details.findViewById<TextView>(R.id.materialDetailsTitleTextView).text.toString()) }
        val favourite = details.findViewById<Button>(R.id.materialDetailsFavouriteButton)
        // The favourite button first asks for confirmation; idle lets the dialog show before
        // getLatestDialog reads it.
        favourite.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The label switches to the remove text only after the change is applied, and the user's
        // favourites must then hold "m1", the id this material has in the samples-list test.
        waitFor(details) { favourite.text == app.getString(R.string.material_details_remove_from_favourites) }
        assertTrue(user.favourites.containsValue("m1"))
        rows.rowWith("\"Morning\"").performClick()
        // The player started by this tap is taken here, before the samples-list tap whose player
        // starts are counted below.
        follow(VideoPlayerActivity::class.java)
        // the samples list covers the details, which stop as on a phone: one tap on a sample opens one player
        details.findViewById<View>(R.id.materialDetailsSamplesButton).performClick()
        shown.pause().stop()
        val list = follow(SamplesListActivity::class.java)
        val samples = list.findViewById<RecyclerView>(R.id.samplesListRecyclerView)
        // Material m1 is expected to list two samples.
        waitFor(list) { samples.childCount == 2 }
        samples.rowWith("\"Morning\"").performClick()
        idle()
        // generateSequence drains every queued start until null; exactly one of them must be the
        // player, so a single tap does not open two players while the details sit stopped
        // underneath.
        assertEquals(1, generateSequence { shadowOf(app).nextStartedActivity }.count { it.component?.className == VideoPlayerActivity::class.java.name })
        serials.rowWith("\"Kitchen Talk\"").performClick()
        val serial = follow(SerialDetailsActivity::class.java)
        onScreen(serial) { assertEquals("Friends cook together.", serial.findViewById<TextView>(R.id.serialDetailsDescriptionTextView).text.toString()) }
        // the serial's clips are its episodes' ones, listed by the samples list; Watch shows
        onScreen(serial) { assertEquals(View.VISIBLE, serial.findViewById<View>(R.id.serialDetailsWatchButton).visibility) }
        // The label reads "1 clip" for the serial's single clip, and the same click opens the
        // samples list.
        serial.findViewById<Button>(R.id.serialDetailsSamplesButton).apply { assertEquals("1 clip", text.toString()) }.performClick()
        val clips = follow(SamplesListActivity::class.java)
        waitFor(clips) { clips.findViewById<RecyclerView>(R.id.samplesListRecyclerView).childCount == 1 }
        // The lookup alone asserts that the "Hungry" clip is listed; it throws if absent.
        clips.findViewById<RecyclerView>(R.id.samplesListRecyclerView).rowWith("\"Hungry\"")
    }

    @Test
    fun samplesListOpensPlayerThatPlaysAndSavesTheWordState() {
        val user = signedInUser()
        // The samples list is started directly with a MovieModel that has only _id and origin set.
        val list = start<SamplesListActivity>(Intent(app, SamplesListActivity::class.java).putExtra("key_movie", MovieModel().apply { _id = "m1"; origin = "A Day in London" }))
        val samples = list.findViewById<RecyclerView>(R.id.samplesListRecyclerView)
        waitFor(list) { samples.childCount == 2 }
        samples.rowWith("\"Morning\"").performClick()
        val player = follow(VideoPlayerActivity::class.java)
        val video = shadowOf(player.findViewById<VideoView>(R.id.videoPlayerVideoView))
        // Tapping "Morning" must make the player load the medium playlist of sample s1.
        waitFor(player) { video.videoURIString?.endsWith("/s1/medium.m3u8") == true }
        // The shadow VideoView never prepares by itself, so the prepared callback is fired by hand
        // with a null player; playback is then expected to start.
        video.onPreparedListener.onPrepared(null)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        val subtitles = player.findViewById<RecyclerView>(R.id.playerSubtitlesRecyclerView)
        waitFor(player) { subtitles.childCount == 2 }
        val line = subtitles.getChildAt(0).findViewById<TextView>(R.id.subtitlesTextView)
        (line.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.first().onClick(line)
        idle()
        // The card fragment is looked up by its class's simple name; !! fails if it was never
        // added.
        val card = player.supportFragmentManager.findFragmentByTag(ChooseWordStateFragment::class.java.simpleName)!!.requireView().findViewById<View>(R.id.chooseWordStateWordCardView)
        assertEquals(ShadowVideoView.PAUSE, video.currentVideoState)
        // Both locations are in window coordinates, so their difference places the touch inside
        // the card's own coordinates, 4 px in from the play button's corner.
        val (play, base) = IntArray(2).also { card.findViewById<View>(R.id.playButton).getLocationInWindow(it) } to IntArray(2).also { card.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)
            .forEach { (action, dy) -> card.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, play[0] - base[0] + 4f, play[1] - base[1] + 4f + dy, 0)); idle() }
        // The swipe must store a "learning" status on the server and pop the card, leaving the
        // back stack empty.
        waitFor(player) { user.wordStatus.values.contains("learning") && player.supportFragmentManager.backStackEntryCount == 0 }
        // The selected-items counter shows the one saved word, and playback has resumed.
        assertEquals("1", player.findViewById<TextView>(R.id.playerSelectedItemsFloatingButton).text.toString())
        assertEquals(ShadowVideoView.START, video.currentVideoState)
    }

    @Test
    fun dontSuggestDropsTheSerialFromTheDashboard() {
        val user = signedInUser()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, DashboardVideoFragment()).commitNow()
        val serials = host.findViewById<RecyclerView>(R.id.dashboardSerialsRecyclerView)
        waitFor(host) { serials.childCount == 1 }
        // The first serial row's don't-show button is clicked.
        serials.getChildAt(0).findViewById<View>(R.id.dashboardSeasonDontShowBtnImageView).performClick()
        // itemCount 0 means the row left the adapter's data, not just the screen.
        waitFor(host) { serials.adapter?.itemCount == 0 }
        // The dismissal is recorded under "season/season1", type and id joined by a slash.
        assertTrue(user.dismissed.contains("season/season1"))
    }

    @Test
    fun failedSubtitlesShowTheLoadingErrorAndRetryPreparesTheVideo() {
        signedInUser()
        // The next request to the sample's segments is made to fail, so the subtitles load hits
        // the error.
        server.failNext("sample/s3/segments")
        // Only a "medium" playlist is given, on the test server's media path.
        val sample = VideoSample("s3", "Hungry", null, 0.0, null, null, "season1", "m2", mapOf("medium" to PlaylistItem(server.baseUrl + "media/video/s3/medium.m3u8")))
        val player = start<VideoPlayerActivity>(Intent(app, VideoPlayerActivity::class.java).putExtra("key_SAMPLE", sample))
        waitFor(player) { player.findViewById<View>(R.id.videoPlayerErrorLinearLayout).visibility == View.VISIBLE }
        player.findViewById<View>(R.id.videoPlayerRetryTextView).performClick()
        // The assertion is made right after the click with no wait, so retry must set the video
        // URI synchronously.
        assertEquals(server.baseUrl + "media/video/s3/medium.m3u8", shadowOf(player.findViewById<VideoView>(R.id.videoPlayerVideoView)).videoURIString)
    }

    @Test
    fun playerRetriesAfterALoadingErrorAndOpensTheEpisodeWords() {
        signedInUser()
        // The playlist URL ends in medium.dev.m3u8, while the wait below expects medium.m3u8: the
        // player is expected to play the URL without ".dev".
        val sample = VideoSample("s3", "Hungry", null, 0.0, null, null, "season1", "m2", mapOf("medium" to PlaylistItem(server.baseUrl + "media/video/s3/medium.dev.m3u8")))
        val player = start<VideoPlayerActivity>(Intent(app, VideoPlayerActivity::class.java).putExtra("key_SAMPLE", sample))
        val video = shadowOf(player.findViewById<VideoView>(R.id.videoPlayerVideoView))
        waitFor(player) { video.videoURIString == server.baseUrl + "media/video/s3/medium.m3u8" }
        // The error is fired through the shadow's listener, just as the prepared callback is fired
        // in the other player test.
        video.onErrorListener.onError(null, 1, 0)
        val error = player.findViewById<View>(R.id.videoPlayerErrorLinearLayout)
        assertEquals(View.VISIBLE, error.visibility)
        val preparing = player.findViewById<View>(R.id.videoPlayerPreparingProgressBar)
        assertEquals(View.GONE, preparing.visibility)
        player.findViewById<View>(R.id.videoPlayerRetryTextView).performClick()
        assertEquals(View.GONE, error.visibility)
        // Retry swaps the error view for the preparing spinner at once, with no idling in between.
        assertEquals(View.VISIBLE, preparing.visibility)
        player.findViewById<View>(R.id.playerSelectedItemsFloatingButton).performClick()
        // The selected-items button must start the learning cards next; takeIf with !! fails on
        // any other screen.
        val cards = shadowOf(app).nextStartedActivity.takeIf { it.component?.className == LearningCardsActivity::class.java.name }!!
        // Every String extra is collected whatever its key, and non-string extras are dropped;
        // sorted, they must be exactly "episode" and the sample's movie id "m2".
        assertEquals(listOf("episode", "m2"), cards.extras!!.keySet().mapNotNull { cards.extras!!.get(it) as? String }.sorted())
    }
}
