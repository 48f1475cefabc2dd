/*
 * Pairs a book's text reference with its word data; both start null.
 */
package com.alnetor.ewaapp.api.models.book;

public class BookContentModel {
    public BookTextModel text;
    public BookWordsModel content;
}
