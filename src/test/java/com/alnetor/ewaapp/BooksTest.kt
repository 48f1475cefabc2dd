package com.alnetor.ewaapp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.audiobook.presentation.AudiobookPlayerService
import com.alnetor.ewaapp.books.preview.presentation.BookPreviewActivity
import com.alnetor.ewaapp.books.reader.presentation.BookReaderActivity
import com.alnetor.ewaapp.books.reader.presentation.WordClickableSpan
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J28 word selection, J32 library, J33 catalogue, J34 book preview, J35 reader, J36 audiobook. */
class BooksTest : AppRun() {

    private val opened = mutableListOf<Activity>()

    @Before
    fun trackActivities() = app.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
        override fun onActivityCreated(activity: Activity, state: Bundle?) { opened += activity }
    })

    /** Book screens end as when the user leaves them, so their static injectors clear as a new process would. */
    @After
    fun finishBookScreens() = opened.filter { it.javaClass.name.startsWith("com.alnetor.ewaapp.books.") }.forEach { it.finish() }

    private fun main(action: MainAction): MainActivity = start(MainActivity.newIntent(app, OpenMainPlace.INSIDE_APP, action))

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    private fun <T> onScreen(a: Activity, check: () -> T): T = try { check() } catch (e: Throwable) { throw AssertionError(dump(a.window.decorView).toString() + ShadowDialog.getLatestDialog()?.window?.decorView?.let { dump(it) } + server.requests.map { it.method + " " + it.path }, e) }

    private fun waitFor(a: Activity, condition: () -> Boolean) = onScreen(a) { waitUntil(condition = condition) }

    private fun libraryBooks(): Pair<MainActivity, RecyclerView> {
        val main = main(MainAction.LIBRARY)
        val books = main.view<RecyclerView>(R.id.recycler_books)
        waitFor(main) { books.childCount > 0 }
        return main to books
    }

    private fun openReader(): BookReaderActivity {
        val reader = start<BookReaderActivity>(BookReaderActivity.newIntent(app, "b1", com.alnetor.ewaapp.models.BookType.BOOK))
        waitFor(reader) { (reader.view<RecyclerView>(R.id.recycler_view)?.childCount ?: 0) > 0 }
        return reader
    }

    @Test
    fun readerShowsParagraphsAndAWordTapAddsTheWordToLearn() {
        server.state.markPaid(signedInUser().id)
        val reader = openReader()
        val paragraph = reader.view<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById<TextView>(R.id.paragraph_text_view)
        assertEquals("A cat lived in a house by the river.", paragraph.text.toString())
        val span = (paragraph.text as Spanned).let { it.getSpans(0, it.length, WordClickableSpan::class.java).first() }
        span.onClick(paragraph)
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.learn_text_view).performClick()
        waitFor(reader) { server.requests.any { it.method == "PUT" && it.path!!.contains("dictionary") } }
        val body = server.requests.last { it.method == "PUT" && it.path!!.contains("dictionary") }.body.readUtf8()
        assertTrue(body, body.contains("\"action\":\"learning\""))
    }

    @Test
    fun readerAudioButtonStartsThePlayerService() {
        server.state.markPaid(signedInUser().id)
        val reader = openReader()
        reader.view<View>(R.id.audio_image_view).performClick()
        var service: android.content.Intent? = null
        waitFor(reader) { service = shadowOf(app).nextStartedService; service != null }
        assertEquals(AudiobookPlayerService::class.java.name, service!!.component!!.className)
    }

}

private open class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, state: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
