/*
 * The user profile as parsed from server answers, with level, word counts, settings and
 * subscription.
 */
package com.alnetor.ewaapp.api.models;

import com.alnetor.ewaapp.models.SubscriptionType;

import java.util.List;

/**
 * The user as the older profile answers carry it.
 */
public class UserModel {
    public String _id;
    public String login;
    public String role;
    public LevelModel level;
    public UserWordsModel wordStat;
    public List<MovieModel> movies;
    public List<LearningMaterialModel> learningMaterials;
    public String lang;
    public String activeProfile;
    public UserSettingsModel settings;
    public int learningMaterialsLimit;
    public boolean registerBySocNet;
    public SubscriptionType subscription;
    public boolean hasAcceptedAccounts;

    /**
     * Its four counts match the children of the wordStat node in the user selector: learning,
     * learned, known and repeat.
     */
    public class UserWordsModel {
        public int learning;
        public int learned;
        public int known;
        public int repeat;
    }
}
