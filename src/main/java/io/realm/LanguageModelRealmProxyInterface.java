/*
 * Accessor pairs in Realm's realmGet$ and realmSet$ form for five strings (id, code, name, label,
 * nativeName), an int position and a RealmList of RealmString.
 */
package io.realm;


public interface LanguageModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$nativeName();
    public void realmSet$nativeName(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    /**
     * The list holds RealmString items rather than plain String values.
     */
    public RealmList<com.alnetor.ewaapp.books.books.data.frontmodel.RealmString> realmGet$supportedProfiles();
    public void realmSet$supportedProfiles(RealmList<com.alnetor.ewaapp.books.books.data.frontmodel.RealmString> value);
}
