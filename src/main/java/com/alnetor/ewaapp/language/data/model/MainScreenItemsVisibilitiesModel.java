/*
 * Holds Realm-persisted visibility flags for four main-screen sections (vocabulary, courses,
 * movies and books) together with a lang string. Public getters and setters route through the
 * realmGet$/realmSet$ methods, which on a plain instance read and write the fields. A
 * RealmObjectProxy subclass that overrides them decides where the values live. The constructor
 * binds such a proxy to its Realm context and does nothing otherwise.
 */
package com.alnetor.ewaapp.language.data.model;

import io.realm.MainScreenItemsVisibilitiesModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class MainScreenItemsVisibilitiesModel extends RealmObject
        implements MainScreenItemsVisibilitiesModelRealmProxyInterface {
    /**
     * Null until setLang is called; nothing here validates it.
     */
    private String lang;
    
    /**
     * Each section flag reads false on a new plain instance until its setter is called.
     */
    private boolean vocabulary;
    private boolean courses;
    private boolean movies;
    private boolean books;

    public MainScreenItemsVisibilitiesModel() {
        // Managed proxies bind themselves to their Realm context on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getLang() {
        return realmGet$lang();
    }

    public void setLang(String lang) {
        realmSet$lang(lang);
    }

    public boolean isVocabulary() {
        return realmGet$vocabulary();
    }

    public void setVocabulary(boolean vocabulary) {
        realmSet$vocabulary(vocabulary);
    }

    public boolean isCourses() {
        return realmGet$courses();
    }

    public void setCourses(boolean courses) {
        realmSet$courses(courses);
    }

    public boolean isMovies() {
        return realmGet$movies();
    }

    public void setMovies(boolean movies) {
        realmSet$movies(movies);
    }

    public boolean isBooks() {
        return realmGet$books();
    }

    public void setBooks(boolean books) {
        realmSet$books(books);
    }

    /**
     * Callers reach these through the isX() and setX() methods, which is what lets an overriding
     * proxy intercept every read and write.
     */
    @Override
    public boolean realmGet$books() {
        return books;
    }

    @Override
    public boolean realmGet$courses() {
        return courses;
    }

    @Override
    public String realmGet$lang() {
        return lang;
    }

    @Override
    public boolean realmGet$movies() {
        return movies;
    }

    @Override
    public boolean realmGet$vocabulary() {
        return vocabulary;
    }

    @Override
    public void realmSet$books(boolean books) {
        this.books = books;
    }

    @Override
    public void realmSet$courses(boolean courses) {
        this.courses = courses;
    }

    @Override
    public void realmSet$lang(String lang) {
        this.lang = lang;
    }

    @Override
    public void realmSet$movies(boolean movies) {
        this.movies = movies;
    }

    @Override
    public void realmSet$vocabulary(boolean vocabulary) {
        this.vocabulary = vocabulary;
    }
}
