/*
 * Stores which sign-in methods are enabled, as Realm-persisted flags for email, Google, Facebook,
 * VKontakte and Huawei, together with a lang string. Every public getter and setter goes through
 * the matching realmGet$/realmSet$ method instead of touching the field. A RealmObjectProxy
 * subclass that overrides those methods therefore decides where values are read and written. On a
 * plain instance they just use the fields.
 */
package com.alnetor.ewaapp.language.data.model;

import io.realm.AvailableAuthWaysModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class AvailableAuthWaysModel extends RealmObject implements AvailableAuthWaysModelRealmProxyInterface {
    
    /**
     * Null until setLang is called; nothing in this class checks it or requires it to be unique.
     */
    private String lang;

    /**
     * On a new plain instance every flag starts false, so an unset sign-in method reads as false
     * through its isX() getter.
     */
    private boolean email;
    private boolean google;
    private boolean facebook;
    private boolean vkontakte;
    private boolean huawei;

    /**
     * For a plain instance the instanceof test fails, and construction leaves every field at its
     * Java default.
     */
    public AvailableAuthWaysModel() {
        // Managed proxies bind themselves to their Realm context on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public boolean isEmail() {
        return realmGet$email();
    }

    public void setEmail(boolean email) {
        realmSet$email(email);
    }

    public boolean isGoogle() {
        return realmGet$google();
    }

    public void setGoogle(boolean google) {
        realmSet$google(google);
    }

    public boolean isFacebook() {
        return realmGet$facebook();
    }

    public void setFacebook(boolean facebook) {
        realmSet$facebook(facebook);
    }

    public boolean isVkontakte() {
        return realmGet$vkontakte();
    }

    public void setVkontakte(boolean vkontakte) {
        realmSet$vkontakte(vkontakte);
    }

    public boolean isHuawei() {
        return realmGet$huawei();
    }

    public void setHuawei(boolean huawei) {
        realmSet$huawei(huawei);
    }

    public String getLang() {
        return realmGet$lang();
    }

    public void setLang(String lang) {
        realmSet$lang(lang);
    }

    /**
     * These accessors are the storage for unmanaged instances; the public getters and setters
     * above reach the fields only through them.
     */
    @Override
    public boolean realmGet$email() {
        return email;
    }

    @Override
    public boolean realmGet$facebook() {
        return facebook;
    }

    @Override
    public boolean realmGet$google() {
        return google;
    }

    @Override
    public boolean realmGet$huawei() {
        return huawei;
    }

    @Override
    public String realmGet$lang() {
        return lang;
    }

    @Override
    public boolean realmGet$vkontakte() {
        return vkontakte;
    }

    @Override
    public void realmSet$email(boolean email) {
        this.email = email;
    }

    @Override
    public void realmSet$facebook(boolean facebook) {
        this.facebook = facebook;
    }

    @Override
    public void realmSet$google(boolean google) {
        this.google = google;
    }

    @Override
    public void realmSet$huawei(boolean huawei) {
        this.huawei = huawei;
    }

    @Override
    public void realmSet$lang(String lang) {
        this.lang = lang;
    }

    @Override
    public void realmSet$vkontakte(boolean vkontakte) {
        this.vkontakte = vkontakte;
    }
}
