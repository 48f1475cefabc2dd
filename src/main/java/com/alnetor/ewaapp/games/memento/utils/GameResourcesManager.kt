package com.alnetor.ewaapp.games.memento.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.alnetor.ewaapp.games.memento.domain.entity.MementoGame
import com.alnetor.ewaapp.games.memento.presentation.game.utils.MementoHelper
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import java.io.File

/**
 * Downloads a game's pictures into the cache (one file per word, named by the word id) and reads
 * them back.
 */
class GameResourcesManager(
    private val context: Context,
    val okHttp: OkHttpClient,
    private val mementoHelper: MementoHelper
) {

    fun gameCacheDir(gameId: String): File = File(File(context.cacheDir, CACHE_DIR), gameId)

    /**
     * Completes once every picture of the game is on disk; pictures already there are not fetched
     * again.
     */
    fun downloadResources(game: MementoGame): Completable = Completable.defer {
        val dir = gameCacheDir(game.id).apply { mkdirs() }
        val side = mementoHelper.pictureSidePx(game.words.size)
        Completable.merge(
            game.words
                .filter { !File(dir, it.id).exists() }
                .map { Completable.fromCallable(GameResourcesDownloadCallable(this, side, dir, it)).subscribeOn(Schedulers.io()) }
        )
    }.subscribeOn(Schedulers.io())

    fun getPicture(gameId: String, wordId: String): Bitmap? =
        BitmapFactory.decodeFile(File(gameCacheDir(gameId), wordId).absolutePath)

    private companion object {
        const val CACHE_DIR = "memento"
    }
}
