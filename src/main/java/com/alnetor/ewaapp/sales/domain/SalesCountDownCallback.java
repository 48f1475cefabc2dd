/*
 * Receives remaining milliseconds on each tick, then one finish signal.
 */
package com.alnetor.ewaapp.sales.domain;

public interface SalesCountDownCallback {

    void tick(long millisUntilFinished);

    void finish();
}
