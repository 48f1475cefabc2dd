package com.alnetor.ewaapp.ui.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A model that tells its observers which part of it changed (a "what" code of the subclass).
 */
public abstract class ObservableModel {

    private final List<Observer> mObservers = new ArrayList<>();

    public void registerObserver(Observer observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void unregisterObserver(Observer observer) {
        mObservers.remove(observer);
    }

    protected void notifyChange(int what) {
        for (Observer observer : new ArrayList<>(mObservers)) {
            observer.onChanged(what);
        }
    }

    public interface Observer {
        void onChanged(int state);
    }
}
