package com.alnetor.ewaapp.sales.domain;

import com.alnetor.ewaapp.language.domain.DataCallBackSetter;

public interface SalesTimerInteractor extends DataCallBackSetter<SalesTimerInteractor.DataCallback> {

    /**
     * Sales Timer should be started only when timer is not finished
     */
    boolean canStartCountDown();

    /**
     * Method must be invoked only if canStartCountDown() returns true
     */
    void startCountDown();

    /**
     * millis is the remaining countdown time. finishCountDown follows the last tick.
     */
    interface DataCallback {

        void provideTimeInMillis(long millis);

        void finishCountDown();

    }
}
