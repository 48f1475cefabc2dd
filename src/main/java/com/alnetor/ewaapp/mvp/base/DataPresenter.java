/*
 * Adds a stored-user lookup and onCreate, onStart, onStop and onDestroy callbacks to the Mosby
 * presenter contract.
 */
package com.alnetor.ewaapp.mvp.base;

import com.alnetor.ewaapp.data.database.realm.models.UserRow;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface DataPresenter<V extends MvpView> extends MvpPresenter<V> {

    UserRow getUser();

    void onCreate();

    void onStart();

    void onStop();

    void onDestroy();

}
