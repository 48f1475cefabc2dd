/*
 * Stands in for the app's server: a small HTTPS server (MockWebServer with one Dispatcher) that
 * serves every endpoint the live app code calls, computing each answer from what it stores
 * (StandInState), what it was sent and its small content set (StandInContent).
 *
 * Start and point the app at it (tests):
 *
 *   val server = StandInServer.start()          // installs the trust first, then listens on 127.0.0.1
 *   PreferencesManager(context).setLocalServerUrl(server.baseUrl)
 *   // same as: context.getSharedPreferences("SystemPreferences", MODE_PRIVATE)
 *   //              .edit().putString("LOCAL_SERVER_URL", server.baseUrl).commit()
 *   ...
 *   server.state.markPaidBySession(sessionId)  // only tests may make a user paid (or markPaid(userId))
 *   server.state.accountBySession(id) / allAccounts() / today   // stored state; today can be moved
 *   server.requests                             // every request received (headers, path, body)
 *   server.duels.results                        // duel id -> "win" | "draw" | "loose"
 *   server.stop()
 *
 * With LOCAL_SERVER_URL set, the four endpoint providers in di/providers/endpoint point at it:
 * MainEndpointProvider -> <baseUrl>api/v5/ (the language calls are rewritten to api/v9/),
 * WordcraftEndpointProvider -> <baseUrl>api/v12/, LearningEndpointProvider -> <baseUrl> (paths
 * carry "v1/..."), DuelsEndpointProvider -> wss://<host:port>/ws. Any "api/vN/" prefix is accepted.
 * The providers read the setting on every request, so it must be written before the app's first
 * request (e.g. before LaunchActivity is built). StandInServer.start()
 * calls StandInMedia.installTrust(), so the JVM's default trust (OkHttp's and java.net.URL's)
 * accepts the server's certificate for localhost/127.0.0.1; start it before the app builds its
 * OkHttp clients (the graph), as each client reads the default trust when it is built.
 *
 * Replies are {"result": ...}; errors {"error":{"id","code","message","eventId"}} with HTTP >= 400.
 * Word answers (the dictionary routes) are cut to the "_fields" selection the app sends.
 * A session comes from POST auth/hello (anonymous), POST user/session (sign in) or POST users
 * (sign up) and is sent back in the X-Session-Id header.
 */
package com.alnetor.standin.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.UUID
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

/** An error answer; [id] is the "error.id" the app maps to its messages (ErrorHandler), e.g. 404.101. */
class ApiError(val status: Int, val code: String, message: String, val id: Double = status.toDouble()) : RuntimeException(message)

class StandInServer private constructor(val state: StandInState) {

    private val server = MockWebServer()
    internal val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private val recorded: MutableList<RecordedRequest> = Collections.synchronizedList(mutableListOf())
    private val routes = mutableListOf<Route>()
    val duels = StandInDuels(this)

    /** e.g. "https://127.0.0.1:41234/" (the certificate also names "localhost") */
    lateinit var baseUrl: String
        private set

    /** Every request received so far, in order (headers, path, body). */
    val requests: List<RecordedRequest> get() = synchronized(recorded) { recorded.toList() }

    private val outages = mutableMapOf<String, Int>()
    private val outageIds = mutableMapOf<String, Double>()

    /** For tests: the next [times] requests to [path] (e.g. "settings") fail with HTTP 500 (or the error [id], e.g. 403.102), as in an outage. */
    fun failNext(path: String, times: Int = 1, id: Double = 500.0) = synchronized(outages) { outages[path] = times; outageIds[path] = id }

    fun stop() {
        duels.stop()
        server.shutdown()
    }

    companion object {
        @JvmStatic
        fun start(): StandInServer = start(StandInState())

        @JvmStatic
        fun start(state: StandInState): StandInServer {
            StandInMedia.installTrust()
            val s = StandInServer(state)
            s.server.useHttps(StandInMedia.serverCertificates.sslSocketFactory(), false)
            s.server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = s.dispatch(request)
            }
            s.server.start(InetAddress.getByName("127.0.0.1"), 0)
            s.baseUrl = "https://127.0.0.1:${s.server.port}/"
            // the rewarded ads' verification callback, as set in the ad network's console
            System.setProperty("standin.ads.verification.url", "${s.baseUrl}ads/rewarded/verify")
            return s
        }
    }

    // ------------------------------------------------------------------ routing

    private class Route(val method: String, val parts: List<String>, val handler: (Call, List<String>) -> MockResponse)

    inner class Call(val request: RecordedRequest, val url: HttpUrl, val path: List<String>) {
        val method: String = request.method ?: "GET"
        val bodyText: String by lazy { request.body.clone().readUtf8() }
        val json: JsonObject by lazy {
            if (bodyText.isBlank()) JsonObject() else try {
                JsonParser.parseString(bodyText).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
            } catch (e: Exception) {
                throw ApiError(400, "BAD_REQUEST", "The body is not JSON")
            }
        }
        val sessionId: String? get() = request.getHeader("X-Session-Id")?.takeIf { it.isNotBlank() }
        val account: Account? by lazy { state.accountBySession(sessionId) }
        fun user(): Account = account ?: throw ApiError(401, "UNAUTHORIZED", "No valid session")
        fun query(name: String): String? = url.queryParameter(name)
        fun int(name: String, default: Int): Int = query(name)?.toIntOrNull() ?: default
        fun bool(name: String): Boolean? = query(name)?.toBooleanStrictOrNull()
        fun str(name: String): String? = json.get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
        fun lang(): String = account?.lang ?: "en"
        /** [result] cut to the "_fields" selection sent, e.g. "totalCount,items(_id,meanings(zh))"; a name without a list keeps its whole value. */
        fun selected(result: Any?): Any? = select(result, query("_fields") ?: str("_fields"))
    }

    private fun select(value: Any?, fields: String?): Any? {
        if (fields.isNullOrBlank()) return value
        if (value is List<*>) return value.map { select(it, fields) }
        if (value !is Map<*, *>) return value
        val names = linkedMapOf<String, String>()
        var depth = 0
        var start = 0
        for (i in 0..fields.length) {
            val ch = fields.getOrNull(i)
            if (ch == '(') depth++ else if (ch == ')') depth--
            if (ch == null || (ch == ',' && depth == 0)) {
                val part = fields.substring(start, i).trim()
                names[part.substringBefore('(')] = part.substringAfter('(', "").removeSuffix(")")
                start = i + 1
            }
        }
        return value.entries.mapNotNull { (k, v) -> names[k.toString()]?.let { k to select(v, it) } }.toMap()
    }

    private fun on(method: String, pattern: String, handler: (Call, List<String>) -> MockResponse) {
        routes += Route(method, pattern.split("/"), handler)
    }

    private fun dispatch(request: RecordedRequest): MockResponse {
        recorded += request
        val url = request.requestUrl ?: return error(400, "BAD_REQUEST", "No URL")
        var path = url.pathSegments.filter { it.isNotEmpty() }
        if (path.size >= 2 && path[0] == "api" && path[1].matches(Regex("v\\d+"))) path = path.drop(2)
        val call = Call(request, url, path)
        synchronized(outages) {
            val left = outages[path.joinToString("/")] ?: 0
            val id = outageIds[path.joinToString("/")] ?: 500.0
            if (left > 0) { outages[path.joinToString("/")] = left - 1; return error(id.toInt(), "SERVER_ERROR", "Outage", id) }
        }
        return try {
            if (call.method == "GET" && path == listOf("ws") && request.getHeader("Upgrade").equals("websocket", true)) {
                return duels.upgrade(call)
            }
            for (route in routes) {
                if (route.method != call.method || route.parts.size != path.size) continue
                val captured = mutableListOf<String>()
                val matches = route.parts.indices.all { i ->
                    val p = route.parts[i]
                    if (p.startsWith("{")) { captured += path[i]; true } else p == path[i]
                }
                if (matches) return route.handler(call, captured)
            }
            error(404, "NOT_FOUND", "No route ${call.method} /${path.joinToString("/")}")
        } catch (e: ApiError) {
            error(e.status, e.code, e.message ?: "", e.id)
        } catch (e: Exception) {
            error(500, "INTERNAL", e.toString())
        }
    }

    internal fun json(body: Any?, status: Int = 200): MockResponse =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    private fun ok(result: Any?): MockResponse = json(mapOf("result" to result))

    private fun done(): MockResponse = json(emptyMap<String, Any>())

    private fun error(status: Int, code: String, message: String, id: Double = status.toDouble()): MockResponse = json(
        mapOf("error" to mapOf("id" to id, "code" to code,
            "message" to message, "eventId" to UUID.randomUUID().toString())), status
    )

    private fun bytes(data: ByteArray, type: String) =
        MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(data))

    private fun notFound(what: String): Nothing = throw ApiError(404, "NOT_FOUND", "$what not found")

    private fun bad(message: String): Nothing = throw ApiError(400, "BAD_REQUEST", message)

    // ------------------------------------------------------------------ URLs and shared JSON

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8").replace("+", "%20")
    internal fun imageUrl(name: String) = "${baseUrl}media/img/${enc(name)}.png"
    internal fun audioUrl(key: String) = "${baseUrl}media/audio/${enc(key)}.wav"
    private fun videoUrl(id: String, q: String) = "${baseUrl}media/video/${enc(id)}/$q.m3u8"
    private fun textUrl(bookId: String) = "${baseUrl}texts/$bookId.txt"

    /** One image object readable as ImageModel (s..xl), ImageResponse, ThumbnailItem and ImageDTO. */
    private fun image(name: String) = mapOf(
        "_id" to "img-$name", "ss" to imageUrl("$name-ss"), "s" to imageUrl("$name-s"), "m" to imageUrl("$name-m"),
        "l" to imageUrl("$name-l"), "xl" to imageUrl("$name-xl"),
        "small" to imageUrl("$name-s"), "large" to imageUrl("$name-l"), "extraLarge" to imageUrl("$name-xl")
    )

    private fun today() = state.today

    private fun wordStat(a: Account) = mapOf(
        "learning" to a.statusCount("learning"), "learned" to a.statusCount("learned"),
        "known" to a.statusCount("known"), "repeat" to a.statusCount("repeating")
    )

    private fun userJson(a: Account): Map<String, Any?> {
        val mastered = a.statusCount("learned") + a.statusCount("known")
        val level = 1 + mastered / 5
        return mapOf(
            "_id" to a.id, "login" to a.login, "email" to a.login, "role" to if (a.login == null) "anonymous" else "user",
            "level" to mapOf("level" to level, "maxLevel" to 10, "min" to (level - 1) * 5, "max" to level * 5, "progress" to mastered - (level - 1) * 5),
            "wordStat" to wordStat(a), "lang" to a.lang, "activeProfile" to a.activeProfile, "settings" to a.settings,
            "registerBySocNet" to a.registerBySocNet, "subscription" to a.subscription,
            "learnedToday" to a.learnedOn.values.count { it == today() }, "hasAcceptedAccounts" to (a.login != null),
            "learningMaterials" to a.favourites.mapNotNull { (favId, id) -> learningMaterialJson(favId, id, a) }
        )
    }

    /** A favourite as the app reads it: a book with its own fields (library), a video as {_id, materialId, type, material} (LearningMaterial). */
    private fun learningMaterialJson(favId: String, id: String, a: Account): Map<String, Any?>? {
        StandInContent.booksById[id]?.let { return bookJson(it, a) + mapOf("materialId" to id, "type" to "book") }
        val movie = StandInContent.moviesById[id] ?: return null
        return mapOf("_id" to favId, "materialId" to id, "type" to if (movie.seasonId == null) "movie" else "episode", "material" to movieJson(movie, a))
    }

    internal fun wordJson(w: CWord, a: Account?): Map<String, Any?> = mapOf(
        "_id" to w.id, "origin" to w.origin, "examples" to listOf(w.example), "image" to image("word-${w.origin}"),
        "audio" to mapOf("_id" to "audio-${w.id}", "url" to audioUrl(w.origin), "name" to "${w.origin}.wav", "contentType" to "audio/wav",
            "createDate" to "2026-01-01T00:00:00.000Z"),
        "transcription" to w.transcription,
        "meanings" to StandInContent.languages.associate { it.code to mapOf("value" to w.meaning(it.code)) },
        "status" to (a?.wordStatus?.get(w.id) ?: "regular"), "level" to w.level
    )

    // ------------------------------------------------------------------ accounts and sessions

    private fun signResult(a: Account, session: String) = mapOf("result" to mapOf("sessionId" to session, "user" to userJson(a)))

    private fun isEmail(s: String?) = s != null && Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(s.trim())

    init {
        on("POST", "auth/hello") { c, _ ->
            // a device that already has an anonymous account gets a new session for it
            val androidId = c.str("androidId")?.takeIf { it.isNotBlank() }
            val a = state.locked {
                androidId?.let { id -> state.allAccounts().firstOrNull { it.androidId == id && it.login == null } }
                    ?: state.newAccount().also { it.androidId = androidId }
            }
            json(signResult(a, state.newSession(a)))
        }
        on("HEAD", "auth/hello") { c, _ ->
            // the token is the device id sent to POST auth/hello (a session id is accepted too)
            val token = c.request.getHeader("X-Auth-Token")?.takeIf { it.isNotBlank() }
            val known = token != null && (state.allAccounts().any { it.androidId == token } || state.accountBySession(token) != null)
            if (known) MockResponse().setResponseCode(200) else MockResponse().setResponseCode(404)
        }
        on("POST", "user/session") { c, _ ->
            val email = c.str("email") ?: bad("E-mail is required")
            val a = state.accountByLogin(email) ?: throw ApiError(404, "USER_NOT_FOUND", "No account with this e-mail", 404.101)
            if (a.password != c.str("password")) throw ApiError(403, "WRONG_PASSWORD", "Wrong e-mail or password")
            json(signResult(a, state.newSession(a)))
        }
        on("DELETE", "user/session") { c, _ ->
            c.user()
            state.endSession(c.sessionId!!)
            done()
        }
        on("POST", "users") { c, _ ->
            val email = c.str("login")?.trim()
            val password = c.str("password")
            if (!isEmail(email)) bad("A valid e-mail is required")
            if (password.isNullOrEmpty() || password.length < 5) bad("The password must have at least 5 characters")
            state.locked {
                if (state.accountByLogin(email!!) != null) throw ApiError(400, "USER_ALREADY_EXISTS", "This e-mail is already registered", 400.107)
                // an anonymous account signing up keeps what it has done so far
                val a = c.account?.takeIf { it.login == null } ?: state.newAccount()
                a.login = email
                a.password = password
                a.settings["email"] = email
                json(signResult(a, state.newSession(a)))
            }
        }
        on("POST", "user/restore-password") { c, _ ->
            val email = c.str("email")
            if (!isEmail(email)) bad("A valid e-mail is required")
            state.accountByLogin(email!!) ?: throw ApiError(404, "USER_NOT_FOUND", "No account with this e-mail", 404.101)
            ok(mapOf("status" to true))
        }
        on("PUT", "user/password") { c, _ ->
            val a = c.user()
            if (a.password != null && a.password != c.str("currentPassword")) throw ApiError(403, "WRONG_PASSWORD", "Wrong current password", 403.106)
            val newPassword = c.str("newPassword")
            if (newPassword.isNullOrEmpty() || newPassword.length < 5) bad("The password must have at least 5 characters")
            state.locked { a.password = newPassword }
            ok(mapOf("status" to true))
        }

        // ----- profile and settings
        on("GET", "me") { c, _ -> ok(mapOf("user" to state.locked { userJson(c.user()) })) }
        on("PUT", "user/settings") { c, _ -> ok(updateSettings(c.user(), c.json)) }
        on("PUT", "user/language") { c, _ ->
            val a = c.user()
            val lang = c.str("lang") ?: a.lang
            val profile = c.str("activeProfile") ?: a.activeProfile
            val language = StandInContent.languages.firstOrNull { it.code == lang } ?: bad("Unknown language $lang")
            if (profile !in language.profiles) bad("$profile can't be learned from $lang")
            state.locked { a.lang = lang; a.activeProfile = profile }
            ok(mapOf("status" to true))
        }
        on("GET", "settings") { _, _ -> ok(mapOf("settings" to StandInContent.settings + state.settings)) }
        on("GET", "langs") { _, _ ->
            ok(mapOf("rows" to StandInContent.languages.map {
                mapOf("_id" to "lang-${it.code}", "code" to it.code, "name" to it.name, "label" to it.name, "nativeName" to it.nativeName,
                    "value" to it.code, "supportedProfiles" to it.profiles,
                    "availableAuthorizationMethods" to mapOf("email" to true, "facebook" to false, "google" to false, "vkontakte" to false),
                    "availableFunctional" to mapOf("vocabulary" to true, "courses" to true, "books" to true))
            }))
        }
        on("PUT", "user/notifications") { c, _ ->
            val a = c.user()
            val token = c.str("pushToken")?.takeIf { it.isNotBlank() } ?: bad("pushToken is required")
            state.locked { a.pushToken = token; a.pushPlatform = c.str("platform") }
            done()
        }
        on("POST", "user/support/requests") { c, _ ->
            val a = c.user()
            if (!isEmail(c.str("email"))) bad("A valid e-mail is required")
            if (c.str("message").isNullOrBlank()) bad("The message is empty")
            state.locked {
                a.supportRequests += mapOf("email" to c.str("email"), "message" to c.str("message"), "category" to c.str("category"),
                    "sourcePage" to c.str("sourcePage"), "exerciseId" to c.str("exerciseId"))
            }
            ok(mapOf("success" to true))
        }
        on("POST", "user/progress/time") { c, _ ->
            val a = c.user()
            val delta = c.json.get("deltaTime")?.asLong ?: bad("deltaTime is required")
            if (delta < 0) bad("deltaTime can't be negative")
            state.locked { a.activity[today()] = (a.activity[today()] ?: 0L) + delta }
            done()
        }

        // ----- statistics
        on("GET", "user/progress/{period}") { c, p -> ok(state.locked { progress(c.user(), p[0]) }) }
        on("GET", "me/stats") { c, _ ->
            val a = c.user()
            state.locked {
                val days = a.learnedOn.values
                val t = today()
                ok(mapOf("words" to mapOf(
                    "dayWords" to days.count { it == t },
                    "weekWords" to days.count { !it.isBefore(t.minusDays(6)) },
                    "monthsWords" to days.count { !it.isBefore(t.minusDays(29)) },
                    "minAvailablePeriodIsoDate" to iso(days.minOrNull() ?: t),
                    "maxAvailablePeriodIsoDate" to iso(t)
                )))
            }
        }
        on("GET", "me/stats/words") { c, _ ->
            val a = c.user()
            val from = parseDay(c.query("dateFrom")) ?: today().minusDays(6)
            val to = parseDay(c.query("dateTo")) ?: today()
            if (to.isBefore(from) || ChronoUnit.DAYS.between(from, to) > 400) bad("Bad date range")
            state.locked {
                ok(mapOf("data" to generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }
                    .associate { d -> d.toString() to mapOf("learned" to a.learnedOn.values.count { it == d }) }))
            }
        }

        // ----- onboarding
        on("GET", "onboarding") { c, _ ->
            c.user()
            val level = c.query("languageLevel") ?: "beginner"
            val lang = c.query("lang") ?: c.lang()
            if (StandInContent.languages.none { it.code == lang }) bad("Unknown language $lang")
            ok(mapOf(
                "books" to StandInContent.books.sortedBy { levelDistance(it.level, level) }.map {
                    mapOf("_id" to it.id, "title" to it.title, "author" to it.author, "imageUrl" to imageUrl("book-${it.id}"))
                },
                "lessons" to StandInContent.courses.flatMap { it.lessons }
                    .sortedBy { l -> l.wordIds.minOf { levelDistance(StandInContent.wordsById[it]!!.level, level) } }
                    .map { mapOf("_id" to it.id, "courseId" to it.courseId, "title" to it.title, "imageUrl" to imageUrl("lesson-${it.id}")) }
            ))
        }

        // ----- courses, lessons
        on("GET", "courses") { c, _ -> val a = c.user(); json(mapOf("result" to mapOf("rows" to state.locked { StandInContent.courses.map { courseJson(it, a) } }))) }
        on("GET", "courses/dialogues") { c, _ ->
            val a = c.user()
            state.locked {
                // one entry a course that has dialog exercises: {_id, number, title, exercises}
                ok(StandInContent.courses.mapIndexed { i, co ->
                    mapOf("_id" to co.id, "number" to i + 1, "title" to co.title,
                        "exercises" to co.lessons.flatMap { l -> l.exercises.filter { it.type == "dialog" }.map { exerciseJson(it, l, a) } })
                }.filter { (it["exercises"] as List<*>).isNotEmpty() })
            }
        }
        on("GET", "courses/{id}") { c, p ->
            val a = c.user()
            val course = StandInContent.courses.firstOrNull { it.id == p[0] } ?: notFound("Course")
            ok(mapOf("course" to state.locked { courseJson(course, a) }))
        }
        on("GET", "lessons/{id}") { c, p ->
            val a = c.user()
            val lesson = StandInContent.lessonsById[p[0]] ?: notFound("Lesson")
            if (!hasAccess(a, lesson)) throw ApiError(403, "LESSON_ACCESS_DENIED", "This lesson needs a subscription")
            state.locked {
                ok(mapOf("lesson" to mapOf("_id" to lesson.id,
                    "exercises" to lesson.exercises.filter { !it.repeatable }.map { exerciseJson(it, lesson, a) },
                    "repeatableExercises" to lesson.exercises.filter { it.repeatable }.map { exerciseJson(it, lesson, a) })))
            }
        }
        on("GET", "lessons/{id}/words") { c, p ->
            val a = c.user()
            val lesson = StandInContent.lessonsById[p[0]] ?: notFound("Lesson")
            val lang = a.lang
            ok(mapOf("lesson" to mapOf(
                "lessonWords" to lesson.wordIds.mapNotNull { StandInContent.wordsById[it] }.map {
                    mapOf("_id" to it.id, "origin" to it.origin, "examples" to listOf(it.example), "transcription" to it.transcription,
                        "meanings" to it.meaning(lang), "localMeanings" to it.meaning(lang))
                },
                "lessonPhrases" to lesson.phrases.map { (id, text) ->
                    mapOf("_id" to id, "origin" to text, "lessonId" to lesson.id, "translation" to translatePhrase(text, lang))
                })))
        }
        on("POST", "v1/user/learning/courses") { c, _ ->
            val a = c.user()
            val exercises = c.json.getAsJsonObject("exercises") ?: bad("exercises is required")
            val known = exercises.entrySet().filter { StandInContent.exercisesById.containsKey(it.key) }
            if (known.isEmpty()) bad("No known exercise")
            state.locked {
                known.forEach { (id, fails) -> a.completedExercises[id] = fails.asDouble.toInt() }
                // words of a finished lesson join the user's learning list
                StandInContent.lessonsById.values.filter { lessonComplete(a, it) }.flatMap { it.wordIds }
                    .forEach { if (a.wordStatus[it] == null) a.setStatus(it, "learning", today()) }
            }
            done()
        }

        // ----- dictionary and word states
        on("GET", "dictionary/recommended") { c, _ -> ok(c.selected(recommendedWords(c))) }
        on("GET", "dictionary") { c, _ ->
            val a = c.user()
            val status = c.query("status") ?: bad("status is required")
            val level = c.query("level")
            state.locked {
                val list = StandInContent.words.filter { a.wordStatus[it.id] == status && (level == null || it.level == level) }
                ok(c.selected(page(list.map { wordJson(it, a) }, c)))
            }
        }
        on("GET", "dictionary/repeat") { c, _ ->
            val a = c.user()
            state.locked {
                val list = StandInContent.words.filter { a.wordStatus[it.id] == "repeating" } +
                    StandInContent.words.filter { a.wordStatus[it.id] == "learned" }.sortedBy { a.learnedOn[it.id] }
                ok(c.selected(mapOf("items" to list.take(c.int("limit", 50)).map { wordJson(it, a) }, "totalCount" to list.size)))
            }
        }
        on("GET", "dictionary/vocabulary") { c, _ ->
            val a = c.user()
            val level = c.query("level")
            state.locked {
                val list = StandInContent.words.filter { a.wordStatus[it.id] == null && (level == null || it.level == level) }
                ok(c.selected(mapOf("items" to list.take(c.int("limit", 50)).map { wordJson(it, a) }, "totalCount" to list.size)))
            }
        }
        on("GET", "dictionary/search") { c, _ ->
            val a = c.user()
            val q = c.query("search")?.trim()?.lowercase() ?: ""
            // the app's word types: "vocabulary" is every word the user has, "repeated" the repeating ones
            val type = c.query("type")?.let { if (it == "repeated") "repeating" else it }
            state.locked {
                val list = StandInContent.words.filter { w ->
                    (q.isEmpty() || w.origin.contains(q) || w.meanings.values.flatten().any { it.lowercase().contains(q) }) &&
                        (type == null || a.wordStatus[w.id] == type || (type == "vocabulary" && a.wordStatus[w.id] != null))
                }.sortedBy { if (it.origin.startsWith(q)) 0 else 1 }
                ok(c.selected(page(list.map { wordJson(it, a) }, c)))
            }
        }
        on("PUT", "dictionary") { c, _ -> updateWords(c) }

        // ----- vocabulary test
        on("GET", "test/vocabulary") { c, _ ->
            val a = c.user()
            state.locked {
                val picked = StandInContent.levels.flatMap { lvl -> StandInContent.words.filter { it.level == lvl }.take(3) }
                a.vocabularyTestWords = picked.map { it.id }
                ok(mapOf("words" to picked.map { testWord(it, a.lang) }))
            }
        }
        on("POST", "test/vocabulary") { c, _ ->
            val a = c.user()
            val ids = c.json.getAsJsonArray("words")?.mapNotNull { it.asJsonObject.get("wordId")?.asString } ?: bad("words is required")
            val coverage = c.json.get("coverage")?.asFloat ?: 1f
            if (coverage <= 0f || coverage > 1f) bad("coverage must be in (0, 1]")
            val chosen = ids.mapNotNull { StandInContent.wordsById[it] }
            if (chosen.isEmpty()) bad("No known word")
            val count = ceil(chosen.size * coverage).toInt().coerceIn(1, chosen.size)
            ok(mapOf("test" to chosen.take(count).map { w ->
                val others = StandInContent.words.filter { it.id != w.id }.sortedBy { (it.id + w.id).hashCode() }.take(3)
                val variants = (others + w).sortedBy { (it.origin + w.id).hashCode() }
                mapOf("word" to testWord(w, a.lang), "variants" to variants.map { mapOf("wordId" to it.id, "translation" to it.meaning(a.lang).first()) })
            }))
        }
        on("PUT", "test/vocabulary") { c, _ -> ok(checkVocabulary(c)) }

        // ----- books
        on("GET", "catalogs/{type}/genres") { c, p ->
            c.user()
            val form = formOf(p[0])
            val items = StandInContent.genres.filter { (id, _) -> StandInContent.books.any { it.form == form && it.genreId == id } }
            ok(mapOf("totalCount" to items.size, "items" to items.map { mapOf("_id" to it.first, "label" to it.second) }))
        }
        on("GET", "catalogs/books/difficulties") { c, _ ->
            c.user()
            val used = StandInContent.levels.filter { l -> StandInContent.books.any { it.level == l } }
            ok(mapOf("items" to used.map { mapOf("_id" to "level-$it", "name" to it.replaceFirstChar { ch -> ch.uppercase() }, "value" to it) }))
        }
        on("GET", "catalogs/{type}") { c, p ->
            val a = c.user()
            val form = formOf(p[0])
            var list = StandInContent.books.filter { it.form == form }
            c.bool("filter[hasAudio]")?.let { v -> list = list.filter { it.hasAudio == v } }
            c.bool("filter[isOriginal]")?.let { v -> list = list.filter { it.isOriginal == v } }
            c.query("filter[genreId]")?.let { v -> list = list.filter { it.genreId == v } }
            c.query("filter[languageLevel]")?.let { v -> list = list.filter { it.level == v } }
            list = if (c.query("sort") == "popular") list.sortedByDescending { it.popularity } else list.sortedBy { it.title }
            state.locked { ok(page(list.map { bookJson(it, a) }, c)) }
        }
        on("GET", "books") { c, _ ->
            val a = c.user()
            val form = c.query("type") ?: "book"
            val q = c.query("search")?.trim()?.lowercase() ?: ""
            val list = StandInContent.books.filter { it.form == form && (it.title.lowercase().contains(q) || it.author.lowercase().contains(q)) }
            state.locked { ok(page(list.map { bookJson(it, a) }, c)) }
        }
        on("GET", "books/{id}") { c, p ->
            val a = c.user()
            val book = StandInContent.booksById[p[0]] ?: notFound("Book")
            state.locked { ok(bookJson(book, a)) }
        }
        on("GET", "books/{id}/read/partial") { c, p -> ok(bookPart(c, p[0])) }
        on("PUT", "books/{id}/touch") { c, p ->
            val a = c.user()
            val book = StandInContent.booksById[p[0]] ?: notFound("Book")
            val position = c.json.get("lastTextPosition")?.asLong ?: bad("lastTextPosition is required")
            if (position < 0 || position > book.text.length) bad("lastTextPosition is outside the text")
            state.locked { a.readPositions.remove(book.id); a.readPositions[book.id] = position }
            done()
        }
        on("GET", "user/history/{type}") { c, p ->
            val a = c.user()
            val form = formOf(p[0])
            state.locked {
                ok(page(a.readPositions.keys.reversed().mapNotNull { StandInContent.booksById[it] }.filter { it.form == form }.map { bookJson(it, a) }, c))
            }
        }
        on("POST", "user/learning") { c, _ ->
            val a = c.user()
            val materialId = c.str("materialId") ?: bad("materialId is required")
            val book = StandInContent.booksById[materialId]
            if (book == null && !StandInContent.moviesById.containsKey(materialId)) notFound("Material")
            state.locked {
                val favId = a.favourites.entries.firstOrNull { it.value == materialId }?.key ?: state.nextId("fav").also { a.favourites[it] = materialId }
                ok(if (book == null) learningMaterialJson(favId, materialId, a)
                    else mapOf("_id" to favId, "materialId" to book.id, "type" to (c.str("type") ?: book.form), "material" to bookJson(book, a)))
            }
        }
        on("DELETE", "user/learning/{id}") { c, p ->
            val a = c.user()
            state.locked {
                val removed = a.favourites.entries.removeIf { it.key == p[0] || it.value == p[0] }
                if (!removed) notFound("Favourite")
            }
            done()
        }
        on("GET", "recommendations") { c, _ ->
            val a = c.user()
            val limit = c.int("limit", 15)
            state.locked {
                fun pick(form: String) = StandInContent.books.filter { it.form == form }
                    .sortedWith(compareBy<CBook> { a.readPositions.containsKey(it.id) }.thenByDescending { it.popularity })
                    .take(limit).map { bookJson(it, a) }
                val seasons = StandInContent.movies.filter { it.seasonId != null && !a.dismissed.contains("season/${it.seasonId}") }
                    .groupBy { it.seasonId!! }.map { (id, episodes) -> seasonJson(id, episodes, a) }
                ok(mapOf("books" to pick("book").filter { !a.dismissed.contains("book/${it["_id"]}") }, "articles" to pick("article"),
                    "movies" to StandInContent.movies.filter { it.seasonId == null && !a.dismissed.contains("movie/${it.id}") }.map { movieJson(it, a) },
                    "seasons" to seasons))
            }
        }
        on("DELETE", "recommendations/{type}/{id}") { c, p ->
            val a = c.user()
            val type = p[0].removeSuffix("s")
            val known = when (type) {
                "book", "article" -> StandInContent.booksById.containsKey(p[1])
                "movie" -> StandInContent.moviesById.containsKey(p[1])
                "season" -> StandInContent.movies.any { it.seasonId == p[1] }
                else -> false
            }
            if (!known) notFound("Material")
            state.locked { a.dismissed += "$type/${p[1]}" }
            done()
        }
        on("GET", "texts/{file}") { _, p ->
            val book = StandInContent.booksById[p[0].removeSuffix(".txt")] ?: notFound("Text")
            MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setBody(book.text)
        }

        // ----- videos (material screens)
        on("GET", "movies/{id}") { c, p ->
            val a = c.user()
            val serial = StandInContent.movies.filter { "serial-${it.seasonId}" == p[0] }
            ok(StandInContent.moviesById[p[0]]?.let { movieJson(it, a) } ?: serialJson(serial.ifEmpty { notFound("Movie") }, a))
        }
        on("GET", "episodes/{id}") { c, p -> val a = c.user(); ok(movieJson(StandInContent.moviesById[p[0]]?.takeIf { it.seasonId != null } ?: notFound("Episode"), a)) }
        on("GET", "movies") { c, _ ->
            val a = c.user()
            val q = c.query("search")?.lowercase() ?: ""
            ok(page(StandInContent.movies.filter { it.title.lowercase().contains(q) }.map { movieJson(it, a) }, c))
        }
        on("GET", "seasons/{id}") { c, p ->
            val a = c.user()
            val episodes = StandInContent.movies.filter { it.seasonId == p[0] }.ifEmpty { notFound("Season") }
            ok(seasonJson(p[0], episodes, a))
        }
        on("GET", "seasons/{id}/episodes") { c, p ->
            val a = c.user()
            val episodes = StandInContent.movies.filter { it.seasonId == p[0] }.ifEmpty { notFound("Season") }
            ok(page(episodes.map { movieJson(it, a) }, c))
        }
        on("GET", "sample/{id}/segments") { c, p ->
            val a = c.user()
            val (_, sample) = StandInContent.samplesById[p[0]] ?: notFound("Sample")
            ok(sampleSegments(sample, a))
        }

        // ----- plans and purchases (no purchase ever succeeds)
        on("GET", "plans") { c, _ ->
            c.user()
            val ids = c.query("planIds")?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
            val currency = c.query("currency")?.uppercase()?.takeIf { it in StandInContent.rates } ?: "USD"
            val plans = ids?.mapNotNull { id -> StandInContent.plans.firstOrNull { it.name == id } } ?: StandInContent.plans
            val rate = StandInContent.rates.getValue(currency)
            ok(mapOf("plans" to plans.map {
                mapOf("name" to it.name, "type" to it.type, "discount" to it.discount, "description" to it.description,
                    "price" to it.priceUsd, "currency" to "USD", "userPrice" to (it.priceUsd * rate * 100).roundToInt() / 100.0,
                    "userCurrency" to currency, "trialPeriod" to it.trialPeriod, "period" to it.period, "unit" to it.unit)
            }))
        }
        on("POST", "subscription/android") { c, _ ->
            c.user(); throw ApiError(400, "PURCHASE_NOT_VERIFIED", "The purchase could not be verified")
        }
        on("POST", "subscription/huawei") { c, _ ->
            c.user(); throw ApiError(400, "PURCHASE_NOT_VERIFIED", "The purchase could not be verified")
        }
        on("POST", "user/message/{eventId}/redeem") { c, p ->
            val a = c.user()
            if (!state.locked { a.redeemedMessages.add(p[0]) }) throw ApiError(400, "MESSAGE_ALREADY_REDEEMED", "This offer was already redeemed")
            done()
        }

        // ----- rewarded ads: the ad network's server-side verification, with the custom data the app gave the ad
        on("GET", "ads/rewarded/verify") { c, _ ->
            val data = c.query("custom_data")?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() } ?: bad("custom_data is required")
            val a = data.get("userId")?.takeIf { !it.isJsonNull }?.let { state.account(it.asString) } ?: notFound("User")
            val lesson = data.get("lessonId")?.takeIf { !it.isJsonNull }?.let { StandInContent.lessonsById[it.asString] } ?: notFound("Lesson")
            state.locked { a.rewardedLessons += lesson.id }
            done()
        }

        // ----- memento
        on("GET", "memento/games") { c, _ ->
            val a = c.user()
            val difficulty = c.query("difficulty") ?: "easy"
            val size = mapOf("easy" to 3, "normal" to 4, "hard" to 6)[difficulty] ?: bad("Unknown difficulty $difficulty")
            state.locked {
                val pool = StandInContent.words.sortedBy { if (a.wordStatus[it.id] == "learning") 0 else 1 }
                ok((0 until 3).map { n ->
                    mapOf("_id" to "memento-$difficulty-$n", "difficulty" to difficulty,
                        "words" to pool.drop(n * size).take(size).map { mapOf("_id" to it.id, "image" to imageUrl("word-${it.origin}"), "origin" to it.origin) })
                })
            }
        }
        on("POST", "memento/games/{id}/result") { c, p ->
            val a = c.user()
            if (!p[0].matches(Regex("memento-(easy|normal|hard)-[0-2]"))) notFound("Game")
            val mistakes = c.json.get("mistakes")?.asInt ?: bad("mistakes is required")
            state.locked { a.mementoResults += p[0] to mistakes }
            done()
        }

        // ----- word craft
        on("POST", "wordcraft") { c, _ -> wordCraft(c) }

        // ----- media
        on("GET", "media/img/{file}") { c, p ->
            val size = c.query("size")?.split("x")?.mapNotNull { it.toIntOrNull() }
            val name = URLDecoder.decode(p[0].removeSuffix(".png"), "UTF-8")
            bytes(StandInMedia.png(name, size?.getOrNull(0) ?: 16, size?.getOrNull(1) ?: 16), "image/png")
        }
        on("GET", "media/audio/{file}") { _, p ->
            val name = URLDecoder.decode(p[0].removeSuffix(".wav"), "UTF-8")
            bytes(StandInMedia.wav(name, 150 + 60 * name.length), "audio/wav")
        }
        on("GET", "media/video/{id}/{file}") { _, p ->
            if (p[1].endsWith(".m3u8")) MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl")
                .setBody(StandInMedia.playlist(baseUrl, p[0], p[1].removeSuffix(".m3u8")))
            else bytes(ByteArray(188) { if (it == 0) 0x47 else -1 }, "video/mp2t")
        }
    }

    // ------------------------------------------------------------------ settings and progress

    private val settingKeys = setOf("name", "avatar", "setCount", "dailyActivityGoal", "contentAgeRating", "ageRange", "languageLevel",
        "learningDirection", "motivation", "languageAccent", "email", "notificationTime", "repeatNotification", "updateNotification")

    private fun updateSettings(a: Account, body: JsonObject): Map<String, Any?> = state.locked {
        val changes = linkedMapOf<String, Any?>()
        for ((key, value) in body.entrySet()) {
            if (key !in settingKeys || value.isJsonNull) continue
            val v: Any = when (key) {
                "setCount" -> value.asInt.also { if (it <= 0) bad("setCount must be positive") }
                "dailyActivityGoal" -> value.asLong.also { if (it < 0) bad("dailyActivityGoal can't be negative") }
                "repeatNotification", "updateNotification" -> value.asBoolean
                "contentAgeRating" -> value.asString.also { if (it !in setOf("adults", "teens")) bad("Unknown contentAgeRating $it") }
                "languageLevel" -> value.asString.also { if (it !in StandInContent.levels + listOf("initial", "unknown")) bad("Unknown languageLevel $it") }
                "email" -> value.asString.also { if (!isEmail(it)) bad("A valid e-mail is required") }
                else -> value.asString
            }
            changes[key] = v
        }
        a.settings.putAll(changes)
        val level = a.settings["languageLevel"] as? String ?: "beginner"
        val course = StandInContent.courses.minByOrNull { co -> co.lessons.first().wordIds.minOf { levelDistance(StandInContent.wordsById[it]!!.level, level) } }
        val section = when (a.settings["learningDirection"]) { "books", "reading" -> "books"; "games" -> "games"; else -> "courses" }
        a.settings + mapOf("navigation" to mapOf("section" to section, "courseId" to course?.id))
    }

    private fun iso(d: LocalDate) = "${d}T00:00:00.000Z"

    private fun parseDay(s: String?): LocalDate? = try { s?.take(10)?.let { LocalDate.parse(it) } } catch (e: Exception) { bad("Bad date $s") }

    private fun progress(a: Account, period: String): Map<String, Any?> {
        val t = today()
        val goal = (a.settings["dailyActivityGoal"] as? Number)?.toLong() ?: 600L
        val days: List<LocalDate> = when (period) {
            "day" -> listOf(t)
            "week" -> (0L..6L).map { t.with(DayOfWeek.MONDAY).plusDays(it) }
            "month" -> (0 until t.lengthOfMonth()).map { t.withDayOfMonth(1).plusDays(it.toLong()) }
            "all" -> { val first = (a.activity.keys + t).minOrNull()!!; generateSequence(first) { it.plusDays(1) }.takeWhile { !it.isAfter(t) }.toList() }
            else -> bad("Unknown period $period")
        }
        fun seconds(d: LocalDate) = (a.activity[d] ?: 0L) / 1000
        return mapOf(
            "dailyActivity" to seconds(t), "dailyActivityGoal" to goal,
            "goals" to days.map { d ->
                mapOf("score" to seconds(d).toInt(), "future" to d.isAfter(t), "today" to (d == t), "isoDate" to iso(d),
                    "dayOfWeek" to d.dayOfWeek.value, "progress" to if (goal > 0) minOf(1f, seconds(d).toFloat() / goal) else 1f)
            },
            "wordStat" to wordStat(a)
        )
    }

    // ------------------------------------------------------------------ courses

    private fun hasAccess(a: Account, l: CLesson) = l.isFree || a.subscription == "premium" || l.id in a.rewardedLessons

    /** The exercises the app reports when a lesson ends: explanations (explain, explainWord) are never sent. */
    private fun reported(l: CLesson) = l.exercises.filter { !it.repeatable && it.type != "explain" && it.type != "explainWord" }

    private fun lessonComplete(a: Account, l: CLesson) = reported(l).all { a.completedExercises.containsKey(it.id) }

    private fun lessonProgress(a: Account, l: CLesson): Double {
        val main = reported(l)
        return if (main.isEmpty()) 0.0 else main.count { a.completedExercises.containsKey(it.id) }.toDouble() / main.size
    }

    private fun lessonStars(a: Account, l: CLesson): Int {
        if (!lessonComplete(a, l)) return 0
        val mistakes = l.exercises.sumOf { a.completedExercises[it.id] ?: 0 }
        return when { mistakes == 0 -> 3; mistakes <= 2 -> 2; else -> 1 }
    }

    private fun courseJson(course: CCourse, a: Account): Map<String, Any?> {
        val lessons = course.lessons.map { l ->
            val access = hasAccess(a, l)
            mapOf("_id" to l.id, "origin" to l.title, "courseId" to course.id, "title" to l.title, "image" to image("lesson-${l.id}"),
                "isFree" to l.isFree, "promoAction" to if (access) "" else "purchaseSubscription", "userHasAccess" to access,
                "startEarned" to lessonStars(a, l), "isComplete" to lessonComplete(a, l), "isLocked" to !access, "progress" to lessonProgress(a, l))
        }
        val done = course.lessons.count { lessonComplete(a, it) }
        return mapOf("_id" to course.id, "origin" to course.title, "title" to course.title, "description" to course.description,
            "lessonsTotal" to course.lessons.size, "progress" to done.toDouble() / course.lessons.size,
            "starsTotal" to 3 * course.lessons.size, "starsEarned" to course.lessons.sumOf { lessonStars(a, it) },
            "image" to image("course-${course.id}"), "backgroundImage" to image("course-bg-${course.id}"),
            "isComplete" to (done == course.lessons.size), "lessons" to lessons)
    }

    private fun exerciseJson(e: CExercise, l: CLesson, a: Account): Map<String, Any?> {
        val lang = a.lang
        val media = linkedMapOf<String, Any?>()
        (e.media["image"] as? String)?.let { media["image"] = image(it.removePrefix("img:")) }
        (e.media["voice"] as? List<*>)?.let { v -> media["voice"] = v.associate { it.toString() to audioUrl(it.toString()) } }
        (e.media["video"] as? String)?.let { media["video"] = mapOf("_id" to it, "playlist" to mapOf("low" to videoUrl(it, "low"), "medium" to videoUrl(it, "medium"), "high" to videoUrl(it, "high"))) }
        if (e.media["avatars"] == true) media["avatars"] = mapOf("mate" to image("avatar-mate"), "user" to image("avatar-user-${a.settings["avatar"]}"))
        val content = LinkedHashMap(e.content)
        val words = e.wordIds.mapNotNull { StandInContent.wordsById[it] }
        if (e.type == "composePairs") content["wordPairs"] = words.map { listOf(it.id, it.id) }
        // a Spanish learner composes the word letter by letter: its gap in the text is "{word}"
        if (e.type == "composeWord" && a.activeProfile == "es") (content["answers"] as? Map<*, *>)?.get("correct")?.let { w ->
            content["text"] = (content["text"] as? String)?.replace("{$w}", "{word}") }
        val word = e.wordId?.let { StandInContent.wordsById[it] }
        return mapOf("_id" to e.id, "type" to e.type, "lessonId" to l.id, "courseId" to l.courseId, "userHasAccess" to hasAccess(a, l),
            "isComplete" to a.completedExercises.containsKey(e.id), "media" to media, "content" to content,
            "words" to if (words.isEmpty()) null else words.associate {
                it.id to mapOf("_id" to it.id, "origin" to it.origin, "localizedMeanings" to it.meaning(lang), "audio" to audioUrl(it.origin))
            },
            "word" to word?.let {
                mapOf("_id" to it.id, "origin" to it.origin, "transcription" to it.transcription, "meanings" to it.meaning(lang),
                    "example" to mapOf("origin" to it.example, "translation" to (it.exampleTranslation[lang] ?: it.exampleTranslation["ru"])))
            })
    }

    /** Word by word from the dictionary where it can; the rest stays as it is. */
    private fun translatePhrase(text: String, lang: String): String =
        text.split(" ").joinToString(" ") { t -> StandInContent.wordByOrigin(t.trim('.', ',', '?', '!'))?.meaning(lang)?.first() ?: t }

    private fun levelDistance(a: String, b: String): Int {
        val i = StandInContent.levels.indexOf(a).coerceAtLeast(0)
        val j = StandInContent.levels.indexOf(b).coerceAtLeast(0)
        return abs(i - j)
    }

    // ------------------------------------------------------------------ words

    private fun page(items: List<Any?>, c: Call): Map<String, Any?> {
        val skip = c.int("skip", 0).coerceAtLeast(0)
        val limit = c.int("limit", items.size).coerceAtLeast(0)
        return mapOf("items" to items.drop(skip).take(limit), "totalCount" to items.size)
    }

    private fun bookWords(b: CBook): List<Pair<CWord, List<IntRange>>> {
        val text = b.text.lowercase()
        return StandInContent.words.mapNotNull { w ->
            val ranges = Regex("\\b${Regex.escape(w.origin)}\\b").findAll(text).map { it.range }.toList()
            if (ranges.isEmpty()) null else w to ranges
        }
    }

    private fun recommendedWords(c: Call): Map<String, Any?> {
        val a = c.user()
        return state.locked {
            val level = a.settings["languageLevel"] as? String ?: "beginner"
            val source = c.query("materialId")?.let { id ->
                val book = StandInContent.booksById[id] ?: notFound("Material")
                bookWords(book).map { it.first }
            } ?: StandInContent.words
            val list = source.filter { a.wordStatus[it.id] == null }.sortedBy { levelDistance(it.level, level) }
            val skip = c.int("skip", 0)
            val limit = c.query("limit")?.toIntOrNull() ?: list.size
            mapOf("items" to list.drop(skip).take(limit).map { wordJson(it, a) }, "totalCount" to list.size)
        }
    }

    private fun updateWords(c: Call): MockResponse {
        val a = c.user()
        val body = c.json
        return state.locked {
            val changed = linkedSetOf<String>()
            fun apply(ids: List<String>, action: String) {
                val status = when (action) {
                    "learning", "learned", "known", "repeating" -> action
                    "repeated" -> "learned"
                    else -> bad("Unknown action $action")
                }
                ids.forEach { id ->
                    StandInContent.wordsById[id] ?: notFound("Word $id")
                    a.setStatus(id, status, today())
                    changed += id
                }
            }
            fun ids(e: JsonElement?) = e?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
            val update = body.getAsJsonArray("update")
            if (update != null) {
                update.forEach { item -> val o = item.asJsonObject; apply(ids(o.get("words")) ?: emptyList(), o.get("action").asString) }
                ok(c.selected(mapOf("words" to changed.map { wordJson(StandInContent.wordsById.getValue(it), a) })))
            } else {
                val learning = ids(body.get("learning"))
                val known = ids(body.get("known"))
                if (learning == null && known == null) bad("Nothing to change")
                learning?.let { apply(it, "learning") }
                known?.let { apply(it, "known") }
                done()
            }
        }
    }

    private fun testWord(w: CWord, lang: String) = mapOf("_id" to w.id, "origin" to w.origin, "meanings" to w.meaning(lang))

    private fun checkVocabulary(c: Call): Map<String, Any?> {
        val a = c.user()
        val answers = c.json.getAsJsonArray("answers")?.map { it.asJsonObject } ?: bad("answers is required")
        return state.locked {
            val results = answers.mapNotNull { o -> StandInContent.wordsById[o.get("wordId").asString]?.let { it to o.get("value").asBoolean } }
            if (results.isEmpty()) bad("No known word")
            // the level is the highest one up to which at least two thirds of the words were known
            var level = "initial"
            for (lvl in StandInContent.levels) {
                val atLevel = results.filter { it.first.level == lvl }
                if (atLevel.isEmpty()) continue
                if (atLevel.count { it.second } * 3 >= atLevel.size * 2) level = lvl else break
            }
            results.filter { it.second && a.wordStatus[it.first.id] == null }.forEach { a.setStatus(it.first.id, "known", today()) }
            a.settings["languageLevel"] = level
            mapOf("languageLevel" to level, "wordStat" to wordStat(a))
        }
    }

    // ------------------------------------------------------------------ books

    private fun formOf(type: String) = when (type) { "books", "book" -> "book"; "articles", "article" -> "article"; else -> bad("Unknown catalog $type") }

    private fun bookJson(b: CBook, a: Account): Map<String, Any?> {
        val words = bookWords(b).map { it.first.id }
        return mapOf("_id" to b.id, "title" to StandInContent.languages.associate { it.code to b.title }, "origin" to b.title,
            "wordStat" to mapOf("total" to words.size, "learning" to words.count { a.wordStatus[it] == "learning" },
                "learned" to words.count { a.wordStatus[it] == "learned" }, "known" to words.count { a.wordStatus[it] == "known" }),
            "annotation" to b.annotation, "image" to image("book-${b.id}"), "languageLevel" to b.level, "isFree" to b.isFree,
            "isOriginal" to b.isOriginal, "authorName" to b.author, "author" to b.author, "textUrl" to textUrl(b.id),
            "lastTextPosition" to (a.readPositions[b.id] ?: 0L), "hasAudio" to b.hasAudio, "duration" to audioMillis(b.text),
            "form" to b.form, "bookType" to b.form, "isFavourite" to a.favourites.containsValue(b.id), "genreId" to b.genreId)
    }

    private fun audioMillis(text: String) = text.length * 60L

    private fun bookPart(c: Call, id: String): Map<String, Any?> {
        val a = c.user()
        val book = StandInContent.booksById[id] ?: notFound("Book")
        if (!book.isFree && a.subscription != "premium") throw ApiError(403, "BOOK_ACCESS_DENIED", "This book needs a subscription")
        val skip = c.int("skip", 0).coerceAtLeast(0)
        val limit = c.int("limit", book.paragraphs.size).coerceAtLeast(0)
        val includeText = c.bool("includeText") ?: true
        val starts = book.paragraphs.runningFold(0) { acc, p -> acc + p.length + 1 }
        val chosen = book.paragraphs.indices.drop(skip).take(limit)
        val from = chosen.firstOrNull()?.let { starts[it] } ?: 0
        val to = chosen.lastOrNull()?.let { starts[it] + book.paragraphs[it].length } ?: 0
        return state.locked {
            mapOf(
                "total" to book.paragraphs.size.toLong(),
                "paragraphs" to chosen.map { i ->
                    mapOf("position" to i.toLong(), "start" to starts[i].toLong(), "end" to (starts[i] + book.paragraphs[i].length).toLong(),
                        "text" to if (includeText) book.paragraphs[i] else null, "attributes" to emptyList<Any>())
                },
                "words" to bookWords(book).mapNotNull { (w, ranges) ->
                    val inPart = ranges.filter { it.first >= from && it.last < to }
                    if (inPart.isEmpty()) null else mapOf("_id" to w.id, "origin" to w.origin, "status" to a.wordStatus[w.id],
                        "audio" to audioUrl(w.origin), "meanings" to w.meaning(a.lang),
                        "positions" to inPart.map { mapOf("start" to it.first.toLong(), "end" to (it.last + 1).toLong()) })
                },
                "audio" to if (!book.hasAudio) null else mapOf(
                    "playlistUrl" to audioUrl("book-${book.id}"), "duration" to audioMillis(book.text),
                    "replicas" to chosen.map { i -> audioRange(starts[i], starts[i] + book.paragraphs[i].length) },
                    "hitmap" to bookWords(book).flatMap { it.second }.filter { it.first >= from && it.last < to }.sortedBy { it.first }
                        .map { audioRange(it.first, it.last + 1) })
            )
        }
    }

    private fun audioRange(start: Int, end: Int) =
        mapOf("start" to start.toLong(), "end" to end.toLong(), "startTime" to audioMillis("x".repeat(start)), "endTime" to audioMillis("x".repeat(end)))

    // ------------------------------------------------------------------ videos

    private fun movieWords(m: CMovie): List<CWord> = m.samples.flatMap { it.phrases }.flatMap { it.split(" ") }
        .mapNotNull { StandInContent.wordByOrigin(it.trim('.', ',', '!', '?')) }.distinct()

    private fun seasonJson(id: String, episodes: List<CMovie>, a: Account): Map<String, Any?> {
        val words = episodes.flatMap { movieWords(it) }.distinct()
        return mapOf("_id" to id, "origin" to episodes.first().title, "title" to episodes.first().title, "number" to 1, "movie" to serialJson(episodes, a),
            "image" to image("season-$id"), "episodesCount" to episodes.size, "episodes" to episodes.map { movieJson(it, a) },
            "wordStat" to mapOf("total" to words.size, "learned" to words.count { a.wordStatus[it.id] == "learned" },
                "learning" to words.count { a.wordStatus[it.id] == "learning" }, "known" to words.count { a.wordStatus[it.id] == "known" }))
    }

    /** The series of a season's episodes: its clips are theirs, and its external link (Watch) is its video source. */
    private fun serialJson(episodes: List<CMovie>, a: Account): Map<String, Any?> {
        val id = episodes.first().seasonId
        return mapOf("_id" to "serial-$id", "origin" to episodes.first().title.substringBefore(","), "title" to episodes.first().title.substringBefore(","),
            "description" to episodes.first().description, "image" to image("serial-$id"), "episodesCount" to episodes.size, "isFree" to true, "imdb" to mapOf("rating" to 7.4),
            "samplesCount" to episodes.sumOf { it.samples.size }, "samples" to episodes.flatMap { movieJson(it, a)["samples"] as List<*> },
            "externalUrl" to "${baseUrl}media/video/serial-$id/source")
    }

    private fun movieJson(m: CMovie, a: Account): Map<String, Any?> = mapOf(
        "_id" to m.id, "origin" to m.title, "title" to m.title, "description" to m.description, "image" to image("movie-${m.id}"),
        "seasonId" to m.seasonId, "isFree" to true, "samplesCount" to m.samples.size, "number" to 1,
        "totalWords" to movieWords(m).size, "learnedWords" to movieWords(m).count { a.wordStatus[it.id] == "learned" },
        "learningWords" to movieWords(m).count { a.wordStatus[it.id] == "learning" }, "knownWords" to movieWords(m).count { a.wordStatus[it.id] == "known" },
        "samples" to m.samples.map { s ->
            val words = s.phrases.flatMap { sampleWords(it) }.map { it.second }.distinct()
            mapOf("_id" to s.id, "id" to s.id, "title" to s.title, "name" to s.title, "duration" to s.phrases.sumOf { it.length } * 80L,
                (if (m.seasonId == null) "movieId" else "episodeId") to m.id, "seasonId" to m.seasonId,
                "wordStat" to mapOf("total" to words.size, "learned" to words.count { a.wordStatus[it.id] == "learned" },
                    "learning" to words.count { a.wordStatus[it.id] == "learning" }, "known" to words.count { a.wordStatus[it.id] == "known" }),
                "image" to image("sample-${s.id}"), "source" to "${baseUrl}media/video/${s.id}/source",
                "playlists" to mapOf("low" to mapOf("url" to videoUrl(s.id, "low")), "medium" to mapOf("url" to videoUrl(s.id, "medium")),
                    "high" to mapOf("url" to videoUrl(s.id, "high"))))
        })

    /** The content words of a phrase with their character ranges in it. */
    private fun sampleWords(phrase: String): List<Pair<IntRange, CWord>> = Regex("[A-Za-z']+").findAll(phrase)
        .mapNotNull { m -> StandInContent.wordByOrigin(m.value)?.let { m.range to it } }.toList()

    private fun sampleSegments(s: CSample, a: Account): Map<String, Any?> {
        val index = linkedMapOf<String, Any?>()
        var time = 0L
        val segments = s.phrases.withIndex().associate { (i, phrase) ->
            val start = time
            time += phrase.length * 80L
            val occurrences = sampleWords(phrase).map { (range, w) ->
                // the segments' word index gives the meanings as a plain list in the user's language
                index[w.id] = wordJson(w, a) + ("meanings" to w.meaning(a.lang))
                mapOf("wordId" to w.id, "start" to range.first, "end" to range.last + 1, "length" to range.last + 1 - range.first)
            }
            // the app's segment: its phrase, number, time range (ms) and the words found in it (character offsets)
            i.toString() to mapOf("_id" to "${s.id}-$i", "phrase" to phrase, "number" to i + 1, "translation" to translatePhrase(phrase, a.lang),
                "range" to mapOf("start" to start, "end" to time), "occurrences" to occurrences)
        }
        return mapOf("words" to mapOf("index" to index, "total" to index.size), "segments" to segments)
    }

    // ------------------------------------------------------------------ word craft

    private fun wordCraft(c: Call): MockResponse {
        val a = c.user()
        return when (c.str("type")) {
            "StartGame" -> {
                val dims = c.json.getAsJsonObject("payload")?.getAsJsonArray("dimensions")?.map { it.asInt } ?: listOf(6, 4)
                if (dims.size != 2 || dims.any { it < 2 || it > 10 }) bad("Bad dimensions")
                val (cols, rows) = dims
                val cells = cols * rows
                val gameId = state.nextId("wc")
                val words = pickWordsFilling(cells, gameId.hashCode()) ?: bad("No words fill a $cols x $rows field")
                val letters = words.joinToString("") { it.origin.lowercase() }
                val maze = MutableList(cells) { 0 }
                val field = MutableList(cells) { "" }
                for (pos in 0 until cells) {
                    val row = pos / cols
                    val col = if (row % 2 == 0) pos % cols else cols - 1 - pos % cols
                    val cell = row * cols + col
                    maze[cell] = pos
                    field[cell] = letters[pos].toString()
                }
                var start = 0
                val ranges = words.map { w -> listOf(start, start + w.origin.length - 1).also { start += w.origin.length } }
                state.locked { state.wordCraftGames[gameId] = WordCraftGame(gameId, a.id, words.map { it.id }) }
                json(mapOf("_id" to gameId, "payload" to mapOf("maze" to maze, "field" to field, "dimensions" to dims, "words" to ranges),
                    "words" to words.map { mapOf("_id" to it.id, "origin" to it.origin, "translations" to it.meaning(a.lang)) },
                    "players" to listOf(mapOf("_id" to a.id))))
            }
            "FinishGame" -> {
                val game = state.locked { state.wordCraftGames[c.str("gameId") ?: bad("gameId is required")] } ?: notFound("Game")
                if (game.accountId != a.id) throw ApiError(403, "FORBIDDEN", "Not your game")
                val payload = c.json.getAsJsonObject("payload") ?: bad("payload is required")
                val matched = payload.getAsJsonArray("matchedWords")?.map { it.asString }?.filter { it in game.wordIds }?.distinct() ?: emptyList()
                val hints = payload.get("usedHints")?.asInt ?: 0
                state.locked {
                    if (game.finished) bad("The game is already finished")
                    game.score = maxOf(0, matched.sumOf { StandInContent.wordsById.getValue(it).origin.length * 10 } - hints * 5)
                    game.finished = true
                    a.totalScore += game.score
                }
                json(mapOf("stats" to listOf(mapOf("playerId" to a.id, "score" to game.score))))
            }
            else -> bad("Unknown type ${c.str("type")}")
        }
    }

    /** Some dictionary words whose letters together fill exactly [cells] cells. */
    private fun pickWordsFilling(cells: Int, seed: Int): List<CWord>? {
        val pool = StandInContent.words.filter { it.origin.all { ch -> ch.isLetter() } }.shuffled(java.util.Random(seed.toLong()))
        fun search(from: Int, left: Int, chosen: List<CWord>): List<CWord>? {
            if (left == 0) return chosen
            if (chosen.size >= 8) return null
            for (i in from until pool.size) {
                val w = pool[i]
                if (w.origin.length <= left) search(i + 1, left - w.origin.length, chosen + w)?.let { return it }
            }
            return null
        }
        return search(0, cells, emptyList())
    }
}
