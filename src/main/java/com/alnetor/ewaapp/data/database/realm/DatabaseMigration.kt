/*
 * Upgrades a stored Realm schema step by step from version 20 to 50, with one block per version
 * that matches the current step, changes tables and fields, and moves the step on by one. The add
 * and remove helpers first check whether the table or field already exists, so a change that was
 * already applied is skipped. Some steps also delete all book rows, call the injected
 * lesson-progress callback, or copy notification schedule rows into Room through NotificationDao
 * before dropping the Realm table. If the step counter ends below the requested version, the
 * migration throws.
 */
package com.alnetor.ewaapp.data.database.realm

import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.RealmMigration
import io.realm.RealmObjectSchema
import io.realm.RealmSchema
import java.util.Locale
import timber.log.Timber

/**
 * Migration with two injected dependencies: notificationDao receives the notification schedules
 * read in the last step, and clearLessonProgress runs once when the progress tables are dropped.
 */
class DatabaseMigration(
    private val notificationDao: NotificationDao,
    private val clearLessonProgress: () -> Unit
) : RealmMigration {
    /**
     * Runs inside Realm's migration transaction on the dynamic API, so tables and fields are
     * handled by string name, not by model class.
     */
    @Suppress("LongMethod")
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        // Cursor through the version blocks. Each block tests equality and increments, so a single
        // call falls through every later block in order. For example, oldVersion 47 runs the 47,
        // 48 and 49 blocks and ends at 50. A version below 20 matches no block, so the cursor
        // keeps its value and the check at the end throws.
        var stepVersion = oldVersion
        Timber.d("providesRealmMigration: %s/%s", oldVersion, newVersion)
        Timber.d("realm schema before migration:")
        logSchema(schema)


        // The blocks must stay in ascending order. A block placed above a lower one would be
        // skipped when the cursor arrives from below.
        if (stepVersion == 20L) {
            removeTable(schema, "RecommendationsRow")
            stepVersion++
        }

        if (stepVersion == 21L) {
            // The link field on UserRow is removed before the tables it points to are removed.
            removeTableField(schema, "UserRow", "achievements")
            removeTable(schema, "AchievementRow")
            removeTable(schema, "NoticeRow")
            stepVersion++
        }

        if (stepVersion == 22L) {
            // ResultingItemRow and LessonProgressRow are created before CourseProgressRow declares
            // list fields of those types, because the list helper force-unwraps the item class and
            // would throw if that class were missing.
            addNewTable(schema, "ResultingItemRow")
            addNewTableField(schema, "ResultingItemRow", "origin", String::class.java)
            addNewTableField(schema, "ResultingItemRow", "translate", String::class.java)

            addNewTable(schema, "LessonProgressRow")
            addNewTableField(schema, "LessonProgressRow", "lessonId", String::class.java)
            addNewTableField(schema, "LessonProgressRow", "promoAction", String::class.java)
            // javaObjectType maps to the boxed Java class, so Realm makes the field nullable. A
            // plain ::class.java primitive, as in amountPrice below, makes it a required field.
            addNewTableField(schema, "LessonProgressRow", "free", Boolean::class.javaObjectType)

            addNewTable(schema, "CourseProgressRow")
            addNewTableField(schema, "CourseProgressRow", "courseId", String::class.java)
            // CourseProgressRow was just created, so it has no rows that could clash on the new
            // courseId key.
            schema.get("CourseProgressRow")?.addPrimaryKey("courseId")
            addNewTableFieldRealmList(schema, "CourseProgressRow", "lessons", "LessonProgressRow")

            addNewTableField(schema, "CourseProgressRow", "lessonPosition", Int::class.javaObjectType)
            addNewTableField(schema, "CourseProgressRow", "sectionPosition", Int::class.javaObjectType)
            addNewTableField(schema, "CourseProgressRow", "progress", Int::class.javaObjectType)
            addNewTableField(schema, "CourseProgressRow", "coinsCount", Int::class.javaObjectType)
            addNewTableFieldRealmList(schema, "CourseProgressRow", "resultingItems", "ResultingItemRow")

            stepVersion++
        }

        if (stepVersion == 23L) {
            removeTableField(schema, "SubscriptionRealmItem", "id")
            removeTableField(schema, "SubscriptionRealmItem", "unit")
            removeTableField(schema, "SubscriptionRealmItem", "name")
            removeTableField(schema, "SubscriptionRealmItem", "planDescription")
            removeTableField(schema, "SubscriptionRealmItem", "packageName")
            removeTableField(schema, "SubscriptionRealmItem", "isSuggested")
            removeTableField(schema, "SubscriptionRealmItem", "title")
            removeTableField(schema, "SubscriptionRealmItem", "skuDescription")
            removeTableField(schema, "SubscriptionRealmItem", "freeTrialPeriod")

            addNewTableField(schema, "SubscriptionRealmItem", "language", String::class.java)
            // Primitive double, so this is a required, non-nullable field.
            addNewTableField(schema, "SubscriptionRealmItem", "amountPrice", Double::class.java)
            addNewTableField(schema, "SubscriptionRealmItem", "currency", String::class.java)

            stepVersion++
        }

        if (stepVersion == 24L) {
            addNewTableField(schema, "SubscriptionRealmItem", "systemType", String::class.java)
            addNewTableField(schema, "SubscriptionRealmItem", "stripePrice", Double::class.java)
            addNewTableField(schema, "SubscriptionRealmItem", "stripeCurrency", String::class.java)
            stepVersion++
        }

        if (stepVersion == 25L) {
            removeTableField(schema, "BookReaderSettings", "isLearningHighlightEnabled")
            removeTableField(schema, "BookReaderSettings", "isUnknownHighlightEnabled")
            removeTableField(schema, "BookReaderSettings", "isKnownHighlightEnabled")
            addNewTableField(schema, "BookReaderSettings", "isWordsHighlightEnabled", Boolean::class.java)
            stepVersion++
        }

        if (stepVersion == 26L) {
            // Deletes every row of the book-related classes before BookWord gets a primary key.
            // With no rows left, no existing objects can share a key value.
            deleteLocalBooks(realm)
            addNewTableField(schema, "BookWord", "uniqueId", String::class.java)
            schema.get("BookWord")?.addPrimaryKey("uniqueId")

            stepVersion++
        }

        if (stepVersion == 27L) {
            // Book rows are deleted again before Paragraph, BookAudioReplica and BookAudioHitmap
            // each receive a uniqueId primary key.
            deleteLocalBooks(realm)

            addNewTableField(schema, "Paragraph", "uniqueId", String::class.java)
            schema.get("Paragraph")?.addPrimaryKey("uniqueId")

            addNewTableField(schema, "BookAudioReplica", "uniqueId", String::class.java)
            schema.get("BookAudioReplica")?.addPrimaryKey("uniqueId")

            addNewTableField(schema, "BookAudioHitmap", "uniqueId", String::class.java)
            schema.get("BookAudioHitmap")?.addPrimaryKey("uniqueId")

            addNewTableField(schema, "BookModel", "bookTypeName", String::class.java)

            // AttributeModel is created before Paragraph.attributes refers to it as a list item
            // type.
            addNewTable(schema, "AttributeModel")
            addNewTableField(schema, "AttributeModel", "uniqueId", String::class.java)
            schema.get("AttributeModel")?.addPrimaryKey("uniqueId")
            addNewTableField(schema, "AttributeModel", "attributeTypeName", String::class.java)
            addNewTableField(schema, "AttributeModel", "bookId", String::class.java)
            addNewTableField(schema, "AttributeModel", "start", Long::class.java)
            addNewTableField(schema, "AttributeModel", "end", Long::class.java)
            addNewTableField(schema, "AttributeModel", "url", String::class.java)
            addNewTableField(schema, "AttributeModel", "title", String::class.java)
            addNewTableField(schema, "AttributeModel", "aspectRatio", Float::class.javaObjectType)

            addNewTableFieldRealmList(schema, "Paragraph", "attributes", "AttributeModel")

            stepVersion++
        }

        if (stepVersion == 28L) {
            addNewTableField(schema, "BookModel", "duration", Long::class.java)
            stepVersion++
        }

        if (stepVersion == 29L) {
            removeTable(schema, "ReferralProgrammeConditionDTO")
            removeTable(schema, "ReferralProgrammeModel")
            removeTable(schema, "ReferralProgrammeConditionModel")
            stepVersion++
        }

        if (stepVersion == 30L) {
            // The RealmString class must already exist here, or the list helper throws.
            addNewTableFieldRealmList(schema, "LanguageModel", "supportedProfiles", "RealmString")
            stepVersion++
        }

        if (stepVersion == 31L) {
            removeTable(schema, "PromoRow")
            stepVersion++
        }

        if (stepVersion == 32L) {
            removeTableField(schema, "UserRow", "bill")
            removeTable(schema, "BillRow")
            stepVersion++
        }

        if (stepVersion == 33L) {
            removeTable(schema, "FavoriteBookIdModel")
            stepVersion++
        }

        if (stepVersion == 34L) {
            addNewTableField(schema, "UserRow", "languageToLearn", String::class.java)
            stepVersion++
        }

        if (stepVersion == 35L) {
            // All eight classes are created before any object or list field links to them, because
            // the link helpers look up the target class with a force unwrap.
            addNewTable(schema, "Exercise")
            addNewTable(schema, "Answers")
            addNewTable(schema, "Avatars")
            addNewTable(schema, "Content")
            addNewTable(schema, "Media")
            addNewTable(schema, "Message")
            addNewTable(schema, "Speaker")
            addNewTable(schema, "RealmStringPair")
            // Single-object link field of type Content. The owner can point to at most one Content
            // row.
            addNewRealmObjectField(schema, "Exercise", "content", "Content")
            addNewTableField(schema, "Exercise", "courseId", String::class.java)
            addNewTableField(schema, "Exercise", "id", String::class.java)
            addNewTableField(schema, "Exercise", "isComplete", Boolean::class.javaObjectType)
            addNewTableField(schema, "Exercise", "lessonId", String::class.java)
            addNewRealmObjectField(schema, "Exercise", "media", "Media")
            addNewTableField(schema, "Exercise", "type", String::class.java)
            addNewTableField(schema, "Exercise", "notificationId", Int::class.javaObjectType)
            addNewTableField(schema, "Exercise", "title", String::class.java)
            addNewTableField(schema, "Exercise", "isNotificationShown", Boolean::class.javaObjectType)

            addNewTableField(schema, "Answers", "correct", String::class.java)
            addNewTableField(schema, "Answers", "hint", String::class.java)
            addNewTableFieldRealmList(schema, "Answers", "incorrect", "RealmString")
            addNewTableField(schema, "Answers", "question", String::class.java)

            addNewRealmObjectField(schema, "Avatars", "mate", "Speaker")
            addNewRealmObjectField(schema, "Avatars", "user", "Speaker")

            addNewTableField(schema, "Content", "label", String::class.java)
            addNewTableFieldRealmList(schema, "Content", "messages", "Message")
            addNewRealmObjectField(schema, "Media", "avatars", "Avatars")
            addNewTableFieldRealmList(schema, "Media", "voice", "RealmStringPair")
            addNewRealmObjectField(schema, "Message", "answers", "Answers")
            addNewTableField(schema, "Message", "hint", String::class.java)
            addNewTableField(schema, "Message", "question", String::class.java)
            addNewTableField(schema, "Speaker", "id", String::class.java)
            // Field names are used as they stand in the schema.
            addNewTableField(schema, "Speaker", "l", String::class.java)
            addNewTableField(schema, "Speaker", "m", String::class.java)
            addNewTableField(schema, "Speaker", "s", String::class.java)
            addNewTableField(schema, "Speaker", "ss", String::class.java)
            addNewTableField(schema, "Speaker", "xl", String::class.java)
            addNewTableField(schema, "RealmStringPair", "key", String::class.java)
            addNewTableField(schema, "RealmStringPair", "value", String::class.java)

            // Adds the key only when Exercise exists and id is not already its primary key. A
            // missing table yields null, which is not equal to false, so nothing happens.
            if (schema.get("Exercise")?.isPrimaryKey("id") == false) {
                schema.get("Exercise")?.addPrimaryKey("id")
            }
            stepVersion++
        }

        if (stepVersion == 36L) {
            addNewTableField(schema, "AvailableAuthWaysModel", "huawei", Boolean::class.java)
            stepVersion++
        }

        if (stepVersion == 37L) {
            removeTable(schema, "MaterialCommentRow")
            stepVersion++
        }

        if (stepVersion == 38L) {
            // Book data is wiped again before BookWord gains the audio field.
            deleteLocalBooks(realm)
            addNewTableField(schema, "BookWord", "audio", String::class.java)
            stepVersion++
        }

        if (stepVersion == 39L) {
            removeTableField(schema, "MainScreenItemsVisibilitiesModel", "movies")
            removeTableField(schema, "LearningMaterialRow", "material")
            removeTableField(schema, "UserRow", "movies")
            removeTableField(schema, "UserRow", "learningMaterials")
            removeTableField(schema, "UserRow", "learningMaterialsLimit")
            removeTableField(schema, "WordRow", "learningMaterials")
            // Link fields that point into tables removed in this step are dropped first, for
            // example the season fields on MovieRow before SeasonRow is removed.
            removeTable(schema, "LanguageRow")
            removeTableField(schema, "MovieRow", "season")
            removeTableField(schema, "MovieRow", "seasons")
            removeTable(schema, "SeasonRow")
            removeTable(schema, "MovieRow")
            removeTable(schema, "ImdbRow")
            removeTable(schema, "LearningMaterialRow")
            removeTable(schema, "BookRow")
            stepVersion++
        }

        if (stepVersion == 40L) {
            addNewTable(schema, "SalePlanDb")
            addNewTableField(schema, "SalePlanDb", "planName", String::class.java)
            addNewTableField(schema, "SalePlanDb", "planDiscount", Int::class.javaObjectType)
            addNewTableField(schema, "SalePlanDb", "start", Long::class.javaObjectType)
            addNewTableField(schema, "SalePlanDb", "end", Long::class.javaObjectType)
            addNewTableField(schema, "SalePlanDb", "typeName", String::class.java)
            addNewTableField(schema, "SalePlanDb", "language", String::class.java)
            addNewTable(schema, "KnockerStateDb")
            addNewTableField(schema, "KnockerStateDb", "start", Long::class.javaObjectType)
            addNewTableField(schema, "KnockerStateDb", "duration", Long::class.javaObjectType)
            addNewTableField(schema, "KnockerStateDb", "plan", String::class.java)
            addNewTableField(schema, "KnockerStateDb", "active", Boolean::class.javaObjectType)
            addNewTableField(schema, "KnockerStateDb", "language", String::class.java)
            addNewTableField(schema, "KnockerStateDb", "discount", Int::class.javaObjectType)
            // SalesPushModel is removed in the same step that adds SalePlanDb and KnockerStateDb.
            removeTable(schema, "SalesPushModel")
            stepVersion++
        }

        if (stepVersion == 41L) {
            // Deletes every KnockerStateDb row but keeps the class, so no old state remains with
            // an unset closeButton.
            realm.delete("KnockerStateDb")
            addNewTableField(schema, "KnockerStateDb", "closeButton", Boolean::class.javaObjectType)
            stepVersion++
        }

        if (stepVersion == 42L) {
            addNewTable(schema, "NotificationScheduleDb")
            addNewTableField(schema, "NotificationScheduleDb", "id", String::class.java)
            // Key added while the table is still empty, right after it was created.
            schema.get("NotificationScheduleDb")?.addPrimaryKey("id")
            addNewTableField(schema, "NotificationScheduleDb", "enable", Boolean::class.javaObjectType)
            addNewTableField(schema, "NotificationScheduleDb", "time", Long::class.javaObjectType)
            addNewTableField(schema, "NotificationScheduleDb", "interval", Long::class.javaObjectType)
            addNewTableField(schema, "NotificationScheduleDb", "title", String::class.java)
            addNewTableField(schema, "NotificationScheduleDb", "body", String::class.java)
            addNewTableField(schema, "NotificationScheduleDb", "deeplink", String::class.java)
            addNewTableField(schema, "NotificationScheduleDb", "plan", String::class.java)
            addNewTableField(schema, "NotificationScheduleDb", "discount", Int::class.javaObjectType)
            addNewTableField(schema, "NotificationScheduleDb", "duration", Long::class.javaObjectType)
            addNewTableField(schema, "NotificationScheduleDb", "contentId", String::class.java)
            addNewTableField(schema, "NotificationScheduleDb", "language", String::class.java)

            stepVersion++
        }

        if (stepVersion == 43L) {
            addNewTableField(schema, "KnockerStateDb", "showPresentPopup", Boolean::class.javaObjectType)
            addNewTableField(schema, "KnockerStateDb", "showAfterLesson", Int::class.javaObjectType)
            addNewTableField(schema, "KnockerStateDb", "showAfterGame", Int::class.javaObjectType)
            addNewTableField(schema, "KnockerStateDb", "showAfterReader", Int::class.javaObjectType)
            stepVersion++
        }

        if (stepVersion == 44L) {
            // An Int column cannot be retyped in place, so progress is removed and added again as
            // a nullable Double. Old progress values are lost, and existing rows read null
            // afterwards.
            removeTableField(schema, "CourseProgressRow", "progress")
            addNewTableField(schema, "CourseProgressRow", "progress", Double::class.javaObjectType)
            // Resets every existing CourseProgressRow to coinsCount 0 and sectionPosition -1. If
            // the table is absent, the extension does nothing.
            schema.transform("CourseProgressRow") {
                set("coinsCount", 0)
                set("sectionPosition", -1)
            }
            // language was already added in step 42. The helper skips existing fields, so this
            // only adds it when the column is missing.
            addNewTableField(schema, "NotificationScheduleDb", "language", String::class.java)
            stepVersion++
        }

        if (stepVersion == 45L) {
            // All three progress tables are dropped together, and then the callback runs
            // synchronously during the migration so that progress kept elsewhere is cleared at the
            // same point.
            removeTable(schema, "CourseProgressRow")
            removeTable(schema, "ResultingItemRow")
            removeTable(schema, "LessonProgressRow")
            clearLessonProgress.invoke()
            stepVersion++
        }

        if (stepVersion == 46L) {
            // ExercisesCacheDb holds a list of Exercise, a class created in step 35.
            addNewTableField(schema, "NotificationScheduleDb", "timezoneOffset", Int::class.javaObjectType)
            addNewTable(schema, "ExercisesCacheDb")
            addNewTableFieldRealmList(schema, "ExercisesCacheDb", "exercises", "Exercise")
            addNewTableField(schema, "ExercisesCacheDb", "loadedDate", Long::class.javaObjectType)
            addNewTableField(schema, "ExercisesCacheDb", "userId", String::class.java)
            addNewTableField(schema, "ExercisesCacheDb", "userLang", String::class.java)
            addNewTableField(schema, "ExercisesCacheDb", "userLangToLearn", String::class.java)
            addNewTableField(schema, "ExercisesCacheDb", "userAdultContent", Boolean::class.javaObjectType)
            stepVersion++
        }

        if (stepVersion == 47L) {
            // Whole configuration tables are removed. Each removal is skipped when the table is
            // absent.
            removeTable(schema, "LanguageModel")
            removeTable(schema, "AvailableAuthWaysModel")
            removeTable(schema, "MainScreenItemsVisibilitiesModel")
            stepVersion++
        }

        if (stepVersion == 48L) {
            // The genre fields on UserSettingsRow are removed before GenreRow itself is removed.
            removeTableField(schema, "UserSettingsRow", "genres")
            removeTableField(schema, "UserSettingsRow", "bookGenres")
            removeTableField(schema, "BookModel", "difficulty")
            removeTableField(schema, "WordRow", "image")
            removeTable(schema, "GenreRow")
            stepVersion++
        }

        if (stepVersion == 49L) {
            // Kotlin map over the query results builds a plain in-memory list right away. This
            // keeps the copied values usable after the Realm table is removed a few lines later.
            // The arguments follow the order of NotificationScheduleDbModel's constructor.
            val models = realm.where("NotificationScheduleDb").findAll().map { item ->
                NotificationScheduleDbModel(
                    item.getString("id"),
                    item.getBoolean("enable"),
                    item.getLong("time"),
                    item.getLong("interval"),
                    item.getString("title"),
                    item.getString("body"),
                    item.getString("deeplink"),
                    item.getString("plan"),
                    item.getInt("discount"),
                    item.getLong("duration"),
                    item.getString("contentId"),
                    item.getString("language"),
                    item.getInt("timezoneOffset")
                )
            }

            // The Room insert is only subscribed on the io scheduler and is not awaited. The
            // migration goes on and drops the Realm table at once. A failed insert is only logged
            // and does not fail the migration.
            notificationDao.insertNotificationSchedule(models)
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = { error ->
                        Timber.e(error, "Failed migration NotificationScheduleDb from realm to room")
                    },
                    onComplete = {
                        Timber.d("Completed migration NotificationScheduleDb from realm to room")
                    }
                )

            removeTable(schema, "NotificationScheduleDb")
            stepVersion++
        }

        // Logs the schema after all matching steps ran, which makes it possible to compare it with
        // the log written before them.
        Timber.d("realm schema after migration:")
        logSchema(realm.schema)

        // A cursor below newVersion means no block matched at some step. For example, oldVersion
        // 15 with newVersion 50 matches nothing and throws here. A cursor above newVersion does
        // not throw.
        if (stepVersion < newVersion) {
            throw IllegalStateException(
                String.format(Locale.ENGLISH, "Migration missing from v%d to v%d", oldVersion, newVersion)
            )
        }
    }

    /**
     * Writes two debug lines per class: its name and its field names.
     */
    private fun logSchema(schema: RealmSchema) {
        schema.all.forEach {
            Timber.d("realmObjectSchema: %s", it.className)
            Timber.d("realmObjectSchema: %s", it.fieldNames)
        }
    }

    /**
     * Comparing to false adds the field only when the table exists and lacks that field. A missing
     * table returns null, so the call does nothing instead of failing.
     */
    private fun addNewTableField(schema: RealmSchema, tableName: String, fieldName: String, fieldType: Class<*>) {
        if (schema.get(tableName)?.hasField(fieldName) == false) {
            schema.get(tableName)?.addField(fieldName, fieldType)
        }
    }

    /**
     * The target class is force-unwrapped only when the field is actually added. It throws a
     * NullPointerException if that class has not been created yet.
     */
    private fun addNewRealmObjectField(schema: RealmSchema, tableName: String, fieldName: String, fieldType: String) {
        if (schema.get(tableName)?.hasField(fieldName) == false) {
            val type = schema.get(fieldType)!!
            schema.get(tableName)?.addRealmObjectField(fieldName, type)
        }
    }

    /**
     * Same guard as for single links. Missing item classes throw, so the item class has to be
     * created before any list field of that type.
     */
    private fun addNewTableFieldRealmList(schema: RealmSchema, tableName: String, fieldName: String, realmItemClassName: String) {
        if (schema.get(tableName)?.hasField(fieldName) == false) {
            schema.get(tableName)?.run {
                val type = schema.get(realmItemClassName)!!
                addRealmListField(fieldName, type)
            }
        }
    }

    /**
     * Comparing to true removes the field only when both the table and the field exist. Repeated
     * or stale removals do nothing.
     */
    private fun removeTableField(schema: RealmSchema, tableName: String, fieldName: String) {
        if (schema.get(tableName)?.hasField(fieldName) == true) {
            schema.get(tableName)?.removeField(fieldName)
        }
    }

    /**
     * Creating a class twice is avoided by the contains check, so steps can re-run without error.
     */
    private fun addNewTable(schema: RealmSchema, tableName: String) {
        if (!schema.contains(tableName)) {
            schema.create(tableName)
        }
    }

    /**
     * Removal is skipped for tables that are already absent, for example when an earlier step
     * removed them.
     */
    private fun removeTable(schema: RealmSchema, tableName: String) {
        if (schema.contains(tableName)) {
            schema.remove(tableName)
        }
    }

    /**
     * Deletes all objects of nine book, audio and word classes while leaving their schemas in
     * place. Steps 26, 27 and 38 call this before they change those classes.
     */
    @Suppress("SpellCheckingInspection")
    private fun deleteLocalBooks(realm: DynamicRealm) {
        realm.delete("BookModel")
        realm.delete("Paragraph")
        realm.delete("BookWord")
        realm.delete("WordStatsModel")
        realm.delete("RealmString")
        realm.delete("WordPosition")
        realm.delete("AudioBookModel")
        realm.delete("BookAudioHitmap")
        realm.delete("BookAudioReplica")
    }

    // Applies the block to every object of the table, if the table exists
    private fun RealmSchema.transform(tableName: String, block: DynamicRealmObject.() -> Unit) {
        get(tableName)?.transform(RealmObjectSchema.Function { obj -> obj.block() })
    }
}
