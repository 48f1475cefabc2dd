/*
 * Carries one exercise record that Gson fills from the JSON keys in the annotations, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and createFromParcel reads them back in exactly that order, so the two methods must
 * always change together. The nullable `words` and `word` fields are each preceded by an int
 * presence flag. Nested items are written and read by their own writeToParcel and CREATOR.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExerciseItem(
    @SerializedName("_id")
    val exId : String,
    @SerializedName("type")
    val type : String,
    @SerializedName("lessonId")
    val exLessonId : String,
    @SerializedName("courseId")
    val exCourseId : String,
    @SerializedName("words")
    val words : MutableMap<String, WordInnerItem>?,
    @SerializedName("word")
    val word : WordItem?,
    @SerializedName("media")
    val media : MediaItem,
    @SerializedName("userHasAccess")
    val exUserHasAccess : Boolean,
    @SerializedName("content")
    val content : ContentItem,
    @SerializedName("isComplete")
    val exIsComplete : Boolean,

) : Parcelable {
    /**
     * Android looks up this companion by the name CREATOR to rebuild an ExerciseItem from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<ExerciseItem> {
        override fun createFromParcel(parcel: Parcel): ExerciseItem {
            val exId = parcel.readString()
            val type = parcel.readString()
            val lessonId = parcel.readString()
            val courseId = parcel.readString()
            // Reads the layout writeToParcel produces: flag, count, then key/item pairs. A
            // two-entry map arrives as 1, 2, key, item, key, item, and a null map arrives as a
            // lone 0.
            val words : MutableMap<String, WordInnerItem>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val wordMap = mutableMapOf<String, WordInnerItem>()
                repeat(size) {
                    val key = parcel.readString()
                    val value = WordInnerItem.CREATOR.createFromParcel(parcel)
                    wordMap[key!!] = value
                }
                wordMap
            } else {
                null
            }
            val word = if (parcel.readInt() != 0) {
                WordItem.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            // Media and content are non-null, so they are read with no presence flag.
            val media = MediaItem.CREATOR.createFromParcel(parcel)
            // Any nonzero int counts as true, which matches the 1/0 that writeToParcel writes.
            val userAccess = parcel.readInt() != 0
            val content = ContentItem.CREATOR.createFromParcel(parcel)
            val isComplete = parcel.readInt() != 0

            return ExerciseItem(exId!!, type!!, lessonId!!, courseId!!, words, word, media, userAccess, content, isComplete)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ExerciseItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exId)
        parcel.writeString(type)
        parcel.writeString(exLessonId)
        parcel.writeString(exCourseId)
        // The map entries are written in its iteration order, and the reader rebuilds the map from
        // them in that same order.
        if (words != null) {
            parcel.writeInt(1)
            parcel.writeInt(words.size)
            words.forEach { (key, value) ->
                parcel.writeString(key)
                value.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        if (word != null) {
            parcel.writeInt(1)
            word.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        media.writeToParcel(parcel, 0)
        parcel.writeInt(if (exUserHasAccess) 1 else 0)
        content.writeToParcel(parcel, 0)
        parcel.writeInt(if (exIsComplete) 1 else 0)
    }
}
