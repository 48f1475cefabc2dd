package com.alnetor.ewaapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordOnGridState
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftActivity
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.GridWordCraft
import com.alnetor.ewaapp.games.memento.presentation.container.MementoContainerActivity
import com.google.android.material.tabs.TabLayout
import android.view.DragEvent
import android.view.MotionEvent
import android.view.ViewRootImpl
import org.robolectric.shadows.DragEventBuilder
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.games.duelsgame.di.DuelsGameInjector
import com.alnetor.ewaapp.games.duelsgame.presentation.DuelsGameActivity
import com.alnetor.ewaapp.games.duelsgame.presentation.challenge.ChallengeDuelFragment
import com.alnetor.ewaapp.games.duelsgame.presentation.result.ResultDuelFragment
import com.alnetor.ewaapp.games.duelsgame.presentation.search.SearchDuelFragment
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarFragment
import com.alnetor.standin.server.Account
import com.alnetor.standin.server.StandInContent
import com.alnetor.standin.server.StandInDuels
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Games: hub, duels against the stand-in's bot, word craft, memento. */
class GamesTest : AppRun() {

    /**
     * Runs before every test, so no duel state from an earlier test reaches the next one.
     */
    @Before
    fun freshProcess() {
        // the duel scope lives in a static, which on a phone ends with the process
        DuelsGameInjector.clear()
    }

    private fun gamesHub(account: Account = signedInUser()): MainActivity {
        launch()
        val main = follow(MainActivity::class.java)
        // Selects the bottom navigation item whose view id is 3, then waits until the games list
        // has at least one row, so callers can tap rows at once.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).findViewById<View>(3).performClick()
        waitUntil { (main.findViewById<RecyclerView>(R.id.games_recycler_view)?.childCount ?: 0) > 0 }
        return main
    }

    private fun play(main: MainActivity, position: Int) {
        val list = main.findViewById<RecyclerView>(R.id.games_recycler_view)
        // Scrolling and then idling lets the RecyclerView lay out the row; an off-screen row has
        // no view holder, and the !! below would throw.
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.play_button).performClick()
    }

    /** Idles the main looper, moving its clock on, until [condition] holds. */
    private fun runUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean) = waitUntil(timeoutMillis) {
        // Each poll idles the main looper for 100 ms of its clock before checking, so work posted
        // with a delay gets due; by default it gives up after 20_000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition()
    }

    private fun duelHost(): DuelsGameActivity {
        // The name and avatar are set here, unlike in
        // duelOfANamelessUserAsksForNameAndAvatarFirst, which uses a plain signed-in user.
        val account = signedInUser().apply { settings["name"] = "Ann"; settings["avatar"] = "avatar_man_1" }
        play(gamesHub(account), 1)
        return follow(DuelsGameActivity::class.java)
    }

    /**
     * The duel screen is whatever fragment currently sits in the container, which moves from
     * search to challenge to result.
     */
    private fun DuelsGameActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    private fun DuelsGameActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** A round of a short duel in which the player gives one wrong answer, then the time runs out. */
    private fun duelWithAWrongAnswer(): DuelsGameActivity {
        // A 6 second duel keeps each round short, so the wrong answer is followed by the time
        // running out.
        server.duels.timeoutSeconds = 6
        val host = duelHost().also { a -> runUntil { a.screen() is ChallengeDuelFragment && a.text(R.id.question).isNotEmpty() } }
        host.answer(right = false)
        return host
    }

    /** Taps a right or a wrong answer to the word shown, then draws the window, as a phone does after a tap. */
    private fun DuelsGameActivity.answer(right: Boolean) {
        val meaning = StandInContent.words.first { it.origin == text(R.id.question) }.meaning("en").first()
        val answers = findViewById<RecyclerView>(R.id.recycler_answers)
        (0 until answers.childCount).map { answers.getChildAt(it) }.first { (it.findViewById<TextView>(R.id.answer).text == meaning) == right }.performClick()
        // Both sides of the bitmap are raised to at least 1, because Bitmap.createBitmap rejects a
        // zero width or height when the window has not been measured.
        window.decorView.run { draw(Canvas(Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }
    }

    @Test
    fun hubShowsTheGamesOfTheProfile() {
        val list = gamesHub().findViewById<RecyclerView>(R.id.games_recycler_view)
        // The signed-in profile is expected to list exactly three games.
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun duelOfANamelessUserAsksForNameAndAvatarFirst() {
        val main = gamesHub()
        // Position 1 is the duel; this user has no name or avatar, so the avatar picker must show
        // first.
        play(main, 1)
        runUntil { main.supportFragmentManager.fragments.any { it is SelectAvatarFragment } }
    }

    @Test
    fun duelSearchMeetsTheBotAndOpensTheRound() {
        val host = duelHost()
        // Checked right after the activity opens, before any polling, so the search screen must be
        // the first one shown.
        assertTrue(host.screen() is SearchDuelFragment)
        runUntil { host.screen() is ChallengeDuelFragment }
        runUntil { host.text(R.id.question).isNotEmpty() && host.findViewById<RecyclerView>(R.id.recycler_answers).childCount > 0 }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's height, which shows all four answers
    fun duelRoundScoresTheAnswerAndEndsWithTheResult() {
        val host = duelHost().also { a -> runUntil { a.screen() is ChallengeDuelFragment && a.text(R.id.question).isNotEmpty() } }
        // every word answered, the first wrongly, with a frame every 16 ms of the clock, as on a phone: the
        // server's result for the last word comes within that answer's 400 ms animation
        ShadowChoreographer.setPaused(true)
        val frame = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        repeat(StandInDuels.WORDS) { n ->
            val asked = host.text(R.id.question)
            // Only the first word, n == 0, gets a wrong answer; the rest are right.
            host.answer(right = n > 0)
            // Steps frame by frame until the next question replaces the one just answered or the
            // result screen appears.
            waitUntil { frame(); host.screen() is ResultDuelFragment || host.text(R.id.question) != asked }
            // Another 30 frames are 480 ms of clock, which covers the 400 ms answer animation
            // before the next tap.
            repeat(30) { frame() }
        }
        assertTrue(host.screen() is ResultDuelFragment)
        // The server must have stored one duel result, and the player's card must count the single
        // wrong answer.
        assertEquals(1, server.duels.results.size)
        runUntil { host.findViewById<View>(R.id.player_stat_view)?.findViewById<TextView>(R.id.incorrect_answers)?.text == "1" }
    }

    @Test
    fun duelResultSendsTheMissedWordToLearnAndCloses() {
        val host = duelWithAWrongAnswer()
        runUntil { host.screen() is ResultDuelFragment }
        host.findViewById<View>(R.id.learn_incorrect_words).performClick()
        // The missed word has been sent once the server has seen a PUT whose path contains
        // "dictionary".
        runUntil { server.requests.any { it.method == "PUT" && it.path!!.contains("dictionary") } }
        // The toolbar's first child is clicked to leave the result, and the activity must then be
        // finishing.
        host.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).getChildAt(0).performClick()
        runUntil { host.isFinishing }
    }

    @Test
    fun duelResultShowsTheErrorWhenTheMissedWordCantBeSent() {
        val host = duelWithAWrongAnswer()
        runUntil { host.screen() is ResultDuelFragment }
        // The failure is armed after the result is shown and before the click, so it hits the
        // dictionary request the click sends.
        server.failNext("dictionary")
        host.findViewById<View>(R.id.learn_incorrect_words).performClick()
        runUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && dump(it.window!!.decorView).contains(host.getString(R.string.errorServer)) } == true }
    }

    @Test
    fun wordCraftDragOverAWordOfTheServersGridFindsIt() {
        play(gamesHub(), 2)
        val game = follow(WordCraftActivity::class.java)
        // The grid is built only after the server has been asked for a word craft game by a POST
        // ending in "wordcraft".
        runUntil { server.requests.any { it.method == "POST" && it.path!!.endsWith("wordcraft") } }
        val grid = game.findViewById<android.widget.GridView>(R.id.grid_view)
        runUntil { grid.childCount > 0 }
        // Takes the first word of the first game the server stored, spelled by its origin.
        val word = StandInContent.wordsById.getValue(server.state.wordCraftGames.values.first().wordIds.first()).origin
        val cols = grid.numColumns
        // The grid is walked in a snake: even rows left to right, odd rows right to left. With 4
        // columns, letter 5 is in row 1, so its cell is 1 * 4 + 3 - 1 = 6.
        val cells = word.indices.map { pos -> val row = pos / cols; grid.getChildAt(row * cols + if (row % 2 == 0) pos % cols else cols - 1 - pos % cols) }
        // Touches are placed at the cell's centre in the grid's own coordinates, since left and
        // top are relative to the grid.
        fun touch(action: Int, v: View) = grid.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, (v.left + v.width / 2).toFloat(), (v.top + v.height / 2).toFloat(), 0))
        cells.forEach { touch(android.view.MotionEvent.ACTION_MOVE, it) }
        touch(android.view.MotionEvent.ACTION_UP, cells.last())
        // The word counts as found once every cell of it is activated.
        runUntil { cells.all { it.isActivated } }
    }

    @Test
    fun wordCraftMistakeSheetIsShownAgainAfterARotation() {
        play(gamesHub(), 2)
        val game = follow(WordCraftActivity::class.java)
        val grid = game.findViewById<GridWordCraft>(R.id.grid_view)
        runUntil { grid.childCount > 0 }
        val word = StandInContent.wordsById.getValue(server.state.wordCraftGames.values.first().wordIds.first()).origin
        // the grid reports a wrong combination that spells a word of the game
        grid.gameListener!!.checkWord(word, WordOnGridState.WRONG_WORD)
        runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val shown = ShadowDialog.getLatestDialog()
        game.recreate()
        // After recreate the latest dialog must be a new instance, not the one shown before, and
        // still show the same word.
        runUntil { ShadowDialog.getLatestDialog().let { it !== shown && it.findViewById<TextView>(R.id.mistake_word)?.text == word } }
    }

    @Test
    fun mementoOpensTheDifficultyChooser() {
        play(gamesHub(), 0)
        val memento = follow(MementoContainerActivity::class.java)
        // The difficulty chooser is ready once it has three tabs.
        runUntil { memento.findViewById<TabLayout>(R.id.difficulty_tabs)?.tabCount == 3 }
    }

    private fun MementoContainerActivity.list(id: Int) = findViewById<RecyclerView>(id)

    /** Memento from the hub: the first game of the beginner list, its pictures shown with their words. */
    private fun mementoGame(account: Account = signedInUser()): MementoContainerActivity {
        play(gamesHub(account), 0)
        val memento = follow(MementoContainerActivity::class.java)
        // The first of three themes is opened; the game is ready when its three pictures show
        // non-empty words.
        runUntil { memento.list(R.id.themes_recycler_view)?.childCount == 3 }
        memento.list(R.id.themes_recycler_view).getChildAt(0).performClick()
        runUntil { memento.list(R.id.pictures_recycler_view)?.childCount == 3 && memento.words().all { it.isNotEmpty() } }
        return memento
    }

    /**
     * Uses !!, so the card at that position must already be laid out.
     */
    private fun MementoContainerActivity.card(position: Int) = list(R.id.pictures_recycler_view).findViewHolderForAdapterPosition(position)!!.itemView

    /** The words the cards show, in grid order. */
    private fun MementoContainerActivity.words() = (0 until list(R.id.pictures_recycler_view).childCount).map { card(it).findViewById<TextView>(R.id.origin).text.toString() }

    /** Drags [word] from the bank onto [picture]: the touch starts the drag, the window then delivers its events. */
    private fun MementoContainerActivity.drag(word: String, picture: View) {
        val bank = findViewById<ViewGroup>(R.id.words_container)
        val wordView = (0 until bank.childCount).map { bank.getChildAt(it) }.first { (it as TextView).text == word }
        // A down event at (2, 2) inside the word view starts the drag; the window then gets the
        // drag events.
        wordView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2f, 2f, 0))
        // Drag events are dispatched at the picture's centre in window coordinates, taken from its
        // window location and half its size.
        val at = IntArray(2).also { picture.getLocationInWindow(it) }
        // The decor view's parent is its ViewRootImpl, which takes the drag events as the window
        // would, with the looper idled after each.
        val root = window.decorView.parent as ViewRootImpl
        listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED).forEach {
            root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(it).setX(at[0] + picture.width / 2f).setY(at[1] + picture.height / 2f).build())
            idle()
        }
    }

    @Test
    fun mementoMatchingEveryWordEndsWithTheResultSentToTheServer() {
        val account = signedInUser()
        val memento = mementoGame(account)
        val words = memento.words()
        // Start hides the words on the cards and fills the bank with three words to drag.
        memento.findViewById<View>(R.id.start_button).performClick()
        runUntil { memento.findViewById<ViewGroup>(R.id.words_container).childCount == 3 && memento.words().all { it.isEmpty() } }
        // Word i goes to card i, its own picture; the wait ends once the bank no longer holds 3 -
        // i words, e.g. fewer than 3 after the first drop.
        words.forEachIndexed { i, word -> memento.drag(word, memento.card(i)); runUntil { memento.findViewById<ViewGroup>(R.id.words_container)?.childCount != 3 - i } }
        runUntil { memento.findViewById<TextView>(R.id.result_text)?.text == "3 pictures matched, 0 mistakes" }
        // The account must have stored one result for the easy game with zero mistakes.
        runUntil { account.mementoResults == listOf("memento-easy-0" to 0) }
    }

    @Test
    fun mementoWrongPairCountsAMistakeAndKeepsTheWord() {
        val memento = mementoGame()
        val words = memento.words()
        memento.findViewById<View>(R.id.start_button).performClick()
        runUntil { memento.findViewById<ViewGroup>(R.id.words_container).childCount == 3 }
        // Word 1 dropped on card 0 is a wrong pair, so card 0 must show one mistake.
        memento.drag(words[1], memento.card(0))
        runUntil { memento.card(0).findViewById<TextView>(R.id.mistakes).let { it.visibility == View.VISIBLE && it.text == "1" } }
        // After the wrong pair no card shows a word and all three stay in the bank.
        assertEquals(listOf("", "", ""), memento.words())
        assertEquals(3, memento.findViewById<ViewGroup>(R.id.words_container).childCount)
    }

    @Test
    fun mementoWordLetGoWithoutADropCanBeDraggedAgain() {
        val memento = mementoGame()
        memento.findViewById<View>(R.id.start_button).performClick()
        val bank = memento.findViewById<ViewGroup>(R.id.words_container)
        runUntil { bank.childCount == 3 }
        // Returns whether the first bank word handled a down event; it must do so again after a
        // drag that ended without a drop.
        val touch = { bank.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2f, 2f, 0)) }
        assertTrue(touch())
        listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_ENDED).forEach {
            (memento.window.decorView.parent as ViewRootImpl).dispatchDragEvent(DragEventBuilder.newBuilder().setAction(it).build())
            idle()
        }
        assertTrue(touch())
    }

    @Test
    fun mementoThemesComeFromTheDatabaseWhenTheServerFails() {
        val main = gamesHub()
        play(main, 0)
        val first = follow(MementoContainerActivity::class.java)
        runUntil { first.list(R.id.themes_recycler_view)?.childCount == 3 }
        // Only the second opening of memento meets a failed themes request, yet three themes must
        // still show.
        server.failNext("memento/games")
        play(main, 0)
        val again = follow(MementoContainerActivity::class.java)
        runUntil { again.list(R.id.themes_recycler_view)?.childCount == 3 }
        // Both openings must have asked the server, so the second list was shown although its
        // request failed.
        assertEquals(2, server.requests.count { it.path!!.contains("memento/games") })
    }

    @Test
    fun mementoRulesOpenFromTheGameAndCloseBackToIt() {
        val memento = mementoGame()
        // The action button opens the rules; the toolbar's image button closes them and must bring
        // back the start button and the card words.
        memento.findViewById<View>(R.id.action_button).performClick()
        runUntil { dump(memento.window.decorView).contains(memento.getString(R.string.memento_rules_text)) }
        val toolbar = memento.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        runUntil { memento.findViewById<View>(R.id.start_button)?.visibility == View.VISIBLE && memento.words().all { it.isNotEmpty() } }
    }
}
