/*
 * Robolectric tests of the learning flow: the words tab, the flashcards, the four exercise steps,
 * the result screen, word selection, search and status sync. Accounts come either from
 * signedInUser or from server.state.newAccount followed by signIn through the login screen. In the
 * second case openWords(signIn = true) skips launch, because the sign-in has already started the
 * main screen. View-tree helpers find and click views by walking descendants. The step solvers
 * read the right answer from each step's own models, so a full run reaches the result, and
 * statuses are then checked on the server account's wordStatus.
 */
package com.alnetor.ewaapp

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.alnetor.ewaapp.mvp.contract.LearningMvp
import com.alnetor.ewaapp.presentation.mainScreen.MainAction
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.prelogin.login.presentation.NewLoginActivity
import com.alnetor.ewaapp.ui.activities.LearningCardsActivity
import com.alnetor.ewaapp.ui.activities.LearningComposeActivity
import com.alnetor.ewaapp.ui.activities.LearningFinishedActivity
import com.alnetor.ewaapp.ui.activities.LearningPairsActivity
import com.alnetor.ewaapp.ui.activities.LearningTranslateActivity
import com.alnetor.ewaapp.ui.activities.LearningTranslateToOriginActivity
import com.alnetor.ewaapp.ui.activities.SearchActivity
import com.alnetor.ewaapp.ui.activities.SearchWordsActivity
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity
import com.alnetor.ewaapp.ui.adapters.LearningComposePagerAdapter
import com.alnetor.ewaapp.ui.fragments.SearchWordsFragment
import com.alnetor.ewaapp.ui.models.WordViewModel
import com.alnetor.ewaapp.ui.views.LetterButton
import com.alnetor.ewaapp.ui.views.MeaningView
import com.alnetor.standin.server.Account
import com.alnetor.standin.server.StandInContent
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Flashcards, learning steps, result, word selection, search, word status sync. */
class WordsTest : AppRun() {

    /**
     * A typed findViewById with the type chosen by the caller; it can still be null, which is why
     * some callers use ?.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    private fun <T> onScreen(a: Activity, check: () -> T): T = try { check() } catch (e: Throwable) {
        // Besides the window dump and request log, the latest dialog's tree is dumped, because
        // many steps here act in dialogs; with no dialog the text "null" is appended.
        throw AssertionError(dump(a.window.decorView).toString() + ShadowDialog.getLatestDialog()?.window?.decorView?.let { dump(it) } + server.requests.map { it.method + " " + it.path }, e)
    }

    private fun waitFor(a: Activity, condition: () -> Boolean) = onScreen(a) { waitUntil(condition = condition) }

    /**
     * Advances the main looper's clock by millis and runs tasks that fall due in that time, which
     * idle alone does not reach for delayed posts such as the 600 ms step changes.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Pre-order: the view itself first, then each child's subtree in child order; a non-group
     * yields only itself.
     */
    private fun descendants(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Collects the text of every TextView in the subtree, Buttons and EditTexts included, since
     * both extend TextView.
     */
    private fun texts(v: View) = descendants(v).mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * Clicks the first TextView with a click listener in pre-order, which may be the group itself;
     * it throws when none exists.
     */
    private fun clickInner(group: ViewGroup) = descendants(group).first { it is TextView && it.hasOnClickListeners() }.performClick()

    /**
     * Marks the first count words of StandInContent as "learning" on the account, dated the
     * server's today, and returns their ids; the default of 5 gives the full set the cards show as
     * "1/5".
     */
    private fun learningWords(account: Account, count: Int = 5) =
        StandInContent.words.take(count).onEach { account.setStatus(it.id, "learning", server.state.today) }.map { it.id }

    private fun Activity.words(): List<WordViewModel> = intent.getParcelableArrayListExtra<WordViewModel>("EXTRA_WORDS_LIST")!!

    /** A user who signed in with e-mail on this device: the sign-in stores the served profile in Realm. */
    private fun signIn(account: Account) {
        // The e-mail is built from the account id, and the credentials are stored on the account
        // before they are typed, so the server accepts what the login screen sends. Nothing waits
        // here: the caller's follow picks up the main screen.
        account.login = "${account.id}@example.com"
        account.password = "secret1"
        val login = start<NewLoginActivity>(NewLoginActivity.newIntentSignIn(app))
        login.view<EditText>(R.id.login_edit_text).setText(account.login)
        login.view<EditText>(R.id.password_edit_text).setText(account.password)
        login.view<View>(R.id.sign_in_button).performClick()
    }

    private fun openMain(tab: Int, signIn: Boolean = false): MainActivity {
        // After signIn the login flow has already started MainActivity, so launch must not run a
        // second time.
        if (!signIn) launch()
        val main = follow(MainActivity::class.java)
        val navigation = main.view<BottomNavigationView>(R.id.bottomNavigation)
        // The tab is selected only after all five menu items exist.
        waitFor(main) { navigation.menu.size() == 5 }
        // tab is assigned as a menu item id, not a position, so callers pass the id of the wanted
        // item.
        navigation.selectedItemId = tab
        idle()
        return main
    }

    /**
     * The words tab counts as loaded once its progress counter has text; ?. covers a view not yet
     * inflated.
     */
    private fun openWords(signIn: Boolean = false): MainActivity = openMain(1, signIn).apply { waitFor(this) { view<TextView>(R.id.progress_counter)?.text?.isNotEmpty() == true } }

    private fun flashcards(): LearningCardsActivity {
        val main = openWords()
        main.view<View>(R.id.button_lean).performClick()
        val cards = follow(LearningCardsActivity::class.java)
        // A set pager adapter means the cards have loaded.
        waitFor(cards) { cards.view<ViewPager>(R.id.viewPager).adapter != null }
        return cards
    }

    /** Answers every page of a translation step right, in the order the words came. */
    private fun answerAll(step: LearningTranslateActivity) {
        val pager = step.view<ViewPager>(R.id.viewPager)
        waitFor(step) { pager.adapter != null }
        (step.presenter as LearningMvp.Presenter<*>).words.toList().forEach { word ->
            val prompts = setOf(word.origin, word.meaning.joinToString(", "))
            // The page is matched among the pager's children by its prompt text, not by position.
            val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.findViewById<TextView>(R.id.wordTextView).text.toString() in prompts }
            // The right option is read from MeaningView.meaning.isCorrect rather than from its
            // text.
            val right = descendants(page).filterIsInstance<MeaningView>().first { it.meaning.isCorrect }
            clickInner(right)
            // Lets the delayed move to the next page run before the next word is looked up.
            idleFor(600)
        }
    }

    private fun matchAllPairs(step: LearningPairsActivity) {
        val list = step.view<RecyclerView>(R.id.recyclerView)
        waitFor(step) { (list.adapter?.itemCount ?: 0) > 0 }
        // Each origin maps to its first meaning, the text its pair card is expected to show; a
        // duplicate origin keeps the last mapping.
        val meaningOf = step.words().associate { it.origin to it.meaning.first() }
        // !! needs every adapter position to have a laid-out view holder.
        val card = { p: Int -> list.findViewHolderForAdapterPosition(p)!!.itemView.findViewById<TextView>(R.id.textView) }
        // Origins are expected at even positions and meanings at odd ones.
        for (p in 0 until list.adapter!!.itemCount step 2) {
            val origin = card(p)
            // The isEnabled check skips a meaning card already matched, so two words with the same
            // meaning still get distinct cards.
            val q = (1 until list.adapter!!.itemCount step 2).first { card(it).text.toString() == meaningOf[origin.text.toString()] && card(it).isEnabled }
            origin.performClick()
            card(q).performClick()
            idleFor(300)
        }
        // One more wait after the last pair lets the step finish and start the next screen.
        idleFor(300)
    }

    private fun composeAll(step: LearningComposeActivity) {
        val pager = step.view<ViewPager>(R.id.viewPager)
        waitFor(step) { pager.adapter != null }
        // One round per word, each reading the word on the pager's current page.
        repeat(step.words().size) {
            val word = (pager.adapter as LearningComposePagerAdapter).getModel(pager.currentItem).origin
            val used = mutableSetOf<LetterButton>()
            word.forEach { c ->
                val key = descendants(step.view(R.id.keyboardView)).filterIsInstance<LetterButton>().first { it !in used && it.letter.equals(c.toString(), true) }
                used += key
                clickInner(key)
            }
            // Lets the pager move on after a word is completed.
            idleFor(600)
        }
    }

    // the dashboard's learn button shows the learning set as cards; learned opens step 2
    @Test
    fun flashcardsShowTheLearningSetAndLearnedOpensStepTwo() {
        val ids = learningWords(signedInUser())
        val cards = flashcards()
        // Five learning words show as "1/5" on the first card.
        assertEquals("1/5", cards.view<TextView>(R.id.textViewProgress).text.toString())
        cards.view<View>(R.id.btnLearned).performClick()
        val next = follow(LearningTranslateToOriginActivity::class.java)
        // The next step must be exercise 2 with the same words; comparing sets ignores order.
        assertEquals(2, next.intent.getIntExtra("EXTRA_EXERCISE_NUMBER", 0))
        assertEquals(ids.toSet(), next.words().map { it.id }.toSet())
    }

    // steps 2-5 answered right end in the result
    @Test
    fun rightAnswersMatchedPairsAndComposedWordsLeadToTheResult() {
        learningWords(signedInUser())
        flashcards().view<View>(R.id.btnLearned).performClick()
        // The steps are followed in the order the flow starts them, each solved before the next is
        // read.
        answerAll(follow(LearningTranslateToOriginActivity::class.java))
        answerAll(follow(LearningTranslateActivity::class.java))
        matchAllPairs(follow(LearningPairsActivity::class.java))
        composeAll(follow(LearningComposeActivity::class.java))
        val result = follow(LearningFinishedActivity::class.java)
        // The result must receive all five words.
        assertEquals(5, result.words().size)
    }

    // the result sends the words as learned and, with enough left, continues with the next set
    @Test
    fun resultMarksTheWordsLearnedAndOffersTheNextSet() {
        val account = server.state.newAccount()
        val ids = learningWords(account, 10)
        signIn(account)
        val main = openWords(signIn = true)
        val dictionary = app.appComponent.provideDictionaryInteractor()
        // The learning words are fetched into the local database and then read back, both
        // blocking, so the result gets the same list the app stores.
        dictionary.updateLearningWordsCompletable(null, null, false).blockingAwait()
        val words = dictionary.getLearningWordsFromDbSingle(null, false).blockingGet()
        // The result is started directly from the main screen with the stored words.
        LearningFinishedActivity.startActivity(main, words, null, null, false, false)
        val result = follow(LearningFinishedActivity::class.java)
        val learned = words.map { it.id }
        // Every word in the result must become "learned" on the server.
        waitFor(result) { learned.all { account.wordStatus[it] == "learned" } }
        waitFor(result) { result.view<TextView>(R.id.btnContinue).text.contains("5") }
        result.view<View>(R.id.btnContinue).performClick()
        follow(LearningCardsActivity::class.java)
        // Of the ten seeded words, the five not sent as learned must still be "learning" after
        // Continue.
        assertEquals(5, ids.count { account.wordStatus[it] == "learning" })
    }

    // a learn result adds its learned words to the local repeat count; a word already known stays out of it
    @Test
    fun aLearnResultCountsOnlyTheLearnedWordsIntoRepeating() {
        val account = server.state.newAccount()
        learningWords(account, 2)
        val known = StandInContent.words[2].also { account.setStatus(it.id, "known", server.state.today) }
        signIn(account)
        val main = openWords(signIn = true)
        val dictionary = app.appComponent.provideDictionaryInteractor()
        dictionary.updateLearningWordsCompletable(null, null, false).blockingAwait()
        // A word marked "known" is appended to the two learning words, so the result sees three
        // words.
        val words = dictionary.getLearningWordsFromDbSingle(null, false).blockingGet() + WordViewModel().apply { mId = known.id; status = "known" }
        LearningFinishedActivity.startActivity(main, words, null, null, false, false)
        val result = follow(LearningFinishedActivity::class.java)
        // Each call opens a database provider, reads the stored user's word counters and closes
        // it; !! fails if no user or counters are stored.
        val counts = { app.appComponent.provideDbProviderFactory().getDbProvider().let { db -> db.getUser()!!.words!!.also { db.close() } } }
        waitFor(result) { counts().learned == 2 }
        // Only the two learned words reach the repeat count; the known word stays out.
        assertEquals(2, counts().repeating)
    }

    // a result whose words fail to reach the server shows the error
    @Test
    fun aFailedSyncOfTheResultShowsTheError() {
        val account = server.state.newAccount()
        learningWords(account, 10)
        signIn(account)
        val main = openWords(signIn = true)
        val dictionary = app.appComponent.provideDictionaryInteractor()
        dictionary.updateLearningWordsCompletable(null, null, false).blockingAwait()
        val words = dictionary.getLearningWordsFromDbSingle(null, false).blockingGet()
        // The failure is armed after the words are loaded and before the result starts, so it hits
        // the result's send.
        server.failNext("dictionary")
        LearningFinishedActivity.startActivity(main, words, null, null, false, false)
        val result = follow(LearningFinishedActivity::class.java)
        // The no-connection text must appear anywhere in the result's window.
        waitFor(result) { texts(result.window.decorView).contains(result.getString(R.string.error_no_connection)) }
    }

    // too few words leads to selection; a full set is stored as learning and starts the cards
    @Test
    fun chosenWordsFillTheSheetAndAFullSetStartsFlashcards() {
        // The language is set to "zh" so the card's meaning can be checked against the Chinese
        // meaning.
        val account = signedInUser().apply { lang = "zh" }
        val main = openWords()
        main.view<View>(R.id.button_lean).performClick()
        // With no learning words, the learn button shows a dialog; its positive button leads to
        // selection.
        waitFor(main) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        val selection = follow(WordsSelectionActivity::class.java)
        // a card gives the word's meaning in the user's language
        val card = { descendants(selection.window.decorView).firstOrNull { it.id == R.id.wordCardView } }
        waitFor(selection) { card()?.findViewById<TextView>(R.id.meaningTextView)?.text?.isNotEmpty() == true }
        val origin = card()!!.findViewById<TextView>(R.id.originTextView).text.toString()
        // The shown meaning must equal the word's "zh" meanings joined by ", ".
        assertEquals(StandInContent.wordByOrigin(origin)!!.meaning("zh").joinToString(", "), card()!!.findViewById<TextView>(R.id.meaningTextView).text.toString())
        selection.view<View>(R.id.wordSelectionListModeImageView).performClick()
        val list = { selection.findViewById<RecyclerView>(R.id.wordSelectionPageListRecyclerView) }
        // More than four rows are needed so that five can be tapped.
        waitFor(selection) { (list()?.childCount ?: 0) > 4 }
        (0 until 5).forEach { list().getChildAt(it).findViewById<View>(R.id.selectWordOverlayView).performClick(); idle() }
        assertEquals(5, selection.view<RecyclerView>(R.id.wordSelectionSelectedWordsRecyclerView).adapter!!.itemCount)
        waitFor(selection) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.startButton) != null }
        // A full selection of five shows a dialog whose start button begins the cards.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.startButton).performClick()
        follow(LearningCardsActivity::class.java)
        // The five chosen words are stored as "learning" on the server.
        assertEquals(5, account.statusCount("learning"))
    }

    // a tapped word in the selection list turns its card from white to clear
    @Test
    fun aTappedWordInTheSelectionListClearsItsCard() {
        signedInUser()
        // The app is launched and the main screen opened first; the selection is then started
        // directly.
        openMain(1)
        val selection = start<WordsSelectionActivity>(Intent(app, WordsSelectionActivity::class.java))
        selection.view<View>(R.id.wordSelectionListModeImageView).performClick()
        val list = { selection.findViewById<RecyclerView>(R.id.wordSelectionPageListRecyclerView) }
        waitFor(selection) { (list()?.childCount ?: 0) > 0 }
        val row = list().getChildAt(0)
        // A raw down and up at (4, 4) goes through the row's own touch handling rather than
        // performClick.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { row.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 4f, 4f, 0)) }
        idleFor(600)
        // The tapped word's background is a GradientDrawable whose colour must now be transparent.
        assertEquals(Color.TRANSPARENT, (row.findViewById<View>(R.id.selectWordTextView).background as GradientDrawable).color!!.defaultColor)
    }

    // library search finds books, and the words tab searches the same text
    @Test
    fun searchFromTheLibraryFindsBooksAndTheSameTextOnTheWordsTab() {
        // The user is marked paid on the server before the library tab (id 2) opens.
        server.state.markPaid(signedInUser().id)
        val main = openMain(2)
        waitFor(main) { main.view<View>(R.id.search_button) != null }
        main.view<View>(R.id.search_button).performClick()
        val search = follow(SearchActivity::class.java)
        val tabs = search.view<ViewGroup>(R.id.tabs)
        waitFor(search) { texts(tabs).contains("Words") }
        // The query is typed without submitting; the 600 ms idle lets delayed query handling run.
        search.view<SearchView>(R.id.searchView).setQuery("cat", false)
        idleFor(600)
        waitFor(search) { texts(search.window.decorView).contains("The Cat and the Dog") }
        descendants(tabs).first { it is TextView && it.text == "Words" }.performClick()
        val words = search.supportFragmentManager.fragments.first { it is SearchWordsFragment }.requireView()
        waitFor(search) { texts(words).contains("cat") }
        // The words tab must have sent the same text to dictionary search.
        assertTrue(server.requests.any { it.path!!.contains("dictionary/search") && it.path!!.contains("search=cat") })
    }

    // coming back after a pause reloads word stats and level once
    @Test
    fun returningAfterAPauseReloadsWordStatsOnce() {
        learningWords(signedInUser())
        val cards = flashcards()
        // Counts GET requests whose path, without the query, ends in "/me" and that ask for
        // "wordStat".
        val profiles = { server.requests.count { it.method == "GET" && it.path!!.substringBefore('?').endsWith("/me") && it.path!!.contains("wordStat") } }
        val before = profiles()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(cards)
        idleFor(1000)
        // idleFor only advances the looper's clock, so Thread.sleep lets real time pass too before
        // the resume.
        Thread.sleep(600)
        instrumentation.callActivityOnResume(cards)
        waitFor(cards) { profiles() == before + 1 }
        idleFor(1000)
        // After another second of idling the count must still be one more than before: one reload,
        // not repeats.
        assertEquals(before + 1, profiles())
    }

    // a failed load shows the error view; retry loads the cards
    @Test
    fun aFailedLoadShowsTheErrorViewWhoseRetryShowsTheCards() {
        learningWords(signedInUser())
        val main = openWords()
        // The failure is armed after the words tab has loaded, so the next two "dictionary"
        // requests from the cards fail.
        server.failNext("dictionary", 2)
        main.view<View>(R.id.button_lean).performClick()
        val cards = follow(LearningCardsActivity::class.java)
        val error = cards.view<View>(R.id.errorView)
        waitFor(cards) { error.visibility == View.VISIBLE }
        // The first Button inside the error view is the one clicked to retry.
        descendants(error).first { it is Button }.performClick()
        waitFor(cards) { cards.view<ViewPager>(R.id.viewPager).adapter != null && error.visibility != View.VISIBLE }
    }

    // back asks to cancel; close returns to the words tab
    @Test
    fun closingTheCancelDialogLeavesTheCardsForTheWordsTab() {
        learningWords(signedInUser())
        val cards = flashcards()
        cards.onBackPressed()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClose).performClick()
        // Close must start MainActivity with the WORDS action.
        assertEquals(MainAction.WORDS.name, follow(MainActivity::class.java).intent.getStringExtra("EXTRA_ACTION"))
    }

    // a wrong answer re-queues the word at the end
    @Test
    fun aWrongAnswerAsksTheWordAgainAtTheEnd() {
        learningWords(signedInUser())
        flashcards().view<View>(R.id.btnLearned).performClick()
        val step = follow(LearningTranslateToOriginActivity::class.java)
        val pager = step.view<ViewPager>(R.id.viewPager)
        waitFor(step) { pager.adapter != null }
        // The page in view is the child whose left edge equals the pager's scroll offset.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
        clickInner(descendants(page).filterIsInstance<MeaningView>().first { !it.meaning.isCorrect })
        // A wrong answer and then the right one are given on the same page, 200 ms apart.
        idleFor(200)
        clickInner(descendants(page).filterIsInstance<MeaningView>().first { it.meaning.isCorrect })
        idleFor(600)
        // Five words plus the re-queued one give six pages, and the right answer moved the pager
        // to index 1.
        assertEquals(6, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
    }

    // the repeat quiz ends in the result, which sends the words as repeated
    @Test
    fun repeatingWordsEndsInTheResultAndMarksThemRepeated() {
        val account = server.state.newAccount()
        // Five words are seeded as "repeating" for the repeat quiz.
        val ids = StandInContent.words.take(5).onEach { account.setStatus(it.id, "repeating", server.state.today) }.map { it.id }
        signIn(account)
        val main = openWords(signIn = true)
        // The repeat button goes straight to the translation step, skipping the cards.
        main.view<View>(R.id.button_repeat).performClick()
        answerAll(follow(LearningTranslateActivity::class.java))
        val result = follow(LearningFinishedActivity::class.java)
        assertEquals(ids.toSet(), result.words().map { it.id }.toSet())
        // The repeated words are expected to reach "learned" on the server.
        waitFor(result) { ids.all { account.wordStatus[it] == "learned" } }
    }

    // closing after a right answer leaves the quiz even when marking the words repeated fails
    @Test
    fun closingARepeatQuizLeavesItWhenMarkingTheWordsRepeatedFails() {
        val account = server.state.newAccount()
        StandInContent.words.take(5).forEach { account.setStatus(it.id, "repeating", server.state.today) }
        signIn(account)
        openWords(signIn = true).view<View>(R.id.button_repeat).performClick()
        val step = follow(LearningTranslateActivity::class.java)
        val pager = step.view<ViewPager>(R.id.viewPager)
        waitFor(step) { pager.adapter != null }
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
        clickInner(descendants(page).filterIsInstance<MeaningView>().first { it.meaning.isCorrect })
        idleFor(600)
        step.onBackPressed()
        idle()
        // The failure is armed after the cancel dialog is shown, so the request sent on close
        // fails.
        server.failNext("dictionary")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClose).performClick()
        assertEquals(MainAction.WORDS.name, follow(MainActivity::class.java).intent.getStringExtra("EXTRA_ACTION"))
    }

    // a found word marked learned in its dialog reaches the server
    @Test
    fun aFoundWordMarkedLearnedInItsDialogIsSentToTheServer() {
        val account = signedInUser()
        openMain(1)
        // The search is opened directly on its words tab.
        val search = start<SearchActivity>(SearchActivity.newIntent(app, SearchActivity.TAB_INDEX_WORDS))
        waitFor(search) { texts(search.view(R.id.tabs)).contains("Words") }
        search.view<SearchView>(R.id.searchView).setQuery("cat", false)
        idleFor(600)
        val list = { search.supportFragmentManager.fragments.first { it is SearchWordsFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor(search) { texts(list()).contains("cat") }
        (0 until list().childCount).map { list().getChildAt(it) }.first { texts(it).contains("cat") }.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.setLearnedBtn).performClick()
        // The found word is expected under id "w01" on the server.
        waitFor(search) { account.wordStatus["w01"] == "learned" }
    }

    // the selection's search item opens word search, which lists the typed word
    @Test
    fun theSelectionSearchItemOpensWordSearch() {
        signedInUser()
        openMain(1)
        val selection = start<WordsSelectionActivity>(Intent(app, WordsSelectionActivity::class.java))
        // The shadow clicks the search menu item without showing the menu.
        shadowOf(selection).clickMenuItem(R.id.menu_search)
        val search = follow(SearchWordsActivity::class.java)
        search.view<SearchView>(R.id.searchView).setQuery("dog", false)
        idleFor(600)
        waitFor(search) { texts(search.view(R.id.recyclerView)).contains("dog") }
    }
}
