/*
 * Mutable fields filled by name; the Boolean fields can tell an absent value from false, while the
 * counts in UserWordsModel start at 0.
 */
package com.alnetor.ewa_core.api.models;

import com.alnetor.ewa_core.models.SubscriptionType;

/**
 * The user as the sign-in and profile answers carry it.
 */
public class UserModel {
    public String _id;
    public String login;
    public String role;
    public LevelModel level;
    public UserWordsModel wordStat;
    public String lang;
    public String activeProfile;
    public UserSettingsModel settings;
    public Boolean registerBySocNet;
    public SubscriptionType subscription;
    public Boolean hasAcceptedAccounts;

    /**
     * An inner class, so code creating one needs an enclosing UserModel instance.
     */
    public class UserWordsModel {
        public int learning;
        public int learned;
        public int known;
        public int repeat;
    }
}
