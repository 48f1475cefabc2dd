/*
 * Mutable user settings; primitive fields read 0 or false until set, the Strings null.
 */
package com.alnetor.ewa_core.api.models;

public class UserSettingsModel {
    public String name;
    public int setCount;
    public String notificationTime;
    public boolean repeatNotification;
    public boolean updateNotification;
    public String languageLevel;
}
