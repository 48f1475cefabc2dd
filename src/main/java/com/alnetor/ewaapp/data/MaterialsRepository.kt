/*
 * Loads the user's video recommendations and keeps the last movie and season lists in memory for
 * the getters. loadVideoRecommendations asks for a fixed set of fields, built once in the
 * companion object, and replaces both lists on success. dotntSuggestMaterial tells the server to
 * drop a material, then removes it from the kept lists. As a singleton, all callers share these
 * lists, and the getters return whatever the last successful call left.
 */
package com.alnetor.ewaapp.data

import com.alnetor.ewaapp.api.fields.ApiField
import com.alnetor.ewaapp.api.fields.FieldsHelper
import com.alnetor.ewaapp.api.models.MovieModel
import com.alnetor.ewaapp.api.models.SeasonModel
import com.alnetor.ewaapp.network.ApiService
import com.alnetor.ewaapp.network.MaterialsResponse
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The video materials recommended to the user. The last loaded lists are kept, so a dashboard can
 * show them at once while it refreshes.
 */
@Singleton
class MaterialsRepository @Inject constructor(
    private val apiService: ApiService,
    private val fieldsHelper: FieldsHelper
) {

    /**
     * Starts empty, so the getters return empty lists until a load succeeds.
     */
    private var recommendedMovies: List<MovieModel> = listOf()

    private var recommendedSeasons: List<SeasonModel> = listOf()

    fun getRecommendedMovies(): List<MovieModel> = recommendedMovies

    fun getRecommendedSeason(): List<SeasonModel> = recommendedSeasons

    fun loadVideoRecommendations(): Single<MaterialsResponse> =
        apiService.getRecomendations(VIDEO_RECOMMENDATIONS_FIELDS.toString())
            .map { it.result }
            .doOnSuccess {
                // Replaced only on success, so a failed request keeps the previous lists.
                recommendedMovies = it.movies
                recommendedSeasons = it.seasons
            }

    /**
     * Asks the server not to recommend this material again and drops it from the kept lists.
     */
    fun dotntSuggestMaterial(type: String, materialId: String): Completable =
        apiService.removeRecommendation(type, materialId)
            .doOnComplete {
                // Runs only after the server completes. Both lists are filtered by id alone,
                // whatever type was passed.
                recommendedMovies = recommendedMovies.filter { it._id != materialId }
                recommendedSeasons = recommendedSeasons.filter { it._id != materialId }
            }

    private companion object {
        /**
         * Seasons also carry a nested movie with only its id, title, origin and isFree.
         */
        val VIDEO_RECOMMENDATIONS_FIELDS: ApiField = ApiField("")
            .addField(materialField("movies"))
            .addField(materialField("seasons").addField(ApiField("movie").addField("_id").addField("title").addField("origin").addField("isFree")))

        fun materialField(name: String): ApiField = ApiField(name)
            .addField("_id")
            .addField("origin")
            .addField("title")
            .addField("description")
            .addField("isFree")
            .addField("number")
            .addField("episodesCount")
            .addField(ApiField("image").addField("s").addField("m").addField("l").addField("xl"))
            .addField(ApiField("wordStat").addField("total").addField("learned").addField("learning").addField("known"))
    }
}
