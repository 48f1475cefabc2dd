/*
 * Removes stored book data from a Realm database, either every row of the book-related model
 * classes or only the rows tied to one book id. Each helper runs one query per model class and
 * deletes all its results. It must run inside a write transaction that the caller opens, such as
 * Realm.executeTransaction, because Realm rejects deletes outside one.
 */
package com.alnetor.ewaapp.database

import com.alnetor.ewaapp.books.books.data.frontmodel.AttributeModel
import com.alnetor.ewaapp.books.books.data.frontmodel.AudioBookModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookAudioHitmap
import com.alnetor.ewaapp.books.books.data.frontmodel.BookAudioReplica
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel
import com.alnetor.ewaapp.books.books.data.frontmodel.BookWord
import com.alnetor.ewaapp.books.books.data.frontmodel.Paragraph
import com.alnetor.ewaapp.books.books.data.frontmodel.RealmString
import com.alnetor.ewaapp.books.books.data.frontmodel.WordPosition
import com.alnetor.ewaapp.books.books.data.frontmodel.WordStatsModel

import io.realm.Realm

object RealmExecuteHelper {

    /**
     * Clears all ten model classes with no filter, including WordStatsModel, RealmString and
     * WordPosition. On an empty Realm each query finds nothing and no row changes.
     */
    fun deleteAllLocalBooks(realm: Realm) {
        realm.where(BookModel::class.java).findAll().deleteAllFromRealm()
        realm.where(Paragraph::class.java).findAll().deleteAllFromRealm()
        realm.where(BookWord::class.java).findAll().deleteAllFromRealm()
        realm.where(WordStatsModel::class.java).findAll().deleteAllFromRealm()
        realm.where(RealmString::class.java).findAll().deleteAllFromRealm()
        realm.where(WordPosition::class.java).findAll().deleteAllFromRealm()
        realm.where(AudioBookModel::class.java).findAll().deleteAllFromRealm()
        realm.where(BookAudioHitmap::class.java).findAll().deleteAllFromRealm()
        realm.where(BookAudioReplica::class.java).findAll().deleteAllFromRealm()
        realm.where(AttributeModel::class.java).findAll().deleteAllFromRealm()
    }

    /**
     * Matches BookModel on its own id field but the other six classes on bookId, so an unknown id
     * deletes nothing. Rows of WordStatsModel, RealmString and WordPosition are left in place.
     */
    fun deleteLocalBook(realm: Realm, bookId: String) {
        realm.where(BookModel::class.java).equalTo("id", bookId).findAll().deleteAllFromRealm()
        realm.where(Paragraph::class.java).equalTo("bookId", bookId).findAll().deleteAllFromRealm()
        realm.where(BookWord::class.java).equalTo("bookId", bookId).findAll().deleteAllFromRealm()
        realm.where(AudioBookModel::class.java).equalTo("bookId", bookId).findAll().deleteAllFromRealm()
        realm.where(BookAudioHitmap::class.java).equalTo("bookId", bookId).findAll().deleteAllFromRealm()
        realm.where(BookAudioReplica::class.java).equalTo("bookId", bookId).findAll().deleteAllFromRealm()
        realm.where(AttributeModel::class.java).equalTo("bookId", bookId).findAll().deleteAllFromRealm()
    }
}
