package com.alnetor.ewaapp.books.reader.data.net;

import io.reactivex.Single;

/**
 * Downloads the whole text of a book from its text URL.
 */
public interface BookReaderFullTextService {

    Single<String> getFullText(String url);
}
