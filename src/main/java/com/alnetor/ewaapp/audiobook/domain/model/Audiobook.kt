package com.alnetor.ewaapp.audiobook.domain.model

import java.net.URI

data class Audiobook(
    val bookId: String,
    /** URI of the playlist */
    val playlistUrl: URI,

    /** Not obligatory, defaults to 0 */
    val duration: Long = 0L
) {
    companion object {
        /**
         * A blank bookId marks "no book"; AudiobookControlImpl treats it as unprepared.
         */
        fun createEmpty(): Audiobook = Audiobook("", URI(""))
    }
}
