/*
 * Routes each per-class operation of Realm's proxy mediator to the static helpers of the matching
 * proxy class, for a fixed registry of 43 model classes. Every public method either receives a
 * Class or reads it from an object (taking the superclass when the object is a proxy instance),
 * walks an if-else chain of exact equality tests, and calls the same-named static method on that
 * class's proxy. A class outside the chain ends in the exception from
 * getMissingProxyClassException. The only shared state is the unmodifiable MODEL_CLASSES set,
 * built once in the static block, while newInstance fills and then clears a per-thread object
 * context around each proxy constructor. The bulk insert methods route every element by the class
 * of the first one.
 */
package io.realm;

import android.util.JsonReader;

import com.alnetor.ewaapp.books.books.data.frontmodel.AttributeModel;
import com.alnetor.ewaapp.books.books.data.frontmodel.AudioBookModel;
import com.alnetor.ewaapp.books.books.data.frontmodel.BookAudioHitmap;
import com.alnetor.ewaapp.books.books.data.frontmodel.BookAudioReplica;
import com.alnetor.ewaapp.books.books.data.frontmodel.BookModel;
import com.alnetor.ewaapp.books.books.data.frontmodel.BookWord;
import com.alnetor.ewaapp.books.books.data.frontmodel.Paragraph;
import com.alnetor.ewaapp.books.books.data.frontmodel.RealmString;
import com.alnetor.ewaapp.books.books.data.frontmodel.RealmStringPair;
import com.alnetor.ewaapp.books.books.data.frontmodel.WordPosition;
import com.alnetor.ewaapp.books.books.data.frontmodel.WordStatsModel;
import com.alnetor.ewaapp.books.reader.data.BookReaderSettings;
import com.alnetor.ewaapp.database.models.BookRow;
import com.alnetor.ewaapp.database.models.BookWordPositionRow;
import com.alnetor.ewaapp.database.models.BookWordRow;
import com.alnetor.ewaapp.database.models.GenreRow;
import com.alnetor.ewaapp.database.models.ImageRow;
import com.alnetor.ewaapp.database.models.ImdbRow;
import com.alnetor.ewaapp.database.models.LangListRow;
import com.alnetor.ewaapp.database.models.LearningMaterialRow;
import com.alnetor.ewaapp.database.models.LevelRow;
import com.alnetor.ewaapp.database.models.MovieRow;
import com.alnetor.ewaapp.database.models.SeasonRow;
import com.alnetor.ewaapp.database.models.StringRow;
import com.alnetor.ewaapp.database.models.UserRow;
import com.alnetor.ewaapp.database.models.UserSettingsRow;
import com.alnetor.ewaapp.database.models.WordRow;
import com.alnetor.ewaapp.database.models.WordsRow;
import com.alnetor.ewaapp.language.data.model.AvailableAuthWaysModel;
import com.alnetor.ewaapp.language.data.model.LanguageModel;
import com.alnetor.ewaapp.language.data.model.MainScreenItemsVisibilitiesModel;
import com.alnetor.ewaapp.notifications.local.model.Answers;
import com.alnetor.ewaapp.notifications.local.model.Avatars;
import com.alnetor.ewaapp.notifications.local.model.Content;
import com.alnetor.ewaapp.notifications.local.model.Exercise;
import com.alnetor.ewaapp.notifications.local.model.Media;
import com.alnetor.ewaapp.notifications.local.model.Message;
import com.alnetor.ewaapp.notifications.local.model.Speaker;
import com.alnetor.ewaapp.presentation.courses.data.db.CourseProgressRow;
import com.alnetor.ewaapp.presentation.courses.data.db.LessonProgressRow;
import com.alnetor.ewaapp.presentation.courses.data.db.ResultingItemRow;
import com.alnetor.ewaapp.sales.data.SalesPushModel;
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Registry of the 43 model classes this mediator serves. Adding or removing a model means
     * keeping 16 places in step: this set, the put calls in getExpectedObjectSchemaInfoMap, and 14
     * if-else chains. There is one chain each in createColumnInfo, getFieldNames, getTableName,
     * newInstance, copyOrUpdate, the single insert, the single insertOrUpdate, the two JSON
     * factories and createDetachedCopy, and two in each collection overload. A class present here
     * but missing from one chain makes only that method throw the missing-proxy exception.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The set is filled through a local variable and published only at the end, so the static
        // field is assigned once, after all 43 adds. HashSet keeps no insertion order, so
        // iterating getModelClasses() gives these classes in hash order, not the order written
        // here. Each Class object added is distinct, so the set ends with 43 elements.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        // The adds follow the same sequence as the branches of every dispatch chain below,
        // WordStatsModel first and Media last. Keeping that sequence makes a missing branch easy
        // to spot when a chain is compared against this list, although the order has no effect on
        // any result.
        modelClasses.add(WordStatsModel.class);
        modelClasses.add(BookReaderSettings.class);
        modelClasses.add(WordsRow.class);
        modelClasses.add(ImageRow.class);
        modelClasses.add(StringRow.class);
        modelClasses.add(Exercise.class);
        modelClasses.add(Answers.class);
        modelClasses.add(LanguageModel.class);
        modelClasses.add(SeasonRow.class);
        modelClasses.add(WordPosition.class);
        modelClasses.add(GenreRow.class);
        modelClasses.add(AudioBookModel.class);
        modelClasses.add(BookModel.class);
        // WordRow here and WordsRow three adds above are separate classes. Membership and dispatch
        // compare Class objects exactly, so each one routes only to its own proxy,
        // WordRowRealmProxy or WordsRowRealmProxy, and never to the other's.
        modelClasses.add(WordRow.class);
        modelClasses.add(LearningMaterialRow.class);
        modelClasses.add(MovieRow.class);
        modelClasses.add(LangListRow.class);
        modelClasses.add(ImdbRow.class);
        modelClasses.add(ResultingItemRow.class);
        modelClasses.add(Message.class);
        modelClasses.add(RealmString.class);
        modelClasses.add(Content.class);
        modelClasses.add(BookWordRow.class);
        // RealmStringPair is registered separately from RealmString, added three lines earlier.
        // Every test below is an exact class equality, so a value of one type is never sent to the
        // other type's proxy.
        modelClasses.add(RealmStringPair.class);
        modelClasses.add(LevelRow.class);
        modelClasses.add(BookWord.class);
        modelClasses.add(BookAudioReplica.class);
        modelClasses.add(AvailableAuthWaysModel.class);
        modelClasses.add(BookWordPositionRow.class);
        modelClasses.add(AttributeModel.class);
        modelClasses.add(Avatars.class);
        modelClasses.add(BookRow.class);
        modelClasses.add(BookAudioHitmap.class);
        modelClasses.add(SubscriptionRealmItem.class);
        modelClasses.add(Paragraph.class);
        modelClasses.add(UserRow.class);
        modelClasses.add(MainScreenItemsVisibilitiesModel.class);
        modelClasses.add(UserSettingsRow.class);
        modelClasses.add(LessonProgressRow.class);
        modelClasses.add(Speaker.class);
        modelClasses.add(CourseProgressRow.class);
        modelClasses.add(SalesPushModel.class);
        modelClasses.add(Media.class);
        // Because of the Collections.unmodifiableSet wrapper, add, remove or clear on the
        // published set throws UnsupportedOperationException. The backing HashSet is held only by
        // the local variable, which goes out of scope here, so once the class is initialised the
        // registry cannot change.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Describes, for each model class, the schema its proxy expects, by asking each proxy's static
     * getExpectedObjectSchemaInfo. Keys are the model classes themselves, not the proxy classes,
     * so callers look up an entry with the class a user declares, for example Paragraph.class
     * rather than ParagraphRealmProxy.class.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new HashMap is built on every call, so each caller owns its result and may change it
        // without affecting later calls. With default capacity 16 and load factor 0.75, the 43
        // puts resize the table twice: at the 13th entry (threshold 12) to 32 buckets, and at the
        // 25th entry (threshold 24) to 64 buckets, whose threshold of 48 is never reached.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>();
        // Each value comes from the proxy class named after the model with RealmProxy appended.
        // That naming pairing is the only link between a model and its proxy in this file, and it
        // holds for every put here and every branch below.
        infoMap.put(WordStatsModel.class, WordStatsModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BookReaderSettings.class, BookReaderSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WordsRow.class, WordsRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ImageRow.class, ImageRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StringRow.class, StringRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Exercise.class, ExerciseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Answers.class, AnswersRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LanguageModel.class, LanguageModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SeasonRow.class, SeasonRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WordPosition.class, WordPositionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GenreRow.class, GenreRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AudioBookModel.class, AudioBookModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BookModel.class, BookModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WordRow.class, WordRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LearningMaterialRow.class, LearningMaterialRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MovieRow.class, MovieRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LangListRow.class, LangListRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ImdbRow.class, ImdbRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ResultingItemRow.class, ResultingItemRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Message.class, MessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmString.class, RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Content.class, ContentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BookWordRow.class, BookWordRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmStringPair.class, RealmStringPairRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LevelRow.class, LevelRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BookWord.class, BookWordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BookAudioReplica.class, BookAudioReplicaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AvailableAuthWaysModel.class, AvailableAuthWaysModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BookWordPositionRow.class, BookWordPositionRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AttributeModel.class, AttributeModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Avatars.class, AvatarsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BookRow.class, BookRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BookAudioHitmap.class, BookAudioHitmapRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SubscriptionRealmItem.class, SubscriptionRealmItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Paragraph.class, ParagraphRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserRow.class, UserRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MainScreenItemsVisibilitiesModel.class, MainScreenItemsVisibilitiesModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserSettingsRow.class, UserSettingsRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LessonProgressRow.class, LessonProgressRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Speaker.class, SpeakerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CourseProgressRow.class, CourseProgressRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SalesPushModel.class, SalesPushModelRealmProxy.getExpectedObjectSchemaInfo());
        // Media is the 43rd and last entry. Nothing in this method compares its keys with
        // MODEL_CLASSES, so the map and the registry must be kept matching by hand.
        infoMap.put(Media.class, MediaRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Builds the column information for one model class by handing the OsSchemaInfo passed in to
     * that class's proxy. getExpectedObjectSchemaInfoMap takes no input, but this method's result
     * depends on both the class and the schemaInfo argument. Two calls for the same class with
     * different schemaInfo values can therefore yield different ColumnInfo objects.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison. Whatever it enforces on the argument therefore
        // applies to every class, including those that would fall through to the final exception.
        checkClass(clazz);

        // Dispatch is a linear sequence of exact Class.equals tests. A lookup for WordStatsModel
        // succeeds on the first test, Media (the last branch) needs 43 tests, and an unregistered
        // class also makes all 43 before reaching the exception. Class does not override equals,
        // so each test is an identity comparison, and a subclass of a listed model matches no
        // branch.
        if (clazz.equals(WordStatsModel.class)) {
            return WordStatsModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BookReaderSettings.class)) {
            return BookReaderSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WordsRow.class)) {
            return WordsRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ImageRow.class)) {
            return ImageRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StringRow.class)) {
            return StringRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Exercise.class)) {
            return ExerciseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Answers.class)) {
            return AnswersRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LanguageModel.class)) {
            return LanguageModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SeasonRow.class)) {
            return SeasonRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WordPosition.class)) {
            // WordPosition and BookWordPositionRow, at positions 10 and 29 of this chain, are
            // different classes with different proxies. A ColumnInfo returned here belongs only to
            // the class it was requested for.
            return WordPositionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GenreRow.class)) {
            return GenreRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AudioBookModel.class)) {
            return AudioBookModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BookModel.class)) {
            // BookModel, AudioBookModel and BookRow each have their own branch. Equality is exact,
            // so the order of these tests among themselves does not matter, and a BookRow argument
            // never reaches BookModelRealmProxy.
            return BookModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WordRow.class)) {
            return WordRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LearningMaterialRow.class)) {
            return LearningMaterialRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MovieRow.class)) {
            return MovieRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LangListRow.class)) {
            return LangListRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ImdbRow.class)) {
            return ImdbRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ResultingItemRow.class)) {
            return ResultingItemRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Message.class)) {
            return MessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Content.class)) {
            return ContentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BookWordRow.class)) {
            return BookWordRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmStringPair.class)) {
            return RealmStringPairRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LevelRow.class)) {
            return LevelRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BookWord.class)) {
            // BookWord, BookWordRow and BookWordPositionRow sit at positions 26, 23 and 29 of the
            // chain. A lookup for BookWordPositionRow therefore fails 28 tests before it matches.
            return BookWordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BookAudioReplica.class)) {
            return BookAudioReplicaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AvailableAuthWaysModel.class)) {
            return AvailableAuthWaysModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BookWordPositionRow.class)) {
            return BookWordPositionRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AttributeModel.class)) {
            return AttributeModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Avatars.class)) {
            return AvatarsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BookRow.class)) {
            return BookRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BookAudioHitmap.class)) {
            return BookAudioHitmapRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SubscriptionRealmItem.class)) {
            return SubscriptionRealmItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Paragraph.class)) {
            return ParagraphRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserRow.class)) {
            return UserRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MainScreenItemsVisibilitiesModel.class)) {
            return MainScreenItemsVisibilitiesModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserSettingsRow.class)) {
            return UserSettingsRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LessonProgressRow.class)) {
            return LessonProgressRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Speaker.class)) {
            return SpeakerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CourseProgressRow.class)) {
            return CourseProgressRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesPushModel.class)) {
            return SalesPushModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Media.class)) {
            return MediaRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only for a class that matched none of the 43 branches.
            // getMissingProxyClassException builds the exception and this method throws it, so no
            // ColumnInfo exists for such a class. This method declares no checked exceptions, so
            // the thrown type must be unchecked, and the same holds wherever the call appears
            // below.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the list of field names that the matching proxy reports for the model class. Like
     * every Class-taking method here, it validates the argument with checkClass first and throws
     * the missing-proxy exception for classes outside the registry.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(WordStatsModel.class)) {
            // The list comes straight from the proxy's static getFieldNames, and this method
            // neither copies nor wraps it. Any restriction on changing the list therefore comes
            // from the proxy, not from here.
            return WordStatsModelRealmProxy.getFieldNames();
        } else if (clazz.equals(BookReaderSettings.class)) {
            return BookReaderSettingsRealmProxy.getFieldNames();
        } else if (clazz.equals(WordsRow.class)) {
            return WordsRowRealmProxy.getFieldNames();
        } else if (clazz.equals(ImageRow.class)) {
            return ImageRowRealmProxy.getFieldNames();
        } else if (clazz.equals(StringRow.class)) {
            return StringRowRealmProxy.getFieldNames();
        } else if (clazz.equals(Exercise.class)) {
            return ExerciseRealmProxy.getFieldNames();
        } else if (clazz.equals(Answers.class)) {
            return AnswersRealmProxy.getFieldNames();
        } else if (clazz.equals(LanguageModel.class)) {
            return LanguageModelRealmProxy.getFieldNames();
        } else if (clazz.equals(SeasonRow.class)) {
            return SeasonRowRealmProxy.getFieldNames();
        } else if (clazz.equals(WordPosition.class)) {
            return WordPositionRealmProxy.getFieldNames();
        } else if (clazz.equals(GenreRow.class)) {
            return GenreRowRealmProxy.getFieldNames();
        } else if (clazz.equals(AudioBookModel.class)) {
            return AudioBookModelRealmProxy.getFieldNames();
        } else if (clazz.equals(BookModel.class)) {
            return BookModelRealmProxy.getFieldNames();
        } else if (clazz.equals(WordRow.class)) {
            return WordRowRealmProxy.getFieldNames();
        } else if (clazz.equals(LearningMaterialRow.class)) {
            return LearningMaterialRowRealmProxy.getFieldNames();
        } else if (clazz.equals(MovieRow.class)) {
            return MovieRowRealmProxy.getFieldNames();
        } else if (clazz.equals(LangListRow.class)) {
            return LangListRowRealmProxy.getFieldNames();
        } else if (clazz.equals(ImdbRow.class)) {
            return ImdbRowRealmProxy.getFieldNames();
        } else if (clazz.equals(ResultingItemRow.class)) {
            return ResultingItemRowRealmProxy.getFieldNames();
        } else if (clazz.equals(Message.class)) {
            return MessageRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.getFieldNames();
        } else if (clazz.equals(Content.class)) {
            return ContentRealmProxy.getFieldNames();
        } else if (clazz.equals(BookWordRow.class)) {
            return BookWordRowRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmStringPair.class)) {
            return RealmStringPairRealmProxy.getFieldNames();
        } else if (clazz.equals(LevelRow.class)) {
            return LevelRowRealmProxy.getFieldNames();
        } else if (clazz.equals(BookWord.class)) {
            return BookWordRealmProxy.getFieldNames();
        } else if (clazz.equals(BookAudioReplica.class)) {
            return BookAudioReplicaRealmProxy.getFieldNames();
        } else if (clazz.equals(AvailableAuthWaysModel.class)) {
            return AvailableAuthWaysModelRealmProxy.getFieldNames();
        } else if (clazz.equals(BookWordPositionRow.class)) {
            return BookWordPositionRowRealmProxy.getFieldNames();
        } else if (clazz.equals(AttributeModel.class)) {
            return AttributeModelRealmProxy.getFieldNames();
        } else if (clazz.equals(Avatars.class)) {
            return AvatarsRealmProxy.getFieldNames();
        } else if (clazz.equals(BookRow.class)) {
            return BookRowRealmProxy.getFieldNames();
        } else if (clazz.equals(BookAudioHitmap.class)) {
            return BookAudioHitmapRealmProxy.getFieldNames();
        } else if (clazz.equals(SubscriptionRealmItem.class)) {
            return SubscriptionRealmItemRealmProxy.getFieldNames();
        } else if (clazz.equals(Paragraph.class)) {
            return ParagraphRealmProxy.getFieldNames();
        } else if (clazz.equals(UserRow.class)) {
            return UserRowRealmProxy.getFieldNames();
        } else if (clazz.equals(MainScreenItemsVisibilitiesModel.class)) {
            return MainScreenItemsVisibilitiesModelRealmProxy.getFieldNames();
        } else if (clazz.equals(UserSettingsRow.class)) {
            return UserSettingsRowRealmProxy.getFieldNames();
        } else if (clazz.equals(LessonProgressRow.class)) {
            return LessonProgressRowRealmProxy.getFieldNames();
        } else if (clazz.equals(Speaker.class)) {
            return SpeakerRealmProxy.getFieldNames();
        } else if (clazz.equals(CourseProgressRow.class)) {
            return CourseProgressRowRealmProxy.getFieldNames();
        } else if (clazz.equals(SalesPushModel.class)) {
            return SalesPushModelRealmProxy.getFieldNames();
        } else if (clazz.equals(Media.class)) {
            return MediaRealmProxy.getFieldNames();
        } else {
            // An unknown class produces an exception here rather than an empty list, so callers
            // never mistake an unregistered class for one with no fields.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the table name its proxy declares. The string comes entirely from the
     * proxy's static getTableName, and nothing in this method derives it from the class name.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // The tests run in the same order as in createColumnInfo and getFieldNames, so each class
        // costs the same number of comparisons in all three methods, for example 13 for BookModel.
        if (clazz.equals(WordStatsModel.class)) {
            // As with the field-name list, the name is returned unchanged, with no caching or
            // adjustment in this class.
            return WordStatsModelRealmProxy.getTableName();
        } else if (clazz.equals(BookReaderSettings.class)) {
            return BookReaderSettingsRealmProxy.getTableName();
        } else if (clazz.equals(WordsRow.class)) {
            return WordsRowRealmProxy.getTableName();
        } else if (clazz.equals(ImageRow.class)) {
            return ImageRowRealmProxy.getTableName();
        } else if (clazz.equals(StringRow.class)) {
            return StringRowRealmProxy.getTableName();
        } else if (clazz.equals(Exercise.class)) {
            return ExerciseRealmProxy.getTableName();
        } else if (clazz.equals(Answers.class)) {
            return AnswersRealmProxy.getTableName();
        } else if (clazz.equals(LanguageModel.class)) {
            return LanguageModelRealmProxy.getTableName();
        } else if (clazz.equals(SeasonRow.class)) {
            return SeasonRowRealmProxy.getTableName();
        } else if (clazz.equals(WordPosition.class)) {
            return WordPositionRealmProxy.getTableName();
        } else if (clazz.equals(GenreRow.class)) {
            return GenreRowRealmProxy.getTableName();
        } else if (clazz.equals(AudioBookModel.class)) {
            return AudioBookModelRealmProxy.getTableName();
        } else if (clazz.equals(BookModel.class)) {
            return BookModelRealmProxy.getTableName();
        } else if (clazz.equals(WordRow.class)) {
            return WordRowRealmProxy.getTableName();
        } else if (clazz.equals(LearningMaterialRow.class)) {
            return LearningMaterialRowRealmProxy.getTableName();
        } else if (clazz.equals(MovieRow.class)) {
            return MovieRowRealmProxy.getTableName();
        } else if (clazz.equals(LangListRow.class)) {
            return LangListRowRealmProxy.getTableName();
        } else if (clazz.equals(ImdbRow.class)) {
            return ImdbRowRealmProxy.getTableName();
        } else if (clazz.equals(ResultingItemRow.class)) {
            return ResultingItemRowRealmProxy.getTableName();
        } else if (clazz.equals(Message.class)) {
            return MessageRealmProxy.getTableName();
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.getTableName();
        } else if (clazz.equals(Content.class)) {
            return ContentRealmProxy.getTableName();
        } else if (clazz.equals(BookWordRow.class)) {
            return BookWordRowRealmProxy.getTableName();
        } else if (clazz.equals(RealmStringPair.class)) {
            return RealmStringPairRealmProxy.getTableName();
        } else if (clazz.equals(LevelRow.class)) {
            return LevelRowRealmProxy.getTableName();
        } else if (clazz.equals(BookWord.class)) {
            return BookWordRealmProxy.getTableName();
        } else if (clazz.equals(BookAudioReplica.class)) {
            return BookAudioReplicaRealmProxy.getTableName();
        } else if (clazz.equals(AvailableAuthWaysModel.class)) {
            return AvailableAuthWaysModelRealmProxy.getTableName();
        } else if (clazz.equals(BookWordPositionRow.class)) {
            return BookWordPositionRowRealmProxy.getTableName();
        } else if (clazz.equals(AttributeModel.class)) {
            return AttributeModelRealmProxy.getTableName();
        } else if (clazz.equals(Avatars.class)) {
            return AvatarsRealmProxy.getTableName();
        } else if (clazz.equals(BookRow.class)) {
            return BookRowRealmProxy.getTableName();
        } else if (clazz.equals(BookAudioHitmap.class)) {
            return BookAudioHitmapRealmProxy.getTableName();
        } else if (clazz.equals(SubscriptionRealmItem.class)) {
            return SubscriptionRealmItemRealmProxy.getTableName();
        } else if (clazz.equals(Paragraph.class)) {
            return ParagraphRealmProxy.getTableName();
        } else if (clazz.equals(UserRow.class)) {
            return UserRowRealmProxy.getTableName();
        } else if (clazz.equals(MainScreenItemsVisibilitiesModel.class)) {
            return MainScreenItemsVisibilitiesModelRealmProxy.getTableName();
        } else if (clazz.equals(UserSettingsRow.class)) {
            return UserSettingsRowRealmProxy.getTableName();
        } else if (clazz.equals(LessonProgressRow.class)) {
            return LessonProgressRowRealmProxy.getTableName();
        } else if (clazz.equals(Speaker.class)) {
            return SpeakerRealmProxy.getTableName();
        } else if (clazz.equals(CourseProgressRow.class)) {
            return CourseProgressRowRealmProxy.getTableName();
        } else if (clazz.equals(SalesPushModel.class)) {
            return SalesPushModelRealmProxy.getTableName();
        } else if (clazz.equals(Media.class)) {
            return MediaRealmProxy.getTableName();
        } else {
            // The fall-through again throws the missing-proxy exception. A table name is therefore
            // never produced for a class outside the registry.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy object bound to an existing row. The proxy constructors take no arguments,
     * so the realm, row, column info, default-value flag and excluded-field list reach them only
     * through the per-thread object context. Construction must happen between the set and clear
     * calls below, on the same thread.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // BaseRealm.objectContext is read with get(), which gives this thread's context object.
        // The same object is reused by later calls on this thread, so it has to be emptied again
        // in the finally block.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives typed as Object and is cast to BaseRealm here. A value of another
            // type throws ClassCastException inside the try, so the finally block still runs.
            // acceptDefaultValue and excludeFields are stored next to the row for the proxy
            // constructor to read.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is filled but still inside the try. A rejected
            // class therefore still leaves the context cleared on exit.
            checkClass(clazz);

            if (clazz.equals(WordStatsModel.class)) {
                // clazz.cast gives the new proxy the static type E and checks at run time that it
                // is a WordStatsModel. The proxy extends WordStatsModel, which is also why the
                // object-based methods below recover WordStatsModel with getSuperclass.
                return clazz.cast(new WordStatsModelRealmProxy());
            } else if (clazz.equals(BookReaderSettings.class)) {
                return clazz.cast(new BookReaderSettingsRealmProxy());
            } else if (clazz.equals(WordsRow.class)) {
                return clazz.cast(new WordsRowRealmProxy());
            } else if (clazz.equals(ImageRow.class)) {
                return clazz.cast(new ImageRowRealmProxy());
            } else if (clazz.equals(StringRow.class)) {
                return clazz.cast(new StringRowRealmProxy());
            } else if (clazz.equals(Exercise.class)) {
                return clazz.cast(new ExerciseRealmProxy());
            } else if (clazz.equals(Answers.class)) {
                return clazz.cast(new AnswersRealmProxy());
            } else if (clazz.equals(LanguageModel.class)) {
                return clazz.cast(new LanguageModelRealmProxy());
            } else if (clazz.equals(SeasonRow.class)) {
                return clazz.cast(new SeasonRowRealmProxy());
            } else if (clazz.equals(WordPosition.class)) {
                return clazz.cast(new WordPositionRealmProxy());
            } else if (clazz.equals(GenreRow.class)) {
                return clazz.cast(new GenreRowRealmProxy());
            } else if (clazz.equals(AudioBookModel.class)) {
                return clazz.cast(new AudioBookModelRealmProxy());
            } else if (clazz.equals(BookModel.class)) {
                return clazz.cast(new BookModelRealmProxy());
            } else if (clazz.equals(WordRow.class)) {
                return clazz.cast(new WordRowRealmProxy());
            } else if (clazz.equals(LearningMaterialRow.class)) {
                return clazz.cast(new LearningMaterialRowRealmProxy());
            } else if (clazz.equals(MovieRow.class)) {
                return clazz.cast(new MovieRowRealmProxy());
            } else if (clazz.equals(LangListRow.class)) {
                return clazz.cast(new LangListRowRealmProxy());
            } else if (clazz.equals(ImdbRow.class)) {
                return clazz.cast(new ImdbRowRealmProxy());
            } else if (clazz.equals(ResultingItemRow.class)) {
                return clazz.cast(new ResultingItemRowRealmProxy());
            } else if (clazz.equals(Message.class)) {
                return clazz.cast(new MessageRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new RealmStringRealmProxy());
            } else if (clazz.equals(Content.class)) {
                return clazz.cast(new ContentRealmProxy());
            } else if (clazz.equals(BookWordRow.class)) {
                return clazz.cast(new BookWordRowRealmProxy());
            } else if (clazz.equals(RealmStringPair.class)) {
                return clazz.cast(new RealmStringPairRealmProxy());
            } else if (clazz.equals(LevelRow.class)) {
                return clazz.cast(new LevelRowRealmProxy());
            } else if (clazz.equals(BookWord.class)) {
                return clazz.cast(new BookWordRealmProxy());
            } else if (clazz.equals(BookAudioReplica.class)) {
                return clazz.cast(new BookAudioReplicaRealmProxy());
            } else if (clazz.equals(AvailableAuthWaysModel.class)) {
                return clazz.cast(new AvailableAuthWaysModelRealmProxy());
            } else if (clazz.equals(BookWordPositionRow.class)) {
                return clazz.cast(new BookWordPositionRowRealmProxy());
            } else if (clazz.equals(AttributeModel.class)) {
                return clazz.cast(new AttributeModelRealmProxy());
            } else if (clazz.equals(Avatars.class)) {
                return clazz.cast(new AvatarsRealmProxy());
            } else if (clazz.equals(BookRow.class)) {
                return clazz.cast(new BookRowRealmProxy());
            } else if (clazz.equals(BookAudioHitmap.class)) {
                return clazz.cast(new BookAudioHitmapRealmProxy());
            } else if (clazz.equals(SubscriptionRealmItem.class)) {
                return clazz.cast(new SubscriptionRealmItemRealmProxy());
            } else if (clazz.equals(Paragraph.class)) {
                return clazz.cast(new ParagraphRealmProxy());
            } else if (clazz.equals(UserRow.class)) {
                return clazz.cast(new UserRowRealmProxy());
            } else if (clazz.equals(MainScreenItemsVisibilitiesModel.class)) {
                return clazz.cast(new MainScreenItemsVisibilitiesModelRealmProxy());
            } else if (clazz.equals(UserSettingsRow.class)) {
                return clazz.cast(new UserSettingsRowRealmProxy());
            } else if (clazz.equals(LessonProgressRow.class)) {
                return clazz.cast(new LessonProgressRowRealmProxy());
            } else if (clazz.equals(Speaker.class)) {
                return clazz.cast(new SpeakerRealmProxy());
            } else if (clazz.equals(CourseProgressRow.class)) {
                return clazz.cast(new CourseProgressRowRealmProxy());
            } else if (clazz.equals(SalesPushModel.class)) {
                return clazz.cast(new SalesPushModelRealmProxy());
            } else if (clazz.equals(Media.class)) {
                // Media closes the chain. A class added to MODEL_CLASSES without a branch here
                // reaches the throw below instead of getting a proxy, and the context is still
                // cleared.
                return clazz.cast(new MediaRealmProxy());
            } else {
                // The throw happens inside the try, so the finally block runs. An unregistered
                // class leaves no realm, row or column info in the thread's context.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally, after a return or a throw, keeps the row, column info and
            // excluded fields of this call from being read by the next proxy built through
            // newInstance on the same thread.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable registry, the same instance on every call. Callers cannot
     * add or remove classes through it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Routes one object to its proxy's static copyOrUpdate and returns the proxy's result retyped
     * as E. The update flag and the cache are passed through unchanged. The cache's type maps a
     * source RealmModel to a RealmObjectProxy, and because the caller's map is passed directly,
     * the caller sees whatever the proxy records in it.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The routing class comes from the object itself. An instance already managed by Realm is
        // a proxy such as ParagraphRealmProxy, whose superclass Paragraph is the registered class,
        // while a plain Paragraph made with new already has Paragraph as its class, so both land
        // in the same branch. The cast to Class<E> is unchecked and adds no run-time test.
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // No checkClass call is made because there is no Class argument. With a null obj,
        // instanceof yields false and obj.getClass() throws NullPointerException before any branch
        // is tested.
        if (clazz.equals(WordStatsModel.class)) {
            // The downcast to WordStatsModel cannot fail. clazz equals WordStatsModel.class, so
            // obj is either a WordStatsModel or a proxy that extends it, and clazz.cast then
            // retypes the proxy's return value as E.
            return clazz.cast(WordStatsModelRealmProxy.copyOrUpdate(realm, (WordStatsModel) obj, update, cache));
        } else if (clazz.equals(BookReaderSettings.class)) {
            return clazz.cast(BookReaderSettingsRealmProxy.copyOrUpdate(realm, (BookReaderSettings) obj, update, cache));
        } else if (clazz.equals(WordsRow.class)) {
            return clazz.cast(WordsRowRealmProxy.copyOrUpdate(realm, (WordsRow) obj, update, cache));
        } else if (clazz.equals(ImageRow.class)) {
            return clazz.cast(ImageRowRealmProxy.copyOrUpdate(realm, (ImageRow) obj, update, cache));
        } else if (clazz.equals(StringRow.class)) {
            return clazz.cast(StringRowRealmProxy.copyOrUpdate(realm, (StringRow) obj, update, cache));
        } else if (clazz.equals(Exercise.class)) {
            return clazz.cast(ExerciseRealmProxy.copyOrUpdate(realm, (Exercise) obj, update, cache));
        } else if (clazz.equals(Answers.class)) {
            return clazz.cast(AnswersRealmProxy.copyOrUpdate(realm, (Answers) obj, update, cache));
        } else if (clazz.equals(LanguageModel.class)) {
            return clazz.cast(LanguageModelRealmProxy.copyOrUpdate(realm, (LanguageModel) obj, update, cache));
        } else if (clazz.equals(SeasonRow.class)) {
            return clazz.cast(SeasonRowRealmProxy.copyOrUpdate(realm, (SeasonRow) obj, update, cache));
        } else if (clazz.equals(WordPosition.class)) {
            return clazz.cast(WordPositionRealmProxy.copyOrUpdate(realm, (WordPosition) obj, update, cache));
        } else if (clazz.equals(GenreRow.class)) {
            return clazz.cast(GenreRowRealmProxy.copyOrUpdate(realm, (GenreRow) obj, update, cache));
        } else if (clazz.equals(AudioBookModel.class)) {
            return clazz.cast(AudioBookModelRealmProxy.copyOrUpdate(realm, (AudioBookModel) obj, update, cache));
        } else if (clazz.equals(BookModel.class)) {
            return clazz.cast(BookModelRealmProxy.copyOrUpdate(realm, (BookModel) obj, update, cache));
        } else if (clazz.equals(WordRow.class)) {
            return clazz.cast(WordRowRealmProxy.copyOrUpdate(realm, (WordRow) obj, update, cache));
        } else if (clazz.equals(LearningMaterialRow.class)) {
            return clazz.cast(LearningMaterialRowRealmProxy.copyOrUpdate(realm, (LearningMaterialRow) obj, update, cache));
        } else if (clazz.equals(MovieRow.class)) {
            return clazz.cast(MovieRowRealmProxy.copyOrUpdate(realm, (MovieRow) obj, update, cache));
        } else if (clazz.equals(LangListRow.class)) {
            return clazz.cast(LangListRowRealmProxy.copyOrUpdate(realm, (LangListRow) obj, update, cache));
        } else if (clazz.equals(ImdbRow.class)) {
            return clazz.cast(ImdbRowRealmProxy.copyOrUpdate(realm, (ImdbRow) obj, update, cache));
        } else if (clazz.equals(ResultingItemRow.class)) {
            return clazz.cast(ResultingItemRowRealmProxy.copyOrUpdate(realm, (ResultingItemRow) obj, update, cache));
        } else if (clazz.equals(Message.class)) {
            return clazz.cast(MessageRealmProxy.copyOrUpdate(realm, (Message) obj, update, cache));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.copyOrUpdate(realm, (RealmString) obj, update, cache));
        } else if (clazz.equals(Content.class)) {
            return clazz.cast(ContentRealmProxy.copyOrUpdate(realm, (Content) obj, update, cache));
        } else if (clazz.equals(BookWordRow.class)) {
            return clazz.cast(BookWordRowRealmProxy.copyOrUpdate(realm, (BookWordRow) obj, update, cache));
        } else if (clazz.equals(RealmStringPair.class)) {
            return clazz.cast(RealmStringPairRealmProxy.copyOrUpdate(realm, (RealmStringPair) obj, update, cache));
        } else if (clazz.equals(LevelRow.class)) {
            return clazz.cast(LevelRowRealmProxy.copyOrUpdate(realm, (LevelRow) obj, update, cache));
        } else if (clazz.equals(BookWord.class)) {
            return clazz.cast(BookWordRealmProxy.copyOrUpdate(realm, (BookWord) obj, update, cache));
        } else if (clazz.equals(BookAudioReplica.class)) {
            return clazz.cast(BookAudioReplicaRealmProxy.copyOrUpdate(realm, (BookAudioReplica) obj, update, cache));
        } else if (clazz.equals(AvailableAuthWaysModel.class)) {
            return clazz.cast(AvailableAuthWaysModelRealmProxy.copyOrUpdate(realm, (AvailableAuthWaysModel) obj, update, cache));
        } else if (clazz.equals(BookWordPositionRow.class)) {
            return clazz.cast(BookWordPositionRowRealmProxy.copyOrUpdate(realm, (BookWordPositionRow) obj, update, cache));
        } else if (clazz.equals(AttributeModel.class)) {
            return clazz.cast(AttributeModelRealmProxy.copyOrUpdate(realm, (AttributeModel) obj, update, cache));
        } else if (clazz.equals(Avatars.class)) {
            return clazz.cast(AvatarsRealmProxy.copyOrUpdate(realm, (Avatars) obj, update, cache));
        } else if (clazz.equals(BookRow.class)) {
            return clazz.cast(BookRowRealmProxy.copyOrUpdate(realm, (BookRow) obj, update, cache));
        } else if (clazz.equals(BookAudioHitmap.class)) {
            return clazz.cast(BookAudioHitmapRealmProxy.copyOrUpdate(realm, (BookAudioHitmap) obj, update, cache));
        } else if (clazz.equals(SubscriptionRealmItem.class)) {
            return clazz.cast(SubscriptionRealmItemRealmProxy.copyOrUpdate(realm, (SubscriptionRealmItem) obj, update, cache));
        } else if (clazz.equals(Paragraph.class)) {
            return clazz.cast(ParagraphRealmProxy.copyOrUpdate(realm, (Paragraph) obj, update, cache));
        } else if (clazz.equals(UserRow.class)) {
            return clazz.cast(UserRowRealmProxy.copyOrUpdate(realm, (UserRow) obj, update, cache));
        } else if (clazz.equals(MainScreenItemsVisibilitiesModel.class)) {
            return clazz.cast(MainScreenItemsVisibilitiesModelRealmProxy.copyOrUpdate(realm, (MainScreenItemsVisibilitiesModel) obj, update, cache));
        } else if (clazz.equals(UserSettingsRow.class)) {
            return clazz.cast(UserSettingsRowRealmProxy.copyOrUpdate(realm, (UserSettingsRow) obj, update, cache));
        } else if (clazz.equals(LessonProgressRow.class)) {
            return clazz.cast(LessonProgressRowRealmProxy.copyOrUpdate(realm, (LessonProgressRow) obj, update, cache));
        } else if (clazz.equals(Speaker.class)) {
            return clazz.cast(SpeakerRealmProxy.copyOrUpdate(realm, (Speaker) obj, update, cache));
        } else if (clazz.equals(CourseProgressRow.class)) {
            return clazz.cast(CourseProgressRowRealmProxy.copyOrUpdate(realm, (CourseProgressRow) obj, update, cache));
        } else if (clazz.equals(SalesPushModel.class)) {
            return clazz.cast(SalesPushModelRealmProxy.copyOrUpdate(realm, (SalesPushModel) obj, update, cache));
        } else if (clazz.equals(Media.class)) {
            return clazz.cast(MediaRealmProxy.copyOrUpdate(realm, (Media) obj, update, cache));
        } else {
            // An object whose class, or whose proxy's superclass, is not registered ends here. At
            // that point no proxy has been called, so this method has neither written to realm nor
            // touched cache.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy's static insert and returns nothing, not even a managed
     * copy. The cache, typed RealmModel to Long, is handed to the proxy as is, so values recorded
     * during this call remain in the caller's map for later calls that reuse it.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Class recovery works as in copyOrUpdate: a managed LevelRow arrives as
        // LevelRowRealmProxy and routes as LevelRow, while an unmanaged LevelRow routes directly
        // by its own class.
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(WordStatsModel.class)) {
            WordStatsModelRealmProxy.insert(realm, (WordStatsModel) object, cache);
        } else if (clazz.equals(BookReaderSettings.class)) {
            BookReaderSettingsRealmProxy.insert(realm, (BookReaderSettings) object, cache);
        } else if (clazz.equals(WordsRow.class)) {
            WordsRowRealmProxy.insert(realm, (WordsRow) object, cache);
        } else if (clazz.equals(ImageRow.class)) {
            ImageRowRealmProxy.insert(realm, (ImageRow) object, cache);
        } else if (clazz.equals(StringRow.class)) {
            StringRowRealmProxy.insert(realm, (StringRow) object, cache);
        } else if (clazz.equals(Exercise.class)) {
            ExerciseRealmProxy.insert(realm, (Exercise) object, cache);
        } else if (clazz.equals(Answers.class)) {
            AnswersRealmProxy.insert(realm, (Answers) object, cache);
        } else if (clazz.equals(LanguageModel.class)) {
            LanguageModelRealmProxy.insert(realm, (LanguageModel) object, cache);
        } else if (clazz.equals(SeasonRow.class)) {
            SeasonRowRealmProxy.insert(realm, (SeasonRow) object, cache);
        } else if (clazz.equals(WordPosition.class)) {
            WordPositionRealmProxy.insert(realm, (WordPosition) object, cache);
        } else if (clazz.equals(GenreRow.class)) {
            GenreRowRealmProxy.insert(realm, (GenreRow) object, cache);
        } else if (clazz.equals(AudioBookModel.class)) {
            AudioBookModelRealmProxy.insert(realm, (AudioBookModel) object, cache);
        } else if (clazz.equals(BookModel.class)) {
            BookModelRealmProxy.insert(realm, (BookModel) object, cache);
        } else if (clazz.equals(WordRow.class)) {
            WordRowRealmProxy.insert(realm, (WordRow) object, cache);
        } else if (clazz.equals(LearningMaterialRow.class)) {
            LearningMaterialRowRealmProxy.insert(realm, (LearningMaterialRow) object, cache);
        } else if (clazz.equals(MovieRow.class)) {
            MovieRowRealmProxy.insert(realm, (MovieRow) object, cache);
        } else if (clazz.equals(LangListRow.class)) {
            LangListRowRealmProxy.insert(realm, (LangListRow) object, cache);
        } else if (clazz.equals(ImdbRow.class)) {
            ImdbRowRealmProxy.insert(realm, (ImdbRow) object, cache);
        } else if (clazz.equals(ResultingItemRow.class)) {
            ResultingItemRowRealmProxy.insert(realm, (ResultingItemRow) object, cache);
        } else if (clazz.equals(Message.class)) {
            MessageRealmProxy.insert(realm, (Message) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(Content.class)) {
            ContentRealmProxy.insert(realm, (Content) object, cache);
        } else if (clazz.equals(BookWordRow.class)) {
            BookWordRowRealmProxy.insert(realm, (BookWordRow) object, cache);
        } else if (clazz.equals(RealmStringPair.class)) {
            RealmStringPairRealmProxy.insert(realm, (RealmStringPair) object, cache);
        } else if (clazz.equals(LevelRow.class)) {
            LevelRowRealmProxy.insert(realm, (LevelRow) object, cache);
        } else if (clazz.equals(BookWord.class)) {
            BookWordRealmProxy.insert(realm, (BookWord) object, cache);
        } else if (clazz.equals(BookAudioReplica.class)) {
            BookAudioReplicaRealmProxy.insert(realm, (BookAudioReplica) object, cache);
        } else if (clazz.equals(AvailableAuthWaysModel.class)) {
            AvailableAuthWaysModelRealmProxy.insert(realm, (AvailableAuthWaysModel) object, cache);
        } else if (clazz.equals(BookWordPositionRow.class)) {
            BookWordPositionRowRealmProxy.insert(realm, (BookWordPositionRow) object, cache);
        } else if (clazz.equals(AttributeModel.class)) {
            AttributeModelRealmProxy.insert(realm, (AttributeModel) object, cache);
        } else if (clazz.equals(Avatars.class)) {
            AvatarsRealmProxy.insert(realm, (Avatars) object, cache);
        } else if (clazz.equals(BookRow.class)) {
            BookRowRealmProxy.insert(realm, (BookRow) object, cache);
        } else if (clazz.equals(BookAudioHitmap.class)) {
            BookAudioHitmapRealmProxy.insert(realm, (BookAudioHitmap) object, cache);
        } else if (clazz.equals(SubscriptionRealmItem.class)) {
            SubscriptionRealmItemRealmProxy.insert(realm, (SubscriptionRealmItem) object, cache);
        } else if (clazz.equals(Paragraph.class)) {
            ParagraphRealmProxy.insert(realm, (Paragraph) object, cache);
        } else if (clazz.equals(UserRow.class)) {
            UserRowRealmProxy.insert(realm, (UserRow) object, cache);
        } else if (clazz.equals(MainScreenItemsVisibilitiesModel.class)) {
            MainScreenItemsVisibilitiesModelRealmProxy.insert(realm, (MainScreenItemsVisibilitiesModel) object, cache);
        } else if (clazz.equals(UserSettingsRow.class)) {
            UserSettingsRowRealmProxy.insert(realm, (UserSettingsRow) object, cache);
        } else if (clazz.equals(LessonProgressRow.class)) {
            LessonProgressRowRealmProxy.insert(realm, (LessonProgressRow) object, cache);
        } else if (clazz.equals(Speaker.class)) {
            SpeakerRealmProxy.insert(realm, (Speaker) object, cache);
        } else if (clazz.equals(CourseProgressRow.class)) {
            CourseProgressRowRealmProxy.insert(realm, (CourseProgressRow) object, cache);
        } else if (clazz.equals(SalesPushModel.class)) {
            SalesPushModelRealmProxy.insert(realm, (SalesPushModel) object, cache);
        } else if (clazz.equals(Media.class)) {
            MediaRealmProxy.insert(realm, (Media) object, cache);
        } else {
            // Unknown classes throw before any proxy is called. A rejected object therefore leaves
            // cache exactly as this method received it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection through one proxy. The first element is inserted on its own, both
     * to read its class and to write it. The partly consumed iterator then goes to that proxy's
     * iterator-based insert, so every element after the first reaches the first element's proxy
     * without any class test in this method.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator serves both phases. The proxy's bulk insert continues from the second
        // element because next() has already been called once on this iterator.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache serves the whole collection, presized from objects.size(). For 10 objects,
        // HashMap rounds the capacity up to 16 with a resize threshold of 12, so ten entries fit
        // without a resize. The same map goes to both the single insert and the bulk insert, so
        // the second phase sees what the first recorded.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class is read, no proxy is called, and the
        // method returns without error.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // The class of the first element alone picks the proxy for the whole collection, using
            // the same proxy-or-plain rule as the single-object methods. The collection is
            // therefore expected to hold a single model class throughout.
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element goes through the matched proxy's single-object insert, with the
            // shared cache.
            if (clazz.equals(WordStatsModel.class)) {
                WordStatsModelRealmProxy.insert(realm, (WordStatsModel) object, cache);
            } else if (clazz.equals(BookReaderSettings.class)) {
                BookReaderSettingsRealmProxy.insert(realm, (BookReaderSettings) object, cache);
            } else if (clazz.equals(WordsRow.class)) {
                WordsRowRealmProxy.insert(realm, (WordsRow) object, cache);
            } else if (clazz.equals(ImageRow.class)) {
                ImageRowRealmProxy.insert(realm, (ImageRow) object, cache);
            } else if (clazz.equals(StringRow.class)) {
                StringRowRealmProxy.insert(realm, (StringRow) object, cache);
            } else if (clazz.equals(Exercise.class)) {
                ExerciseRealmProxy.insert(realm, (Exercise) object, cache);
            } else if (clazz.equals(Answers.class)) {
                AnswersRealmProxy.insert(realm, (Answers) object, cache);
            } else if (clazz.equals(LanguageModel.class)) {
                LanguageModelRealmProxy.insert(realm, (LanguageModel) object, cache);
            } else if (clazz.equals(SeasonRow.class)) {
                SeasonRowRealmProxy.insert(realm, (SeasonRow) object, cache);
            } else if (clazz.equals(WordPosition.class)) {
                WordPositionRealmProxy.insert(realm, (WordPosition) object, cache);
            } else if (clazz.equals(GenreRow.class)) {
                GenreRowRealmProxy.insert(realm, (GenreRow) object, cache);
            } else if (clazz.equals(AudioBookModel.class)) {
                AudioBookModelRealmProxy.insert(realm, (AudioBookModel) object, cache);
            } else if (clazz.equals(BookModel.class)) {
                BookModelRealmProxy.insert(realm, (BookModel) object, cache);
            } else if (clazz.equals(WordRow.class)) {
                WordRowRealmProxy.insert(realm, (WordRow) object, cache);
            } else if (clazz.equals(LearningMaterialRow.class)) {
                LearningMaterialRowRealmProxy.insert(realm, (LearningMaterialRow) object, cache);
            } else if (clazz.equals(MovieRow.class)) {
                MovieRowRealmProxy.insert(realm, (MovieRow) object, cache);
            } else if (clazz.equals(LangListRow.class)) {
                LangListRowRealmProxy.insert(realm, (LangListRow) object, cache);
            } else if (clazz.equals(ImdbRow.class)) {
                ImdbRowRealmProxy.insert(realm, (ImdbRow) object, cache);
            } else if (clazz.equals(ResultingItemRow.class)) {
                ResultingItemRowRealmProxy.insert(realm, (ResultingItemRow) object, cache);
            } else if (clazz.equals(Message.class)) {
                MessageRealmProxy.insert(realm, (Message) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
            } else if (clazz.equals(Content.class)) {
                ContentRealmProxy.insert(realm, (Content) object, cache);
            } else if (clazz.equals(BookWordRow.class)) {
                BookWordRowRealmProxy.insert(realm, (BookWordRow) object, cache);
            } else if (clazz.equals(RealmStringPair.class)) {
                RealmStringPairRealmProxy.insert(realm, (RealmStringPair) object, cache);
            } else if (clazz.equals(LevelRow.class)) {
                LevelRowRealmProxy.insert(realm, (LevelRow) object, cache);
            } else if (clazz.equals(BookWord.class)) {
                BookWordRealmProxy.insert(realm, (BookWord) object, cache);
            } else if (clazz.equals(BookAudioReplica.class)) {
                BookAudioReplicaRealmProxy.insert(realm, (BookAudioReplica) object, cache);
            } else if (clazz.equals(AvailableAuthWaysModel.class)) {
                AvailableAuthWaysModelRealmProxy.insert(realm, (AvailableAuthWaysModel) object, cache);
            } else if (clazz.equals(BookWordPositionRow.class)) {
                BookWordPositionRowRealmProxy.insert(realm, (BookWordPositionRow) object, cache);
            } else if (clazz.equals(AttributeModel.class)) {
                AttributeModelRealmProxy.insert(realm, (AttributeModel) object, cache);
            } else if (clazz.equals(Avatars.class)) {
                AvatarsRealmProxy.insert(realm, (Avatars) object, cache);
            } else if (clazz.equals(BookRow.class)) {
                BookRowRealmProxy.insert(realm, (BookRow) object, cache);
            } else if (clazz.equals(BookAudioHitmap.class)) {
                BookAudioHitmapRealmProxy.insert(realm, (BookAudioHitmap) object, cache);
            } else if (clazz.equals(SubscriptionRealmItem.class)) {
                SubscriptionRealmItemRealmProxy.insert(realm, (SubscriptionRealmItem) object, cache);
            } else if (clazz.equals(Paragraph.class)) {
                ParagraphRealmProxy.insert(realm, (Paragraph) object, cache);
            } else if (clazz.equals(UserRow.class)) {
                UserRowRealmProxy.insert(realm, (UserRow) object, cache);
            } else if (clazz.equals(MainScreenItemsVisibilitiesModel.class)) {
                MainScreenItemsVisibilitiesModelRealmProxy.insert(realm, (MainScreenItemsVisibilitiesModel) object, cache);
            } else if (clazz.equals(UserSettingsRow.class)) {
                UserSettingsRowRealmProxy.insert(realm, (UserSettingsRow) object, cache);
            } else if (clazz.equals(LessonProgressRow.class)) {
                LessonProgressRowRealmProxy.insert(realm, (LessonProgressRow) object, cache);
            } else if (clazz.equals(Speaker.class)) {
                SpeakerRealmProxy.insert(realm, (Speaker) object, cache);
            } else if (clazz.equals(CourseProgressRow.class)) {
                CourseProgressRowRealmProxy.insert(realm, (CourseProgressRow) object, cache);
            } else if (clazz.equals(SalesPushModel.class)) {
                SalesPushModelRealmProxy.insert(realm, (SalesPushModel) object, cache);
            } else if (clazz.equals(Media.class)) {
                MediaRealmProxy.insert(realm, (Media) object, cache);
            } else {
                // For an unregistered first element, the method throws before the iterator
                // advances again, so no later element is inserted.
                throw getMissingProxyClassException(clazz);
            }
            // This check keeps a one-element collection from reaching the bulk insert with an
            // exhausted iterator. For a collection of three, the first element is inserted above
            // and the remaining two are passed on here.
            if (iterator.hasNext()) {
                // This second chain repeats the tests on the unchanged clazz, so it picks the
                // proxy matching the branch taken above, here WordStatsModelRealmProxy for
                // WordStatsModel.
                if (clazz.equals(WordStatsModel.class)) {
                    // The iterator-based overload receives the iterator positioned after the first
                    // element, not the collection. It therefore cannot revisit the element already
                    // inserted.
                    WordStatsModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BookReaderSettings.class)) {
                    BookReaderSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WordsRow.class)) {
                    WordsRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ImageRow.class)) {
                    ImageRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StringRow.class)) {
                    StringRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Exercise.class)) {
                    ExerciseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Answers.class)) {
                    AnswersRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LanguageModel.class)) {
                    LanguageModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SeasonRow.class)) {
                    SeasonRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WordPosition.class)) {
                    WordPositionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GenreRow.class)) {
                    GenreRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AudioBookModel.class)) {
                    AudioBookModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BookModel.class)) {
                    BookModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WordRow.class)) {
                    WordRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LearningMaterialRow.class)) {
                    LearningMaterialRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MovieRow.class)) {
                    MovieRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LangListRow.class)) {
                    LangListRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ImdbRow.class)) {
                    ImdbRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ResultingItemRow.class)) {
                    ResultingItemRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Message.class)) {
                    MessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Content.class)) {
                    ContentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BookWordRow.class)) {
                    BookWordRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmStringPair.class)) {
                    RealmStringPairRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LevelRow.class)) {
                    LevelRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BookWord.class)) {
                    BookWordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BookAudioReplica.class)) {
                    BookAudioReplicaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AvailableAuthWaysModel.class)) {
                    AvailableAuthWaysModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BookWordPositionRow.class)) {
                    BookWordPositionRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AttributeModel.class)) {
                    AttributeModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Avatars.class)) {
                    AvatarsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BookRow.class)) {
                    BookRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BookAudioHitmap.class)) {
                    BookAudioHitmapRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SubscriptionRealmItem.class)) {
                    SubscriptionRealmItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Paragraph.class)) {
                    ParagraphRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserRow.class)) {
                    UserRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MainScreenItemsVisibilitiesModel.class)) {
                    MainScreenItemsVisibilitiesModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserSettingsRow.class)) {
                    UserSettingsRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LessonProgressRow.class)) {
                    LessonProgressRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Speaker.class)) {
                    SpeakerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CourseProgressRow.class)) {
                    CourseProgressRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SalesPushModel.class)) {
                    SalesPushModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Media.class)) {
                    // Media is the last registered class, so a collection of Media objects costs
                    // 43 comparisons in the first chain and 43 more in this one before its bulk
                    // insert runs.
                    MediaRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Counterpart of the single insert that calls each proxy's insertOrUpdate instead of insert.
     * Routing, class recovery and the shared RealmModel-to-Long cache work as in that method, so
     * the two differ only in which proxy method receives the object.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // A managed UserRow arrives as UserRowRealmProxy and is routed as UserRow through its
        // superclass. A null obj throws NullPointerException at getClass, since no Class argument
        // is checked first.
        Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(WordStatsModel.class)) {
            WordStatsModelRealmProxy.insertOrUpdate(realm, (WordStatsModel) obj, cache);
        } else if (clazz.equals(BookReaderSettings.class)) {
            BookReaderSettingsRealmProxy.insertOrUpdate(realm, (BookReaderSettings) obj, cache);
        } else if (clazz.equals(WordsRow.class)) {
            WordsRowRealmProxy.insertOrUpdate(realm, (WordsRow) obj, cache);
        } else if (clazz.equals(ImageRow.class)) {
            ImageRowRealmProxy.insertOrUpdate(realm, (ImageRow) obj, cache);
        } else if (clazz.equals(StringRow.class)) {
            StringRowRealmProxy.insertOrUpdate(realm, (StringRow) obj, cache);
        } else if (clazz.equals(Exercise.class)) {
            ExerciseRealmProxy.insertOrUpdate(realm, (Exercise) obj, cache);
        } else if (clazz.equals(Answers.class)) {
            AnswersRealmProxy.insertOrUpdate(realm, (Answers) obj, cache);
        } else if (clazz.equals(LanguageModel.class)) {
            LanguageModelRealmProxy.insertOrUpdate(realm, (LanguageModel) obj, cache);
        } else if (clazz.equals(SeasonRow.class)) {
            SeasonRowRealmProxy.insertOrUpdate(realm, (SeasonRow) obj, cache);
        } else if (clazz.equals(WordPosition.class)) {
            WordPositionRealmProxy.insertOrUpdate(realm, (WordPosition) obj, cache);
        } else if (clazz.equals(GenreRow.class)) {
            GenreRowRealmProxy.insertOrUpdate(realm, (GenreRow) obj, cache);
        } else if (clazz.equals(AudioBookModel.class)) {
            AudioBookModelRealmProxy.insertOrUpdate(realm, (AudioBookModel) obj, cache);
        } else if (clazz.equals(BookModel.class)) {
            BookModelRealmProxy.insertOrUpdate(realm, (BookModel) obj, cache);
        } else if (clazz.equals(WordRow.class)) {
            WordRowRealmProxy.insertOrUpdate(realm, (WordRow) obj, cache);
        } else if (clazz.equals(LearningMaterialRow.class)) {
            LearningMaterialRowRealmProxy.insertOrUpdate(realm, (LearningMaterialRow) obj, cache);
        } else if (clazz.equals(MovieRow.class)) {
            MovieRowRealmProxy.insertOrUpdate(realm, (MovieRow) obj, cache);
        } else if (clazz.equals(LangListRow.class)) {
            LangListRowRealmProxy.insertOrUpdate(realm, (LangListRow) obj, cache);
        } else if (clazz.equals(ImdbRow.class)) {
            ImdbRowRealmProxy.insertOrUpdate(realm, (ImdbRow) obj, cache);
        } else if (clazz.equals(ResultingItemRow.class)) {
            ResultingItemRowRealmProxy.insertOrUpdate(realm, (ResultingItemRow) obj, cache);
        } else if (clazz.equals(Message.class)) {
            MessageRealmProxy.insertOrUpdate(realm, (Message) obj, cache);
        } else if (clazz.equals(RealmString.class)) {
            RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) obj, cache);
        } else if (clazz.equals(Content.class)) {
            ContentRealmProxy.insertOrUpdate(realm, (Content) obj, cache);
        } else if (clazz.equals(BookWordRow.class)) {
            BookWordRowRealmProxy.insertOrUpdate(realm, (BookWordRow) obj, cache);
        } else if (clazz.equals(RealmStringPair.class)) {
            RealmStringPairRealmProxy.insertOrUpdate(realm, (RealmStringPair) obj, cache);
        } else if (clazz.equals(LevelRow.class)) {
            LevelRowRealmProxy.insertOrUpdate(realm, (LevelRow) obj, cache);
        } else if (clazz.equals(BookWord.class)) {
            // BookWord matches only its own branch, at position 26. BookWordRow objects are
            // handled by the earlier branch at position 23 and never reach BookWordRealmProxy.
            BookWordRealmProxy.insertOrUpdate(realm, (BookWord) obj, cache);
        } else if (clazz.equals(BookAudioReplica.class)) {
            BookAudioReplicaRealmProxy.insertOrUpdate(realm, (BookAudioReplica) obj, cache);
        } else if (clazz.equals(AvailableAuthWaysModel.class)) {
            AvailableAuthWaysModelRealmProxy.insertOrUpdate(realm, (AvailableAuthWaysModel) obj, cache);
        } else if (clazz.equals(BookWordPositionRow.class)) {
            BookWordPositionRowRealmProxy.insertOrUpdate(realm, (BookWordPositionRow) obj, cache);
        } else if (clazz.equals(AttributeModel.class)) {
            AttributeModelRealmProxy.insertOrUpdate(realm, (AttributeModel) obj, cache);
        } else if (clazz.equals(Avatars.class)) {
            AvatarsRealmProxy.insertOrUpdate(realm, (Avatars) obj, cache);
        } else if (clazz.equals(BookRow.class)) {
            BookRowRealmProxy.insertOrUpdate(realm, (BookRow) obj, cache);
        } else if (clazz.equals(BookAudioHitmap.class)) {
            BookAudioHitmapRealmProxy.insertOrUpdate(realm, (BookAudioHitmap) obj, cache);
        } else if (clazz.equals(SubscriptionRealmItem.class)) {
            SubscriptionRealmItemRealmProxy.insertOrUpdate(realm, (SubscriptionRealmItem) obj, cache);
        } else if (clazz.equals(Paragraph.class)) {
            ParagraphRealmProxy.insertOrUpdate(realm, (Paragraph) obj, cache);
        } else if (clazz.equals(UserRow.class)) {
            UserRowRealmProxy.insertOrUpdate(realm, (UserRow) obj, cache);
        } else if (clazz.equals(MainScreenItemsVisibilitiesModel.class)) {
            MainScreenItemsVisibilitiesModelRealmProxy.insertOrUpdate(realm, (MainScreenItemsVisibilitiesModel) obj, cache);
        } else if (clazz.equals(UserSettingsRow.class)) {
            UserSettingsRowRealmProxy.insertOrUpdate(realm, (UserSettingsRow) obj, cache);
        } else if (clazz.equals(LessonProgressRow.class)) {
            LessonProgressRowRealmProxy.insertOrUpdate(realm, (LessonProgressRow) obj, cache);
        } else if (clazz.equals(Speaker.class)) {
            SpeakerRealmProxy.insertOrUpdate(realm, (Speaker) obj, cache);
        } else if (clazz.equals(CourseProgressRow.class)) {
            CourseProgressRowRealmProxy.insertOrUpdate(realm, (CourseProgressRow) obj, cache);
        } else if (clazz.equals(SalesPushModel.class)) {
            SalesPushModelRealmProxy.insertOrUpdate(realm, (SalesPushModel) obj, cache);
        } else if (clazz.equals(Media.class)) {
            MediaRealmProxy.insertOrUpdate(realm, (Media) obj, cache);
        } else {
            // Reached for an unregistered class before any proxy call, so cache is left as the
            // caller passed it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, built like the collection insert. The first element picks
     * the proxy and is handled alone, then the rest of the iterator goes to that proxy's
     * iterator-based insertOrUpdate.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator is created and shared by the single call and the bulk call, so the bulk
        // phase starts where next() left it.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Presized from the collection size and shared across both phases. With 100 objects, the
        // capacity rounds up to 128 and the resize threshold is 96.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection returns at once, with no proxy call and no change to the database
        // through this method.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // Only the first element's class is inspected. Later elements go to the same proxy
            // without being checked here.
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(WordStatsModel.class)) {
                WordStatsModelRealmProxy.insertOrUpdate(realm, (WordStatsModel) object, cache);
            } else if (clazz.equals(BookReaderSettings.class)) {
                BookReaderSettingsRealmProxy.insertOrUpdate(realm, (BookReaderSettings) object, cache);
            } else if (clazz.equals(WordsRow.class)) {
                WordsRowRealmProxy.insertOrUpdate(realm, (WordsRow) object, cache);
            } else if (clazz.equals(ImageRow.class)) {
                ImageRowRealmProxy.insertOrUpdate(realm, (ImageRow) object, cache);
            } else if (clazz.equals(StringRow.class)) {
                StringRowRealmProxy.insertOrUpdate(realm, (StringRow) object, cache);
            } else if (clazz.equals(Exercise.class)) {
                ExerciseRealmProxy.insertOrUpdate(realm, (Exercise) object, cache);
            } else if (clazz.equals(Answers.class)) {
                AnswersRealmProxy.insertOrUpdate(realm, (Answers) object, cache);
            } else if (clazz.equals(LanguageModel.class)) {
                LanguageModelRealmProxy.insertOrUpdate(realm, (LanguageModel) object, cache);
            } else if (clazz.equals(SeasonRow.class)) {
                SeasonRowRealmProxy.insertOrUpdate(realm, (SeasonRow) object, cache);
            } else if (clazz.equals(WordPosition.class)) {
                WordPositionRealmProxy.insertOrUpdate(realm, (WordPosition) object, cache);
            } else if (clazz.equals(GenreRow.class)) {
                GenreRowRealmProxy.insertOrUpdate(realm, (GenreRow) object, cache);
            } else if (clazz.equals(AudioBookModel.class)) {
                AudioBookModelRealmProxy.insertOrUpdate(realm, (AudioBookModel) object, cache);
            } else if (clazz.equals(BookModel.class)) {
                BookModelRealmProxy.insertOrUpdate(realm, (BookModel) object, cache);
            } else if (clazz.equals(WordRow.class)) {
                WordRowRealmProxy.insertOrUpdate(realm, (WordRow) object, cache);
            } else if (clazz.equals(LearningMaterialRow.class)) {
                LearningMaterialRowRealmProxy.insertOrUpdate(realm, (LearningMaterialRow) object, cache);
            } else if (clazz.equals(MovieRow.class)) {
                MovieRowRealmProxy.insertOrUpdate(realm, (MovieRow) object, cache);
            } else if (clazz.equals(LangListRow.class)) {
                LangListRowRealmProxy.insertOrUpdate(realm, (LangListRow) object, cache);
            } else if (clazz.equals(ImdbRow.class)) {
                ImdbRowRealmProxy.insertOrUpdate(realm, (ImdbRow) object, cache);
            } else if (clazz.equals(ResultingItemRow.class)) {
                ResultingItemRowRealmProxy.insertOrUpdate(realm, (ResultingItemRow) object, cache);
            } else if (clazz.equals(Message.class)) {
                MessageRealmProxy.insertOrUpdate(realm, (Message) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) object, cache);
            } else if (clazz.equals(Content.class)) {
                ContentRealmProxy.insertOrUpdate(realm, (Content) object, cache);
            } else if (clazz.equals(BookWordRow.class)) {
                BookWordRowRealmProxy.insertOrUpdate(realm, (BookWordRow) object, cache);
            } else if (clazz.equals(RealmStringPair.class)) {
                RealmStringPairRealmProxy.insertOrUpdate(realm, (RealmStringPair) object, cache);
            } else if (clazz.equals(LevelRow.class)) {
                LevelRowRealmProxy.insertOrUpdate(realm, (LevelRow) object, cache);
            } else if (clazz.equals(BookWord.class)) {
                BookWordRealmProxy.insertOrUpdate(realm, (BookWord) object, cache);
            } else if (clazz.equals(BookAudioReplica.class)) {
                BookAudioReplicaRealmProxy.insertOrUpdate(realm, (BookAudioReplica) object, cache);
            } else if (clazz.equals(AvailableAuthWaysModel.class)) {
                AvailableAuthWaysModelRealmProxy.insertOrUpdate(realm, (AvailableAuthWaysModel) object, cache);
            } else if (clazz.equals(BookWordPositionRow.class)) {
                BookWordPositionRowRealmProxy.insertOrUpdate(realm, (BookWordPositionRow) object, cache);
            } else if (clazz.equals(AttributeModel.class)) {
                AttributeModelRealmProxy.insertOrUpdate(realm, (AttributeModel) object, cache);
            } else if (clazz.equals(Avatars.class)) {
                AvatarsRealmProxy.insertOrUpdate(realm, (Avatars) object, cache);
            } else if (clazz.equals(BookRow.class)) {
                BookRowRealmProxy.insertOrUpdate(realm, (BookRow) object, cache);
            } else if (clazz.equals(BookAudioHitmap.class)) {
                BookAudioHitmapRealmProxy.insertOrUpdate(realm, (BookAudioHitmap) object, cache);
            } else if (clazz.equals(SubscriptionRealmItem.class)) {
                SubscriptionRealmItemRealmProxy.insertOrUpdate(realm, (SubscriptionRealmItem) object, cache);
            } else if (clazz.equals(Paragraph.class)) {
                ParagraphRealmProxy.insertOrUpdate(realm, (Paragraph) object, cache);
            } else if (clazz.equals(UserRow.class)) {
                UserRowRealmProxy.insertOrUpdate(realm, (UserRow) object, cache);
            } else if (clazz.equals(MainScreenItemsVisibilitiesModel.class)) {
                MainScreenItemsVisibilitiesModelRealmProxy.insertOrUpdate(realm, (MainScreenItemsVisibilitiesModel) object, cache);
            } else if (clazz.equals(UserSettingsRow.class)) {
                UserSettingsRowRealmProxy.insertOrUpdate(realm, (UserSettingsRow) object, cache);
            } else if (clazz.equals(LessonProgressRow.class)) {
                LessonProgressRowRealmProxy.insertOrUpdate(realm, (LessonProgressRow) object, cache);
            } else if (clazz.equals(Speaker.class)) {
                SpeakerRealmProxy.insertOrUpdate(realm, (Speaker) object, cache);
            } else if (clazz.equals(CourseProgressRow.class)) {
                CourseProgressRowRealmProxy.insertOrUpdate(realm, (CourseProgressRow) object, cache);
            } else if (clazz.equals(SalesPushModel.class)) {
                SalesPushModelRealmProxy.insertOrUpdate(realm, (SalesPushModel) object, cache);
            } else if (clazz.equals(Media.class)) {
                MediaRealmProxy.insertOrUpdate(realm, (Media) object, cache);
            } else {
                // An unregistered first element throws before the iterator advances again, so
                // nothing after it is processed.
                throw getMissingProxyClassException(clazz);
            }
            // With exactly one element, the method ends after the single call above, and the bulk
            // insertOrUpdate is never called with an empty iterator.
            if (iterator.hasNext()) {
                // The same clazz selects the matching proxy again, so both phases use one proxy,
                // for example CourseProgressRowRealmProxy for a collection of CourseProgressRow.
                if (clazz.equals(WordStatsModel.class)) {
                    WordStatsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BookReaderSettings.class)) {
                    BookReaderSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WordsRow.class)) {
                    WordsRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ImageRow.class)) {
                    ImageRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StringRow.class)) {
                    StringRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Exercise.class)) {
                    ExerciseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Answers.class)) {
                    AnswersRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LanguageModel.class)) {
                    LanguageModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SeasonRow.class)) {
                    SeasonRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WordPosition.class)) {
                    WordPositionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GenreRow.class)) {
                    GenreRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AudioBookModel.class)) {
                    AudioBookModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BookModel.class)) {
                    BookModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WordRow.class)) {
                    WordRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LearningMaterialRow.class)) {
                    LearningMaterialRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MovieRow.class)) {
                    MovieRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LangListRow.class)) {
                    LangListRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ImdbRow.class)) {
                    ImdbRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ResultingItemRow.class)) {
                    ResultingItemRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Message.class)) {
                    MessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Content.class)) {
                    ContentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BookWordRow.class)) {
                    BookWordRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmStringPair.class)) {
                    RealmStringPairRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LevelRow.class)) {
                    LevelRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BookWord.class)) {
                    BookWordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BookAudioReplica.class)) {
                    BookAudioReplicaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AvailableAuthWaysModel.class)) {
                    AvailableAuthWaysModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BookWordPositionRow.class)) {
                    BookWordPositionRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AttributeModel.class)) {
                    AttributeModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Avatars.class)) {
                    AvatarsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BookRow.class)) {
                    BookRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BookAudioHitmap.class)) {
                    BookAudioHitmapRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SubscriptionRealmItem.class)) {
                    SubscriptionRealmItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Paragraph.class)) {
                    ParagraphRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserRow.class)) {
                    UserRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MainScreenItemsVisibilitiesModel.class)) {
                    MainScreenItemsVisibilitiesModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserSettingsRow.class)) {
                    UserSettingsRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LessonProgressRow.class)) {
                    LessonProgressRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Speaker.class)) {
                    SpeakerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CourseProgressRow.class)) {
                    CourseProgressRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SalesPushModel.class)) {
                    SalesPushModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Media.class)) {
                    MediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates one object of the given class from a JSONObject by delegating to the
     * proxy's static factory. update is passed through unchanged, and a JSONException raised while
     * the proxy reads json propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // checkClass runs before any JSON is read, so an invalid class argument fails without the
        // proxy ever seeing json.
        checkClass(clazz);

        if (clazz.equals(WordStatsModel.class)) {
            // The proxy's result is retyped as E by clazz.cast, which also checks at run time that
            // it is a WordStatsModel.
            return clazz.cast(WordStatsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BookReaderSettings.class)) {
            return clazz.cast(BookReaderSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WordsRow.class)) {
            return clazz.cast(WordsRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ImageRow.class)) {
            return clazz.cast(ImageRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StringRow.class)) {
            return clazz.cast(StringRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Exercise.class)) {
            return clazz.cast(ExerciseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Answers.class)) {
            return clazz.cast(AnswersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LanguageModel.class)) {
            return clazz.cast(LanguageModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SeasonRow.class)) {
            return clazz.cast(SeasonRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WordPosition.class)) {
            return clazz.cast(WordPositionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GenreRow.class)) {
            return clazz.cast(GenreRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AudioBookModel.class)) {
            return clazz.cast(AudioBookModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BookModel.class)) {
            return clazz.cast(BookModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WordRow.class)) {
            return clazz.cast(WordRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LearningMaterialRow.class)) {
            return clazz.cast(LearningMaterialRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MovieRow.class)) {
            return clazz.cast(MovieRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LangListRow.class)) {
            return clazz.cast(LangListRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ImdbRow.class)) {
            return clazz.cast(ImdbRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ResultingItemRow.class)) {
            return clazz.cast(ResultingItemRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Message.class)) {
            return clazz.cast(MessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Content.class)) {
            return clazz.cast(ContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BookWordRow.class)) {
            return clazz.cast(BookWordRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmStringPair.class)) {
            return clazz.cast(RealmStringPairRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LevelRow.class)) {
            return clazz.cast(LevelRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BookWord.class)) {
            return clazz.cast(BookWordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BookAudioReplica.class)) {
            return clazz.cast(BookAudioReplicaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AvailableAuthWaysModel.class)) {
            return clazz.cast(AvailableAuthWaysModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BookWordPositionRow.class)) {
            return clazz.cast(BookWordPositionRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttributeModel.class)) {
            return clazz.cast(AttributeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Avatars.class)) {
            return clazz.cast(AvatarsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BookRow.class)) {
            return clazz.cast(BookRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BookAudioHitmap.class)) {
            return clazz.cast(BookAudioHitmapRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SubscriptionRealmItem.class)) {
            return clazz.cast(SubscriptionRealmItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Paragraph.class)) {
            return clazz.cast(ParagraphRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserRow.class)) {
            return clazz.cast(UserRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MainScreenItemsVisibilitiesModel.class)) {
            return clazz.cast(MainScreenItemsVisibilitiesModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserSettingsRow.class)) {
            return clazz.cast(UserSettingsRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LessonProgressRow.class)) {
            return clazz.cast(LessonProgressRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Speaker.class)) {
            return clazz.cast(SpeakerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CourseProgressRow.class)) {
            return clazz.cast(CourseProgressRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SalesPushModel.class)) {
            return clazz.cast(SalesPushModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Media.class)) {
            return clazz.cast(MediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unregistered class throws the unchecked missing-proxy exception, not a
            // JSONException. A catch for JSONException alone therefore does not handle it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the given class from an android.util.JsonReader through the proxy's
     * static createUsingJsonStream. Unlike the JSONObject variant there is no update flag, and
     * read errors surface as IOException.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The class is validated before the reader is touched. A rejected class leaves the reader
        // at the position the caller passed it in.
        checkClass(clazz);

        if (clazz.equals(WordStatsModel.class)) {
            // The reader goes to the proxy as is, and clazz.cast retypes the result as E, as in
            // the JSONObject variant.
            return clazz.cast(WordStatsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BookReaderSettings.class)) {
            return clazz.cast(BookReaderSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WordsRow.class)) {
            return clazz.cast(WordsRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ImageRow.class)) {
            return clazz.cast(ImageRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StringRow.class)) {
            return clazz.cast(StringRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Exercise.class)) {
            return clazz.cast(ExerciseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Answers.class)) {
            return clazz.cast(AnswersRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LanguageModel.class)) {
            return clazz.cast(LanguageModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SeasonRow.class)) {
            return clazz.cast(SeasonRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WordPosition.class)) {
            return clazz.cast(WordPositionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GenreRow.class)) {
            return clazz.cast(GenreRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AudioBookModel.class)) {
            return clazz.cast(AudioBookModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BookModel.class)) {
            return clazz.cast(BookModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WordRow.class)) {
            return clazz.cast(WordRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LearningMaterialRow.class)) {
            return clazz.cast(LearningMaterialRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MovieRow.class)) {
            return clazz.cast(MovieRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LangListRow.class)) {
            return clazz.cast(LangListRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ImdbRow.class)) {
            return clazz.cast(ImdbRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ResultingItemRow.class)) {
            return clazz.cast(ResultingItemRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Message.class)) {
            return clazz.cast(MessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Content.class)) {
            return clazz.cast(ContentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BookWordRow.class)) {
            return clazz.cast(BookWordRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmStringPair.class)) {
            return clazz.cast(RealmStringPairRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LevelRow.class)) {
            return clazz.cast(LevelRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BookWord.class)) {
            return clazz.cast(BookWordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BookAudioReplica.class)) {
            return clazz.cast(BookAudioReplicaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AvailableAuthWaysModel.class)) {
            return clazz.cast(AvailableAuthWaysModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BookWordPositionRow.class)) {
            return clazz.cast(BookWordPositionRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AttributeModel.class)) {
            return clazz.cast(AttributeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Avatars.class)) {
            return clazz.cast(AvatarsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BookRow.class)) {
            return clazz.cast(BookRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BookAudioHitmap.class)) {
            return clazz.cast(BookAudioHitmapRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SubscriptionRealmItem.class)) {
            return clazz.cast(SubscriptionRealmItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Paragraph.class)) {
            return clazz.cast(ParagraphRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserRow.class)) {
            return clazz.cast(UserRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MainScreenItemsVisibilitiesModel.class)) {
            return clazz.cast(MainScreenItemsVisibilitiesModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserSettingsRow.class)) {
            return clazz.cast(UserSettingsRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LessonProgressRow.class)) {
            return clazz.cast(LessonProgressRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Speaker.class)) {
            return clazz.cast(SpeakerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CourseProgressRow.class)) {
            return clazz.cast(CourseProgressRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SalesPushModel.class)) {
            return clazz.cast(SalesPushModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Media.class)) {
            return clazz.cast(MediaRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unknown class throws here before any proxy reads from the reader, so the reader
            // does not advance.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike the other object-based methods, this one has no instanceof test and takes the
        // superclass unconditionally. The argument must therefore be a proxy instance such as
        // MovieRowRealmProxy, whose superclass MovieRow selects the branch; a plain MovieRow would
        // be routed by its own superclass instead.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(WordStatsModel.class)) {
            // The literal 0 is the starting depth handed to the proxy together with maxDepth, so
            // every copy started through this method begins at depth 0.
            return (E) clazz.cast(WordStatsModelRealmProxy.createDetachedCopy((WordStatsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BookReaderSettings.class)) {
            return (E) clazz.cast(BookReaderSettingsRealmProxy.createDetachedCopy((BookReaderSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WordsRow.class)) {
            return (E) clazz.cast(WordsRowRealmProxy.createDetachedCopy((WordsRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ImageRow.class)) {
            return (E) clazz.cast(ImageRowRealmProxy.createDetachedCopy((ImageRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StringRow.class)) {
            return (E) clazz.cast(StringRowRealmProxy.createDetachedCopy((StringRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Exercise.class)) {
            return (E) clazz.cast(ExerciseRealmProxy.createDetachedCopy((Exercise) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Answers.class)) {
            return (E) clazz.cast(AnswersRealmProxy.createDetachedCopy((Answers) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LanguageModel.class)) {
            return (E) clazz.cast(LanguageModelRealmProxy.createDetachedCopy((LanguageModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SeasonRow.class)) {
            return (E) clazz.cast(SeasonRowRealmProxy.createDetachedCopy((SeasonRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WordPosition.class)) {
            return (E) clazz.cast(WordPositionRealmProxy.createDetachedCopy((WordPosition) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GenreRow.class)) {
            return (E) clazz.cast(GenreRowRealmProxy.createDetachedCopy((GenreRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AudioBookModel.class)) {
            return (E) clazz.cast(AudioBookModelRealmProxy.createDetachedCopy((AudioBookModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BookModel.class)) {
            return (E) clazz.cast(BookModelRealmProxy.createDetachedCopy((BookModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WordRow.class)) {
            return (E) clazz.cast(WordRowRealmProxy.createDetachedCopy((WordRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LearningMaterialRow.class)) {
            return (E) clazz.cast(LearningMaterialRowRealmProxy.createDetachedCopy((LearningMaterialRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MovieRow.class)) {
            return (E) clazz.cast(MovieRowRealmProxy.createDetachedCopy((MovieRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LangListRow.class)) {
            return (E) clazz.cast(LangListRowRealmProxy.createDetachedCopy((LangListRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ImdbRow.class)) {
            return (E) clazz.cast(ImdbRowRealmProxy.createDetachedCopy((ImdbRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ResultingItemRow.class)) {
            return (E) clazz.cast(ResultingItemRowRealmProxy.createDetachedCopy((ResultingItemRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Message.class)) {
            return (E) clazz.cast(MessageRealmProxy.createDetachedCopy((Message) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Content.class)) {
            return (E) clazz.cast(ContentRealmProxy.createDetachedCopy((Content) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BookWordRow.class)) {
            return (E) clazz.cast(BookWordRowRealmProxy.createDetachedCopy((BookWordRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmStringPair.class)) {
            return (E) clazz.cast(RealmStringPairRealmProxy.createDetachedCopy((RealmStringPair) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LevelRow.class)) {
            return (E) clazz.cast(LevelRowRealmProxy.createDetachedCopy((LevelRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BookWord.class)) {
            return (E) clazz.cast(BookWordRealmProxy.createDetachedCopy((BookWord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BookAudioReplica.class)) {
            return (E) clazz.cast(BookAudioReplicaRealmProxy.createDetachedCopy((BookAudioReplica) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AvailableAuthWaysModel.class)) {
            return (E) clazz.cast(AvailableAuthWaysModelRealmProxy.createDetachedCopy((AvailableAuthWaysModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BookWordPositionRow.class)) {
            return (E) clazz.cast(BookWordPositionRowRealmProxy.createDetachedCopy((BookWordPositionRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AttributeModel.class)) {
            return (E) clazz.cast(AttributeModelRealmProxy.createDetachedCopy((AttributeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Avatars.class)) {
            return (E) clazz.cast(AvatarsRealmProxy.createDetachedCopy((Avatars) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BookRow.class)) {
            return (E) clazz.cast(BookRowRealmProxy.createDetachedCopy((BookRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BookAudioHitmap.class)) {
            return (E) clazz.cast(BookAudioHitmapRealmProxy.createDetachedCopy((BookAudioHitmap) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SubscriptionRealmItem.class)) {
            return (E) clazz.cast(SubscriptionRealmItemRealmProxy.createDetachedCopy((SubscriptionRealmItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Paragraph.class)) {
            return (E) clazz.cast(ParagraphRealmProxy.createDetachedCopy((Paragraph) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserRow.class)) {
            return (E) clazz.cast(UserRowRealmProxy.createDetachedCopy((UserRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MainScreenItemsVisibilitiesModel.class)) {
            return (E) clazz.cast(MainScreenItemsVisibilitiesModelRealmProxy.createDetachedCopy((MainScreenItemsVisibilitiesModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserSettingsRow.class)) {
            return (E) clazz.cast(UserSettingsRowRealmProxy.createDetachedCopy((UserSettingsRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LessonProgressRow.class)) {
            return (E) clazz.cast(LessonProgressRowRealmProxy.createDetachedCopy((LessonProgressRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Speaker.class)) {
            return (E) clazz.cast(SpeakerRealmProxy.createDetachedCopy((Speaker) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CourseProgressRow.class)) {
            return (E) clazz.cast(CourseProgressRowRealmProxy.createDetachedCopy((CourseProgressRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalesPushModel.class)) {
            return (E) clazz.cast(SalesPushModelRealmProxy.createDetachedCopy((SalesPushModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Media.class)) {
            // Media is tested last, so copying a Media proxy costs 43 class comparisons before the
            // proxy is called.
            return (E) clazz.cast(MediaRealmProxy.createDetachedCopy((Media) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for any object whose superclass is not one of the 43 registered classes,
            // without any copy being started.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports a constant true to callers of RealmProxyMediator. No argument or state can change
     * the answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
