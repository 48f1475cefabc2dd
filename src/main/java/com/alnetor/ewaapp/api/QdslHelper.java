/*
 * Builds the field-selection strings sent with server requests by putting together ApiField trees
 * and returning their string form. Private builders return fresh subtrees for images, words,
 * users, settings, books and learning materials. The public getters wrap those subtrees under a
 * root ApiField with an empty name, or return a subtree directly when the answer itself is that
 * object. The word subtree reads the user's language from PreferencesManager on every call, so the
 * selector follows a language change without a new helper.
 */
package com.alnetor.ewaapp.api;

import com.alnetor.ewaapp.api.fields.ApiField;
import com.alnetor.ewaapp.managers.PreferencesManager;

/**
 * Builds the "_fields" selectors the server answers are cut to. Word meanings are asked in the
 * user's interface language.
 */
public class QdslHelper {

    /**
     * Read each time a word selector is built; the language is never cached here.
     */
    private final PreferencesManager mPreferencesManager;

    public QdslHelper(PreferencesManager preferencesManager) {
        mPreferencesManager = preferencesManager;
    }

    /**
     * An empty or null stored language falls back to "en", so the meanings node always gets a
     * language child; for example, a stored "" selects meanings.en.
     */
    private String userLang() {
        String lang = mPreferencesManager.getUserLang();
        return lang == null || lang.isEmpty() ? "en" : lang;
    }

    /**
     * Selects all four sizes, matching the s, m, l and xl fields of ImageModel.
     */
    private ApiField imageField() {
        return new ApiField("image").addField("s").addField("m").addField("l").addField("xl");
    }

    /**
     * Only the meanings entry for the user's language is asked for; with "de" stored, the meanings
     * node has the single child de.
     */
    private ApiField wordField(String name) {
        return new ApiField(name)
                .addField("_id")
                .addField("origin")
                .addField("examples")
                .addField("transcription")
                .addField("status")
                .addField(imageField())
                .addField("audio", new ApiField("url"))
                .addField(new ApiField("meanings").addField(userLang()));
    }

    /**
     * Settings are nested through settingsField, so the user answer and getUserSettingsFields
     * select the same settings fields.
     */
    private ApiField userField() {
        return new ApiField("user")
                .addField("_id")
                .addField("login")
                .addField("role")
                .addField("lang")
                .addField("activeProfile")
                .addField("registerBySocNet")
                .addField("subscription")
                .addField("learnedToday")
                .addField("hasAcceptedAccounts")
                .addField(new ApiField("level").addField("level").addField("maxLevel").addField("max").addField("min").addField("progress"))
                .addField(new ApiField("wordStat").addField("learning").addField("learned").addField("known").addField("repeat"))
                .addField(settingsField());
    }

    private ApiField settingsField() {
        return new ApiField("settings")
                .addField("setCount")
                .addField("name")
                .addField("languageLevel")
                .addField("contentAgeRating")
                .addField("dailyActivityGoal")
                .addField("avatar");
    }

    /**
     * The name is "" when the answer root is the book itself, "items" in search pages and
     * "material" inside a learning material.
     */
    private ApiField bookField(String name) {
        return new ApiField(name)
                .addField("_id")
                .addField("origin")
                .addField("title")
                .addField("description")
                .addField("bookType")
                .addField("isFree")
                .addField("hasAudio")
                .addField("duration")
                .addField("textUrl")
                .addField("difficultyRating")
                .addField("wordStat")
                .addField(imageField());
    }

    /**
     * A page of dictionary words.
     */
    public String getGetWordsFields() {
        // The root has an empty name because totalCount and items sit at the top level of the
        // answer.
        return new ApiField("").addField("totalCount").addField(wordField("items")).toString();
    }

    public String getSetWordsStatusFields() {
        return new ApiField("").addField(new ApiField("words").addField("_id").addField("status")).toString();
    }

    public String getUserFields() {
        return new ApiField("").addField(userField()).toString();
    }

    public String getUserSettingsFields() {
        return new ApiField("").addField(settingsField()).toString();
    }

    /**
     * Sign-in answers: the session and the user.
     */
    public String getSignFields() {
        return new ApiField("").addField("sessionId").addField(userField()).toString();
    }

    public String getLearningMaterialsFields() {
        // Learning materials come inside the user object, so their selector is wrapped in a user
        // node.
        return new ApiField("").addField(new ApiField("user").addField(getLearningMaterialField("learningMaterials"))).toString();
    }

    public String getLearningMaterialFields() {
        return getLearningMaterialField("").toString();
    }

    /**
     * Shared by the list and single-material selectors; with "" the material fields sit at the
     * root.
     */
    private ApiField getLearningMaterialField(String name) {
        return new ApiField(name)
                .addField("_id")
                .addField("materialId")
                .addField("type")
                .addField(bookField("material"));
    }

    public String getMaterialDetailsFields() {
        return bookField("").toString();
    }

    public String getGetSerialsFields() {
        // Series pages ask for seasons on each item on top of the book fields.
        return new ApiField("").addField("totalCount").addField(bookField("items").addField("seasons")).toString();
    }

    public String getGetMoviesSearchFields() {
        return new ApiField("").addField("totalCount").addField(bookField("items")).toString();
    }

    public String getGetBooksSearchFields() {
        return new ApiField("").addField("totalCount").addField(bookField("items")).toString();
    }

    public String getBookFields() {
        // A single book adds hasWords and the create and update dates to the book fields.
        return bookField("").addField("hasWords").addField("createDate").addField("updateDate").toString();
    }
}
