package com.alnetor.ewaapp.ui.base;

/**
 * An activity that passes its search text to the registered observers.
 */
public interface ObservableActivity {

    void registerObserver(Observer observer);

    void unRegisterObserver(Observer observer);

    interface Observer {
        void onModelChanged(Object model);
    }
}
