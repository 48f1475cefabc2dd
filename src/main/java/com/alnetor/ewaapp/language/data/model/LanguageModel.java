/*
 * Describes one language, with its id, code, names, display position and a list of supported
 * profiles, persisted through Realm. Each public accessor delegates to a realmGet$/realmSet$
 * method, and on a plain instance those methods read or write the field directly. A
 * RealmObjectProxy subclass that overrides them therefore changes where the data lives without
 * changing callers. The constructor acts only when the object is such a proxy.
 */
package com.alnetor.ewaapp.language.data.model;

import com.alnetor.ewaapp.books.books.data.frontmodel.RealmString;

import io.realm.LanguageModelRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class LanguageModel extends RealmObject implements LanguageModelRealmProxyInterface {
    
    private String id;
    
    private String code;
    private String name;
    private String label;
    private String nativeName;
    /**
     * Defaults to 0 on a plain instance until setPosition is called.
     */
    private int position;

    /**
     * Null on a new plain instance, so getSupportedProfiles returns null rather than an empty list
     * until a list is set.
     */
    private RealmList<RealmString> supportedProfiles;

    /**
     * A plain instance skips the proxy branch, leaving strings null, position 0 and the list null.
     */
    public LanguageModel() {
        // Managed proxies bind themselves to their Realm context on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public String getNativeName() {
        return realmGet$nativeName();
    }

    public void setNativeName(String nativeName) {
        realmSet$nativeName(nativeName);
    }

    public int getPosition() {
        return realmGet$position();
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    /**
     * On a plain instance this returns the stored list itself, not a copy, so changes made through
     * it change this model.
     */
    public RealmList<RealmString> getSupportedProfiles() {
        return realmGet$supportedProfiles();
    }

    /**
     * On a plain instance the caller's list is stored by reference, so later edits to that list
     * show through this model.
     */
    public void setSupportedProfiles(RealmList<RealmString> supportedProfiles) {
        realmSet$supportedProfiles(supportedProfiles);
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$nativeName() {
        return nativeName;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public RealmList realmGet$supportedProfiles() {
        return supportedProfiles;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$nativeName(String nativeName) {
        this.nativeName = nativeName;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$supportedProfiles(RealmList supportedProfiles) {
        this.supportedProfiles = supportedProfiles;
    }
}
