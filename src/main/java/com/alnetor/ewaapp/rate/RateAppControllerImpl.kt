/*
 * Decides whether a rating prompt may appear and records which prompts were shown. The rating
 * itself is read and written through the user interactor. Shown variants are kept in preferences
 * as a comma-separated list of enum names, which canShowRate reads and increaseShownRate rewrites.
 */
package com.alnetor.ewaapp.rate

import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager

class RateAppControllerImpl(
    private val userInteractor: UserInteractor,
    private val preferencesManager: PreferencesManager
) : RateAppController {

    override fun setRate(rate: Int) {
        userInteractor.setUserRatingAboutApp(rate)
    }

    override fun getRate(): Int {
        return userInteractor.getUserRatingAboutApp()
    }

    override fun canShowRate(rateVariant: RateVariant): Boolean {
        if (rateVariant == RateVariant.DEBUG) {
            return true
        }
        // Prompts are blocked once a positive rating exists, and always on the China flavor.
        return if (getRate() <= 0 && !BuildHelper.isFlavorChina()) {
            val rateShownList: List<RateVariant> = try {
                val rateShownStr = preferencesManager.shownRateData
                // A stored name that matches no variant makes valueOf throw, which the catch
                // handles.
                rateShownStr.split(',').map { RateVariant.valueOf(it) }
            } catch (e: Throwable) {
                // Unreadable stored data: allow showing
                return true
            }
            !rateShownList.contains(rateVariant)
        } else {
            false
        }
    }

    override fun increaseShownRate(rateVariant: RateVariant) {
        if (rateVariant != RateVariant.DEBUG) {
            val rateShownSet: MutableSet<RateVariant> = try {
                val rateShownStr = preferencesManager.shownRateData
                // A set keeps each variant once, and unreadable stored data starts the set afresh,
                // so earlier entries are lost.
                rateShownStr.split(',').map { RateVariant.valueOf(it) }.toMutableSet()
            } catch (e: Throwable) {
                mutableSetOf()
            }
            rateShownSet += rateVariant
            preferencesManager.shownRateData = rateShownSet.joinToString(",") { it.name }
        }
    }
}
