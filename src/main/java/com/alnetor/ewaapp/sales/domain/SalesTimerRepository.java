/*
 * Supplies the remaining sales countdown time in milliseconds.
 */
package com.alnetor.ewaapp.sales.domain;

public interface SalesTimerRepository {

    long getCountDownTimeInMillis();
}
