/*
 * Persists a RemoteConfig to the app's private internal storage with Java object serialization and
 * reads it back by file name. Both public methods delegate to private helpers that catch and log
 * every failure. Saving therefore never throws, and restoring returns null when the file is
 * missing, unreadable or does not hold a RemoteConfig.
 */
package com.alnetor.ewa_core.remoteconfig

import android.content.Context
import com.alnetor.ewaapp.utils.remoteconf.domain.RemoteConfig
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import timber.log.Timber

class LocalRemoteConfigStorage(private val context: Context) {

    fun saveRemoteConfig(remoteConfig: RemoteConfig, fileName: String) {
        tryWrightRemoteConfigToFile(remoteConfig, fileName)
    }

    fun restoreRemoteConfig(fileName: String): RemoteConfig? {
        return tryReadRemoteConfigFromFile(fileName)
    }

    private fun tryWrightRemoteConfigToFile(remoteConfig: RemoteConfig, fileName: String) {
        var fos: FileOutputStream? = null
        var os: ObjectOutputStream? = null
        try {
            // MODE_PRIVATE truncates any existing file with this name, so each save replaces the
            // previously stored config.
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)
            os = ObjectOutputStream(fos)
            os.writeObject(remoteConfig)
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // The object stream is closed first so its buffered bytes are flushed into the file
            // stream before that is closed.
            os?.close()
            fos?.close()
        }
    }

    private fun tryReadRemoteConfigFromFile(fileName: String): RemoteConfig? {
        var fis: FileInputStream? = null
        var ois: ObjectInputStream? = null
        return try {
            fis = context.openFileInput(fileName)
            ois = ObjectInputStream(fis)
            ois.readObject() as RemoteConfig
        } catch (t : Throwable) {
            Timber.i(t, "Failed to read remoteConfig from local storage")
            null
        } finally {
            fis?.close()
            ois?.close()
        }
    }
}
