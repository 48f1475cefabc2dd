package com.alnetor.ewaapp.api.models.response;

import com.alnetor.ewaapp.api.models.book.BookModel;

import java.util.List;

/**
 * A page of books or articles and the total number found.
 */
public class BooksResponseModel {
    public List<BookModel> items;

    public int totalCount;
}
