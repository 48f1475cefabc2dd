/*
 * Keeps detached in-memory copies of the stored subscription items, main-screen visibility models
 * and language models so they can be written back after the Realm database is wiped. The
 * constructor opens the default Realm instance, saveDataBeforeDeleteAll() reads each of the three
 * tables into its own list field, and restoreDataAfterDeleteAll() recreates rows from those lists
 * and then closes that instance. The two calls must come in that order around the wipe: restoring
 * without a prior save writes nothing and only closes the Realm.
 */
package com.alnetor.ewaapp.database;

import com.alnetor.ewaapp.books.books.data.frontmodel.RealmString;
import com.alnetor.ewaapp.language.data.model.LanguageModel;
import com.alnetor.ewaapp.language.data.model.MainScreenItemsVisibilitiesModel;
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Class for saving some db copies using language at least and for restoring it after deleting all
 * data from database.
 */

public class LanguagesDependentDbHelper {

    /**
     * Default Realm instance opened at construction and shared by both methods; it is closed at
     * the end of restoreDataAfterDeleteAll().
     */
    private Realm realm;

    /**
     * Saved subscription items; null when none were stored at save time, which makes restore skip
     * that type.
     */
    private List<SubscriptionRealmItem> copy;

    /**
     * Saved visibility models, null under the same empty-table rule.
     */
    private List<MainScreenItemsVisibilitiesModel> modelsCopy;

    /**
     * Saved language models with their profile lists, also null when that table was empty.
     */
    private List<LanguageModel> langsCopy;

    @Inject
    public LanguagesDependentDbHelper() {
        // Opening the instance here ties the helper to the constructing thread, since Realm
        // instances may only be used on the thread that opened them.
        this.realm = Realm.getDefaultInstance();
    }

    /**
     * Call whe you need to save some data copy for using after realm.deleteAll(). It will create
     * fully copy of all SubscriptionRealmItem's, MainScreenItemsVisibilitiesModel's and
     * LanguageModel's in realm db.
     */
    public void saveDataBeforeDeleteAll() {
        // Each field is copied by hand into an object made with new, which stays unmanaged, so the
        // copy keeps its values after the stored rows are deleted; for example three stored items
        // give a three-element list, and none give null.
        RealmResults<SubscriptionRealmItem> subscriptions = realm.where(SubscriptionRealmItem.class).findAll();
        if ((copy = subscriptions == null || subscriptions.isEmpty() ? null : new ArrayList<>())!=null) {
            for (SubscriptionRealmItem item : subscriptions) {
                SubscriptionRealmItem newItem = new SubscriptionRealmItem();
                newItem.setLanguage(item.getLanguage());
                newItem.setPeriod(item.getPeriod());
                newItem.setType(item.getType());
                newItem.setTrialPeriod(item.getTrialPeriod());
                newItem.setFeatured(item.isFeatured());
                newItem.setSku(item.getSku());
                newItem.setBillingType(item.getBillingType());
                newItem.setPrice(item.getPrice());
                newItem.setAmountPrice(item.getAmountPrice());
                newItem.setCurrency(item.getCurrency());
                newItem.setDiscount(item.getDiscount());
                newItem.setSystemType(item.getSystemType());
                newItem.setStripePrice(item.getStripePrice());
                newItem.setStripeCurrency(item.getStripeCurrency());
                copy.add(newItem);
            }
        }
        RealmResults<MainScreenItemsVisibilitiesModel> langs = realm.where(MainScreenItemsVisibilitiesModel.class).findAll();
        if ((modelsCopy = langs==null || langs.isEmpty() ? null : new ArrayList<>())!=null) {
            for (MainScreenItemsVisibilitiesModel model : langs) {
                MainScreenItemsVisibilitiesModel copyModel = new MainScreenItemsVisibilitiesModel();
                copyModel.setCourses(model.isCourses());
                copyModel.setBooks(model.isBooks());
                copyModel.setLang(model.getLang());
                copyModel.setMovies(model.isMovies());
                copyModel.setVocabulary(model.isVocabulary());
                modelsCopy.add(copyModel);
            }
        }
        // Languages follow the same pattern, with their supported-profile list copied as well.
        RealmResults<LanguageModel> langsCopies = realm.where(LanguageModel.class).findAll();
        if ((langsCopy =langsCopies==null || langsCopies.isEmpty() ? null : new ArrayList<>())!=null) {
            for (LanguageModel language : langsCopies) {
                LanguageModel newLang = new LanguageModel();
                newLang.setPosition(language.getPosition());
                newLang.setId(language.getId());
                newLang.setLabel(language.getLabel());
                newLang.setName(language.getName());
                newLang.setNativeName(language.getNativeName());
                newLang.setCode(language.getCode());
                // The profile list is rebuilt from each entry's text into new RealmString objects
                // rather than reusing the entries of the language being read.
                RealmList<RealmString> supportedProfiles = new RealmList<>();
                for (RealmString string : language.getSupportedProfiles()) {
                    RealmString newRealmString = new RealmString();
                    newRealmString.setText(string.getText());
                    if (string.isManaged()) {
                        supportedProfiles.add(newRealmString);
                    } else {
                        //strange behavior - who does isManaged mean?
                        RealmString realmString = realm.copyToRealm(newRealmString);
                        supportedProfiles.add(realmString);
                    }
                }
                newLang.setSupportedProfiles(supportedProfiles);
                langsCopy.add(newLang);
            }
        }
    }

    /**
     * Restoring saved copies after realm.deletaAll().
     */
    public void restoreDataAfterDeleteAll() {
        // Each table is restored in its own transaction, because createObject only works inside
        // one; subscriptions, visibility models and languages are written in the order they were
        // saved.
        if (copy != null) {
            realm.beginTransaction();
            for (SubscriptionRealmItem item : copy) {
                // createObject adds a new managed row with default values, which the setters then
                // fill from the saved copy.
                SubscriptionRealmItem realmItem = realm.createObject(SubscriptionRealmItem.class);
                realmItem.setLanguage(item.getLanguage());
                realmItem.setPeriod(item.getPeriod());
                realmItem.setType(item.getType());
                realmItem.setTrialPeriod(item.getTrialPeriod());
                realmItem.setFeatured(item.isFeatured());
                realmItem.setSku(item.getSku());
                realmItem.setBillingType(item.getBillingType());
                realmItem.setPrice(item.getPrice());
                realmItem.setAmountPrice(item.getAmountPrice());
                realmItem.setCurrency(item.getCurrency());
                realmItem.setDiscount(item.getDiscount());
                realmItem.setSystemType(item.getSystemType());
                realmItem.setStripePrice(item.getStripePrice());
                realmItem.setStripeCurrency(item.getStripeCurrency());
            }
            realm.commitTransaction();
        }
        if (modelsCopy != null) {
            realm.beginTransaction();
            for (MainScreenItemsVisibilitiesModel model : modelsCopy) {
                MainScreenItemsVisibilitiesModel copyModel = realm.createObject(MainScreenItemsVisibilitiesModel.class);
                copyModel.setCourses(model.isCourses());
                copyModel.setBooks(model.isBooks());
                copyModel.setLang(model.getLang());
                copyModel.setMovies(model.isMovies());
                copyModel.setVocabulary(model.isVocabulary());
            }
            realm.commitTransaction();
        }
        if (langsCopy != null) {
            realm.beginTransaction();
            for (LanguageModel language : langsCopy) {
                LanguageModel newLang = realm.createObject(LanguageModel.class);
                newLang.setPosition(language.getPosition());
                newLang.setId(language.getId());
                newLang.setLabel(language.getLabel());
                newLang.setName(language.getName());
                newLang.setNativeName(language.getNativeName());
                newLang.setCode(language.getCode());
                // Profile entries are again rebuilt from their text before the list is attached to
                // the new managed language.
                RealmList<RealmString> supportedProfiles = new RealmList<>();
                for (RealmString string : language.getSupportedProfiles()) {
                    RealmString newRealmString = new RealmString();
                    newRealmString.setText(string.getText());
                    if (string.isManaged()) {
                        supportedProfiles.add(newRealmString);
                    } else {
                        //strange behavior - who does isManaged mean?
                        RealmString realmString = realm.copyToRealm(newRealmString);
                        supportedProfiles.add(realmString);
                    }
                }
                newLang.setSupportedProfiles(supportedProfiles);
            }
            realm.commitTransaction();
        }
        // Closing happens on every path, including when all three copies are null, so this must be
        // the last call made on the helper.
        realm.close();
    }
}
