/*
 * Downloads one word's image through the manager's OkHttp client and writes its bytes to a file
 * named by the word id in gameCacheDir. Query parameters request a squareSide by squareSide fit.
 */
package com.alnetor.ewaapp.games.memento.utils

import com.alnetor.ewaapp.games.memento.domain.entity.MementoGame
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable
import okhttp3.Request
import okio.buffer
import okio.sink

class GameResourcesDownloadCallable(
    private val manager: GameResourcesManager,
    private val squareSide: Int,
    private val gameCacheDir: File,
    private val word: MementoGame.Word
) : Callable<Unit?> {
    override fun call(): Unit? {
        return manager.okHttp.newCall(
            Request.Builder()
                .url(word.image + "?size=${squareSide}x${squareSide}&fit=contain")
                .build()
        ).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Unexpected HTTP status ${response.code}")
            // A non-2xx status has already thrown IOException here. A null body writes no file,
            // and call returns null instead of Unit.
            response.body?.run {
                val data = bytes()
                File(gameCacheDir, word.id).sink().buffer().use { it.write(data).flush() }
            }
        }
    }
}
