/*
 * Wraps two SharedPreferences stores behind typed getters and setters: the app's default
 * preferences hold user, session, onboarding, lesson, book and deep-link state, while a private
 * file named SystemPreferences holds device ids, cached remote properties and server switches.
 * Every setter writes with apply(), so the disk write is asynchronous while a getter called right
 * after already sees the new value. Getters supply a default when a key is absent, and passing
 * null to a string setter removes the key, so the getter then returns that default. Enum and JSON
 * values fall back to a default or an empty result when the stored text cannot be parsed.
 */
package com.alnetor.ewaapp.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alnetor.ewa_core.models.SubscriptionType;
import com.alnetor.ewaapp.books.books.data.frontmodel.BookTab;
import com.alnetor.ewaapp.models.BookType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import kotlin.Pair;

public class PreferencesManager {

    /**
     * Key names for both stores; each key is read and written in only one store by the methods
     * below, and renaming a value orphans data already saved under the old name.
     */
    interface Keys {
        String MAIN_SCREEN_WAS_OPENED = "MAIN_SCREEN_WAS_OPENED";
        String SESSION_ID = "SESSION_ID";
        String USER_LANG = "USER_LANG";
        String USER_LANGUAGE_TO_LEARN = "USER_LANGUAGE_TO_LEARN";
        String USER_ID = "USER_ID";
        String DEV_MATERIAL_VIEW_MODE = "DEV_MATERIAL_VIEW_MODE";

        String MAIN_SECTION = "MAIN_SECTION";
        String IS_CHOOSED_USER_AGE_ONBOARD_MATURE = "IS_CHOOSED_USER_AGE_ONBOARD_MATURE";
        String ALL_TRIAL_SKUS = "ALL_TRIAL_SKUS";
        String SENT_ANALYTIC_EVENT_SKUS = "SENT_ANALYTIC_EVENT_SKUS";

        String USER_SUBSCRIPTION_TYPE = "USER_SUBSCRIPTION_TYPE";
        String USER_EMAIL = "USER_EMAIL";
        String HUAWEI_USER_TOKEN = "HUAWEI_USER_TOKEN";
        String HUAWEI_ORDERS = "HUAWEI_ORDERS";

        String BOOKS_LAST_TAB = "BOOKS_LAST_TAB";

        String APP_LAST_ACTIVE_MILLIS = "APP_LAST_ACTIVE_MILLIS";
        String APP_LAST_ACTIVE_PERIOD = "APP_LAST_ACTIVE_PERIOD";

        String OPEN_READER_BOOK_ID = "OPEN_READER_BOOK_ID";
        String OPEN_READER_BOOK_TYPE = "OPEN_READER_BOOK_TYPE";
        String OPEN_LESSON = "OPEN_LESSON";
        String REPEAT_LESSON = "REPEAT_LESSON";
        String LESSON_ID = "LESSON_ID";
        String USER_RATING_ABOUT_APP = "USER_RATING_ABOUT_APP";

        String LAST_COURSE_DETAIL_ID = "LAST_COURSE_DETAIL_ID";
        String LAST_COURSE_DETAIL_TITLE = "LAST_COURSE_DETAIL_TITLE";

        String ONBOARDING_SAVE_STATE = "ONBOARDING_SAVE_STATE";
        String ONBOARDING_LANGUAGE_TO_LEARN = "ONBOARDING_LANGUAGE_TO_LEARN";
        String ONBOARDING_PAGES_ORDER = "ONBOARDING_PAGES_ORDER";
        String CURRENT_ONBOARDING_VERSION = "CURRENT_ONBOARDING_VERSION";

        String LOCAL_USAGE_TIME = "LOCAL_USAGE_TIME";
        String SHOWN_RATE = "SHOWN_RATE";

        String DEVELOPER_FAKE_DEVICE_ID = "DEVELOPER_FAKE_DEVICE_ID";

        String APP_INSTANCE_RANDOM_ID = "APP_INSTANCE_RANDOM_ID";
        String CACHE_REMOTE_PROPERTIES = "CACHE_REMOTE_PROPERTIES";
        String DEBUG_SERVERS_ENABLE = "DEBUG_SERVERS_ENABLE";
        String LOCAL_SERVER_URL = "LOCAL_SERVER_URL";

        String DEEP_LINK_PARAM = "DEEP_LINK_PARAM";
        String PENDING_DEEP_LINK_PARAM = "PENDING_DEEP_LINK_PARAM";
    }

    /**
     * Fallback for getAppInactiveInterval while APP_LAST_ACTIVE_PERIOD has no stored value.
     */
    private static final long ACTIVE_INTERVAL_DEFAULT = 500L;

    public static final String ALL_DEV_MATERIAL_MODE = "931f159b-e8fe-470c-90bd-4bc3ba2c50eb";
    public static final String UNPUBLISHED_DEV_MATERIAL_MODE = "d53dc39c-984d-44c3-85c1-02d7a924dc7c";

    /**
     * Default-store preferences, the only store emptied by clear().
     */
    private SharedPreferences mPreferences;
    /**
     * Separate store for device and server settings that clear() leaves intact.
     */
    private SharedPreferences mSystemPreferences;

    /**
     * Both stores are opened once here; getDefaultSharedPreferences uses the app's default file,
     * so any other code reading the default preferences sees the same values.
     */
    public PreferencesManager(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mSystemPreferences = context.getSharedPreferences("SystemPreferences", Context.MODE_PRIVATE);
    }

    public void setupMainScreenWasOpened() {
        mPreferences.edit().putBoolean(Keys.MAIN_SCREEN_WAS_OPENED, true).apply();
    }

    /**
     * False until setupMainScreenWasOpened runs; within this class only clear() turns it back to
     * false.
     */
    public boolean isMainScreenWasOpened() {
        return mPreferences.getBoolean(Keys.MAIN_SCREEN_WAS_OPENED, false);
    }

    public void setSessionId(String sessionId) {
        mPreferences.edit().putString(Keys.SESSION_ID, sessionId).apply();
    }

    /**
     * Returns an empty string, not null, when no session was saved, so callers should test for
     * emptiness.
     */
    public String getSessionId() {
        return mPreferences.getString(Keys.SESSION_ID, "");
    }

    public void setUserLang(String userLang) {
        mPreferences.edit().putString(Keys.USER_LANG, userLang).apply();
    }

    @Nullable
    public String getUserLang() {
        // Null means no interface language was chosen yet, unlike the empty-string defaults used
        // by most string getters here.
        return mPreferences.getString(Keys.USER_LANG, null);
    }

    public void setLanguageToLearn(String userLang) {
        mPreferences.edit().putString(Keys.USER_LANGUAGE_TO_LEARN, userLang).apply();
    }

    @Nullable
    public String getLanguageToLearn() {
        return mPreferences.getString(Keys.USER_LANGUAGE_TO_LEARN, null);
    }

    public void setUserId(String userId) {
        mPreferences.edit().putString(Keys.USER_ID, userId).apply();
    }

    public String getUserId() {
        return mPreferences.getString(Keys.USER_ID, "");
    }

    /**
     * A null type is stored as BLOCK, so reading back always yields a concrete value.
     */
    public void saveUserSubscriptionType(SubscriptionType type) {
        if (type == null) {
            type = SubscriptionType.BLOCK;
        }
        mPreferences.edit().putString(Keys.USER_SUBSCRIPTION_TYPE, type.name()).apply();
    }

    /**
     * Falls back to BLOCK both when nothing was saved and when the saved name matches no enum
     * constant.
     */
    public SubscriptionType getUserSubscriptionType() {
        String typeName = mPreferences.getString(Keys.USER_SUBSCRIPTION_TYPE, SubscriptionType.BLOCK.name());
        try {
            return SubscriptionType.valueOf(typeName);
        } catch (IllegalArgumentException ex) {
            return SubscriptionType.BLOCK;
        }
    }

    public void setDevMaterialViewMode(String info) {
        mPreferences.edit().putString(Keys.DEV_MATERIAL_VIEW_MODE, info).apply();
    }

    public String getDevMaterialViewMode() {
        return mPreferences.getString(Keys.DEV_MATERIAL_VIEW_MODE, "");
    }

    public void saveSection(String section) {
        mPreferences.edit().putString(Keys.MAIN_SECTION, section).apply();
    }

    @Nullable
    public String getSection() {
        return mPreferences.getString(Keys.MAIN_SECTION, null);
    }

    public void saveIsUserAgeOnboardMature(boolean isUserAgeMature) {
        mPreferences.edit().putBoolean(Keys.IS_CHOOSED_USER_AGE_ONBOARD_MATURE, isUserAgeMature).apply();
    }

    /**
     * False when never saved, so an unanswered age question reads as not mature.
     */
    public boolean getIsUserAgeOnboardMature() {
        return mPreferences.getBoolean(Keys.IS_CHOOSED_USER_AGE_ONBOARD_MATURE, false);
    }

    public void saveAllTrialSkusPeriods(Map<String, Integer> trialSkus) {
        // A new Gson is made per call; a map such as {a=7} is stored as {"a":7}, and a null map is
        // written as the text null, which reads back as a null map and so as empty.
        String json = new Gson().toJson(trialSkus);
        mPreferences.edit().putString(Keys.ALL_TRIAL_SKUS, json).apply();
    }

    /**
     * Empty stored text makes Gson return null, which becomes an empty map, and malformed JSON is
     * caught and also gives an empty map. That empty map is immutable, whereas a parsed one is a
     * mutable HashMap, so callers that add SKUs must copy the result first.
     */
    public Map<String, Integer> getAllTrialSkusPeriods() {
        try {
            String json = mPreferences.getString(Keys.ALL_TRIAL_SKUS, "");
            Type mapType = new TypeToken<HashMap<String, Integer>>() {
            }.getType();
            Map<String, Integer> trialSkus = new Gson().fromJson(json, mapType);
            return trialSkus != null ? trialSkus : Collections.emptyMap();
        } catch (Exception e) {
            return Collections.emptyMap();
        }
    }

    public void saveSkusSentAnalytic(List<String> skus) {
        String json = new Gson().toJson(skus);
        mPreferences.edit().putString(Keys.SENT_ANALYTIC_EVENT_SKUS, json).apply();
    }

    /**
     * Same fallbacks as getAllTrialSkusPeriods: missing or unparsable text gives an immutable
     * empty list, while a parsed list is a mutable ArrayList.
     */
    public List<String> getSkusWasSentAnalytic() {
        try {
            String json = mPreferences.getString(Keys.SENT_ANALYTIC_EVENT_SKUS, "");
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            List<String> trialSkus = new Gson().fromJson(json, listType);
            return trialSkus != null ? trialSkus : Collections.emptyList();
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    public void saveHuaweiOrders(String orders) {
        mPreferences.edit().putString(Keys.HUAWEI_ORDERS, orders).apply();
    }

    public String getHuaweiOrders() {
        return mPreferences.getString(Keys.HUAWEI_ORDERS, "");
    }

    public void setHuaweiUserToken(String token) {
        mPreferences.edit().putString(Keys.HUAWEI_USER_TOKEN, token).apply();
    }

    public String getHuaweiUserToken() {
        return mPreferences.getString(Keys.HUAWEI_USER_TOKEN, "");
    }

    public void saveUserEmail(String email) {
        mPreferences.edit().putString(Keys.USER_EMAIL, email).apply();
    }

    public String getUserEmail() {
        return mPreferences.getString(Keys.USER_EMAIL, "");
    }

    /**
     * An unset key reads as empty text, which valueOf rejects, so null means either that no tab
     * was saved or that the saved name is unknown.
     */
    public @Nullable
    BookTab getBooksLastTab() {
        try {
            return BookTab.valueOf(mPreferences.getString(Keys.BOOKS_LAST_TAB, ""));
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * A null tab throws NullPointerException from name() before anything is written.
     */
    public void setBooksLastTab(BookTab booksLastTab) {
        mPreferences.edit().putString(Keys.BOOKS_LAST_TAB, booksLastTab.name()).apply();
    }

    public long getAppLastActiveMillis() {
        // With no stored value the current time is returned, so a missing record looks like
        // activity right now rather than a timestamp of zero.
        return mPreferences.getLong(Keys.APP_LAST_ACTIVE_MILLIS, System.currentTimeMillis());
    }

    public long getAppInactiveInterval() {
        return mPreferences.getLong(Keys.APP_LAST_ACTIVE_PERIOD, ACTIVE_INTERVAL_DEFAULT);
    }

    public void setAppLastActiveMillis(long appLastActiveMillis) {
        mPreferences.edit().putLong(Keys.APP_LAST_ACTIVE_MILLIS, appLastActiveMillis).apply();
    }

    public void setOpenBookReaderBookId(String bookId) {
        mPreferences.edit().putString(Keys.OPEN_READER_BOOK_ID, bookId).apply();
    }

    public String getOpenReaderScreenBookId() {
        return mPreferences.getString(Keys.OPEN_READER_BOOK_ID, "");
    }

    public void setOpenReaderScreenBookType(@Nullable BookType bookType) {
        String bookTypeStr = bookType != null ? bookType.name() : null;
        mPreferences.edit().putString(Keys.OPEN_READER_BOOK_TYPE, bookTypeStr).apply();
    }

    /**
     * Both a removed key, which reads as empty text, and an unknown name make valueOf throw,
     * giving null.
     */
    public @Nullable
    BookType getOpenReaderScreenBookType() {
        String bookTypeStr = mPreferences.getString(Keys.OPEN_READER_BOOK_TYPE, "");
        try {
            return BookType.valueOf(bookTypeStr);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Each value goes through its own edit and apply(), in the order open flag, repeat flag,
     * lesson id; a null lessonId removes its key, so getSavedLessonId then returns null.
     */
    public void setOpenLessonScreen(boolean isOpen, boolean isRepeat, String lessonId) {
        mPreferences.edit().putBoolean(Keys.OPEN_LESSON, isOpen).apply();
        mPreferences.edit().putBoolean(Keys.REPEAT_LESSON, isRepeat).apply();
        mPreferences.edit().putString(Keys.LESSON_ID, lessonId).apply();
    }

    public boolean isOpenedLessonScreen() {
        return mPreferences.getBoolean(Keys.OPEN_LESSON, false);
    }

    public boolean getLessonRepeat() {
        return mPreferences.getBoolean(Keys.REPEAT_LESSON, false);
    }

    public @Nullable
    String getSavedLessonId() {
        return mPreferences.getString(Keys.LESSON_ID, null);
    }

    public void setUserRatingAboutApp(int rating) {
        mPreferences.edit().putInt(Keys.USER_RATING_ABOUT_APP, rating).apply();
    }

    public int getUserRatingAboutApp() {
        return mPreferences.getInt(Keys.USER_RATING_ABOUT_APP, 0);
    }

    /**
     * getFirst() is saved as the course id and getSecond() as the title; a null pair throws before
     * either key is written.
     */
    public void setLastCourseDetail(Pair<String, String> detail) {
        mPreferences.edit().putString(Keys.LAST_COURSE_DETAIL_ID, detail.getFirst()).apply();
        mPreferences.edit().putString(Keys.LAST_COURSE_DETAIL_TITLE, detail.getSecond()).apply();
    }

    /**
     * Both parts default to empty strings, and null passed to the setter removes a key rather than
     * storing null, so neither part of the returned pair is ever null.
     */
    public Pair<String, String> getLastCourseDetail() {
        return new Pair<>(
                mPreferences.getString(Keys.LAST_COURSE_DETAIL_ID, ""),
                mPreferences.getString(Keys.LAST_COURSE_DETAIL_TITLE, "")
        );
    }

    /**
     * Resets the onboarding keys in different ways: the state becomes empty text, while the pages
     * order and language keys are removed, so getOnboardingPagesOrder returns empty text and
     * getOnboardingLanguageToLearn returns null; CURRENT_ONBOARDING_VERSION is left as is.
     */
    public void clearOnboardingData() {
        setOnboardingState("");
        setOnboardingPagesOrder(null);
        setOnboardingLanguageToLearn(null);
    }

    public void setOnboardingState(String state) {
        mPreferences.edit().putString(Keys.ONBOARDING_SAVE_STATE, state).apply();
    }

    public String getOnboardingState() {
        return mPreferences.getString(Keys.ONBOARDING_SAVE_STATE, "");
    }

    public void setOnboardingLanguageToLearn(String lang) {
        mPreferences.edit().putString(Keys.ONBOARDING_LANGUAGE_TO_LEARN, lang).apply();
    }

    public @Nullable
    String getOnboardingLanguageToLearn() {
        return mPreferences.getString(Keys.ONBOARDING_LANGUAGE_TO_LEARN, null);
    }

    public void setCurrentOnboardingVersion(String data) {
        mPreferences.edit().putString(Keys.CURRENT_ONBOARDING_VERSION, data).apply();
    }

    public String getCurrentOnboardingVersion() {
        return mPreferences.getString(Keys.CURRENT_ONBOARDING_VERSION, "");
    }

    public void setOnboardingPagesOrder(String data) {
        mPreferences.edit().putString(Keys.ONBOARDING_PAGES_ORDER, data).apply();
    }

    public String getOnboardingPagesOrder() {
        return mPreferences.getString(Keys.ONBOARDING_PAGES_ORDER, "");
    }

    public void setLocalUsageTime(long time) {
        mPreferences.edit().putLong(Keys.LOCAL_USAGE_TIME, time).apply();
    }

    public long getLocalUsageTime() {
        // Zero when no usage time was saved.
        return mPreferences.getLong(Keys.LOCAL_USAGE_TIME, 0);
    }

    public void setShownRateData(String data) {
        mPreferences.edit().putString(Keys.SHOWN_RATE, data).apply();
    }

    public String getShownRateData() {
        return mPreferences.getString(Keys.SHOWN_RATE, "");
    }

    public void setDeveloperFakeDeviceId(String developerFakeDeviceId) {
        mSystemPreferences.edit().putString(Keys.DEVELOPER_FAKE_DEVICE_ID, developerFakeDeviceId).apply();
    }

    public String getDeveloperFakeDeviceId() {
        return mSystemPreferences.getString(Keys.DEVELOPER_FAKE_DEVICE_ID, "");
    }

    public void setAppInstanceRandomId(String appInstanceRandomId) {
        mSystemPreferences.edit().putString(Keys.APP_INSTANCE_RANDOM_ID, appInstanceRandomId).apply();
    }

    public String getAppInstanceRandomId() {
        return mSystemPreferences.getString(Keys.APP_INSTANCE_RANDOM_ID, "");
    }

    public void setCacheRemoteProperties(String remoteProperties) {
        mSystemPreferences.edit().putString(Keys.CACHE_REMOTE_PROPERTIES, remoteProperties).apply();
    }

    public String getCacheRemoteProperties() {
        return mSystemPreferences.getString(Keys.CACHE_REMOTE_PROPERTIES, "");
    }

    public void setDebugServersEnable(boolean enable) {
        mSystemPreferences.edit().putBoolean(Keys.DEBUG_SERVERS_ENABLE, enable).apply();
    }

    public boolean isDebugServersEnable() {
        // Defaults to true, so debug servers count as enabled on an install that never set the
        // flag.
        return mSystemPreferences.getBoolean(Keys.DEBUG_SERVERS_ENABLE, true);
    }

    /**
     * Address of a server on this machine (e.g. "https://127.0.0.1:8443/") that every endpoint
     * provider then points at; empty or null goes back to the real servers. Kept in the system
     * preferences, so a clear() keeps it.
     */
    public void setLocalServerUrl(String url) {
        mSystemPreferences.edit().putString(Keys.LOCAL_SERVER_URL, url).apply();
    }

    public String getLocalServerUrl() {
        // Empty text when unset, and also after the setter was given null, since that removes the
        // key.
        return mSystemPreferences.getString(Keys.LOCAL_SERVER_URL, "");
    }

    /**
     * Clears only the default store; the values in mSystemPreferences, such as the local server
     * URL and the debug flag, survive.
     */
    public void clear() {
        mPreferences.edit().clear().apply();
    }

    public void saveDeepLinkParam(String data) {
        mPreferences.edit().putString(Keys.DEEP_LINK_PARAM, data).apply();
    }

    public String getDeepLinkParam() {
        return mPreferences.getString(Keys.DEEP_LINK_PARAM, "");
    }

    public void removeDeepLinkParam() {
        // getDeepLinkParam returns empty text after removal, the same as after saving an empty
        // string.
        mPreferences.edit().remove(Keys.DEEP_LINK_PARAM).apply();
    }

    public void savePendingDeepLinkParam(String data) {
        // Held under its own key, so saving or removing the pending parameter leaves
        // DEEP_LINK_PARAM untouched, and the reverse.
        mPreferences.edit().putString(Keys.PENDING_DEEP_LINK_PARAM, data).apply();
    }

    public String getPendingDeepLinkParam() {
        return mPreferences.getString(Keys.PENDING_DEEP_LINK_PARAM, "");
    }

    public void removePendingDeepLinkParam() {
        mPreferences.edit().remove(Keys.PENDING_DEEP_LINK_PARAM).apply();
    }
}
