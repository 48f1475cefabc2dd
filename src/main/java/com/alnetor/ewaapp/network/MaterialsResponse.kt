/*
 * Groups the movie, season and book models read from the JSON arrays movies, seasons and books.
 */
package com.alnetor.ewaapp.network

import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.api.models.SeasonModel
import com.alnetor.ewaapp.api.models.book.BookModel
import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to empty when its key is absent from the payload.
 */
data class MaterialsResponse(

	@SerializedName("movies")
	var movies: List<MovieModel> = listOf(),

	@SerializedName("seasons")
	var seasons: List<SeasonModel> = listOf(),

	@SerializedName("books")
	var books: List<BookModel> = listOf()
)
