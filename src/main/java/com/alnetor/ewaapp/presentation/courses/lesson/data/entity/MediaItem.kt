/*
 * Keeps an exercise's media and moves it through a Parcel. The voice map is written by hand, and
 * then image, video and avatars go in as nullable parcelables in that order, which
 * createFromParcel reads back the same way.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Media of an exercise: voice urls by word or phrase, an image, a video and the dialog avatars.
 * Each part may be missing.
 */
data class MediaItem(
    @SerializedName("voice") val voice: Map<String, String>?,
    @SerializedName("image") val mediaImage: ThumbnailItem?,
    @SerializedName("video") val video: VideoItem?,
    @SerializedName("avatars") val avatars: AvatarsItem?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            // -1 gives a null map, and 0 gives an empty map. For example, a count of 1 reads one
            // key and then its value.
            val size = parcel.readInt()
            val voice: Map<String, String>? = if (size < 0) null else {
                // LinkedHashMap keeps the pairs in the order they were written.
                val map = LinkedHashMap<String, String>()
                // Each key and value must be non-null, since !! throws on a null string.
                repeat(size) { map[parcel.readString()!!] = parcel.readString()!! }
                map
            }
            return MediaItem(
                voice,
                parcel.readParcelable(ThumbnailItem::class.java.classLoader),
                parcel.readParcelable(VideoItem::class.java.classLoader),
                parcel.readParcelable(AvatarsItem::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MediaItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The voice map goes first as a count (-1 for null) and key/value pairs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (voice == null) {
            parcel.writeInt(-1)
        } else {
            parcel.writeInt(voice.size)
            voice.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        // writeParcelable writes a null marker or a class name first, so readParcelable needs the
        // class loader.
        parcel.writeParcelable(mediaImage, flags)
        parcel.writeParcelable(video, flags)
        parcel.writeParcelable(avatars, flags)
    }
}
