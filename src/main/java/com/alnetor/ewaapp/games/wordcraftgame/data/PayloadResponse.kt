/*
 * Gson model of a word-craft payload: the maze, field rows, dimensions, and word entries as
 * integer lists.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data

import com.google.gson.annotations.SerializedName

data class PayloadResponse(
    @SerializedName("maze")
    val maze: List<Int>,
    @SerializedName("field")
    val field: List<String>,
    @SerializedName("dimensions")
    val dimensions: List<Int>,
    @SerializedName("words")
    val words: List<List<Int>>
)
