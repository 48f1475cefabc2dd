/*
 * Holds the user's favourite learning materials in a singleton in-memory list and keeps it in step
 * with ApiService calls: loading replaces the list, adding appends the server's material, and
 * removing deletes it by id. The list changes only when a returned Single is subscribed and
 * succeeds.
 */
package com.alnetor.ewaapp.data.subscriptions

import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.api.models.request.AddLearningMaterialRequestModel
import com.alnetor.ewaapp.models.LearningMaterial
import com.alnetor.ewaapp.network.ApiService
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FavouritesRepository @Inject constructor(private val apiService: ApiService,
                                               private val qdslHelper: QdslHelper) {

    private var favourites = ArrayList<LearningMaterial>()

    /**
     * Returns the live list, not a copy; it is empty until a load or add succeeds.
     */
    fun getFavouriteMaterials() = favourites

    fun loadFavouriteMaterials(): Single<List<LearningMaterial>> {
        return apiService.getLearningMaterials(qdslHelper.learningMaterialsFields)
            .map { it.result }
            .map {
                // Replaces, rather than merges, the cached list with a copy of the server's.
                favourites = ArrayList(it.user.learningMaterials)
                it.user.learningMaterials
            }
    }

    fun addMaterialToFavourite(materialId: String, type: String): Single<LearningMaterial> {
        val request = AddLearningMaterialRequestModel(materialId, type, qdslHelper.getLearningMaterialFields())
        return apiService.addMaterialToFavourite(request)
            .map { it.result }
            .map {
                favourites.add(it)
                it
            }
    }

    fun removeFromFavourites(materialId: String): Single<Boolean> {
        // Removal needs a prior load or add, since the server id comes from the local entry
        // matched by materialId.
        val favourite = favourites.firstOrNull { it.materialId == materialId }
        if (favourite != null) {
            return apiService.removeMaterialFromFavourite(favourite.id)
                .map {
                    favourites.remove(favourite)
                    true
                }
        } else {
            // Not a known favourite: nothing to remove
            return Single.just(true)
        }
    }

}
