/*
 * An answer that wraps a single book.
 */
package com.alnetor.ewaapp.api.models.response;

import com.alnetor.ewaapp.api.models.book.BookModel;

public class BookResponseModel {
    public BookModel book;
}
