/*
 * Accessor pairs in Realm's realmGet$ and realmSet$ form for a lang string and four boolean flags:
 * vocabulary, courses, movies and books.
 */
package io.realm;


public interface MainScreenItemsVisibilitiesModelRealmProxyInterface {
    public String realmGet$lang();
    public void realmSet$lang(String value);
    public boolean realmGet$vocabulary();
    public void realmSet$vocabulary(boolean value);
    public boolean realmGet$courses();
    public void realmSet$courses(boolean value);
    public boolean realmGet$movies();
    public void realmSet$movies(boolean value);
    public boolean realmGet$books();
    public void realmSet$books(boolean value);
}
