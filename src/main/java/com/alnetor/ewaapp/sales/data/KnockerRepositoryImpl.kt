/*
 * Keeps the single knocker state in Realm. Each method opens the default Realm instance and closes
 * it before returning. getKnocker turns the first KnockerStateDb row into a Knocker, and
 * saveKnocker replaces every stored row with the given one inside one transaction. The two private
 * convert extensions copy fields one to one.
 */
package com.alnetor.ewaapp.sales.data

import com.alnetor.ewaapp.sales.domain.Knocker
import com.alnetor.ewaapp.sales.domain.KnockerRepository

import io.realm.Realm

import timber.log.Timber

class KnockerRepositoryImpl : KnockerRepository {

    override fun getKnocker(): Knocker? {
        val realm = Realm.getDefaultInstance()
        // Converted before close, because managed objects are unusable afterwards.
        val knocker = realm.where(KnockerStateDb::class.java).findFirst()?.convert()
        realm.close()
        return knocker
    }

    override fun saveKnocker(knocker: Knocker) {
        val knockerStateDb = knocker.convert()
        val realm = Realm.getDefaultInstance()
        // Only one knocker state is kept: saving replaces the previous one.
        realm.executeTransaction {
            // Inside executeTransaction an exception cancels the transaction, so the old row is
            // not deleted unless the new one is inserted too.
            it.delete(KnockerStateDb::class.java)
            it.insert(knockerStateDb)
        }
        realm.close()
    }

    // ***** Converter for DB Entities **** //

    private fun Knocker.convert(): KnockerStateDb = KnockerStateDb(
            start = start,
            duration = duration,
            plan = plan,
            active = active,
            language = language,
            discount = discount,
            closeButton = closeButton,
            showPresentPopup = showPresentPopup,
            showAfterLesson = showAfterLesson,
            showAfterGame = showAfterGame,
            showAfterReader = showAfterReader
    )

    /**
     * A row missing a required field gives null after logging.
     */
    private fun KnockerStateDb.convert(): Knocker? {
        return try {
            // Each !! throws on a missing start, duration, plan, language or discount, which is
            // caught below. A missing active reads as false, and a missing closeButton or
            // showPresentPopup reads as true. The showAfter counters pass through as null.
            Knocker(
                    start = start!!,
                    duration = duration!!,
                    plan = plan!!,
                    active = active ?: false,
                    language = language!!,
                    discount = discount!!,
                    closeButton = closeButton ?: true,
                    showPresentPopup = showPresentPopup ?: true,
                    showAfterLesson = showAfterLesson,
                    showAfterGame = showAfterGame,
                    showAfterReader = showAfterReader
            )
        } catch (t: Throwable) {
            Timber.d(t)
            null
        }
    }
}
