/*
 * User preferences: display name, set count, notification choices, language level, and preferred
 * video and book genres.
 */
package com.alnetor.ewaapp.api.models;

import java.util.List;

public class UserSettingsModel {
    public String name;
    public int setCount;
    public String notificationTime;
    public boolean repeatNotification;
    public boolean updateNotification;
    public String languageLevel;
    public List<GenreModel> genres;
    public List<GenreModel> bookGenres;
}
