/*
 * Converts network and UI models into Realm row objects, copying field by field. Most overloads
 * return null for null input, but the UserWordsModel and WordModel overloads return an empty row
 * instead. As a result, a converted UserRow always has a words object and word lists never contain
 * null. Word meanings keep only the entry for the user's language from PreferencesManager. The
 * update overloads copy image sizes into an existing row instead of creating a new one.
 */
package com.alnetor.ewaapp.data.database.realm

import com.alnetor.ewa_core.api.models.LevelModel
import com.alnetor.ewa_core.api.models.UserModel
import com.alnetor.ewa_core.api.models.UserSettingsModel
import com.alnetor.ewaapp.api.models.ImageModel
import com.alnetor.ewaapp.api.models.LangListModel
import com.alnetor.ewaapp.api.models.WordModel
import com.alnetor.ewaapp.data.database.realm.models.ImageRow
import com.alnetor.ewaapp.data.database.realm.models.LangListRow
import com.alnetor.ewaapp.data.database.realm.models.LevelRow
import com.alnetor.ewaapp.data.database.realm.models.StringRow
import com.alnetor.ewaapp.data.database.realm.models.UserRow
import com.alnetor.ewaapp.data.database.realm.models.UserSettingsRow
import com.alnetor.ewaapp.data.database.realm.models.WordRow
import com.alnetor.ewaapp.data.database.realm.models.WordsRow
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.ui.models.WordViewModel
import io.realm.RealmList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ModelConverter @Inject constructor(val mPreferencesManager: PreferencesManager) {

    /**
     * Nested level and settings rows can be null, while words is always a WordsRow because its
     * overload never returns null.
     */
    fun convert(model: UserModel?): UserRow? {
        if (model == null) {
            return null
        }

        return UserRow().apply {
            _id = model._id
            login = model.login
            role = model.role
            level = convert(model.level)
            words = convert(model.wordStat)
            lang = model.lang
            languageToLearn = model.activeProfile
            settings = convert(model.settings)
            registerBySocNet = model.registerBySocNet
            // The subscription is stored by its name; a missing subscription leaves the field
            // null.
            subscription = model.subscription?.name
            hasAcceptedAccounts = model.hasAcceptedAccounts
        }
    }

    fun convert(model: LevelModel?): LevelRow? {
        if (model == null) {
            return null
        }

        return LevelRow().apply {
            level = model.level
            maxLevel = model.maxLevel
            max = model.max
            min = model.min
            progress = model.progress
        }
    }

    /**
     * An empty WordsRow is returned for null input so callers never deal with a null word-count
     * object.
     */
    fun convert(model: UserModel.UserWordsModel?): WordsRow {
        if (model == null) {
            return WordsRow()
        }

        return WordsRow().apply {
            known = model.known
            learning = model.learning
            learned = model.learned
            // The model's repeat field maps to the row's repeating field.
            repeating = model.repeat
        }
    }

    fun convert(model: ImageModel?): ImageRow? {
        if (model == null) {
            return null
        }

        return ImageRow().apply {
            s = model.s
            m = model.m
            l = model.l
            xl = model.xl
        }
    }

    /**
     * Mutates the given row in place; if either argument is null, nothing changes.
     */
    fun update(row: ImageRow?, model: ImageModel?) {
        if (row == null || model == null) {
            return
        }

        row.apply {
            s = model.s
            m = model.m
            l = model.l
            xl = model.xl
        }
    }

    fun update(destRow: ImageRow?, sourceRow: ImageRow?) {
        if (destRow == null || sourceRow == null) {
            return
        }

        destRow.apply {
            s = sourceRow.s
            m = sourceRow.m
            l = sourceRow.l
            xl = sourceRow.xl
        }
    }

    fun convert(model: UserSettingsModel?): UserSettingsRow? {
        if (model == null) {
            return null
        }

        return UserSettingsRow().apply {
            name = model.name
            setCount = model.setCount
            notificationTime = model.notificationTime
            repeatNotification = model.repeatNotification
            updateNotification = model.updateNotification
            notificationTime = model.notificationTime
            languageLevel = model.languageLevel
        }

    }

    /**
     * A null model yields an empty WordRow rather than null, which lets convertWords build lists
     * without null checks.
     */
    fun convert(model: WordModel?): WordRow {
        if (model == null) {
            return WordRow()
        }

        return WordRow().apply {
            _id = model._id
            origin = model.origin
            examples = convertStrings(model.examples)
            audio = model.audio?.url
            transcription = model.transcription
            // Looks up meanings for the stored user language, falling back to "en" when none is
            // set; if the map has no entry for that key, for example "de" against a map holding
            // only "en", meanings end up null.
            meanings = convert(model.meanings?.get(mPreferencesManager.getUserLang() ?: "en"))
            status = model.status
        }
    }

    fun convert(model: WordViewModel?): WordRow? {
        if (model == null) {
            return null
        }

        // Builds the row from UI fields, wrapping the single example in a one-element list.
        return WordRow().apply {
            _id = model.id
            origin = model.origin
            examples = convertStrings(listOf(model.example))
            audio = model.audio
            transcription = model.transcription
            // Meanings are built directly as a LangListRow from the view model's strings rather
            // than through the LangListModel overload.
            meanings = LangListRow().apply {
                // values is given a fresh RealmList first, so the following addAll has a list to
                // fill.
                values = RealmList()
                values?.addAll(convertStrings(model.meaning))
            }
            status = model.status
        }
    }

    fun convert(model: LangListModel?): LangListRow? {
        if (model == null) {
            return null
        }

        return LangListRow().apply {
            values = convertStrings(model.value)
        }
    }

    fun convert(value: String?): StringRow? {
        if (value == null) {
            return null
        }

        return StringRow(value)
    }

    /**
     * A null collection yields an empty RealmList, so string lists on rows are never null from
     * this helper.
     */
    private fun convertStrings(models: Collection<String>?): RealmList<StringRow> {
        if (models == null) {
            return RealmList()
        }

        return RealmList<StringRow>().apply {
            models.forEach {
                convert(it)?.let {
                    add(it)
                }
            }
        }
    }

    /**
     * Maps each model through the non-null WordModel overload; a null collection gives an empty
     * list.
     */
    fun convertWords(models: Collection<WordModel>?): List<WordRow> {
        return models?.map {
            convert(it)
        } ?: listOf()
    }

    /**
     * Same conversion as convertWords, but when repeat is true each row's status is overwritten
     * after conversion, so a word with status "learning" is stored as "repeating".
     */
    internal fun convertWords(models: Collection<WordModel>?, repeat: Boolean): List<WordRow> {
        val list = ArrayList<WordRow>()
        if (models != null) {
            for (model in models) {
                val wordRow = convert(model)
                if (repeat) {
                    wordRow.status = "repeating"
                }
                list.add(wordRow)
            }
        }
        return list
    }
}
