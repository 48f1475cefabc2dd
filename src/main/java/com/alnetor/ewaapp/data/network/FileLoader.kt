/*
 * Downloads a URL into a target file as an RxJava Single, running the blocking copy on the IO
 * scheduler. Bytes first go to a sibling temporary file, which is renamed onto the target only
 * after a full copy that nobody cancelled. A partial download is deleted rather than left at the
 * target path.
 */
package com.alnetor.ewaapp.data.network

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

object FileLoader {

    fun downloadFile(url: URL, futureFile: File): Single<File> {
        return Single.create<File> { emitter ->
            try {
                // An existing target counts as already downloaded and is emitted with no network
                // request, so a stale file is never refreshed here.
                if (futureFile.exists()) {
                    emitter.onSuccess(futureFile)
                    return@create
                }
                var file: File? = null
                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null

                try {
                    // The current milliseconds are appended to the target path, so the temporary
                    // file sits in the same directory as the later rename target.
                    file = File(futureFile.absolutePath + System.currentTimeMillis().toString())
                    if (file.exists()) {
                        file.delete()
                    }
                    file.createNewFile()
                    inputStream = BufferedInputStream(url.openStream())
                    outputStream = FileOutputStream(file)
                    val dataBuffer = ByteArray(4096)
                    var bytesRead: Int

                    while (true) {
                        bytesRead = inputStream.read(dataBuffer)
                        // Disposal is checked after each 4096-byte read, so cancelling stops the
                        // copy at the next chunk boundary.
                        if (bytesRead != -1 && !emitter.isDisposed) {
                            outputStream.write(dataBuffer, 0, bytesRead)
                        } else {
                            break
                        }
                    }
                    outputStream.flush()
                    // A disposed subscriber gets no result, and the partial temporary file is
                    // removed instead.
                    if (emitter.isDisposed) {
                        file.delete()
                        return@create
                    }
                    file.renameTo(futureFile)
                    emitter.onSuccess(futureFile)
                } catch (e: Throwable) {
                    file?.delete()
                    // Errors reach only a live subscriber. After disposal they are dropped here.
                    emitter.takeUnless { it.isDisposed }?.onError(e)
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                }
            } catch (t: Throwable) {
                emitter.takeUnless { it.isDisposed }?.onError(t)
            }
        }
            .subscribeOn(Schedulers.io())
    }

}
