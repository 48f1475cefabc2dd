/*
 * Word data for a book: two int counts, zero by default, and the word list.
 */
package com.alnetor.ewaapp.api.models.book;

import java.util.List;

public class BookWordsModel {
    public int total;
    public int occurrences;
    public List<BookWordModel> words;
}
