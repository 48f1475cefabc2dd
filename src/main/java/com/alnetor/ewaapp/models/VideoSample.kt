/*
 * Holds one video sample, filled by Gson from JSON under the SerializedName keys, and makes it
 * Parcelable so Android components can pass it to each other. writeToParcel and createFromParcel
 * must handle the fields in the same order. Before the nullable duration and the playlist map, a
 * flag int is written: 1 when a value follows and 0 for null.
 */
package com.alnetor.ewaapp.models

import android.os.Parcel
import android.os.Parcelable

import com.alnetor.ewaapp.api.models.MovieWordModel
import com.google.gson.annotations.SerializedName

data class VideoSample(
    @SerializedName("_id")
    val id: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("source")
    val source: String? = "",
    @SerializedName("duration")
    val duration: Double? = 0.0,
    @SerializedName("wordStat")
    val wordStat: MovieWordModel?,
    @SerializedName("movieId")
    val movieId : String? = null,
    @SerializedName("seasonId")
    val seasonId : String? = null,
    @SerializedName("episodeId")
    val episodeId : String? = null,
    @SerializedName("playlists")
    val playlists: Map<String, PlaylistItem>? = hashMapOf(),
) : Parcelable {
    /**
     * The companion is named CREATOR so that it becomes the static CREATOR field that Android
     * looks up for Parcelable classes.
     */
    companion object CREATOR : Parcelable.Creator<VideoSample> {
        override fun createFromParcel(parcel: Parcel): VideoSample {
            return VideoSample(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // This runs only when the flag was non-zero. A 0 flag leaves duration null and
                    // reads no double, which keeps the later reads aligned.
                    parcel.readDouble()
                } else null,
                parcel.readParcelable(VideoSample::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // The entry count comes after the flag. It sets the LinkedHashMap's size and
                    // drives the loop, and the map keeps entries in the order they were written.
                    val mapSize = parcel.readInt()
                    LinkedHashMap<String, PlaylistItem>(mapSize)
                        .apply {
                            repeat(mapSize) {
                                // Entries are written as key followed by the item's own parcel data
                                set(parcel.readString()!!,
                                    PlaylistItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                } else null,
            )
        }

        override fun newArray(size: Int): Array<VideoSample?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(source)
        if (duration != null) {
            parcel.writeInt(1)
            parcel.writeDouble(duration)
        } else {
            parcel.writeInt(0)
        }
        // writeParcelable stores the class name, so readParcelable can rebuild wordStat with this
        // class's loader.
        parcel.writeParcelable(wordStat, flags)
        parcel.writeString(movieId)
        parcel.writeString(seasonId)
        parcel.writeString(episodeId)
        // Example: a map with two playlists writes 1 and then 2, then each key followed by that
        // item's data. A null map writes a single 0.
        if (playlists != null) {
            parcel.writeInt(1)
            parcel.writeInt(playlists.size)
            playlists.forEach {
                parcel.writeString(it.key)
                it.value.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }
}
