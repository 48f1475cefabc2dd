package com.alnetor.ewaapp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftActivity
import com.alnetor.ewaapp.games.memento.presentation.container.MementoContainerActivity
import com.google.android.material.tabs.TabLayout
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
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J37-J43 games: hub, duels against the stand-in's bot, word craft, memento. */
class GamesTest : AppRun() {

    @Before
    fun freshProcess() {
        // the duel scope lives in a static, which on a phone ends with the process
        DuelsGameInjector.clear()
    }

    private fun gamesHub(account: Account = signedInUser()): MainActivity {
        launch()
        val main = follow(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).findViewById<View>(3).performClick()
        waitUntil { (main.findViewById<RecyclerView>(R.id.games_recycler_view)?.childCount ?: 0) > 0 }
        return main
    }

    private fun play(main: MainActivity, position: Int) {
        val list = main.findViewById<RecyclerView>(R.id.games_recycler_view)
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.play_button).performClick()
    }

    /** Idles the main looper, moving its clock on, until [condition] holds. */
    private fun runUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean) = waitUntil(timeoutMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition()
    }

    private fun duelHost(): DuelsGameActivity {
        val account = signedInUser().apply { settings["name"] = "Ann"; settings["avatar"] = "avatar_man_1" }
        play(gamesHub(account), 1)
        return follow(DuelsGameActivity::class.java)
    }

    private fun DuelsGameActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    private fun DuelsGameActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** A round of a short duel in which the player gives one wrong answer, then the time runs out. */
    private fun duelWithAWrongAnswer(): DuelsGameActivity {
        server.duels.timeoutSeconds = 6
        val host = duelHost().also { a -> runUntil { a.screen() is ChallengeDuelFragment && a.text(R.id.question).isNotEmpty() } }
        val right = StandInContent.words.first { it.origin == host.text(R.id.question) }.meaning("en").first()
        val answers = host.findViewById<RecyclerView>(R.id.recycler_answers)
        (0 until answers.childCount).map { answers.getChildAt(it) }.first { it.findViewById<TextView>(R.id.answer).text != right }.performClick()
        return host
    }

    @Test
    fun hubShowsTheGamesOfTheProfile() {
        val list = gamesHub().findViewById<RecyclerView>(R.id.games_recycler_view)
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun duelOfANamelessUserAsksForNameAndAvatarFirst() {
        val main = gamesHub()
        play(main, 1)
        runUntil { main.supportFragmentManager.fragments.any { it is SelectAvatarFragment } }
    }

    @Test
    fun duelSearchMeetsTheBotAndOpensTheRound() {
        val host = duelHost()
        assertTrue(host.screen() is SearchDuelFragment)
        runUntil { host.screen() is ChallengeDuelFragment }
        runUntil { host.text(R.id.question).isNotEmpty() && host.findViewById<RecyclerView>(R.id.recycler_answers).childCount > 0 }
    }

    @Test
    fun duelRoundScoresTheAnswerAndEndsWithTheResult() {
        val host = duelWithAWrongAnswer()
        runUntil { host.screen() is ResultDuelFragment }
        assertEquals(1, server.duels.results.size)
        runUntil { host.findViewById<View>(R.id.player_stat_view)?.findViewById<TextView>(R.id.incorrect_answers)?.text == "1" }
    }

    @Test
    fun duelResultSendsTheMissedWordToLearnAndCloses() {
        val host = duelWithAWrongAnswer()
        runUntil { host.screen() is ResultDuelFragment }
        host.findViewById<View>(R.id.learn_incorrect_words).performClick()
        runUntil { server.requests.any { it.method == "PUT" && it.path!!.contains("dictionary") } }
        host.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).getChildAt(0).performClick()
        runUntil { host.isFinishing }
    }

    @Test
    fun wordCraftDragOverAWordOfTheServersGridFindsIt() {
        play(gamesHub(), 2)
        val game = follow(WordCraftActivity::class.java)
        runUntil { server.requests.any { it.method == "POST" && it.path!!.endsWith("wordcraft") } }
        val grid = game.findViewById<android.widget.GridView>(R.id.grid_view)
        runUntil { grid.childCount > 0 }
        val word = StandInContent.wordsById.getValue(server.state.wordCraftGames.values.first().wordIds.first()).origin
        val cols = grid.numColumns
        val cells = word.indices.map { pos -> val row = pos / cols; grid.getChildAt(row * cols + if (row % 2 == 0) pos % cols else cols - 1 - pos % cols) }
        fun touch(action: Int, v: View) = grid.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, (v.left + v.width / 2).toFloat(), (v.top + v.height / 2).toFloat(), 0))
        cells.forEach { touch(android.view.MotionEvent.ACTION_MOVE, it) }
        touch(android.view.MotionEvent.ACTION_UP, cells.last())
        runUntil { cells.all { it.isActivated } }
    }

    @Test
    fun mementoOpensTheDifficultyChooser() {
        play(gamesHub(), 0)
        val memento = follow(MementoContainerActivity::class.java)
        runUntil { memento.findViewById<TabLayout>(R.id.difficulty_tabs)?.tabCount == 3 }
    }
}
