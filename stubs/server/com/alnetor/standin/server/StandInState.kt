/*
 * Stands in for the app's server (its stored state): accounts, sessions and everything a user
 * changes — settings, word states, lesson results, favourite and read books, usage time, tests,
 * games. Thread-safe through one lock (the server answers on several threads).
 */
package com.alnetor.standin.server

import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

class Account(val id: String) {
    var login: String? = null
    var password: String? = null
    var androidId: String? = null
    var lang: String = "en"
    var activeProfile: String = "en"
    /** "block" until a test marks the user paid ("premium"); no purchase ever does. */
    var subscription: String = "block"
    var registerBySocNet = false
    val settings: MutableMap<String, Any?> = linkedMapOf(
        "name" to null, "setCount" to 5, "languageLevel" to "unknown", "contentAgeRating" to "teens",
        "dailyActivityGoal" to 600L, "avatar" to "avatar_1", "notificationTime" to "19:00",
        "repeatNotification" to true, "updateNotification" to true
    )
    /** wordId -> learning | learned | known | repeating */
    val wordStatus: MutableMap<String, String> = linkedMapOf()
    /** wordId -> day it became learned */
    val learnedOn: MutableMap<String, LocalDate> = linkedMapOf()
    /** exerciseId -> mistakes made when it was completed */
    val completedExercises: MutableMap<String, Int> = linkedMapOf()
    /** favourite id -> material id (a book or a video) */
    val favourites: MutableMap<String, String> = linkedMapOf()
    /** book id -> last read text position, most recent last */
    val readPositions: LinkedHashMap<String, Long> = LinkedHashMap()
    /** day -> seconds spent in the app */
    val activity: MutableMap<LocalDate, Long> = linkedMapOf()
    var pushToken: String? = null
    var pushPlatform: String? = null
    val supportRequests: MutableList<Map<String, Any?>> = mutableListOf()
    var vocabularyTestWords: List<String> = emptyList()
    val mementoResults: MutableList<Pair<String, Int>> = mutableListOf()
    var totalScore: Int = 0
    /** paid lessons opened by a watched rewarded ad (the ad network's verification) */
    val rewardedLessons: MutableSet<String> = linkedSetOf()
    /** ids of the offer messages redeemed */
    val redeemedMessages: MutableSet<String> = linkedSetOf()
    /** recommendations the user asked not to see again, as "type/id" */
    val dismissed: MutableSet<String> = linkedSetOf()

    val email: String? get() = login

    fun statusCount(status: String) = wordStatus.values.count { it == status }

    fun setStatus(wordId: String, status: String, today: LocalDate) {
        wordStatus[wordId] = status
        if (status == "learned") learnedOn[wordId] = today else learnedOn.remove(wordId)
    }
}

class WordCraftGame(val id: String, val accountId: String, val wordIds: List<String>) {
    var finished = false
    var score = 0
}

class StandInState {
    private val lock = Any()
    private val ids = AtomicInteger(1)
    private val accounts = linkedMapOf<String, Account>()
    private val sessions = linkedMapOf<String, String>()
    val wordCraftGames = linkedMapOf<String, WordCraftGame>()
    /** Remote-config settings set for this server (e.g. by a test), over StandInContent.settings. */
    val settings: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    /** A day the tests may move, so "today" and the statistics per day can be checked. */
    @Volatile var today: LocalDate = LocalDate.now()

    fun <T> locked(block: () -> T): T = synchronized(lock) { block() }

    fun nextId(prefix: String): String = prefix + Integer.toHexString(0x1000 + ids.getAndIncrement())

    fun newAccount(): Account = locked {
        Account(nextId("u")).also { accounts[it.id] = it }
    }

    fun newSession(account: Account): String = locked {
        UUID.randomUUID().toString().replace("-", "").also { sessions[it] = account.id }
    }

    fun endSession(sessionId: String): Boolean = locked { sessions.remove(sessionId) != null }

    fun accountBySession(sessionId: String?): Account? = locked {
        sessionId?.let { sessions[it] }?.let { accounts[it] }
    }

    fun accountByLogin(email: String): Account? = locked {
        accounts.values.firstOrNull { it.login.equals(email.trim(), ignoreCase = true) }
    }

    fun account(id: String): Account? = locked { accounts[id] }

    fun allAccounts(): List<Account> = locked { accounts.values.toList() }

    // ----- for tests only -----

    /** Marks the account paid; only tests may do this (no endpoint does). */
    fun markPaid(accountId: String, paid: Boolean = true) = locked {
        accounts[accountId]?.subscription = if (paid) "premium" else "block"
    }

    fun markPaidBySession(sessionId: String, paid: Boolean = true) = locked {
        accountBySession(sessionId)?.subscription = if (paid) "premium" else "block"
    }
}
