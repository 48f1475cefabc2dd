/*
 * One occurrence of a word, given as three ints that default to zero.
 */
package com.alnetor.ewaapp.api.models.book;

public class BookWordPositionModel {
    public int start;
    public int end;
    public int length;
}
