/*
 * Holds four word counts, each defaulting to zero, copied from a WordStatsModel or read from a
 * Parcel. They are written and read as four ints in a fixed order. BookTransportModel embeds this
 * block inline in its own parcel, so changing the count or order of these ints shifts every field
 * read after it there.
 */
package com.alnetor.ewaapp.books.preview.data

import android.os.Parcel
import android.os.Parcelable
import com.alnetor.ewaapp.books.books.data.frontmodel.WordStatsModel

data class WordsStatsTransportModel(
    val total: Int = 0,
    val learning: Int = 0,
    val learned: Int = 0,
    val known: Int = 0
) : Parcelable {

    constructor(wordStat: WordStatsModel): this(
        wordStat.total,
        wordStat.learning,
        wordStat.learned,
        wordStat.known
    )

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * The order total, learning, learned, known must match the Parcel constructor, and flags is
     * unused.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(learning)
        parcel.writeInt(learned)
        parcel.writeInt(known)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WordsStatsTransportModel> {
        override fun createFromParcel(parcel: Parcel): WordsStatsTransportModel {
            return WordsStatsTransportModel(parcel)
        }

        override fun newArray(size: Int): Array<WordsStatsTransportModel?> {
            return arrayOfNulls(size)
        }
    }
}
