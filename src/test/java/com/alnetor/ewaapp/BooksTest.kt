/*
 * Robolectric tests of the book screens: each signs in a user on StandInServer, drives the real
 * screens, and checks the UI and the requests the server recorded. Shared helpers open the library
 * tab of MainActivity, a book preview or the reader, and wrap every wait so a failure reports the
 * current view tree, the latest dialog and the request list. A lifecycle callback records each
 * activity created, so the book screens among them are finished after the test, before AppRun's
 * own teardown runs.
 */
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
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity
import com.alnetor.ewaapp.ui.AdDialogueOfChoice
import com.google.android.material.tabs.TabLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Library, catalogue, book preview, reader, audiobook. */
class BooksTest : AppRun() {

    /**
     * Every activity created during the test, in creation order, however it was built.
     */
    private val opened = mutableListOf<Activity>()

    @Before
    fun trackActivities() = app.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
        // Only creation is recorded; the other callbacks stay empty through the adapter.
        override fun onActivityCreated(activity: Activity, state: Bundle?) { opened += activity }
    })

    /** Book screens end as when the user leaves them, so their static injectors clear as a new process would. */
    @After
    fun finishBookScreens() = opened.filter { it.javaClass.name.startsWith("com.alnetor.ewaapp.books.") }.forEach { it.finish() }

    /**
     * Lets a call name the view type inline, as in view<TextView>(R.id.title_text_view).
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /**
     * Any Throwable, a timeout included, becomes an AssertionError whose message holds the screen
     * dump, the latest dialog's dump (the text "null" when there is no dialog) and each request as
     * method and path; the original stays as the cause.
     */
    private fun <T> onScreen(a: Activity, check: () -> T): T = try { check() } catch (e: Throwable) { throw AssertionError(dump(a.window.decorView).toString() + ShadowDialog.getLatestDialog()?.window?.decorView?.let { dump(it) } + server.requests.map { it.method + " " + it.path }, e) }

    /**
     * Uses waitUntil's default 10 s timeout.
     */
    private fun waitFor(a: Activity, condition: () -> Boolean) = onScreen(a) { waitUntil(condition = condition) }

    /** L(user) → Main:LIBRARY, until the recommended books are listed. */
    private fun libraryBooks(): Pair<MainActivity, RecyclerView> {
        // The user must already be signed in, so LaunchActivity leads to MainActivity.
        launch()
        val main = follow(MainActivity::class.java)
        val nav = main.view<BottomNavigationView>(R.id.bottomNavigation)
        // The menu is filled in after the activity starts, so its items are not there at once.
        waitFor(main) { nav.menu.size() > 0 }
        // The item is chosen by its title string; first throws NoSuchElementException when no item
        // has that title.
        nav.selectedItemId = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == main.getString(R.string.library_books_title) }.itemId
        // At least one book row must be laid out before the recycler is returned.
        waitFor(main) { (main.findViewById<RecyclerView>(R.id.recycler_books)?.childCount ?: 0) > 0 }
        return main to main.view(R.id.recycler_books)
    }

    /** L(user), then the preview's own start with a book id. */
    private fun preview(bookId: String): BookPreviewActivity {
        // The usual start runs first, so the app's startup work is done before the preview is
        // built from its own intent.
        launch()
        follow(MainActivity::class.java)
        val preview = start<BookPreviewActivity>(BookPreviewActivity.newIntent(app, bookId))
        // A non-empty title shows that the book has loaded.
        waitFor(preview) { preview.view<TextView>(R.id.title_text_view).text.isNotEmpty() }
        return preview
    }

    /** The next activity [a] started that matches [which], skipping others (e.g. the first-visit paywall). */
    private fun started(a: Activity, which: (android.content.Intent) -> Boolean): android.content.Intent {
        // Drains the queue as follow does: intents that do not match are consumed and lost.
        var next: android.content.Intent? = null
        waitFor(a) { next = shadowOf(app).nextStartedActivity?.takeIf(which) ?: next; next != null }
        return next!!
    }

    private fun openReader(): BookReaderActivity {
        // Opens book b1 straight as a BookType.BOOK, without going through the preview.
        val reader = start<BookReaderActivity>(BookReaderActivity.newIntent(app, "b1", com.alnetor.ewaapp.models.BookType.BOOK))
        // Waits until at least one paragraph row is laid out.
        waitFor(reader) { (reader.view<RecyclerView>(R.id.recycler_view)?.childCount ?: 0) > 0 }
        return reader
    }

    @Test
    fun libraryListsBooksAndABookOpensItsPreview() {
        signedInUser()
        val (_, books) = libraryBooks()
        // The first row is the first recommended book.
        books.getChildAt(0).performClick()
        val preview = follow(BookPreviewActivity::class.java)
        // The test expects StandInServer to serve this title for that book.
        waitFor(preview) { preview.view<TextView>(R.id.title_text_view).text == "The Cat and the Dog" }
    }

    @Test
    fun libraryMoreBooksOpensTheCatalogueFirstPage() {
        signedInUser()
        val (main, _) = libraryBooks()
        main.view<View>(R.id.books_title_layout).performClick()
        waitFor(main) { (main.findViewById<RecyclerView>(R.id.books_recycler_view)?.childCount ?: 0) > 0 }
        // Checked only after the catalogue has rows, so its request has been recorded by then.
        assertTrue(server.requests.any { it.path!!.contains("catalogs/") })
    }

    @Test
    fun paidUserReadsTheBookFromItsPreview() {
        // Marked paid before launch, so the app sees a paid account from its first requests.
        server.state.markPaid(signedInUser().id)
        val (_, books) = libraryBooks()
        books.getChildAt(0).performClick()
        val preview = follow(BookPreviewActivity::class.java)
        preview.view<View>(R.id.read_button).performClick()
        var next: android.content.Intent? = null
        // Takes whichever activity starts next, unfiltered; if another screen started first, the
        // assertion below fails.
        waitFor(preview) { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(BookReaderActivity::class.java.name, next!!.component!!.className)
        // The reader gets the book id through the extra_book_id extra.
        assertEquals("b1", next!!.getStringExtra("extra_book_id"))
    }

    @Test
    fun catalogueGenreTabListsTheBooksOfTheFirstGenre() {
        signedInUser()
        val (main, _) = libraryBooks()
        main.view<View>(R.id.books_title_layout).performClick()
        waitFor(main) { (main.findViewById<TabLayout>(R.id.books_tab_layout)?.tabCount ?: 0) > 0 }
        val tabs = main.view<TabLayout>(R.id.books_tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == main.getString(R.string.books_tab_genres) }.select()
        // The request carries the genre as the filter[genreId] query parameter, here g1.
        waitFor(main) { server.requests.any { it.requestUrl?.queryParameter("filter[genreId]") == "g1" } }
        // The test expects two books in that genre.
        waitFor(main) { main.view<RecyclerView>(R.id.books_recycler_view).adapter?.itemCount == 2 }
        // The first filter tab shows the genre name.
        assertEquals("Fairy tales", main.view<TabLayout>(R.id.books_filter_tab_layout).getTabAt(0)!!.text)
    }

    @Test
    fun previewFavouriteTurnsOnAndOffOnTheServer() {
        // The account is kept so the test can read its favourites as the server holds them.
        val account = signedInUser()
        val preview = preview("b1")
        preview.view<View>(R.id.add_to_favorite_layout).performClick()
        // Both the server's favourites and the label must change; the label hides once the book is
        // a favourite.
        waitFor(preview) { account.favourites.containsValue("b1") && preview.view<View>(R.id.add_to_favorite_text_view).visibility == View.GONE }
        preview.view<View>(R.id.add_to_favorite_layout).performClick()
        // The second tap removes it: favourites empty again and the label back.
        waitFor(preview) { account.favourites.isEmpty() && preview.view<View>(R.id.add_to_favorite_text_view).visibility == View.VISIBLE }
    }

    @Test
    fun unpaidUserOfANonFreeBookChoosesBetweenAdAndSubscription() {
        // An unpaid user, with no markPaid.
        signedInUser()
        val paid = preview("b3")
        paid.view<View>(R.id.read_button).performClick()
        // The dialogue fragment exists before its view does, so the wait is on the view.
        waitFor(paid) { paid.supportFragmentManager.findFragmentByTag(AdDialogueOfChoice.TAG)?.view != null }
        (paid.supportFragmentManager.findFragmentByTag(AdDialogueOfChoice.TAG) as AdDialogueOfChoice).requireView().findViewById<View>(R.id.sub_button).performClick()
        // Matched by the EXTRA_SOURCE_PAGE extra, so only the subscription start from this page
        // counts.
        val subs = started(paid) { it.getStringExtra("EXTRA_SOURCE_PAGE") == "bookDetails" }
        assertEquals(SubscriptionActivity::class.java.name, subs.component!!.className)
    }

    @Test
    fun readerShowsParagraphsAndAWordTapAddsTheWordToLearn() {
        server.state.markPaid(signedInUser().id)
        val reader = openReader()
        // The first row's paragraph, which the test expects to be the opening sentence of b1.
        val paragraph = reader.view<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById<TextView>(R.id.paragraph_text_view)
        assertEquals("A cat lived in a house by the river.", paragraph.text.toString())
        // Word taps are WordClickableSpans inside the paragraph text; the first is the first
        // word's.
        val span = (paragraph.text as Spanned).let { it.getSpans(0, it.length, WordClickableSpan::class.java).first() }
        // Calls the span directly instead of sending a touch.
        span.onClick(paragraph)
        // Lets the word dialog open before reading it.
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.learn_text_view).performClick()
        // The PUT goes out on a background thread, hence the wait.
        waitFor(reader) { server.requests.any { it.method == "PUT" && it.path!!.contains("dictionary") } }
        // The last matching PUT, in case there were several.
        val body = server.requests.last { it.method == "PUT" && it.path!!.contains("dictionary") }.body.readUtf8()
        // The body is the failure message, so a mismatch shows what was sent.
        assertTrue(body, body.contains("\"action\":\"learning\""))
    }

    @Test
    fun readerAudioButtonStartsThePlayerService() {
        server.state.markPaid(signedInUser().id)
        val reader = openReader()
        reader.view<View>(R.id.audio_image_view).performClick()
        var service: android.content.Intent? = null
        // nextStartedService returns null until the service start is recorded.
        waitFor(reader) { service = shadowOf(app).nextStartedService; service != null }
        assertEquals(AudiobookPlayerService::class.java.name, service!!.component!!.className)
    }

}

/**
 * Empty implementations of every callback, so a subclass overrides only what it needs, as
 * trackActivities does with onActivityCreated.
 */
private open class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, state: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
