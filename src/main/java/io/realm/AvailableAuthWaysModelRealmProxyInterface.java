/*
 * Accessor pairs in Realm's realmGet$ and realmSet$ form for a lang string and five boolean flags:
 * email, google, facebook, vkontakte and huawei.
 */
package io.realm;


public interface AvailableAuthWaysModelRealmProxyInterface {
    public String realmGet$lang();
    public void realmSet$lang(String value);
    public boolean realmGet$email();
    public void realmSet$email(boolean value);
    public boolean realmGet$google();
    public void realmSet$google(boolean value);
    public boolean realmGet$facebook();
    public void realmSet$facebook(boolean value);
    public boolean realmGet$vkontakte();
    public void realmSet$vkontakte(boolean value);
    public boolean realmGet$huawei();
    public void realmSet$huawei(boolean value);
}
