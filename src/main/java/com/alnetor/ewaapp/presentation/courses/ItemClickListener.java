/*
 * Generic callback interface that reports which item of type T the user clicked.
 */
package com.alnetor.ewaapp.presentation.courses;

public interface ItemClickListener<T> {

    void onItemClick(final T item);
}
