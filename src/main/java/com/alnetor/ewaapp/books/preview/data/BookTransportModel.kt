/*
 * Carries one book's preview data in Parcelable form, built either from a BookModel or read back
 * from a Parcel. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them. That order includes the nested WordsStatsTransportModel written inline after the two
 * favourite flags. Booleans travel as 1/0 ints and bookType as its enum constant name.
 */
package com.alnetor.ewaapp.books.preview.data

import android.os.Parcel
import android.os.Parcelable
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.models.BookType

data class BookTransportModel(
    val id: String,
    val favId: String,
    val fullTextUrl: String?,
    val imageUrl: String?,
    val title: String?,
    val author: String?,
    val description: String?,
    val isFree: Boolean,
    var isFavorite: Boolean,
    var stats: WordsStatsTransportModel = WordsStatsTransportModel(),
    var hasAudio: Boolean,
    var duration: Long,
    var bookType: BookType
) : Parcelable {

    /**
     * The image falls back to previewUrl only when largeImageUrl is null or blank, so "" uses the
     * preview. Missing wordStats become all-zero stats. BookType.valueOf throws
     * IllegalArgumentException if bookTypeName matches no constant name exactly.
     */
    constructor(bookModel: BookModel): this(
        bookModel.id,
        bookModel.favId,
        bookModel.urlForFullText,
        if(bookModel.largeImageUrl.isNullOrBlank()) bookModel.previewUrl else bookModel.largeImageUrl,
        bookModel.title,
        bookModel.author,
        bookModel.description,
        bookModel.isFree,
        bookModel.isFavorite,
        bookModel.wordStats?.let { WordsStatsTransportModel(it) } ?: WordsStatsTransportModel(),
        bookModel.isHasAudio,
        bookModel.duration,
        BookType.valueOf(bookModel.bookTypeName)
    )

    /**
     * The !! reads on id, favId and the type name rely on writeToParcel never writing null there,
     * which holds because those properties are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        WordsStatsTransportModel.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readLong(),
        BookType.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(favId)
        parcel.writeString(fullTextUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(author)
        parcel.writeString(description)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeInt(if (isFavorite) 1 else 0)
        // Stats are written inline without a class tag, so the Parcel constructor reads them back
        // with WordsStatsTransportModel.createFromParcel at this same position.
        stats.writeToParcel(parcel, 0)
        parcel.writeInt(if (hasAudio) 1 else 0)
        parcel.writeLong(duration)
        parcel.writeString(bookType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static field named CREATOR to rebuild instances, so the companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<BookTransportModel> {
        override fun createFromParcel(parcel: Parcel): BookTransportModel {
            return BookTransportModel(parcel)
        }

        override fun newArray(size: Int): Array<BookTransportModel?> {
            return arrayOfNulls(size)
        }
    }
}
