/*
 * Lets a component receive the callback object that it will later notify with its results.
 */
package com.alnetor.ewaapp.language.domain;

public interface DataCallBackSetter<T> {
    void setDataCallback(T dataCallback);
}
