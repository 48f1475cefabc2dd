/*
 * Locates a book's text; its length is held as a String, not a number.
 */
package com.alnetor.ewaapp.api.models.book;

public class BookTextModel {
    public String url;
    public String contentType;
    public String contentLength;
}
